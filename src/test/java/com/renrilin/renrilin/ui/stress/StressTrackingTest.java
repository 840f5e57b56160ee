/*
 * Drives the stress screens under Robolectric against the server behind the Backend rule. One test
 * follows a reading from the history screen through tagging to the result, then back to the
 * history list and chart. The other checks the recommended activities list against the same REST
 * call the screen makes. Each test signs up its own email first. Each next screen is built by hand
 * from the Intent the previous one started, since Robolectric only records started activities and
 * never launches them.
 */
package com.renrilin.renrilin.ui.stress;

import static com.renrilin.renrilin.Backend.click;
import static com.renrilin.renrilin.Backend.next;
import static com.renrilin.renrilin.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.core.HIChartView;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.stress.TagsListAdapter;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.utils.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/**
 * Stress history and a new reading (as the Home tab opens it): bpm, state and tag, a new tag, the
 * result; and the recommended activities it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class StressTrackingTest {

    /**
     * A JUnit rule instance shared by both tests; signUp and await are called on it, and click,
     * next and text are imported statically from the same class.
     */
    @Rule
    public Backend backend = new Backend();




    @Test
    public void aReadingIsTaggedSavedListedAndCharted() throws Exception {
        backend.signUp("stress@test.com");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HistoryStressActivity.class).putExtra("pageNo", 1);
        // setup() runs create, start and resume and makes the window visible, so clicks reach the
        // views; the controller is kept so the history can be paused and resumed at the end.
        ActivityController<HistoryStressActivity> controller = Robolectric.buildActivity(HistoryStressActivity.class, in).setup();
        HistoryStressActivity history = controller.get();
        // With the bpm field still empty, submitting only toasts empty_bpm and starts no activity.
        click(history.findViewById(R.id.rl_submit));
        assertEquals(history.getString(R.string.empty_bpm), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(history).getNextStartedActivity());
        ((EditText) history.findViewById(R.id.edt_bpm)).setText("90.6");
        // The decimal reading is handed on unrounded as the float extra avgBpm; the result screen
        // later shows it as 90 bpm, dropping the fraction rather than rounding it to 91.
        click(history.findViewById(R.id.rl_submit));
        Intent tagStart = next(history, StressTagActivity.class);
        assertEquals(90.6f, tagStart.getFloatExtra("avgBpm", 0f), 0f);

        StressTagActivity tagging = Robolectric.buildActivity(StressTagActivity.class, tagStart).setup().get();
        RecyclerView states = tagging.findViewById(R.id.mRecyclerViewstate), tags = tagging.findViewById(R.id.mRecyclerViewtag);
        // Both lists fill only after their requests return, so the test waits until all three
        // states and more than two tags are bound before touching any child.
        Backend.await(() -> states.getChildCount() == 3 && tags.getChildCount() > 2);
        // The tag count as served, taken before a tag is added; the new tag is expected at exactly
        // this index.
        int served = tags.getAdapter().getItemCount();
        // The second state is picked; the result screen must then show the sitting string.
        click(states.getChildAt(1));
        // The first tag entry is the Create Tag action, which opens a dialog instead of selecting
        // a tag.
        assertEquals("Create Tag", text(tags.getChildAt(0), R.id.txt_name));
        click(tags.getChildAt(0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Submitting the dialog with no name only toasts empty_tag and leaves the dialog open.
        click(sheet.findViewById(R.id.rl_submit));
        assertEquals(tagging.getString(R.string.empty_tag), ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.edt_tag)).setText("Commute");
        click(sheet.findViewById(R.id.rl_submit));
        Backend.await(() -> !sheet.isShowing() && tags.getAdapter().getItemCount() == served + 1);
        // The adapter's static list is read directly, since the new tag sits at the end and may be
        // off screen.
        assertEquals("Commute", TagsListAdapter.datamodalList.get(served).getName());
        Backend.await(() -> tags.getChildCount() > 2);
        // The name at child 2 is captured rather than hard-coded, so the later check on the result
        // screen holds whatever order the tags arrive in.
        String tagName = text(tags.getChildAt(2), R.id.txt_name);
        click(tags.getChildAt(2));

        click(tagging.findViewById(R.id.rl_submit));
        // Submitting waits on a save request; peek leaves the recorded Intent in place for next to
        // take.
        Backend.await(() -> shadowOf(tagging).peekNextStartedActivity() != null);
        Intent resultStart = next(tagging, StressResultActivity.class);
        // The tagging screen finishes itself when it hands over, so going back skips it.
        assertTrue(tagging.isFinishing());
        StressResultActivity result = Robolectric.buildActivity(StressResultActivity.class, resultStart).setup().get();
        View shown = result.getWindow().getDecorView();
        assertEquals("48/100", text(shown, R.id.txt_stress));
        assertEquals("90 bpm", text(shown, R.id.txt_bpm));
        assertEquals(result.getString(R.string.sitting), text(shown, R.id.txt_state));
        assertEquals(tagName, text(shown, R.id.txt_tag));
        click(result.findViewById(R.id.rl_submit));
        assertEquals(1, next(result, MyRecomendeActivity.class).getIntExtra("pageNo", 0));

        // back on the history the reading is listed and charted
        controller.pause().resume();
        // The pause and resume above make the history load again, so the new reading appears
        // without rebuilding the activity.
        RecyclerView list = history.findViewById(R.id.mRecyclerView);
        HIChartView graph = history.findViewById(R.id.hcviewer);
        Backend.await(() -> list.getChildCount() == 1 && graph.getOptions() != null && graph.getOptions().getSeries().get(0).getData().size() == 1);
        assertEquals("90 bpm", text(list.getChildAt(0), R.id.txt_bpm));
        assertEquals("48/100", text(list.getChildAt(0), R.id.txt_stress));
        // a tap while the list is being redrawn is dropped
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick();
        List<? extends HISeries> series = graph.getOptions().getSeries();
        // With one reading saved, both chart series hold its stress of 48 as their first point.
        assertEquals(48.0, ((Number) series.get(0).getData().get(0)).doubleValue(), 0.01);
        assertEquals(48.0, ((Number) series.get(1).getData().get(0)).doubleValue(), 0.01);
    }

    @Test
    public void recommendedActivitiesOpenTheirDetail() throws Exception {
        backend.signUp("calm@test.com");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyRecomendeActivity.class).putExtra("pageNo", 1);
        MyRecomendeActivity recommended = Robolectric.buildActivity(MyRecomendeActivity.class, in).setup().get();
        RecyclerView list = recommended.findViewById(R.id.mRecyclerView);
        Backend.await(() -> list.getChildCount() > 0);
        String token = new AppSettings(recommended).getString("RENRILIN_ACCESS_TOKEN");
        // The expected first item is fetched from the same endpoint with the stored token, so the
        // test does not depend on which activities are recommended.
        JsonObject first = RestClient.getService1().getRecomendeAct("Bearer " + token, new HashMap<>()).execute().body().get(0).getAsJsonObject();
        assertEquals(first.get("name").getAsString(), text(list.getChildAt(0), R.id.txt_name));
        // The choose line is a count, 0 here, followed by the user_choose1 string.
        assertEquals("0 " + recommended.getString(R.string.user_choose1), text(list.getChildAt(0), R.id.txt_choose));

        click(list.getChildAt(0));
        // Tapping a row opens IntroExploreActivity with pageNo 1, the activity id, and the whole
        // ActivityModal as a Serializable extra.
        Intent open = next(recommended, IntroExploreActivity.class);
        assertEquals(1, open.getIntExtra("pageNo", 0));
        assertEquals(first.get("id").getAsInt(), open.getIntExtra("activityId", 0));
        assertEquals(first.get("name").getAsString(), ((ActivityModal) open.getSerializableExtra("data")).getName());
    }
}
