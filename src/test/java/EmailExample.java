/*
 * Launches the app's launcher activity under Robolectric and builds the e-mail extension by hand
 * with stub holder and header. It adds two attachments, sends, then prints the mail intent taken
 * from the started chooser, the pushed events, both result conditions and the last-error text.
 */
import static org.robolectric.Shadows.shadowOf;

import Actions.CActExtension;
import Extensions.CRunAndroidEmail;
import Objects.CExtensionHolder;
import RunLoop.CRunHeader;
import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app from its launcher entry, then drives the e-mail object as the engine would.
@RunWith(RobolectricTestRunner.class)
public class EmailExample
{
	@Test
	public void run() throws Exception
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.calneno.herk");
		// asSubclass throws ClassCastException if the launcher's class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so the app is running
		// before the extension is built.
		Activity app = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + app.getClass().getName());

		CRunAndroidEmail email = new CRunAndroidEmail();
		email.ho = new CExtensionHolder();
		email.rh = new CRunHeader();
		email.createRunObject(null, null, 0);
		email.action(0, new CActExtension("docs/report.pdf"));
		email.action(0, new CActExtension("photo.png"));
		email.action(2, new CActExtension("friend@example.com", "Hello", "Two files attached."));

		// The shadow records the started chooser, which wraps the mail intent as EXTRA_INTENT; if
		// nothing was started, this line throws NullPointerException.
		Intent sent = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		System.out.println(sent.getAction());
		System.out.println("To: " + String.join(", ", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)));
		System.out.println("Subject: " + sent.getStringExtra(Intent.EXTRA_SUBJECT));
		System.out.println("Text: " + sent.getStringExtra(Intent.EXTRA_TEXT));
		System.out.println("Attachments: " + sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
		System.out.println("Events: " + email.ho.events);
		// The tests show that reading a result condition clears it, so these printed values
		// consume it.
		System.out.println("Last Email Sent Successful: " + email.condition(0, null));
		System.out.println("Last Email Sent Failed: " + email.condition(1, null));
		System.out.println("Get Last Error: " + email.expression(0).getString());
	}
}
