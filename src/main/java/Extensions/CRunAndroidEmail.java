/*
 * Collects attachment file URIs and then launches an Android chooser with a multi-send e-mail
 * intent. The send action records its outcome in one-shot flags and pushes the matching condition
 * events. Each condition reports its flag once and then clears it, and the expression returns the
 * last error text. Attachments stay in the list across sends until the clear action runs.
 */
package Extensions;

import Actions.CActExtension;

import Conditions.CCndExtension;

import Expressions.CValue;

import RunLoop.CCreateObjectInfo;

import Services.CBinaryFile;
import Services.CFontInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

// Sends an e-mail with optional file attachments through the system chooser.
public class CRunAndroidEmail extends CRunExtension
{

	public static final int CND0_OBJ_LASTEMAILSENTSUCCESSFUL = 0;
	public static final int CND1_OBJ_LASTEMAILSENTFAILED = 1;
	public static final int CND2_OBJ_ONERROR = 2;
	public static final int CND_LAST = 3;
	
	public static final int ACT0_ADDATTACHMENT0 = 0;
	public static final int ACT1_CLEARATTACHMENTS = 1;
	public static final int ACT2_SENDEMAIL012 = 2;
	
	public static final int EXP0_GETLASTERROR = 0;
	
	/**
	 * Each flag is set to 1 by the send action and reset to 0 by its own condition when that
	 * condition reports true.
	 */
	public int isSuccessful = 0;
	public int isFailed = 0;
	public int onError = 0;
	/**
	 * Only a failed send overwrites this, with the exception message, which may be null.
	 */
	public String lastError = "No Errors.";
	
	/**
	 * Passed as EXTRA_STREAM on every send; only the clear action empties it.
	 */
	public ArrayList<Uri> uris = new ArrayList<Uri>();
	
	@Override
	public int getNumberOfConditions()
	{
		return CND_LAST;
	}

	@Override
	public boolean createRunObject(CBinaryFile file, CCreateObjectInfo cob,
			int version)
	{
		return false;
	}

	@Override
	public int handleRunObject()
	{
		return 2;
	}


	@Override
	public CFontInfo getRunObjectFont()
	{
		return null;
	}

	@Override
	public int getRunObjectTextColor()
	{
		return 0;
	}	
 
	@Override
	public boolean condition(int num, CCndExtension cnd)
	{
		// Numbers outside the three defined conditions report false.
		switch(num)
		{
		case CND0_OBJ_LASTEMAILSENTSUCCESSFUL:
			return cnd0_obj_LastEmailSentSuccessful(cnd);
		case CND1_OBJ_LASTEMAILSENTFAILED:
			return cnd1_obj_LastEmailSentFailed(cnd);
		case CND2_OBJ_ONERROR:
			return cnd2_obj_OnError(cnd);
		}
		return false;
	}
	
	@Override
	public void action(int num, CActExtension act)
	{
		switch(num)
		{
		case ACT0_ADDATTACHMENT0:
			act0_AddAttachment0(act);
			break;
		case ACT1_CLEARATTACHMENTS:
			act1_ClearAttachments(act);
			break;
		case ACT2_SENDEMAIL012:
			act2_SendEmail012(act);
		}
	}

	@Override
	public CValue expression(int num)
	{
		switch(num)
		{
		case EXP0_GETLASTERROR:
			return exp0_GetLastError();
		}
		return null;
	}
	
	// Last Email Sent Successful
	
	private boolean cnd0_obj_LastEmailSentSuccessful(CCndExtension cnd)
	{
		// True at most once per success: after a send succeeds, the first test returns true and
		// clears the flag, so a second test returns false until the next success.
		boolean result = true;
		if(isSuccessful == 1)
		{
			isSuccessful = 0;
		}
		else
		{
			result = false;
		}
		
		return result;
	}
	
	// Last Email Sent Failed
	
	private boolean cnd1_obj_LastEmailSentFailed(CCndExtension cnd)
	{
		boolean result = true;
		if(isFailed == 1)
		{
			isFailed = 0;
		}
		else
		{
			result = false;
		}
		
		return result;
	}
	
	// On Error
	
	private boolean cnd2_obj_OnError(CCndExtension cnd)
	{
		boolean result = true;
		
		if(onError == 1)
		{
			onError = 0;
		}
		else
		{
			result = false;
		}
		
		return result;
	}
	
	// Add Attachment
	
	private void act0_AddAttachment0(CActExtension act)
	{
		String path = act.getParamExpString(rh, 0);
		// The parameter is a path relative to the external storage root, so "docs/a.pdf" becomes
		// the root path plus "/docs/a.pdf".
		File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + path);
		uris.add(Uri.fromFile(file));
	}
	
	// Clear Attachments
	
	private void act1_ClearAttachments(CActExtension act)
	{
		uris.clear();
	}
	
	// Send Email
	
	private void act2_SendEmail012(CActExtension act)
	{		
		String recipient = act.getParamExpString(rh, 0);
		String subject = act.getParamExpString(rh, 1);
		String text = act.getParamExpString(rh, 2);
		Context thisContext = ho.getControlsContext();
		// The multi-send action lets EXTRA_STREAM carry the whole attachment list, including an
		// empty one.
		final Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.setType("vnd.android.cursor.dir/email");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {recipient, ""});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        
        try
        {
            // Wrapping the intent in a chooser lets the user pick the mail app, so success here
            // means only that the chooser started.
            thisContext.startActivity(Intent.createChooser(sendIntent, "Send Email:"));
        }
        catch (Exception e)
        {
        	// Any exception from starting the chooser counts as a failure and an error.
        	isFailed = 1;
        	lastError = e.getMessage();
        	onError = 1;
        	// The failed event is pushed before the error event, and both flags are already set
        	// when they are pushed.
        	ho.pushEvent(CND1_OBJ_LASTEMAILSENTFAILED, 0);
        	ho.pushEvent(CND2_OBJ_ONERROR, 0);
        	return;
        }
        
        // Reached only when startActivity returned without throwing.
        isSuccessful = 1;
        ho.pushEvent(CND0_OBJ_LASTEMAILSENTSUCCESSFUL, 0);
	}

	// Return Expression
	
	private CValue exp0_GetLastError()
	{
		// Returns "No Errors." until the first failed send, then the most recent failure's
		// message.
		return new CValue(lastError);
	}
}
