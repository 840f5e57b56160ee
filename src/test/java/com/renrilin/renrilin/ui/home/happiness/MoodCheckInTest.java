/*
 * Drives the mood check-in screens under Robolectric against the Backend rule, from the happiness
 * entry through the mood grid, a camera result and the result screen. checkIn chains the screens
 * by building each activity from the intent its predecessor started, checks the extras handed
 * along, and returns the result screen once its mood panel shows. Each test first signs up a new
 * account and grants camera and storage permissions, because checkIn's submit step expects the
 * camera intent. The tests then check the scores shown, the list of earlier check-ins, the tracker
 * row and the hand-off to recommendations.
 */
package com.renrilin.renrilin.ui.home.happiness;

import static com.renrilin.renrilin.Backend.click;
import static com.renrilin.renrilin.Backend.next;
import static com.renrilin.renrilin.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.ui.stress.MyRecomendeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The mood check-in from the Home tab's feeling card, and the mood tracker that Notes opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MoodCheckInTest {

    /**
     * A fresh rule per test; signUp is called on it before any screen that needs a logged-in user.
     */
    @Rule
    public Backend backend = new Backend();




    /** Runs the whole check-in with the mood at the given grid position and a note; returns the result screen. */
    private static HappinessResultActivity checkIn(int mood, String note) throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HappinessActivity.class).putExtra("pageNo", 1);
        // setup() runs create, start and resume, after which the entry moves on by itself, so the
        // helper waits for a started intent instead of tapping anything.
        HappinessActivity entry = Robolectric.buildActivity(HappinessActivity.class, start).setup().get();
        Backend.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent select = next(entry, MoodSelectActivity.class);
        assertEquals(1, select.getIntExtra("pageNo", 0));

        MoodSelectActivity moods = Robolectric.buildActivity(MoodSelectActivity.class, select).setup().get();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // mood must be a visible grid cell; position 0 reads Sad and 3 reads Happy in the tests
        // below.
        RecyclerView grid = moods.findViewById(R.id.mRecyclerView);
        click(grid.findViewHolderForAdapterPosition(mood).itemView);
        // After a pick, the high label is "Very " plus the low label, e.g. low "Happy" gives high
        // "Very Happy".
        assertEquals("Very " + text(moods, R.id.txt_less), text(moods, R.id.txt_high));
        ((EditText) moods.findViewById(R.id.edt_msg)).setText(note);
        // With a mood chosen, submit opens the camera rather than the result screen.
        click(moods.findViewById(R.id.rl_submit));
        // getNextStartedActivity consumes the intent, so the later next call sees only what
        // follows the camera.
        Intent camera = shadowOf(moods).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The temp file gets four bytes so a real, non-empty image exists when its uri comes back.
        File selfie = File.createTempFile("selfie", ".jpg");
        Files.write(selfie.toPath(), new byte[]{10, 20, 30, 40});
        // Answers the camera request with RESULT_OK and the file uri; the screen then starts the
        // result and finishes itself.
        shadowOf(moods).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(selfie)));
        Intent result = next(moods, HappinessResultActivity.class);
        assertTrue(moods.isFinishing());
        // The result receives the file's absolute path, not the uri string.
        assertEquals(selfie.getAbsolutePath(), result.getStringExtra("imagePath"));

        HappinessResultActivity shown = Robolectric.buildActivity(HappinessResultActivity.class, result).setup().get();
        // rl_mood becomes visible only once loading is done, so callers can read the mood texts
        // straight after the return.
        Backend.await(() -> shown.findViewById(R.id.rl_mood).getVisibility() == View.VISIBLE);
        return shown;
    }

    @Test
    public void checkInWithASelfieShowsBothMoodsAndLeadsToRecommendations() throws Exception {
        backend.signUp("mood@test.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // A separate select screen, built only to test submit with no mood picked.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MoodSelectActivity.class).putExtra("pageNo", 1);
        MoodSelectActivity none = Robolectric.buildActivity(MoodSelectActivity.class, start).setup().get();
        click(none.findViewById(R.id.rl_submit));
        // Without a mood, submit shows the empty_emotion toast instead of opening the camera.
        assertEquals(none.getString(R.string.empty_emotion), ShadowToast.getTextOfLatestToast());

        HappinessResultActivity first = checkIn(3, "sunny day");
        // Position 3 reads "Happy 50.0/100"; the shared mood line starts with the same mood in
        // capitals.
        assertEquals("Happy 50.0/100", text(first, R.id.txt_mymood));
        assertTrue(text(first, R.id.txt_ourmood).startsWith("HAPPY "));

        HappinessResultActivity second = checkIn(0, "");
        assertEquals("Sad 50.0/100", text(second, R.id.txt_mymood));
        RecyclerView earlier = second.findViewById(R.id.mRecyclerViewhappiness);
        // After two check-ins by this account, the second result's list holds a single row.
        assertEquals(1, earlier.getAdapter().getItemCount());
        // Submit opens recommendations with pageNo 1 and finishes the result screen.
        click(second.findViewById(R.id.rl_submit));
        assertEquals(1, next(second, MyRecomendeActivity.class).getIntExtra("pageNo", 0));
        assertTrue(second.isFinishing());
    }

    @Test
    public void trackerListsTheCheckInsThenRecommends() throws Exception {
        backend.signUp("tracker@test.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One check-in at grid position 4 so the tracker has exactly one row to list.
        checkIn(4, "");

        Intent start = new Intent(RuntimeEnvironment.getApplication(), MoodTrackerActivity.class).putExtra("pageNo", 1);
        MoodTrackerActivity tracker = Robolectric.buildActivity(MoodTrackerActivity.class, start).setup().get();
        RecyclerView list = tracker.findViewById(R.id.mRecyclerViewhappiness);
        // The tracker attaches its adapter only after loading, so the count is read after that.
        Backend.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // Idling the main looper lays out the rows; without it the view holder at position 0 is
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        TextView mine = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_myvalue);
        // The row shows the score alone, with no mood name in front.
        assertEquals("50.0/100", mine.getText().toString());

        // As on the result screen, submit opens recommendations with pageNo 1 and finishes the
        // tracker.
        click(tracker.findViewById(R.id.rl_submit));
        assertEquals(1, next(tracker, MyRecomendeActivity.class).getIntExtra("pageNo", 0));
        assertTrue(tracker.isFinishing());
    }
}
