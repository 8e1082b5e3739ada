// Stand-in for the game engine's runtime, which is not rebuilt here: the object that holds an extension.
package Objects;

import Runtime.MMFRuntime;

import android.content.Context;

import java.util.ArrayList;

public class CExtensionHolder
{
	// The codes of the pushed events, in order, for the host to read.
	public ArrayList<Integer> events = new ArrayList<Integer>();

	public Context getControlsContext()
	{
		return MMFRuntime.instance;
	}

	public void pushEvent(int code, int param)
	{
		events.add(code);
	}
}
