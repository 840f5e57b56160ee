/*
 * Walks the onboarding screens under Robolectric without the Backend rule: the sign-up or log-in
 * choice, the swipeable intro with its timed fades, the nine-question quiz, the result pager and
 * summary, and the breathing screen. Swipes call the view's OnSwipeTouchListener directly and
 * slides send a real down and up touch to a Slider, each followed by Screens.frame so layout and
 * animation move on. The intro tests pause the Choreographer so fades advance only when a frame is
 * stepped; the breathing test instead advances the main looper's clock and records each new word
 * on the timer. Screens hand state on in extras such as pageNo, pno, data and the three averages,
 * which the tests read back from the started intents.
 */
package com.renrilin.renrilin.ui.login;

import static com.renrilin.renrilin.Backend.text;
import static com.renrilin.renrilin.ui.login.Screens.follow;
import static com.renrilin.renrilin.ui.login.Screens.started;
import static com.renrilin.renrilin.ui.login.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.slider.Slider;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.QuestionAdapter;
import com.renrilin.renrilin.utils.OnSwipeTouchListener;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Choosing sign-up or log-in, the intro, the quiz, the results and the breathing screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void selectLoginOffersSignUpAndLogIn() {
        SelectLoginActivity select = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        // Both buttons start their screen with pageNo 1, and the chooser stays open behind them.
        tap(select, R.id.rl_submit);
        assertEquals(1, started(select, GetStartedActivity.class).getIntExtra("pageNo", 0));
        tap(select, R.id.rl_login);
        assertEquals(1, started(select, LoginActivity.class).getIntExtra("pageNo", 0));
        assertFalse(select.isFinishing());
    }

    @Test
    public void introRunsFromGetStartedToTheQuiz() throws Exception {
        // the intro's fades chain without end: frames run only as the clock moves
        ShadowChoreographer.setPaused(true);
        GetStartedActivity getStarted = Robolectric.buildActivity(GetStartedActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        // A left swipe on get-started opens the intro on its Mind page.
        swipe(getStarted, R.id.relativeLayout, true);
        IntroScreenActivity intro = follow(getStarted, IntroScreenActivity.class);
        TextView title = intro.findViewById(R.id.txt_title);
        assertEquals("Mind", title.getText().toString());

        // Left swipes step Mind, Body, Life, and right swipes step back.
        swipe(intro, R.id.rl_main, true);
        assertEquals("Body", title.getText().toString());
        swipe(intro, R.id.rl_main, true);
        assertEquals("Life", title.getText().toString());
        swipe(intro, R.id.rl_main, false);
        swipe(intro, R.id.rl_main, false);
        assertEquals("Mind", title.getText().toString());
        // A right swipe from Mind leaves the intro and returns to get-started.
        swipe(intro, R.id.rl_main, false);
        GetStartedActivity again = follow(intro, GetStartedActivity.class);
        assertEquals(1, again.getIntent().getIntExtra("pageNo", 0));

        tap(again, R.id.rl_submit);
        intro = follow(again, IntroScreenActivity.class);
        // The intro's submit goes straight to TakingActivity from any page.
        tap(intro, R.id.rl_submit);
        TakingActivity taking = follow(intro, TakingActivity.class);
        // back from Taking opens the intro on its life page, where a left swipe moves on again
        swipe(taking, R.id.rl_main, false);
        Intent back = started(taking, IntroScreenActivity.class);
        // pno 1 marks the intro's Life page.
        assertEquals(1, back.getIntExtra("pno", 0));
        intro = Robolectric.buildActivity(IntroScreenActivity.class, back).setup().get();
        assertEquals("Life", ((TextView) intro.findViewById(R.id.txt_title)).getText().toString());
        // A left swipe from Life moves on to Taking again.
        swipe(intro, R.id.rl_main, true);
        taking = follow(intro, TakingActivity.class);

        tap(taking, R.id.rl_submit);
        // Taking leads to Begin, which starts the quiz with pageNo 1 and finishes.
        BeginActivity begin = follow(taking, BeginActivity.class);
        tap(begin, R.id.rl_submit);
        Intent quiz = started(begin, QuestionMindActivity.class);
        assertEquals(1, quiz.getIntExtra("pageNo", 0));
        assertTrue(begin.isFinishing());
    }

    @Test
    public void introFadesOnFromThePageShown() {
        // Paused frames keep the fades still until Screens.frame steps them.
        ShadowChoreographer.setPaused(true);
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        swipe(intro, R.id.rl_main, true);
        assertEquals("Body", text(intro, R.id.txt_title));
        // a fade runs 6 s, 400 frames of 15 ms: body fades in and out, then life fades in
        for (int i = 0; i < 900; i++) Screens.frame();
        assertEquals("Life", text(intro, R.id.txt_title));
        // opened on its life page, the cycle goes on to mind
        intro = Robolectric.buildActivity(IntroScreenActivity.class, new Intent().putExtra("pno", 1)).setup().get();
        assertEquals("Life", text(intro, R.id.txt_title));
        // The same 900 frames from the Life page bring the cycle round to Mind.
        for (int i = 0; i < 900; i++) Screens.frame();
        assertEquals("Mind", text(intro, R.id.txt_title));
    }

    @Test
    public void quizNeedsAnAnswerPerStepAndSendsAllNine() throws Exception {
        QuestionMindActivity quiz = Robolectric.buildActivity(QuestionMindActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        TextView name = quiz.findViewById(R.id.txt_name);
        ProgressBar bar = quiz.findViewById(R.id.prgBar);

        // With no slider moved, submit shows the app's own dialog whose title ends with the step
        // name in quotes; OK closes it and the step stays.
        tap(quiz, R.id.rl_submit);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        TextView alertTitle = alert.findViewById(R.id.txt_title);
        assertTrue(alertTitle.getText().toString().endsWith(" \"Mind\"?"));
        alert.findViewById(R.id.btn_ok).performClick();
        assertFalse(alert.isShowing());
        assertEquals("Mind", name.getText().toString());

        // Rows 0 and 1 are moved and row 2 stays at zero, yet the step still advances.
        slide(quiz, 0, 0.9f);
        slide(quiz, 1, 0.3f);
        tap(quiz, R.id.rl_submit);
        assertEquals("Body", name.getText().toString());
        // Progress reads 66 on the second step and 100 on the third.
        assertEquals(66, bar.getProgress());

        tap(quiz, R.id.rl_submit);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title))
                .getText().toString().endsWith(" \"Body\"?"));
        // Dismissing the dialog also leaves the Body step in place.
        ShadowDialog.getLatestDialog().dismiss();
        slide(quiz, 2, 0.6f);
        tap(quiz, R.id.rl_submit);
        assertEquals("Life", name.getText().toString());
        assertEquals(100, bar.getProgress());

        slide(quiz, 0, 0.5f);
        tap(quiz, R.id.rl_submit);
        // Submitting the Life step starts the result screen and finishes the quiz.
        Intent answer = started(quiz, AnswerActivity.class);
        assertTrue(quiz.isFinishing());
        JSONArray data = new JSONArray(answer.getStringExtra("data"));
        assertEquals(9, data.length());
        // Answers arrive step by step: mind 1, 2, 3, then body 7, 8, 9, then life 4, 5, 6.
        int[] ids = {1, 2, 3, 7, 8, 9, 4, 5, 6};
        // avgMind is the mean of the first three answers; e.g. about 90, 30 and 0 give about 40.
        float mind = 0;
        for (int i = 0; i < 9; i++) {
            assertEquals(ids[i], data.getJSONObject(i).getInt("questionId"));
            if (i < 3) {
                mind += Float.parseFloat(data.getJSONObject(i).getString("answer"));
            }
        }
        // A tap at 0.9 of the slider's width records more than 70.
        assertTrue(Float.parseFloat(data.getJSONObject(0).getString("answer")) > 70);
        assertEquals(0f, Float.parseFloat(data.getJSONObject(2).getString("answer")), 0f);
        assertEquals(mind / 3, answer.getFloatExtra("avgMind", -1), 0.1f);
        assertTrue(answer.getFloatExtra("avgBody", 0) > 0);
        assertTrue(answer.getFloatExtra("avgLife", 0) > 0);
    }

    @Test
    public void resultsShowEachScoreThenStrongestAndWeakestAndLeadToSignUp() throws Exception {
        // Each entry carries questionId, answer and name; the summary uses name and answer.
        String data = "[{\"questionId\":1,\"answer\":\"40.0\",\"name\":\"Calm\"},"
                + "{\"questionId\":7,\"answer\":\"90.0\",\"name\":\"Fitness\"},"
                + "{\"questionId\":4,\"answer\":\"10.0\",\"name\":\"Relationships\"}]";
        Intent intent = new Intent().putExtra("pageNo", 1).putExtra("avgMind", 40f)
                .putExtra("avgBody", 70f).putExtra("avgLife", 70.5f).putExtra("data", data);
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        TextView msg = answer.findViewById(R.id.txt_msg);
        TextView detail = answer.findViewById(R.id.txt_detail);
        ViewPager pager = answer.findViewById(R.id.view_pager);
        assertEquals("Mind", msg.getText().toString());
        // avgMind 40 reads slieghtly_below, 70 reads above_avg and 70.5 reads well_above, so the
        // line between the last two falls between 70 and 70.5.
        assertTrue(detail.getText().toString().contains(answer.getString(R.string.slieghtly_below)));
        // One dot per score page, three in all.
        assertEquals(3, ((android.widget.LinearLayout) answer.findViewById(R.id.layoutDots)).getChildCount());
        pager.setCurrentItem(1);
        assertEquals("Body", msg.getText().toString());
        assertTrue(detail.getText().toString().contains(answer.getString(R.string.above_avg)));
        pager.setCurrentItem(2);
        assertEquals("Life", msg.getText().toString());
        assertTrue(detail.getText().toString().contains(answer.getString(R.string.well_above)));
        // Paging past the last score opens MyResultActivity and finishes the pager screen.
        pager.setCurrentItem(3);

        MyResultActivity result = follow(answer, MyResultActivity.class);
        assertTrue(answer.isFinishing());
        // Fitness at 90 is the highest answer and Relationships at 10 the lowest, with images b3_5
        // and l1_5.
        assertEquals("Fitness", ((TextView) result.findViewById(R.id.txt_great)).getText().toString());
        assertEquals("Relationships", ((TextView) result.findViewById(R.id.txt_improve)).getText().toString());
        assertEquals(R.drawable.b3_5, shadowOf(((ImageView) result.findViewById(R.id.img_great))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.l1_5, shadowOf(((ImageView) result.findViewById(R.id.img_improve))
                .getDrawable()).getCreatedFromResId());

        tap(result, R.id.rl_submit);
        Intent login = started(result, LoginActivity.class);
        // The summary hands pageNo 2, the same averages and all data entries to log-in.
        assertEquals(2, login.getIntExtra("pageNo", 0));
        assertEquals(40f, login.getFloatExtra("avgMind", 0), 0f);
        assertEquals(70f, login.getFloatExtra("avgBody", 0), 0f);
        assertEquals(70.5f, login.getFloatExtra("avgLife", 0), 0f);
        assertEquals(3, new JSONArray(login.getStringExtra("data")).length());
    }

    @Test
    public void breathingCyclesAndLeadsToSelectLogin() throws Exception {
        // Without media info for a source, Robolectric's MediaPlayer fails to prepare it, so any
        // source is given empty info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Only created here, so the watcher is attached before the first phase text is set.
        ActivityController<InhaleExhaleActivity> screen = Robolectric.buildActivity(InhaleExhaleActivity.class,
                new Intent(Intent.ACTION_MAIN)).create();
        InhaleExhaleActivity breathe = screen.get();
        TextView timer = breathe.findViewById(R.id.txt_timer);
        List<String> phases = new ArrayList<>();
        timer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps only the first space-separated word and adds it only when it differs from
                // the last entry, so repeated updates within a phase collapse to one.
                String phase = s.toString().split(" ")[0];
                if (phases.isEmpty() || !phases.get(phases.size() - 1).equals(phase)) {
                    phases.add(phase);
                }
            }
        });
        // The first inhale starts as the screen shows. Robolectric plays a view animation through
        // at once, so the phases follow the timers' clock.
        screen.start().postCreate(null).resume().visible();
        // At most 40 steps of 250 ms, ten seconds of clock, stopping once four phases are seen.
        for (int i = 0; i < 40 && phases.size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(Arrays.asList("Inahale", "Hold", "Exhale", "Inahale"), phases.subList(0, 4));
        // Submit leaves for the log-in chooser and finishes the breathing screen.
        tap(breathe, R.id.rl_submit);
        started(breathe, SelectLoginActivity.class);
        assertTrue(breathe.isFinishing());
    }

    private static void swipe(android.app.Activity activity, int id, boolean left) {
        // The cast needs the view's touch listener to be an OnSwipeTouchListener; the handlers are
        // called without a real gesture.
        OnSwipeTouchListener listener = (OnSwipeTouchListener) shadowOf((View) activity.findViewById(id)).getOnTouchListener();
        if (left) {
            listener.onSwipeLeft();
        } else {
            listener.onSwipeRight();
        }
        // One frame lets the page change and its fade start.
        Screens.frame();
    }

    @Test
    public void aRowBoundAgainReportsOnlyItsNewQuestion() {
        QuestionMindActivity quiz = Robolectric.buildActivity(QuestionMindActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        RecyclerView list = quiz.findViewById(R.id.mRecyclerView);
        // One frame lays out the rows before any holder is looked up.
        Screens.frame();
        // as a scroll reuses a row: the second question's row is bound to the first question
        QuestionAdapter.MyViewHolder row = (QuestionAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(1);
        ((QuestionAdapter) list.getAdapter()).onBindViewHolder(row, 0);
        // The row now bound to question 0 is moved to 0.9 of its width.
        slide(row.itemView.findViewById(R.id.slider), 0.9f);
        assertTrue(quiz.questionModalListmind.get(0).getValueCount() > 70);
        // Question 1, the row's previous binding, keeps 0, so the old binding no longer receives
        // changes.
        assertEquals(0f, quiz.questionModalListmind.get(1).getValueCount(), 0f);
    }

    /** Taps the row's slider at the given fraction of its width, as a finger lifting there. */
    private static void slide(QuestionMindActivity quiz, int row, float fraction) {
        RecyclerView list = quiz.findViewById(R.id.mRecyclerView);
        // Frames before and after the scroll make sure the target row is laid out when looked up.
        Screens.frame();
        list.scrollToPosition(row);
        Screens.frame();
        slide(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.slider), fraction);
    }

    private static void slide(Slider slider, float fraction) {
        // x is width times fraction, e.g. 0.3 of a 1000-pixel slider is 300; y is mid-height.
        float x = slider.getWidth() * fraction, y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Lifting 50 ms later at the same point is a tap, setting the value at that x.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.frame();
    }
}
