// Stand-in for the game engine's runtime, which is not rebuilt here: its activity that runs the game.
package Runtime;

import android.app.Activity;
import android.os.Bundle;

public class MMFRuntime extends Activity
{
	// The running instance, so the engine's objects can reach the app.
	public static MMFRuntime instance;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
	}
}
