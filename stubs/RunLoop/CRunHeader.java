// Stand-in for the game engine's runtime, which is not rebuilt here: its run header.
package RunLoop;

public class CRunHeader
{
}
