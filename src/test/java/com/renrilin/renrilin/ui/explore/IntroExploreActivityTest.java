/*
 * Exercises the explore intro screen against the test backend. The intro loads an activity's
 * details, shares it, sends a user who has not signed up to login, and routes play either to the
 * steps screen or to one of the four players. Each screen is opened with pageNo 1 and either the
 * fetched activity or only its id, and the helpers wait for the main layout to appear before any
 * tap. The last tests call the backend directly over HTTP with the stored token to set a life-only
 * journey and find today's essential, then confirm that finishing it in the image player marks it
 * completed.
 */
package com.renrilin.renrilin.ui.explore;

import static com.renrilin.renrilin.ui.explore.Screens.activity;
import static com.renrilin.renrilin.ui.explore.Screens.click;
import static com.renrilin.renrilin.ui.explore.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.ui.login.SelectLoginActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class IntroExploreActivityTest {

    @Rule
    public Backend backend = new Backend();

    /** Opened the way the Explore grid opens it. */
    private IntroExploreActivity open(Intent intent) throws Exception {
        IntroExploreActivity intro = Robolectric.buildActivity(IntroExploreActivity.class, intent).setup().get();
        // The main layout turns visible once the details are shown, so waiting on it keeps taps
        // from landing on an empty screen.
        Backend.await(() -> intro.findViewById(R.id.rl_main).getVisibility() == View.VISIBLE);
        return intro;
    }

    private IntroExploreActivity open(int id) throws Exception {
        // Supplies both the fetched activity and its id, so the screen has the data and the id at
        // once.
        return open(new Intent().putExtra("pageNo", 1).putExtra("data", activity(id)).putExtra("activityId", id));
    }

    private Intent play(IntroExploreActivity intro) {
        // Taps play and takes the next started intent, which is null if the tap started nothing.
        click(intro.findViewById(R.id.ll_play));
        return shadowOf(intro).getNextStartedActivity();
    }

    @Test
    public void detailsAndShare() throws Exception {
        backend.signUp("intro@example.com");
        IntroExploreActivity intro = open(1);
        assertEquals("Calm Breathing", text(intro, R.id.txt_name));
        assertEquals("Meditation", text(intro, R.id.txt_title));
        assertEquals("Slow your breath to four counts in and six out.", text(intro, R.id.txt_desc));
        // The time is compared with the app's own formatter applied to 300, so the test does not
        // fix the display format.
        assertEquals(utils.getMinute1("300"), text(intro, R.id.txt_time));
        click(intro.findViewById(R.id.ll_share));
        // Share starts a chooser, so the actual share intent sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(intro).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Calm Breathing"));
    }

    @Test
    public void playRoutesBySteps_ValidationModeAndContentType() throws Exception {
        backend.signUp("route@example.com");
        // Each pair maps an activity id to the screen that play must open for it, covering steps,
        // validation mode and content type.
        Object[][] routes = {{6, ExploreStepActivity.class}, {4, ImagePlayActivity.class}, {1, AudioPlayActivity.class},
                {13, AudioPlayActivity.class}, {7, ImageAudioPlayActivity.class}, {3, VideoPlayActivity.class}};
        for (Object[] route : routes) {
            IntroExploreActivity intro = open((Integer) route[0]);
            Intent next = play(intro);
            assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            // The started screen receives the whole activity, and its id must match the one that
            // was opened.
            assertEquals(route[0], ((ActivityModal) next.getSerializableExtra("data")).getId());
            // only the steps screen keeps the intro open
            assertEquals(route[1] != ExploreStepActivity.class, intro.isFinishing());
        }
    }

    @Test
    public void turnedBeforeTheDetailsArrive() throws Exception {
        // Only the id is passed, so the screen must fetch the details itself while its loading
        // dialog shows. The controller stops at resume, so the answer is still pending.
        ActivityController<IntroExploreActivity> intro = Robolectric.buildActivity(IntroExploreActivity.class,
                new Intent().putExtra("pageNo", 1).putExtra("activityId", 1)).create().start().resume();
        Dialog loading = ShadowDialog.getLatestDialog();
        intro.recreate(); // turning the device destroys the screen and builds a new one
        Backend.await(() -> !loading.isShowing()); // the late answer must not fill the destroyed screen
        Backend.await(() -> intro.get().findViewById(R.id.rl_main).getVisibility() == View.VISIBLE);
    }

    @Test
    public void guestIsSentToLoginForInviteAndPlay() throws Exception {
        IntroExploreActivity intro = open(1);
        click(intro.findViewById(R.id.ll_invite));
        assertEquals(SelectLoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Play also sends the same user to login, and neither tap closes the intro.
        assertEquals(SelectLoginActivity.class.getName(), play(intro).getComponent().getClassName());
        assertFalse(intro.isFinishing());
    }

    @Test
    public void aCompletedEssentialPlaysAsAPlainActivity() throws Exception {
        backend.signUp("handon@example.com");
        // the Home tab opens a completed essential with pageNo 1, its homeActId and isEssential
        Intent completed = new Intent().putExtra("pageNo", 1).putExtra("homeActId", "42").putExtra("isEssential", true).putExtra("activityId", 4);
        // With pageNo 1 the completed essential is played without its essential flag and with an
        // empty home id.
        Intent player = play(open(completed));
        assertFalse(player.getBooleanExtra("isEssential", true));
        assertEquals("", player.getStringExtra("homeActId"));
    }

    private JsonObject call(String method, String path, String header, String body) throws IOException {
        String token = new AppSettings(RuntimeEnvironment.getApplication()).getToken();
        // The user/home call takes the raw token in an authtoken header, and any other header name
        // gets the token as a Bearer value.
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + backend.server.port() + "/" + path)
                .header(header, header.equals("authtoken") ? token : "Bearer " + token);
        // Without a body the builder keeps its default GET, so the method is only applied when a
        // body is given.
        if (body != null) request.method(method, RequestBody.create(MediaType.parse("application/json"), body));
        return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
    }

    private JsonObject essential(int activityId) throws IOException {
        // Searches today's essentials for the one whose nested activity has this id, and returns
        // the whole entry with its id, increment and status.
        for (JsonElement e : call("GET", "user/home", "authtoken", null).getAsJsonArray("essential")) {
            if (e.getAsJsonObject().getAsJsonObject("activity").get("id").getAsInt() == activityId) return e.getAsJsonObject();
        }
        throw new AssertionError("activity " + activityId + " is not among today's essentials");
    }

    @Test
    public void todaysEssentialCompletesAsType0WithItsHomeActId() throws Exception {
        backend.signUp("essential@example.com");
        // a life-only journey puts every life activity among today's essentials
        int journey = call("GET", "user/user-journey", "Authorization", null).getAsJsonObject("journey").get("id").getAsInt();
        call("PUT", "journey/configuration/" + journey, "Authorization",
                "{\"mindPercentage\":0,\"bodyPercentage\":0,\"lifePercentage\":100,\"minutesSpent\":60}");
        JsonObject essential = essential(12);
        // as the Home tab opens a pending essential
        Intent open = new Intent().putExtra("pageNo", 13).putExtra("homeActId", essential.get("id").getAsString())
                .putExtra("isEssential", true).putExtra("activityId", 12);
        Intent player = play(open(open));
        assertEquals(13, player.getIntExtra("pageNo", 0));
        ImagePlayActivity image = Robolectric.buildActivity(ImagePlayActivity.class, player).setup().get();
        click(image.findViewById(R.id.rl_submit));
        // The increment on the result screen must equal the one the backend lists for the
        // essential, and the essential's status must then read completed.
        assertEquals(essential.get("increment").getAsFloat(), PlayersTest.result(image), 0);
        assertEquals("completed", essential(12).get("status").getAsString());
    }
}
