/*
 * Runs the image, audio, image-and-audio and video players, each from a plain start to the result
 * screen, under Robolectric. Media lengths are registered with the emulated MediaPlayer before a
 * player starts. The main looper is then advanced by set amounts, so track ends, countdowns and
 * cues happen at known points. Each completion is read from the intent for the result screen, and
 * its increment extra is compared with the expected score. One test also checks that a rejected
 * submit leaves the screen usable.
 */
package com.renrilin.renrilin.ui.explore;

import static com.renrilin.renrilin.ui.explore.Screens.activity;
import static com.renrilin.renrilin.ui.explore.Screens.click;
import static com.renrilin.renrilin.ui.explore.Screens.pass;
import static com.renrilin.renrilin.ui.explore.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The four players, each from its start to the result screen, with media lengths given to the emulated MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Registers a length in milliseconds for a URL with no preparation delay, so playback of that
     * URL completes after exactly that much looper time.
     */
    private static void media(String url, int ms) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    /** Started as IntroExploreActivity starts the players for a plain activity. */
    private static <T extends Activity> T start(Class<T> player, ActivityModal modal) {
        return controller(player, modal).get();
    }

    /**
     * Builds through setup, so the player is created, started and resumed before the caller
     * touches it.
     */
    private static <T extends Activity> ActivityController<T> controller(Class<T> player, ActivityModal modal) {
        Intent intent = new Intent().putExtra("pageNo", 1).putExtra("data", modal).putExtra("homeActId", "").putExtra("isEssential", false);
        return Robolectric.buildActivity(player, intent).setup();
    }

    /** Opens the instruction sheet behind the bulb and comes back from it. */
    private static void instructionAndBack(ActivityController<?> player) {
        click(player.get().findViewById(R.id.img_bulb));
        assertEquals(InstructionActivity.class.getName(), shadowOf(player.get()).getNextStartedActivity().getComponent().getClassName());
        // Walks the lifecycle as if the user returned from the sheet, which exercises the player's
        // pause and resume handling.
        player.pause().stop().restart().resume();
    }

    static float result(Activity player) throws InterruptedException {
        // Submission answers asynchronously, so the helper waits until some screen has been
        // started. Peek leaves that intent in the queue for the assertion.
        Backend.await(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent result = shadowOf(player).getNextStartedActivity();
        assertEquals(ExploreResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(player.isFinishing());
        // An absent increment reads as 0.
        return result.getFloatExtra("increment", 0);
    }

    @Test
    public void imageAndArticleComplete() throws Exception {
        UserModal user = backend.signUp("image@example.com");
        ImagePlayActivity image = start(ImagePlayActivity.class, activity(12));
        assertEquals("x1", text(image, R.id.txt_count));
        assertEquals(View.GONE, image.findViewById(R.id.ll_article).getVisibility());
        click(image.findViewById(R.id.rl_submit));
        assertEquals(2f, result(image), 0);
        // The saved profile's life score must rise by the increment, within 0.01 to allow for
        // float rounding.
        assertEquals(user.getLifeScore() + 2, new AppSettings(image).getPersonDetail().getLifeScore(), 0.01);

        ImagePlayActivity article = start(ImagePlayActivity.class, activity(11));
        assertEquals(View.VISIBLE, article.findViewById(R.id.ll_article).getVisibility());
        // An article hides the bottom bar but keeps its space, and it submits through its own
        // button.
        assertEquals(View.INVISIBLE, article.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(text(article, R.id.txt_detail).startsWith("Before bed, note three good things"));
        click(article.findViewById(R.id.rl_submitarticle));
        assertEquals(3f, result(article), 0);
    }

    private static AudioPlayActivity playCountdown(ActivityModal modal) {
        media(utils.BINAURAL_ACTIVITY, 5000);
        media(modal.getSource().getUrl(), 1000);
        AudioPlayActivity audio = start(AudioPlayActivity.class, modal);
        View submit = audio.findViewById(R.id.rl_submit);
        // The click also runs the looper for 100 ms, so after the next 4800 ms only 4900 of the
        // 5000 ms binaural track have played.
        click(audio.findViewById(R.id.img_mindplay));
        pass(4800);
        assertFalse(submit.isClickable()); // the binaural track comes first
        // At 6400 ms the binaural track has ended at 5000 and the 1000 ms activity audio at about
        // 6000, which makes submit clickable.
        pass(1500);
        assertTrue(submit.isClickable()); // then the activity's own audio
        return audio;
    }

    @Test
    public void audioCountdownPlaysTheBinauralTrackFirst() throws Exception {
        backend.signUp("countdown@example.com");
        AudioPlayActivity audio = playCountdown(activity(1));
        click(audio.findViewById(R.id.rl_submit));
        assertEquals(5f, result(audio), 0);
    }

    @Test
    public void failedSubmitLeavesTheScreenUsable() throws Exception {
        backend.signUp("expired@example.com");
        AudioPlayActivity audio = playCountdown(activity(1));
        // Replaces the stored token so that the backend rejects the submit.
        new AppSettings(audio).saveString("RENRILIN_ACCESS_TOKEN", "expired");
        click(audio.findViewById(R.id.rl_submit));
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Every dialog shown so far must be either closed or an alert, so the loading dialog must
        // have been dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!dialog.isShowing() || dialog instanceof AlertDialog);
        }
        assertEquals(View.VISIBLE, audio.findViewById(R.id.txt_submit).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.ll_prog).getVisibility());
        assertFalse(audio.isFinishing());
    }

    @Test
    public void playWorksAgainAfterTheInstructionSheet() throws Exception {
        backend.signUp("again@example.com");
        ActivityModal calm = activity(1);
        media(utils.BINAURAL_ACTIVITY, 1000);
        media(calm.getSource().getUrl(), 3000);
        ActivityController<AudioPlayActivity> audio = controller(AudioPlayActivity.class, calm);
        click(audio.get().findViewById(R.id.img_mindplay));
        // Holds the player field as it is during the binaural track, so the test can check later
        // that this player was released.
        SimpleExoPlayer binaural = audio.get().player;
        pass(2500); // the binaural track ends and the activity's own audio plays for 1.5 s
        assertEquals(Player.STATE_IDLE, binaural.getPlaybackState()); // released
        instructionAndBack(audio);
        click(audio.get().findViewById(R.id.img_mindplay));
        // About 1.5 s of the 3000 ms track remained, so 2000 ms more is enough for it to end and
        // enable submit.
        pass(2000); // it goes on where it stopped
        assertTrue(audio.get().findViewById(R.id.rl_submit).isClickable());

        media(utils.START_EXERCISE, 1000);
        ActivityController<ImageAudioPlayActivity> exercise = controller(ImageAudioPlayActivity.class, activity(7));
        instructionAndBack(exercise);
        click(exercise.get().findViewById(R.id.ll_mindstart));
        // With 100 ms from the click, the 1000 ms start cue leaves roughly two seconds of
        // countdown before the check.
        pass(3000); // the start cue ends and the countdown runs
        assertEquals("00:58", text(exercise.get(), R.id.txt_count));
    }

    @Test
    public void audioTimerCompletesWhenTheTimeIsUp() throws Exception {
        backend.signUp("timer@example.com");
        ActivityModal modal = activity(13);
        // The duration is a string of whole seconds, and the expected timer text holds only under
        // a minute; for example, 30 gives 00:30.
        int seconds = Integer.parseInt(modal.getSource().getDuration());
        media(modal.getSource().getUrl(), seconds * 1000);
        AudioPlayActivity audio = start(AudioPlayActivity.class, modal);
        assertEquals(View.GONE, audio.findViewById(R.id.rl_submit).getVisibility());
        assertEquals(String.format("00:%02d", seconds), text(audio, R.id.txt_timer));
        click(audio.findViewById(R.id.img_mindplay));
        pass(1000);
        assertTrue(((ProgressBar) audio.findViewById(R.id.prog_mind)).getProgress() > 0);
        // Running the looper for the whole duration again covers the rest of the track, which
        // completes the activity without a submit button.
        pass(seconds * 1000L);
        assertEquals(5f, result(audio), 0);
    }

    @Test
    public void imageAudioPlaysStartHalfWayAndEndCues() throws Exception {
        backend.signUp("cues@example.com");
        for (String cue : new String[]{utils.START_EXERCISE, utils.HALF_EXERCISE, utils.END_EXERCISE}) media(cue, 1000);
        JsonObject plank = new Gson().toJsonTree(activity(7)).getAsJsonObject();
        // Overrides the activity's length through its JSON so that the half-way point falls at 30
        // s.
        plank.addProperty("seconds", "60.0");
        ImageAudioPlayActivity exercise = start(ImageAudioPlayActivity.class, new Gson().fromJson(plank, ActivityModal.class));
        assertEquals("01:00", text(exercise, R.id.txt_count));
        click(exercise.findViewById(R.id.ll_mindstart));
        // The player records the cue it started in previous_url.
        assertEquals(utils.START_EXERCISE, exercise.previous_url);
        pass(1000); // the start cue ends and the countdown starts
        // a device's timer ticks a little late, which the last tick (0 s left) relies on
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        // With the 1000 ms cue over, 29000 ms more brings the countdown to about half of 60 s.
        pass(29000);
        assertEquals(utils.HALF_EXERCISE, exercise.previous_url);
        // Another 29500 ms reaches the end, where the end cue starts.
        pass(29500);
        assertEquals(utils.END_EXERCISE, exercise.previous_url);
        click(exercise.findViewById(R.id.ll_mindstart)); // paused during the end cue
        // Resuming lets the 1000 ms end cue finish, which completes the exercise.
        click(exercise.findViewById(R.id.ll_mindstart));
        pass(1000);
        assertEquals(1f, result(exercise), 0);
    }

    @Test
    public void videoCompletesWhenPlaybackEnds() throws Exception {
        backend.signUp("video@example.com");
        ActivityModal modal = activity(3);
        media(modal.getSource().getUrl(), 2000);
        VideoPlayActivity video = start(VideoPlayActivity.class, modal);
        assertEquals("Focus Sprint", text(video, R.id.txt_name));
        // Runs 100 ms past the 2000 ms video length so that playback has ended.
        pass(2100);
        assertEquals(2f, result(video), 0);
    }
}
