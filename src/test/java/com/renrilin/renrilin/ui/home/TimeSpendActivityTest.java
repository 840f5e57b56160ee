/*
 * Follows a signed-up user from choosing a daily time on a circle to the first activity's intro.
 * It also covers the older intro screen, which leads to the same time screen. Touches are sent
 * straight to the circle's view, the chosen minutes are checked against both the backend's journey
 * and the copy in app settings, and each hand-off is checked through the intent the screen starts.
 */
package com.renrilin.renrilin.ui.home;

import static com.renrilin.renrilin.Backend.click;
import static com.renrilin.renrilin.Backend.next;
import static com.renrilin.renrilin.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.journey.JourneyData;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.utils.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After the intro: the daily time on the circle, then the first activity; and the old intro
 * screen that leads to the same daily time.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSpendActivityTest {

    @Rule
    public Backend backend = new Backend();




    /**
     * Sends a down and an up at the same point 10 ms apart, which the view receives as a tap at x
     * and y in its own coordinates.
     */
    private static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void dailyTimeIsSavedThenTheFirstActivityOpens() throws Exception {
        backend.signUp("time@test.com");
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TimeSpendActivity.class).putExtra("pageNo", 1);
        TimeSpendActivity time = Robolectric.buildActivity(TimeSpendActivity.class, start).setup().get();
        // Before any touch the circle starts at one hour.
        assertEquals("1 h 0 min", text(time, R.id.txt_time));
        // Waits until the journey has been fetched and saved into settings before touching the
        // circle.
        Backend.await(() -> settings.getjournyData().getJourney() != null);

        // A touch at the circle's bottom sets half of its points.
        View circle = time.findViewById(R.id.circular);
        // The touch is centred horizontally on the view's bottom edge.
        touch(circle, circle.getWidth() / 2f, circle.getHeight());
        assertEquals("50 min", text(time, R.id.txt_time));
        click(time.findViewById(R.id.rl_submit));
        Backend.await(() -> shadowOf(time).peekNextStartedActivity() != null);
        Intent first = next(time, FirstStartActivity.class);
        assertTrue(time.isFinishing());
        // Fetches the journey again from the backend to show that the 50 minutes were stored there
        // and not only locally.
        JourneyData served = RestClient.getService1().getJourney("Bearer " + settings.getString("RENRILIN_ACCESS_TOKEN")).execute().body();
        assertEquals(50, (int) served.getJourney().getMinutesSpent());
        assertEquals(50, (int) settings.getjournyData().getJourney().getMinutesSpent());

        FirstStartActivity firstStart = Robolectric.buildActivity(FirstStartActivity.class, first).setup().get();
        // The first screen names the story's preferred activity, and tapping it opens that
        // activity's intro by id.
        assertEquals(served.getStory().getPreferredActivity().getName(), text(firstStart, R.id.txt_name));
        click(firstStart.findViewById(R.id.ll_main));
        Intent intro = next(firstStart, IntroExploreActivity.class);
        assertEquals(1, intro.getIntExtra("pageNo", 0));
        assertEquals((int) served.getStory().getPreferredActivity().getId(), intro.getIntExtra("activityId", -1));
        assertTrue(firstStart.isFinishing());
    }

    @Test
    public void oldIntroScreenTakesTwoTapsToDailyTime() {
        // The points label is taken straight from the extra.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), IntroHomeActivity.class).putExtra("points", "150 Points");
        IntroHomeActivity intro = Robolectric.buildActivity(IntroHomeActivity.class, start).setup().get();
        assertEquals("150 Points", text(intro, R.id.txt_points));

        // The first back tap hides the picture and the points and shows the completion message
        // instead of leaving.
        click(intro.findViewById(R.id.ll_back));
        assertEquals(View.GONE, intro.findViewById(R.id.img1).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.rl_points).getVisibility());
        assertEquals(intro.getString(R.string.by_completing), text(intro, R.id.txt_msg));

        // The second tap opens the time screen with pageNo 1 and closes this one.
        click(intro.findViewById(R.id.ll_back));
        assertEquals(1, next(intro, TimeSpendActivity.class).getIntExtra("pageNo", 0));
        assertTrue(intro.isFinishing());
    }
}
