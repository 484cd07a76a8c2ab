/*
 * Runs the app under Robolectric and checks the paywall through its views: the plan rows and
 * prices, plan selection, a purchase that fails and one that succeeds, the privacy and terms
 * links, and where the close button leads. Each test starts through JobTestSupport.start, whose
 * flag decides whether the start-up check answers paid. It then reaches the paywall through the
 * shown PaymentFragment's binding. A local HTTP server answers every tracking post for the whole
 * class. EditModeState.mode is a static that outlives a test, so it is reset before each test, and
 * JobTestSupport.settle runs after clicks so that posted work has finished before the asserts.
 */
package com.garlavia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.binding.PaywallFragmentBinding;
import app.editor.EditModeState;
import app.editor.EditorNavigator;
import app.editor.EditorOrigin;
import app.fragments.MainFragment;
import app.fragments.PaymentFragment;
import app.fragments.SelectPhotoFragment;
import com.garlavia.JobTestSupport;
import com.garlavia.activities.MainActivity;
import com.selnodex.Selnodex;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

/** The paywall shown after an unpaid payment check, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class PaywallJobTest {
    /**
     * Started once for the class and stopped after the last test, so every test posts to the same
     * port.
     */
    private static HttpServer stats;

    /** The program posts its tracking events to a local stats server. */
    @BeforeClass
    public static void startStats() throws Exception {
        // Port 0 lets the OS pick a free port, so parallel runs do not collide; the real port is
        // read back when setting the property.
        stats = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets an empty 200 answer; -1 in sendResponseHeaders means no response body,
        // and close ends the exchange so the client is not left waiting.
        stats.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        stats.start();
        // Set in @BeforeClass, before any activity starts, so the program finds the server URL
        // from its first tracking event.
        System.setProperty("garlavia.stats.url", "http://127.0.0.1:" + stats.getAddress().getPort());
    }

    @AfterClass
    public static void stopStats() {
        // Stopping with a delay of 0 closes the server at once, without waiting for exchanges
        // still open.
        stats.stop(0);
    }

    /** Each test starts as a new process would: no subscription status yet (statics outlive a test here). */
    @Before
    public void freshProcess() {
        // Mode 0 is the "no status yet" state; without this reset, a 3 left by a purchase in one
        // test would leak into the next.
        EditModeState.mode = 0;
    }

    /**
     * Assumes the shown screen is the PaymentFragment and its binding is the paywall's; any other
     * screen fails the test with a ClassCastException.
     */
    private static PaywallFragmentBinding paywall(MainActivity activity) {
        PaymentFragment screen = (PaymentFragment) JobTestSupport.shownScreen(activity);
        return (PaywallFragmentBinding) screen.binding;
    }

    /**
     * A plan row is a ViewGroup whose child 0 holds the plan name and child 1 its price, as the
     * asserts below read them.
     */
    private static String text(View row, int child) {
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(child)).getText().toString();
    }

    @Test
    public void unpaidStartListsProductsBuyFailsAndCloseLeadsToPicker() {
        MainActivity activity = JobTestSupport.start(false);
        PaywallFragmentBinding paywall = paywall(activity);
        assertEquals("Annual", text(paywall.getAnnualPlanContainer(), 0));
        assertEquals("$29.99 / year", text(paywall.getAnnualPlanContainer(), 1));
        assertEquals("Monthly", text(paywall.getMonthlyPlanContainer(), 0));
        assertEquals("$4.99 / month", text(paywall.getMonthlyPlanContainer(), 1));
        assertEquals("Weekly", text(paywall.getPlanContainer(), 0));
        assertEquals("$1.99", text(paywall.getPlanContainer(), 1));
        // The annual plan is the one selected when the paywall first shows.
        assertTrue(paywall.getAnnualPlanContainer().isSelected());
        assertNotNull("promo video view is given the player", paywall.playerView.getPlayer());

        // Choosing monthly must move the selection, not add to it, so annual is checked to be
        // cleared.
        paywall.getMonthlyPlanContainer().performClick();
        JobTestSupport.settle();
        assertTrue(paywall.getMonthlyPlanContainer().isSelected());
        assertFalse(paywall.getAnnualPlanContainer().isSelected());

        // No test access is granted here, so this purchase ends unpaid.
        paywall.getPurchaseContainer().performClick();
        // Flushing the bindings without running the looper exposes the in-between state: button
        // disabled and spinner shown before the answer is processed.
        paywall.executePendingBindings(); // the screen redrawn before the store answers
        assertFalse("button off while purchasing", paywall.getPurchaseContainer().isEnabled());
        assertEquals(View.VISIBLE, paywall.getSpinnerView().getVisibility());
        JobTestSupport.settle();
        // Mode 3 is what a paid start and a successful purchase leave, so its absence shows the
        // failed purchase granted nothing.
        assertNotEquals(3, EditModeState.mode);
        assertTrue(JobTestSupport.shownScreen(activity) instanceof PaymentFragment);
        assertTrue(paywall.getPurchaseContainer().isEnabled());
        assertEquals(View.GONE, paywall.getSpinnerView().getVisibility());
        assertEquals(View.GONE, paywall.getTrialBadgeContainer().getVisibility());
        // After the failure the screen shows the unknown-state icon and a retry button, hides
        // manage and the trial badge, and stays on the paywall with the button enabled again.
        assertEquals(View.VISIBLE, paywall.getUnknownStateIcon().getVisibility());
        assertEquals(View.VISIBLE, paywall.getRetryButton().getVisibility());
        assertEquals(View.GONE, paywall.getManageButton().getVisibility());

        assertEquals(View.VISIBLE, paywall.getCloseButton().getVisibility());
        // Closing an unpaid paywall leads to the photo picker with mode 2, the value for
        // continuing without a subscription.
        paywall.getCloseButton().performClick();
        JobTestSupport.settle();
        assertTrue(JobTestSupport.shownScreen(activity) instanceof SelectPhotoFragment);
        assertEquals(2, EditModeState.mode);
        // FLAG_SECURE is one bit of the window's flags, so it is masked out and checked for being
        // set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void paidStartGoesToThePicker() {
        // With a paid start the paywall is skipped entirely, and the mode is already 3.
        MainActivity activity = JobTestSupport.start(true);
        assertTrue(JobTestSupport.shownScreen(activity) instanceof SelectPhotoFragment);
        assertEquals(3, EditModeState.mode);
    }

    @Test
    public void successfulPurchaseSetsModeThreeAndShowsSuccessForThreeSeconds() {
        MainActivity activity = JobTestSupport.start(false);
        PaywallFragmentBinding paywall = paywall(activity);
        // Test access makes the next purchase succeed.
        Selnodex.setAccessForTest(true);
        paywall.getPurchaseContainer().performClick();
        // idle runs only the tasks that are due now, so the delayed hiding of the success badge
        // has not run yet when it is checked as visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, EditModeState.mode);
        assertEquals(View.VISIBLE, paywall.getTrialBadgeContainer().getVisibility());
        // Moving the looper's clock by 3 seconds runs the delayed task that hides the badge again.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, paywall.getTrialBadgeContainer().getVisibility());
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        MainActivity activity = JobTestSupport.start(false);
        PaywallFragmentBinding paywall = paywall(activity);
        paywall.getPrivacyText().performClick();
        // getNextStartedActivity removes intents in the order they were started, so the first one
        // taken is the privacy page.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        paywall.getTermsText().performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Both links open a view intent whose data ends in the document's file name.
        assertTrue(privacy.getDataString().endsWith("PrivacyPolicy.pdf"));
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.getDataString().endsWith("Termsofuse.pdf"));
    }

    @Test
    public void closeFromTheExportPaywallGoesBackToTheEditor() {
        MainActivity activity = JobTestSupport.start(false);
        // The start-up paywall is closed first to reach the picker, and then a 64x48 photo is
        // opened in the editor.
        paywall(activity).getCloseButton().performClick();
        JobTestSupport.settle();
        JobTestSupport.openInEditor(JobTestSupport.landscape(64, 48));
        // What the editor's export does in limited mode once an edit is applied (SkyToolViewModel.applyTool).
        EditorNavigator.INSTANCE.showOriginScreen(EditorOrigin.EXPORT);
        JobTestSupport.settle();
        // This paywall comes from the export origin, so closing it returns to the editor's
        // MainFragment instead of the picker, and the mode stays 2.
        paywall(activity).getCloseButton().performClick();
        JobTestSupport.settle();
        assertTrue(JobTestSupport.shownScreen(activity) instanceof MainFragment);
        assertEquals(2, EditModeState.mode);
    }
}
