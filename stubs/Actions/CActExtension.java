// Stand-in for the game engine's runtime, which is not rebuilt here: an action's parameter values.
package Actions;

import RunLoop.CRunHeader;

public class CActExtension
{
	private final String[] params;

	public CActExtension(String... params)
	{
		this.params = params;
	}

	public String getParamExpString(CRunHeader rh, int n)
	{
		return params[n];
	}
}
