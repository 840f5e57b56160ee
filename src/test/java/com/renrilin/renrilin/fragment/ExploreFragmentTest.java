/*
 * Tests of the Explore tab's grid against the Backend server: first-time sheet, search and
 * clearing, paging on scroll, dropping a stale search answer, leaving before the list arrives, and
 * the filter screen round trip. openExplore builds MainActivity, switches to Explore, and waits
 * for the first page, then stores the activity in main for the later steps. Row access, counting
 * and tapping use the helpers from Screens. Every wait goes through Backend.await, because each
 * answer arrives on the main looper.
 */
package com.renrilin.renrilin.fragment;

import static com.renrilin.renrilin.ui.explore.Screens.click;
import static com.renrilin.renrilin.ui.explore.Screens.count;
import static com.renrilin.renrilin.ui.explore.Screens.pass;
import static com.renrilin.renrilin.ui.explore.Screens.row;
import static com.renrilin.renrilin.ui.explore.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.ui.explore.FilterActivity;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.utils.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    @Rule
    public Backend backend = new Backend();

    private MainActivity main;

    private RecyclerView openExplore() throws Exception {
        // Each test gets a new activity, and main is set here so later assertions can reach its
        // views and settings.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_explore));
        RecyclerView grid = main.findViewById(R.id.mRecyclerView);
        // The first page holds 20 items from the backend, so 20 rows mean page one has arrived.
        Backend.await(() -> count(grid) == 20);
        return grid;
    }

    @Test
    public void browseSearchClearAndOpen() throws Exception {
        backend.signUp("explore@example.com");
        RecyclerView grid = openExplore();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // signUp saved each first-time key with its own name as the value; after the sheet is
        // shown, the fragment has replaced this one with "yes".
        assertEquals("yes", new AppSettings(main).getString("RENRILIN_EXPLOREFIRSTTIME"));
        click(sheet.findViewById(R.id.ll_back));
        assertFalse(sheet.isShowing());

        ((EditText) main.findViewById(R.id.edt_search)).setText("plank");
        Backend.await(() -> count(grid) == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_clear).getVisibility());
        assertEquals("Plank Hold", text(row(grid, 0), R.id.txt_name));

        // Clear all both empties the search box and hides rl_clear, and the full first page of 20
        // comes back.
        click(main.findViewById(R.id.txt_clearall));
        Backend.await(() -> count(grid) == 20);
        assertEquals(View.GONE, main.findViewById(R.id.rl_clear).getVisibility());
        assertEquals("", ((EditText) main.findViewById(R.id.edt_search)).getText().toString());

        click(row(grid, 0));
        Intent intro = shadowOf(main).getNextStartedActivity();
        assertEquals(IntroExploreActivity.class.getName(), intro.getComponent().getClassName());
        // The first grid row opens IntroExploreActivity with activityId 1 and pageNo 1.
        assertEquals(1, intro.getIntExtra("activityId", 0));
        assertEquals(1, intro.getIntExtra("pageNo", 0));
    }

    @Test
    public void scrolledToTheEndLoadsTheLastPageThenStops() throws Exception {
        RecyclerView grid = openExplore();
        pass(500);
        assertEquals(20, count(grid)); // the next page waits for the scroll
        // Showing the last row of page one asks for page two, which adds 2 items for 22 in all.
        grid.scrollToPosition(19);
        Backend.await(() -> count(grid) == 22);
        grid.scrollToPosition(21);
        pass(500);
        ExploreFragment explore = (ExploreFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_llout);
        assertNull(explore.next);
        // With next null after page two, scrolling to the end sends no further request.
        assertEquals(2, explore.pageCount); // no request for a third page
        assertEquals(22, count(grid));
    }

    @Test
    public void anEarlierSearchAnsweredLateIsDropped() throws Exception {
        RecyclerView grid = openExplore();
        // the network holds the answer for "p" for half a second
        Field field = RestClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        field.set(null, ((Retrofit) field.get(null)).newBuilder().client(new OkHttpClient.Builder().addInterceptor(chain -> {
            if ("p".equals(chain.request().url().queryParameter("search"))) LockSupport.parkNanos(500_000_000L);
            return chain.proceed(chain.request());
        }).build()).build());
        EditText search = main.findViewById(R.id.edt_search);
        search.setText("p");
        // The "p" request goes first but its answer is held back half a second, so the answer for
        // "plank" arrives first.
        search.setText("plank");
        Backend.await(() -> count(grid) == 1);
        // The one-second sleep outlasts the half-second hold, so the late "p" answer has arrived
        // before the final checks.
        Thread.sleep(1000);
        pass(100);
        // After the late answer, the grid still shows the single "plank" row instead of the
        // broader "p" results.
        assertEquals(1, count(grid));
        assertEquals("Plank Hold", text(row(grid, 0), R.id.txt_name));
    }

    @Test
    public void leavingBeforeTheListArrives() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        synchronized (backend.server) { // the server answers nothing inside this block
            // Both taps happen while the server is held, so the Explore list's request is answered
            // only after Home is showing.
            click(main.findViewById(R.id.ll_explore));
            click(main.findViewById(R.id.ll_home));
        }
        RecyclerView featured = main.findViewById(R.id.mrecylerViewfeatured);
        // A featured adapter on Home shows the Home answer has arrived once the server is
        // released.
        Backend.await(() -> featured.getAdapter() != null);
        Thread.sleep(200);
        // The test passes only if the late Explore answer reaching the fragment that was left
        // throws nothing.
        pass(100); // the list's answer reaches the left screen
    }

    @Test
    public void guestBrowsesWithoutTheFirstTimeSheet() throws Exception {
        // With no signUp the user is a guest, so opening Explore must not bring up the bottom
        // sheet.
        openExplore();
        Dialog last = ShadowDialog.getLatestDialog();
        assertFalse(last instanceof BottomSheetDialog);
    }

    @Test
    public void filterKeptInSettingsAndAppliedOnReturn() throws Exception {
        backend.signUp("filter@example.com");
        RecyclerView grid = openExplore();
        click(main.findViewById(R.id.ll_filter));
        // The filter screen is started for a result, and its intent is kept so the result can be
        // delivered back by hand.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), started.intent.getComponent().getClassName());

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        RecyclerView types = filter.findViewById(R.id.mRecyclerView);
        // Five types are listed at first; tapping Body narrows the list to four.
        Backend.await(() -> count(types) == 5);
        click(filter.findViewById(R.id.txt_body));
        assertEquals(4, count(types)); // the types of body activities
        View exercise = row(types, 1);
        assertEquals("Exercise", text(exercise, R.id.txt_name));
        // Tapping the Exercise row checks its box; the row is looked up again because the tap can
        // rebind it.
        click(exercise);
        assertTrue(((CheckBox) row(types, 1).findViewById(R.id.chk_type)).isChecked());
        click(filter.findViewById(R.id.rl_submit));
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertTrue(filter.isFinishing());
        AppSettings settings = new AppSettings(main);
        assertEquals(1, settings.getInt(AppSettings.BODYSEL));
        assertEquals(0, settings.getInt(AppSettings.MINDSEL));
        // Submitting stores the Body selection as BODYSEL 1 and MINDSEL 0, and stores the chosen
        // type list as ["3"].
        assertEquals(Arrays.asList("3"), settings.getFilter(main));

        // Robolectric does not deliver results itself, so RESULT_OK is fed to MainActivity, which
        // reloads the grid with the stored filter.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        Backend.await(() -> count(grid) == 2); // Sun Salutation and Squats
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_clear).getVisibility());

        // A second FilterActivity built from the same intent reads the kept settings, so it opens
        // on the four Body types with Exercise still checked.
        FilterActivity again = Robolectric.buildActivity(FilterActivity.class, started.intent).setup().get();
        RecyclerView kept = again.findViewById(R.id.mRecyclerView);
        Backend.await(() -> count(kept) == 4);
        assertTrue(((CheckBox) row(kept, 1).findViewById(R.id.chk_type)).isChecked());
    }
}
