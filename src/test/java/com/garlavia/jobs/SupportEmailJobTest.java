/*
 * Opens the editor, finds the single view whose content description is the contact-support text,
 * clicks it, and checks the started activity. It must be a chooser wrapping an ACTION_SENDTO
 * mailto intent with a fixed subject and a body that starts with the device details.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The editor's contact-support entry opens an e-mail chooser with the device details. */
@RunWith(RobolectricTestRunner.class)
public class SupportEmailJobTest {

    @Test
    public void contactSupportOpensMailChooserWithDeviceInfo() {
        MainActivity activity = JobTestSupport.start(true);
        JobTestSupport.openInEditor(JobTestSupport.landscape(64, 48));

        ArrayList<View> entries = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(entries, activity.getString(com.skylum.garlavia.R.string.contact_support),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one such view must exist, so a duplicated label also fails here.
        assertEquals(1, entries.size());
        entries.get(0).performClick();
        JobTestSupport.settle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent itself in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        Uri data = mail.getData();
        assertEquals("mailto", data.getScheme());
        String link = data.toString();
        assertTrue(link, link.startsWith("mailto:support@example.com?subject=Support%20request&body="));
        // Percent-encoded: %20 is a space, %3A a colon and %0A a newline, so the body holds "Your
        // device info:" and then a line starting "api = ".
        assertTrue(link, link.contains("Your%20device%20info%3A%0Aapi%20%3D%20"));
    }
}
