// Stand-in for the game engine's runtime, which is not rebuilt here: passed on, never read.
package RunLoop;

public class CCreateObjectInfo
{
}
