/*
 * Drives MainActivity's Journey tab under Robolectric against the Backend rule's server, and
 * compares what the screens show with what the journey and calendar endpoints return for the same
 * signed-up account. openJourney and openTab build the activity, switch to the tab and wait for
 * the fragment's date text. served() then refetches the journey, so each assertion reads the
 * server's current numbers. Tests that need points, a rate or a badge complete today's first
 * essential before opening the tab. The RENRILIN_JOURNEYFIRSTTIME setting decides whether the
 * intro dialog appears, so tests that don't check the intro set it to yes first.
 */
package com.renrilin.renrilin.fragment;

import static com.renrilin.renrilin.Backend.click;
import static com.renrilin.renrilin.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.google.gson.JsonArray;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.journey.JourneyCalendarAdapter;
import com.renrilin.renrilin.adapter.journey.JurneyAccomplishAdapter;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.journey.JourneyData;
import com.renrilin.renrilin.modal.journey.JourneyModal;
import com.renrilin.renrilin.modal.journey.ScoreModal;
import com.renrilin.renrilin.seekBar.widgets.BubbleThumbRangeSeekbar;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.ui.journey.JourneyCalendarActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;


/**
 * The Journey tab in MainActivity: the overview and its first-time intro, editing the daily time
 * and split, the projected points tabs, a badge, and the calendar it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyFragmentTest {

    /**
     * A new Backend per test instance, and every test in this class signs up its own account
     * through it.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Built on the Robolectric application, so values saved here are the ones the activity built
     * later reads, as the first-time flags rely on.
     */
    private final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
    /**
     * Set by openTab, so anything that uses main must run after the tab has been opened.
     */
    private MainActivity main;



    /**
     * Read fresh on each call, because the token only exists after backend.signUp has run.
     */
    private String token() {
        return settings.getString("RENRILIN_ACCESS_TOKEN");
    }

    /**
     * Queries the journey endpoint directly with a Bearer header, so assertions compare the screen
     * with the server's state rather than with a stored copy.
     */
    private JourneyData served() throws Exception {
        return RestClient.getService1().getJourney("Bearer " + token()).execute().body();
    }

    /**
     * Picks the score whose date label matches, such as "now" or "after-one-month"; get() throws
     * NoSuchElementException if the server sent no such label, which fails the test at that point.
     */
    private static ScoreModal score(JourneyData data, String label) {
        return data.getScores().stream().filter(s -> s.getDateLabel().equals(label)).findFirst().get();
    }

    /** Signs up, skips or keeps the intro, and opens the Journey tab until the server's data shows. */
    private View openJourney(boolean intro) throws Exception {
        backend.signUp("journey@test.com");
        // The flag must be written before openTab builds the activity, or the intro dialog shows
        // over the tab.
        if (!intro)
            settings.saveString("RENRILIN_JOURNEYFIRSTTIME", "yes");
        return openTab();
    }

    private View openTab() throws Exception {
        // setup() runs create, start and resume, so the tab bar exists before the click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_journey));
        // The fragment loads asynchronously, so this polls until the fragment is attached under
        // its class-name tag, has a view, and shows a non-empty joined date, the field filled from
        // the served story.
        Backend.await(() -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(JourneyFragment.class.getName());
            return f != null && f.getView() != null && !text(f.getView(), R.id.txt_journeydate).isEmpty();
        });
        return main.getSupportFragmentManager().findFragmentByTag(JourneyFragment.class.getName()).getView();
    }

    /** Completes today's first essential as a player would, so points, rate and a badge exist. */
    private void completeFirstEssential() throws Exception {
        // An empty parameter map asks the calendar for its default day, which these tests treat as
        // today.
        HashMap<String, Object> day = new HashMap<>();
        JsonArray today = RestClient.getService1().getJourneyCalendar("Bearer " + token(), day).execute().body();
        // Completes the first listed entry by its id, giving the server the completed essential
        // that the projected scores, the badge list and the calendar tests need.
        Backend.complete(0, today.get(0).getAsJsonObject().get("id").getAsInt());
    }

    /**
     * Presses at fromValue, moves to toValue and lifts 10 ms apart at mid height, with values as
     * percentages of the bar. The x position is h/2 + (w - h) * value / 100: on a 500 by 50 bar,
     * 20 maps to 25 + 450 * 0.2 = 115 and 100 maps to 475.
     */
    private static void drag(View bar, float fromValue, float toValue) {
        // the bar keeps a thumb's bubble (half its height) free at each end
        float h = bar.getHeight(), w = bar.getWidth(), y = h / 2;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, h / 2 + (w - h) * fromValue / 100, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, h / 2 + (w - h) * toValue / 100, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, h / 2 + (w - h) * toValue / 100, y, 0));
    }

    @Test
    public void overviewShowsTheServedJourneyAndTheIntroOnce() throws Exception {
        // Leaves RENRILIN_JOURNEYFIRSTTIME unset so the intro is shown.
        View v = openJourney(true);
        JourneyData served = served();
        assertEquals(served.getStory().getJoined(), text(v, R.id.txt_journeydate));
        assertEquals(served.getStory().getPreferredSubcategory().getName(), text(v, R.id.txt_areaimprove));
        assertEquals(served.getStory().getPreferredActivityType().getName(), text(v, R.id.txt_enjoymost));
        int minutes = served.getJourney().getMinutesSpent();
        assertEquals(utils.getJourneyTime(minutes), text(v, R.id.txt_minute));
        // The slider's value is the minute count itself, compared with zero tolerance.
        assertEquals(minutes, ((Slider) v.findViewById(R.id.daily_slider)).getValue(), 0f);
        // Before any tab is picked, the points line shows the "now" score.
        assertEquals(utils.getPointsScore(score(served, "now")) + " Points", text(v, R.id.txt_points));
        assertEquals(View.GONE, v.findViewById(R.id.img_menu).getVisibility());

        // the intro is the dialog with the range seek bar (the Home tab may show its own)
        Dialog intro = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rangeseekbar) != null).findFirst().get();
        assertTrue(intro.isShowing());
        // The intro's points come from the stored person detail, not from the journey data.
        assertEquals(utils.getPoints(settings.getPersonDetail()) + " Points", ((TextView) intro.findViewById(R.id.txt_points)).getText().toString());
        // The first back press moves the intro to its second page instead of closing it: the
        // message changes, img1 hides and the score tabs appear.
        click(intro.findViewById(R.id.ll_back));
        assertEquals(main.getString(R.string.you__can_follow), ((TextView) intro.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals(View.GONE, intro.findViewById(R.id.img1).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.ll_scores).getVisibility());
        // The second press closes the intro, after which the flag reads yes.
        click(intro.findViewById(R.id.ll_back));
        assertFalse(intro.isShowing());
        assertEquals("yes", settings.getString("RENRILIN_JOURNEYFIRSTTIME"));
    }

    @Test
    public void editedMinutesAndSplitAreAppliedAndKept() throws Exception {
        // The intro is skipped so that the latest dialog later is the one apply opens.
        View v = openJourney(false);
        // Edit mode hides the edit button, shows apply and reveals the score tabs.
        click(v.findViewById(R.id.img_edit));
        assertEquals(View.GONE, v.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_apply).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_scores).getVisibility());

        // the slider starts at 0 minutes, and 0 is kept as any other value
        ((Slider) v.findViewById(R.id.daily_slider)).setValue(0);
        assertEquals("0 min", text(v, R.id.txt_minute));
        BubbleThumbRangeSeekbar bar = v.findViewById(R.id.rangeseekbar);
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a comma decimal separator
        try {
            // The left thumb goes from 0 to 20 and the right one from 100 to 60, leaving segments
            // of 20, 40 and 40, which the asserts below read as life, mind and body.
            drag(bar, 0, 20);
            drag(bar, 100, 60);
        } finally {
            // Restored in finally so that a failing drag doesn't leave the German locale in place
            // for later tests.
            Locale.setDefault(saved);
        }
        // Apply shows a confirmation dialog, and its ok button returns the view to the non-editing
        // state.
        click(v.findViewById(R.id.rl_apply));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        click(done.findViewById(R.id.txt_ok));
        assertFalse(done.isShowing());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.rl_apply).getVisibility());

        // Waits for the stored journey to show 0 minutes before asking the server, so the checks
        // below don't race the save.
        Backend.await(() -> settings.getjournyData().getJourney().getMinutesSpent() == 0);
        JourneyModal kept = served().getJourney();
        assertEquals(0, (int) kept.getMinutesSpent());
        // The 0.5 tolerance lets a value rounded from the touch position still match.
        assertEquals(20, kept.getLifePercentage(), 0.5);
        assertEquals(40, kept.getMindPercentage(), 0.5);
        assertEquals(40, kept.getBodyPercentage(), 0.5);
        // The locally stored copy carries the new split as well as the server.
        assertEquals(40, settings.getjournyData().getJourney().getBodyPercentage(), 0.5);
    }

    @Test
    public void leavingBeforeTheFirstAnswerKeepsTheIntroForLater() throws Exception {
        backend.signUp("journey@test.com");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        synchronized (backend.server) { // the server answers nothing inside this block
            // Both clicks happen before the journey answer arrives, so the tab is left while it is
            // still loading.
            click(main.findViewById(R.id.ll_journey));
            click(main.findViewById(R.id.ll_home));
        }
        // Once the block ends the server answers; waiting for stored scores makes sure that late
        // answer has been handled.
        Backend.await(() -> settings.getjournyData().getScores() != null);
        // The expected value is the key's own name, not yes, so the answer that came after leaving
        // did not mark the intro as seen.
        assertEquals("RENRILIN_JOURNEYFIRSTTIME", settings.getString("RENRILIN_JOURNEYFIRSTTIME"));
    }

    @Test
    public void pointTabsShowTheProjectedScores() throws Exception {
        backend.signUp("journey@test.com");
        // Set before openTab builds the activity, so no intro covers the tab.
        settings.saveString("RENRILIN_JOURNEYFIRSTTIME", "yes");
        completeFirstEssential();
        View v = openTab();
        JourneyData served = served();
        // The completion makes the one-month projection differ from now; without it, every tab
        // could show the same points and the loop would prove nothing.
        assertNotEquals(utils.getPointsScore(score(served, "now")), utils.getPointsScore(score(served, "after-one-month")));
        click(v.findViewById(R.id.img_edit));
        // Tabs and labels are paired by index, so reordering one array means reordering the other.
        int[] tabs = {R.id.txt_onemonth, R.id.txt_twoweek, R.id.txt_oneweek, R.id.txt_now};
        String[] labels = {"after-one-month", "after-two-weeks", "after-one-week", "now"};
        for (int i = 0; i < tabs.length; i++) {
            click(v.findViewById(tabs[i]));
            assertEquals(utils.getPointsScore(score(served, labels[i])) + " Points", text(v, R.id.txt_points));
            // Only the clicked tab has a background: after clicking txt_twoweek (i = 1), tab 1
            // must be non-null and tabs 0, 2 and 3 null.
            for (int j = 0; j < tabs.length; j++)
                assertEquals(i == j, v.findViewById(tabs[j]).getBackground() != null);
        }
    }

    @Test
    public void aBadgeOpensItsDetail() throws Exception {
        backend.signUp("journey@test.com");
        settings.saveString("RENRILIN_JOURNEYFIRSTTIME", "yes");
        completeFirstEssential();
        // Badges fill in after the tab shows, so the row count is awaited on its own.
        RecyclerView badges = openTab().findViewById(R.id.mRecyclerView);
        Backend.await(() -> badges.getChildCount() > 0);
        // The first accomplishment in the served order is expected in the first row.
        String name = served().getAccomplishment().get(0).getName();
        assertEquals(name, text(badges.getChildAt(0), R.id.txt_journey));
        // another badge list (as a second screen builds one) leaves this one's rows as they are
        new JurneyAccomplishAdapter(main, new ArrayList<>(), null, 1);
        // Clicking that row shows an AlertDialog titled with the badge's name.
        click(badges.getChildAt(0));
        AlertDialog badge = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(badge.isShowing());
        assertEquals(name, shadowOf(badge).getTitle().toString());
    }

    @Test
    public void calendarListsADaysActivitiesAndOpensThem() throws Exception {
        backend.signUp("journey@test.com");
        settings.saveString("RENRILIN_JOURNEYFIRSTTIME", "yes");
        completeFirstEssential();
        // The calendar button starts JourneyCalendarActivity with pageNo 1; the test takes that
        // intent from the shadow and builds the screen from it.
        click(openTab().findViewById(R.id.rl_calendar));
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(JourneyCalendarActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("pageNo", 0));

        JourneyCalendarActivity calendar = Robolectric.buildActivity(JourneyCalendarActivity.class, start).setup().get();
        RecyclerView list = calendar.findViewById(R.id.mRecyclerView);
        // More than one row means both the completed entry and a pending one are laid out.
        Backend.await(() -> list.getChildCount() > 1);
        // This is the same default-day request as completeFirstEssential, so index 0 is the
        // completed entry and index 1 is still pending.
        JsonArray today = RestClient.getService1().getJourneyCalendar("Bearer " + token(), new HashMap<>()).execute().body();
        View done = list.getChildAt(0), pending = list.getChildAt(1);
        // Built only to show that a second calendar adapter leaves the rows already bound here
        // unchanged.
        new JourneyCalendarAdapter(calendar, new ArrayList<>(), null, -1, "", "");
        assertEquals(today.size(), list.getAdapter().getItemCount());
        // A completed row shows its increment over the word Points: an increment of 3 reads "+3",
        // a line break, then "Points".
        assertEquals("+" + today.get(0).getAsJsonObject().get("increment").getAsInt() + "\nPoints", text(done, R.id.txt_points));
        assertEquals(today.get(1).getAsJsonObject().getAsJsonObject("activity").get("name").getAsString(), text(pending, R.id.txt_name));
        // view_top is hidden on the shown day's rows; the final step expects it to appear on
        // another day.
        assertEquals(View.GONE, pending.findViewById(R.id.view_top).getVisibility());

        // A completed row reopens the activity at pageNo 1. A pending row opens page 13 with the
        // calendar entry's id as homeActId, the essential flag and the activity's own id.
        click(done);
        Intent open = shadowOf(calendar).getNextStartedActivity();
        assertEquals(IntroExploreActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("pageNo", 0));
        click(pending);
        open = shadowOf(calendar).getNextStartedActivity();
        assertEquals(13, open.getIntExtra("pageNo", 0));
        assertEquals(today.get(1).getAsJsonObject().get("id").getAsString(), open.getStringExtra("homeActId"));
        assertTrue(open.getBooleanExtra("isEssential", false));
        assertEquals(today.get(1).getAsJsonObject().getAsJsonObject("activity").get("id").getAsInt(), open.getIntExtra("activityId", 0));

        // another day's rows are marked with view_top
        click(calendar.findViewById(R.id.txt_next));
        Backend.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.view_top).getVisibility() == View.VISIBLE);
    }
}
