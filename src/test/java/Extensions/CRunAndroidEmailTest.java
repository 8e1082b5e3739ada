/*
 * Tests for the e-mail extension under Robolectric, each starting from a fresh Main activity and a
 * newly created extension. The send helper runs action 2 and unwraps the chooser Robolectric
 * recorded, so tests read the mail intent directly, or get null when nothing was started. Cases
 * cover attachments resolved against external storage, clearing them, a send that fails, and the
 * default last-error text. After each send the tests check the pushed event codes and the result
 * conditions.
 */
package Extensions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Actions.CActExtension;
import Conditions.CCndExtension;
import Objects.CExtensionHolder;
import RunLoop.CRunHeader;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import com.calneno.herk.Main;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CRunAndroidEmailTest
{
	private Main main;
	private CRunAndroidEmail email;

	@Before
	public void start()
	{
		main = Robolectric.buildActivity(Main.class).setup().get();
		email = new CRunAndroidEmail();
		email.ho = new CExtensionHolder();
		email.rh = new CRunHeader();
		email.createRunObject(null, null, 0);
	}

	private boolean condition(int num)
	{
		return email.condition(num, new CCndExtension());
	}

	private Intent send()
	{
		email.action(2, new CActExtension("to@example.com", "Subject", "Text"));
		Intent chooser = shadowOf(main).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the shadow's queue, so each send sees only
		// its own chooser.
		return chooser == null ? null : (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void launcherEntryIsMain()
	{
		Intent launch = main.getPackageManager().getLaunchIntentForPackage("com.calneno.herk");
		assertEquals(Main.class.getName(), launch.getComponent().getClassName());
	}

	@Test
	public void sendCarriesAddedAttachments()
	{
		email.action(0, new CActExtension("docs/a.pdf"));
		email.action(0, new CActExtension("b.txt"));
		Intent sent = send();
		File external = Environment.getExternalStorageDirectory();
		assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
		assertArrayEquals(new String[] {"to@example.com", ""}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Subject", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Text", sent.getStringExtra(Intent.EXTRA_TEXT));
		// Relative paths are expected to resolve under the external storage directory, in the
		// order they were added.
		assertEquals(Arrays.asList(Uri.fromFile(new File(external, "docs/a.pdf")), Uri.fromFile(new File(external, "b.txt"))),
				sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
		// A successful send is expected to push only event 0.
		assertEquals(Arrays.asList(0), email.ho.events);
		// Reading a condition clears it, so the first read after a send is true and the next is
		// false.
		assertTrue(condition(0));
		assertFalse(condition(0));
		assertFalse(condition(1));
	}

	@Test
	public void clearEmptiesTheAttachments()
	{
		email.action(0, new CActExtension("a.pdf"));
		email.action(1, new CActExtension());
		assertEquals(Collections.emptyList(), send().getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void failedSendRaisesFailureAndError()
	{
		// With activity checking on, Robolectric throws ActivityNotFoundException for an intent
		// that no activity resolves, which makes the send fail.
		shadowOf(main.getApplication()).checkActivities(true);
		assertEquals(null, send());
		// A failed send is expected to push event 1 and then event 2, and to raise conditions 1
		// and 2 once each.
		assertEquals(Arrays.asList(1, 2), email.ho.events);
		assertTrue(condition(1));
		assertFalse(condition(1));
		assertFalse(condition(0));
		assertTrue(condition(2));
		assertFalse(condition(2));
		// Robolectric's ActivityNotFoundException carries the chooser's action as its message.
		assertEquals(Intent.ACTION_CHOOSER, email.expression(0).getString());
	}

	@Test
	public void lastErrorBeforeAnyError()
	{
		assertEquals("No Errors.", email.expression(0).getString());
	}
}
