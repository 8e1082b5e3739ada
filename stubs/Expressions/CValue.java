// Stand-in for the game engine's runtime, which is not rebuilt here: an expression's value.
package Expressions;

public class CValue
{
	private final String string;

	public CValue(String string)
	{
		this.string = string;
	}

	public String getString()
	{
		return string;
	}
}
