/*
 * Robolectric tests that start the app from its launcher intent and check what a user sees: the
 * two pager tabs, the shopping-list dialogs with their OK and share buttons, the three expandable
 * sections, and the screen-view hits the Tracker stub logs. startApp runs before each test and
 * fills the shared controller, activity and pager fields. Every interaction then idles the main
 * looper, so work posted by click handlers or lifecycle steps has finished before anything is
 * asserted.
 */
package org.brironia.dashdiet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsApplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * RobolectricTestRunner runs these on the JVM against a simulated Android framework, so dialogs
 * and started intents are read back through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class DashdietTest {
    /**
     * Kept so a test can drive further lifecycle steps, as the resume test does.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private ViewPager pager;

    /** Starts the activity that the manifest names as the launcher, as a user's tap would. */
    @Before
    public void startApp() throws Exception {
        // The launcher is looked up through the package manager, so the test follows whatever
        // activity the manifest marks as launcher; with no launcher declared, launch is null and
        // setup fails here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("org.brironia.dashdiet");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() goes through create, start, post-create, resume and visible, so onResume has
        // already run once before any test body.
        controller = Robolectric.buildActivity(launcher, launch).setup();
        // Flushes everything posted to the main looper during startup before views are looked up.
        idle();
        activity = controller.get();
        pager = activity.findViewById(R.id.pager);
    }

    @Test
    public void launcherShowsDietPlanAndAboutTabs() {
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("Diet Plan", adapter.getPageTitle(0));
        assertEquals("About", adapter.getPageTitle(1));
        // instantiateItem yields each page's fragment, so its class shows which screen each tab
        // holds.
        assertTrue(adapter.instantiateItem(pager, 0) instanceof Dashdiet);
        Fragment about = (Fragment) adapter.instantiateItem(pager, 1);
        assertTrue(about instanceof Dashdietabout);
        // textOf joins every TextView under the About page, so the page must show exactly the
        // about string and no other text.
        assertEquals(activity.getString(R.string.about), textOf(about.getView()));
    }

    @Test
    public void shoppingButtonsOpenTheirListsAndOkClosesThem() {
        // This is the test's first click, so any dialog shown at all would make the latest one
        // non-null.
        click(R.id.fluffy);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        String day1 = activity.getString(R.string.day1_items);
        String day2 = activity.getString(R.string.day2_items);
        String day3 = activity.getString(R.string.day3_items);
        // The full list is the three day lists joined with no separator; day strings "a", "b", "c"
        // would give "abc".
        assertDialog(R.id.simplefullshop, "Full Shopping List", day1 + day2 + day3);
        assertDialog(R.id.simpleshopday1, "Day 1 Shopping List", day1);
        assertDialog(R.id.simpleshopday2, "Day 2 Shopping List", day2);
        assertDialog(R.id.simpleshopday3, "Day 3 Shopping List", day3);
    }

    @Test
    public void shareListSendsThatListAsPlainText() {
        // The full list shares a fixed heading, while each day list shares its own item string.
        assertShared(R.id.simplefullshop, "Dashdiet Full List:");
        assertShared(R.id.simpleshopday1, activity.getString(R.string.day1_items));
        assertShared(R.id.simpleshopday2, activity.getString(R.string.day2_items));
        assertShared(R.id.simpleshopday3, activity.getString(R.string.day3_items));
    }

    @Test
    public void expandButtonsToggleOnlyTheirOwnSection() {
        int[] buttons = {R.id.expandableButton1, R.id.expandableButton2, R.id.expandableButton3};
        int[] sections = {R.id.expandableLayout1, R.id.expandableLayout2, R.id.expandableLayout3};
        // Each pass opens one section, checks the other two stay GONE, then closes it again, so
        // the next pass starts with all three collapsed. For i = 1, sections 0 and 2 must be GONE
        // and section 1 VISIBLE.
        for (int i = 0; i < 3; i++) {
            click(buttons[i]);
            for (int j = 0; j < 3; j++) {
                int expected = j == i ? View.VISIBLE : View.GONE;
                assertEquals(expected, activity.findViewById(sections[j]).getVisibility());
            }
            click(buttons[i]);
            assertEquals(View.GONE, activity.findViewById(sections[i]).getVisibility());
        }
    }

    @Test
    public void eachResumeSendsADietPlanScreenViewThroughTheSharedTracker() {
        // This second resume sends a second hit; with the one from setup() that makes exactly two.
        controller.pause().resume();
        idle();

        // The hits are the Tracker stub's log lines, so this tag must match its TAG.
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GoogleAnalytics");
        assertEquals(2, hits.size());
        for (ShadowLog.LogItem hit : hits) {
            // The stub logs the merged map's toString, so "&cd=Diet Plan Tab" checks the screen
            // name set on the tracker and "&t=screenview" checks the builder's hit type.
            assertTrue(hit.msg, hit.msg.contains("&cd=Diet Plan Tab") && hit.msg.contains("&t=screenview"));
        }
        Dashdiet diet = (Dashdiet) pager.getAdapter().instantiateItem(pager, 0);
        // assertSame checks identity: the fragment must hold the application's cached tracker, not
        // another one made with the same id.
        assertSame(((AnalyticsApplication) activity.getApplication()).getDefaultTracker(), diet.mTracker);
    }

    /**
     * getView is the dialog's custom view, so list must be all of its text; the positive button
     * must then close the dialog.
     */
    private void assertDialog(int button, String title, String list) {
        click(button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle());
        assertEquals(list, textOf(shadowOf(dialog).getView()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * The negative button must both close the dialog and start a chooser that wraps a plain-text
     * ACTION_SEND. getNextStartedActivity consumes each started intent, so every call reads only
     * the one its own click produced.
     */
    private void assertShared(int button, String text) {
        click(button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getText(R.string.send), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Idling after each click lets dialogs and visibility changes posted by handlers take effect
     * before asserting.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Runs every task queued on the main looper up to now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every TextView under view, in order. */
    private static String textOf(View view) {
        // A TextView ends the recursion with its own text. Any other view that is not a ViewGroup
        // adds nothing, because the loop condition fails at once. TextViews "A" and "B" in a
        // nested group give "AB".
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
