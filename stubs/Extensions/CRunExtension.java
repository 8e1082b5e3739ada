// Stand-in for the game engine's runtime, which is not rebuilt here: the base of its objects.
package Extensions;

import Actions.CActExtension;
import Conditions.CCndExtension;
import Expressions.CValue;
import Objects.CExtensionHolder;
import RunLoop.CCreateObjectInfo;
import RunLoop.CRunHeader;
import Services.CBinaryFile;
import Services.CFontInfo;

public abstract class CRunExtension
{
	public CExtensionHolder ho;
	public CRunHeader rh;

	public abstract int getNumberOfConditions();
	public abstract boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob, int version);
	public abstract int handleRunObject();
	public abstract CFontInfo getRunObjectFont();
	public abstract int getRunObjectTextColor();
	public abstract boolean condition(int num, CCndExtension cnd);
	public abstract void action(int num, CActExtension act);
	public abstract CValue expression(int num);
}
