/*
 * Drives the life tracker under Robolectric: entry, date-of-birth picker, question quiz, then the
 * chart with its retake button. quiz() builds each screen from the intent its predecessor started
 * and returns the question screen for a birth year; answer() picks a mood cell, sets the slider
 * and note, and submits. The number of questions follows age: for a 30-year-old they run memories,
 * childhood, school, 20s, and for a 10-year-old two questions are asked. The first test reads the
 * stored answers back through RestClient with the saved access token, so it must come after a
 * sign-up.
 */
package com.renrilin.renrilin.ui.lifetracker;

import static com.renrilin.renrilin.Backend.click;
import static com.renrilin.renrilin.Backend.next;
import static com.renrilin.renrilin.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.highsoft.highcharts.core.HIChartView;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.lifetracker.LifeTrackerData;
import com.renrilin.renrilin.utils.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.stream.Collectors;

/**
 * The life tracker from its entry (as NotesActivity opens it) through the date of birth and the
 * quiz to the chart of the answers and the retake.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeTrackerTest {

    /**
     * A fresh rule per test; each test signs up its own account on it first.
     */
    @Rule
    public Backend backend = new Backend();




    /**
     * Returns the question screen for a person born on 20 May of birthYear.
     */
    private LifeTrackerQuestionActivity quiz(int birthYear) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), LifeTrackerActivity.class).putExtra("pageNo", 1);
        LifeTrackerActivity entry = Robolectric.buildActivity(LifeTrackerActivity.class, in).setup().get();
        // The entry's submit leads to the date-of-birth picker with pageNo 1.
        click(entry.findViewById(R.id.rl_submit));
        Intent dobStart = next(entry, DobSelectActivity.class);
        assertEquals(1, dobStart.getIntExtra("pageNo", 0));
        // DatePicker months start at 0, so 4 is May; with birthYear 1995 the dob extra reads
        // "1995-05-20" and the year extra 1995.
        DobSelectActivity dob = Robolectric.buildActivity(DobSelectActivity.class, dobStart).setup().get();
        ((DatePicker) dob.findViewById(R.id.dob_picker)).updateDate(birthYear, 4, 20);
        click(dob.findViewById(R.id.rl_submit));
        Intent start = next(dob, LifeTrackerQuestionActivity.class);
        assertEquals(birthYear + "-05-20", start.getStringExtra("dob"));
        assertEquals(birthYear, start.getIntExtra("year", 0));
        return Robolectric.buildActivity(LifeTrackerQuestionActivity.class, start).setup().get();
    }

    /**
     * mood is the index of one of six mood cells; intensity is in slider units, the same numbers
     * the server stores and the chart draws.
     */
    private static void answer(LifeTrackerQuestionActivity quiz, int mood, float intensity, String note) throws Exception {
        RecyclerView moods = quiz.findViewById(R.id.mRecyclerView);
        // getChildAt returns null until the cells are laid out, so all six must be present before
        // the click.
        Backend.await(() -> moods.getChildCount() == 6);
        click(moods.getChildAt(mood));
        ((Slider) quiz.findViewById(R.id.daily_slider)).setValue(intensity);
        ((EditText) quiz.findViewById(R.id.edt_msg)).setText(note);
        click(quiz.findViewById(R.id.rl_submit));
    }

    @Test
    public void everyAnswerIsSentAndCharted() throws Exception {
        backend.signUp("life@test.com");
        // Thirty years back from now gives the longest question path used here.
        LifeTrackerQuestionActivity quiz = quiz(Calendar.getInstance().get(Calendar.YEAR) - 30);
        String submit = quiz.getString(R.string.submit);
        assertEquals(quiz.getString(R.string.tell_us_memories), text(quiz, R.id.txt_question));
        // Before the final question the button shows a label other than submit.
        assertNotEquals(submit, text(quiz, R.id.txt_submit));

        answer(quiz, 3, 80, "first");
        // Mood cell 3 sets the labels to Happy and Very Happy.
        assertEquals("Happy", text(quiz, R.id.txt_less));
        assertEquals("Very Happy", text(quiz, R.id.txt_high));
        assertEquals(quiz.getString(R.string.tell_us_childhood), text(quiz, R.id.txt_question));
        RecyclerView answers = quiz.findViewById(R.id.mRecyclerViewName);
        // Each sent answer adds a row to this list showing its note.
        Backend.await(() -> answers.getChildCount() == 1);
        assertEquals("first", ((TextView) answers.getChildAt(0).findViewById(R.id.txt_note)).getText().toString());

        assertEquals("", text(quiz, R.id.edt_msg));   // each question starts with an empty note
        ((EditText) quiz.findViewById(R.id.edt_msg)).setText("draft");
        // Skip moves to the next question without sending and clears the typed draft.
        click(quiz.findViewById(R.id.txt_skip));
        assertEquals(quiz.getString(R.string.tell_us_school), text(quiz, R.id.txt_question));
        assertEquals("", text(quiz, R.id.edt_msg));
        click(quiz.findViewById(R.id.rl_submit));   // no mood picked: nothing moves
        assertEquals(quiz.getString(R.string.tell_us_school), text(quiz, R.id.txt_question));
        answer(quiz, 0, 50, "school");
        assertEquals(quiz.getString(R.string.tell_us_20s), text(quiz, R.id.txt_question));
        // On the final question the button label turns into submit.
        assertEquals(submit, text(quiz, R.id.txt_submit));
        answer(quiz, 4, 30, "last");
        // The last answer is sent and the chart opens after it, so the test waits for the started
        // intent.
        Backend.await(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        Intent chartStart = next(quiz, RetakeQuizActivity.class);
        assertTrue(quiz.isFinishing());

        // The saved token authorises the read-back; the skipped question sent nothing, so the
        // three intensities come back in answer order 80, 50, 30.
        String token = new AppSettings(quiz).getString("RENRILIN_ACCESS_TOKEN");
        LifeTrackerData kept = RestClient.getService().getLifetracker(token, new HashMap<>()).execute().body();
        assertEquals(Arrays.asList(80, 50, 30), kept.getData().stream().map(a -> a.getIntensity()).collect(Collectors.toList()));

        RetakeQuizActivity chart = Robolectric.buildActivity(RetakeQuizActivity.class, chartStart).setup().get();
        HIChartView view = chart.findViewById(R.id.hcviewer);
        // The chart series fills after loading; the test waits for all three points before
        // comparing.
        Backend.await(() -> view.getOptions().getSeries().get(0).getData().size() == 3);
        assertEquals(Arrays.asList(80, 50, 30), view.getOptions().getSeries().get(0).getData());
        // Retake goes back to the date-of-birth picker with pageNo 1 and finishes the chart.
        click(chart.findViewById(R.id.rl_submit));
        assertEquals(1, next(chart, DobSelectActivity.class).getIntExtra("pageNo", 0));
        assertTrue(chart.isFinishing());
    }

    @Test
    public void aChildGetsTwoQuestionsAndNothingToSendIsRefused() throws Exception {
        backend.signUp("young@test.com");
        // Ten years old: the second question is already the last one.
        LifeTrackerQuestionActivity quiz = quiz(Calendar.getInstance().get(Calendar.YEAR) - 10);
        click(quiz.findViewById(R.id.txt_skip));
        assertEquals(quiz.getString(R.string.tell_us_childhood), text(quiz, R.id.txt_question));
        // After one skip the button already reads submit.
        assertEquals(quiz.getString(R.string.submit), text(quiz, R.id.txt_submit));

        // Submit on the last question with nothing answered shows a refusal and keeps the screen
        // open.
        click(quiz.findViewById(R.id.rl_submit));
        // The refusal dialog is waited for rather than read at once.
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No answers were sent", shadowOf(refused).getMessage().toString());
        assertFalse(quiz.isFinishing());

        click(quiz.findViewById(R.id.txt_skip));   // skipping the last question leaves
        assertTrue(quiz.isFinishing());
    }
}
