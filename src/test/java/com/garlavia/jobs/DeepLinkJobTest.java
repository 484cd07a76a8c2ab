/*
 * Each test opens MainActivity with an ACTION_VIEW intent, lets it settle, and counts messages
 * logged under the tag "BranchSDK" as started link sessions. It then delivers a new intent with
 * the force flag set or cleared and counts again.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.selnodex.Selnodex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** MainActivity starts a link session with the link it was opened with, and restarts it on request. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    private static List<String> sessionLogs() {
        List<String> messages = new ArrayList<>();
        // Reads Robolectric's captured log, so only messages written through android.util.Log with
        // exactly this tag are counted.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BranchSDK")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static ActivityController<MainActivity> openLink(String link) {
        // Unpaid access, so the link flow is checked without a subscription.
        Selnodex.setAccessForTest(false);
        // An explicit component plus the link as data, so the activity receives the link as its
        // intent's data.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link), RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        JobTestSupport.settle();
        return controller;
    }

    @Test
    public void linkStartsSessionAndForcedNewSessionRestartsIt() {
        ActivityController<MainActivity> controller = openLink("https://garlavia.app.link/promo?campaign=winter");
        List<String> logs = sessionLogs();
        assertEquals(1, logs.size());
        // The session payload is JSON with escaped slashes, so the expected text has \/ between
        // the URL's parts; the campaign query value also appears as a key of its own.
        assertTrue(logs.get(0), logs.get(0).contains("\"~referring_link\":\"https:\\/\\/garlavia.app.link\\/promo?campaign=winter\""));
        assertTrue(logs.get(0), logs.get(0).contains("\"campaign\":\"winter\""));

        // newIntent delivers onNewIntent to the same activity; this intent carries only the flag,
        // no link.
        controller.newIntent(new Intent().putExtra("branch_force_new_session", true));
        JobTestSupport.settle();
        logs = sessionLogs();
        assertEquals(2, logs.size());
        assertTrue(logs.get(1), logs.get(1).contains("\"+reinitialized\":true"));
    }

    @Test
    public void newIntentWithoutForcedSessionDoesNotRestart() {
        ActivityController<MainActivity> controller = openLink("https://garlavia.app.link/promo");
        controller.newIntent(new Intent().putExtra("branch_force_new_session", false));
        JobTestSupport.settle();
        assertEquals(1, sessionLogs().size());
    }
}
