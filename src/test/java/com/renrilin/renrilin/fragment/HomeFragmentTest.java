/*
 * Tests of the Home tab that MainActivity shows first, run against the Backend server. Most tests
 * sign up through user, which also marks the Home intro as seen, and then seed the server directly
 * through RestClient with a happiness upload or a completion. They fetch the same getHomeDatanew
 * answer the fragment uses, so the assertions compare screen contents with served data rather than
 * fixed numbers. home waits until the featured list has an adapter, the sign that the first answer
 * was applied. tapRow lays a list out before tapping so row holders exist, and next fails clearly
 * when no activity was started.
 */
package com.renrilin.renrilin.fragment;

import static com.renrilin.renrilin.Backend.click;
import static com.renrilin.renrilin.Backend.complete;
import static com.renrilin.renrilin.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.ActivitiesModal;
import com.renrilin.renrilin.modal.home.HomeDataNew;
import com.renrilin.renrilin.modal.pointsdetail.PointsDetailData;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.ui.HomeSeeAll.HomeSeeAllActivity;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.ui.home.TimeSpendActivity;
import com.renrilin.renrilin.ui.home.happiness.HappinessActivity;
import com.renrilin.renrilin.ui.home.result.PointDetailActivity;
import com.renrilin.renrilin.ui.login.LoginActivity;
import com.renrilin.renrilin.ui.login.SelectLoginActivity;
import com.renrilin.renrilin.ui.profile.GamesActivity;
import com.renrilin.renrilin.ui.profile.NotesActivity;
import com.renrilin.renrilin.ui.stress.HistoryStressActivity;
import com.renrilin.renrilin.utils.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The Home tab as MainActivity shows it first, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public Backend backend = new Backend();


    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The token that signUp saved; the raw value is passed to getService calls, while the
     * happiness upload prefixes it with "Bearer ".
     */
    private String token() {
        return new AppSettings(app).getString("RENRILIN_ACCESS_TOKEN");
    }

    /** A signed-up user who has seen the one-time intro. */
    private UserModal user(String email) throws Exception {
        UserModal user = backend.signUp(email);
        // signUp does not set this key, and setting it to "yes" keeps the intro dialog from
        // appearing, as the first-visit test confirms.
        new AppSettings(app).saveString("RENRILIN_HOMEFIRSTTIME", "yes");
        return user;
    }

    private MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Until the first answer arrives there may be no adapter at all, so this polls adapter
        // instead of counting items.
        Backend.await(() -> adapter(main, R.id.mrecylerViewfeatured) != null);
        return main;
    }

    private static RecyclerView.Adapter<?> adapter(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Returns null rather than throwing when the list is not in the current layout yet, so
        // await can poll from the start.
        return list == null ? null : list.getAdapter();
    }

    private static void tapRow(Activity a, int list, int position) {
        RecyclerView r = a.findViewById(list);
        // Measuring at an exact 1000 px width and up to 2000 px height, then laying out, creates
        // holders for the visible rows; a position beyond that height has no holder, and the click
        // would throw.
        r.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 1000, r.getMeasuredHeight());
        click(r.findViewHolderForAdapterPosition(position).itemView);
    }


    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Unlike Backend.next, this checks for null first so a missing start fails with a message,
        // not a NullPointerException.
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void feedShowsTheServersListsPointsWelcomeAndLatestMood() throws Exception {
        user("feed@test.com");
        // The upload needs a real file, so a four-byte temp file stands in for the photo.
        File selfie = File.createTempFile("selfie", ".jpg");
        Files.write(selfie.toPath(), new byte[]{1, 2, 3, 4});
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("userEmotionType", RequestBody.create(MediaType.parse("text/plain"), "Happy"));
        // A confidence of "70" is the value the mood label later shows as "70.0".
        parts.put("userEmotionConfidence", RequestBody.create(MediaType.parse("text/plain"), "70"));
        RestClient.getService1().createHappiness("Bearer " + token(), MultipartBody.Part.createFormData("file", "selfie.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), selfie)), parts).execute();
        HomeDataNew served = RestClient.getService().getHomeDatanew(token(), new HashMap<>()).execute().body();

        MainActivity main = home();

        assertEquals(served.getFeatured().size(), adapter(main, R.id.mrecylerViewfeatured).getItemCount());
        assertEquals(served.getEssential().size(), adapter(main, R.id.mrecylerViewessentials).getItemCount());
        // The Other list is expected to hold 3 rows, a fixed count that is not taken from served.
        assertEquals(3, adapter(main, R.id.mrecylerViewOther).getItemCount());
        assertEquals(served.getQuickFind().size(), adapter(main, R.id.mRecyclerViewTags).getItemCount());
        assertEquals("Welcome Tester", text(main, R.id.txt_welcome));
        // signUp scores mind 60, body 50 and life 40
        assertEquals("150 Points", text(main, R.id.txt_points));
        assertEquals("70.0", text(main, R.id.txt_mood));
        // The happiness entry is shown because a mood was recorded for this user.
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_happiness).getVisibility());
    }

    @Test
    public void guestIsWelcomedAndSentToLoginForPoints() throws Exception {
        MainActivity main = home();
        // A guest gets the bare "Welcome" with no name, and the happiness line stays hidden.
        assertEquals("Welcome", text(main, R.id.txt_welcome));
        assertEquals(View.GONE, main.findViewById(R.id.txt_happiness).getVisibility());

        click(main.findViewById(R.id.ll_mind));
        // The score and feeling areas both send a guest to SelectLoginActivity instead of to their
        // screens.
        next(main, SelectLoginActivity.class);
        click(main.findViewById(R.id.rl_feeling));
        next(main, SelectLoginActivity.class);
    }

    @Test
    public void rejectedTokenLogsOut() throws Exception {
        AppSettings settings = new AppSettings(app);
        // A token the server rejects, stored together with a logged-in state, makes the first Home
        // request fail its authorisation.
        settings.saveString("RENRILIN_ACCESS_TOKEN", "not-a-token");
        settings.saveString("RENRILIN_LOGIN_STATE", "yes");
        settings.saveString("RENRILIN_HOMEFIRSTTIME", "yes");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logging out shows first as the stored login state turning "no".
        Backend.await(() -> settings.getString("RENRILIN_LOGIN_STATE").equals("no"));
        Intent intent;
        // Other activities may be started before LoginActivity, so the queue is drained until it
        // appears; an empty queue leaves intent null and fails the assertion.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertNotNull(intent);
    }

    @Test
    public void unreachableServerShowsApiErrorsDialog() throws Exception {
        // With the server stopped, the first Home request cannot connect, and the activity must
        // show the connection message.
        backend.server.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please check your internet connection.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void pointsOpenTheDetailWithItsThreeTabs() throws Exception {
        user("points@test.com");
        HomeDataNew served = RestClient.getService().getHomeDatanew(token(), new HashMap<>()).execute().body();
        // One completed activity from category index 1 gives the Body detail a favourite activity.
        complete(1, served.getCategory().get(1).getData().get(0).getId());
        MainActivity main = home();
        click(main.findViewById(R.id.ll_body));
        // The detail screen starts only after its data has loaded, so the test waits for a started
        // intent before reading it.
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = next(main, PointDetailActivity.class);
        assertEquals(2, intent.getIntExtra("pageNo", 0));
        ArrayList<PointsDetailData> data = (ArrayList<PointsDetailData>) intent.getSerializableExtra("data");
        // pageNo 2 and three detail entries, one for each of the screen's three tabs.
        assertEquals(3, data.size());

        PointDetailActivity detail = Robolectric.buildActivity(PointDetailActivity.class, intent).setup().get();
        assertEquals("Your Body Score", text(detail, R.id.txt_scoretype));
        // The score shown must match the body score saved in the stored person detail.
        assertEquals(new AppSettings(app).getPersonDetail().getBodyScore() + " Points", text(detail, R.id.txt_points));
        assertEquals(served.getCategory().get(1).getData().get(0).getSubcategory().getName(), text(detail, R.id.txt_favact));
        click(detail.findViewById(R.id.ll_life));
        // Advancing the main looper clock by 1.2 s lets the delayed tab switch run before the
        // labels are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("Your Life Score", text(detail, R.id.txt_scoretype));
        // Life has no favourite, so Body's does not stay.
        assertEquals(app.getString(R.string.home_favourite_activity), text(detail, R.id.txt_favact));
        assertEquals(Color.parseColor("#EF8470"), ((TextView) detail.findViewById(R.id.txt_area1)).getCurrentTextColor());
    }

    @Test
    public void itemsOpenTheActivityIntroOrTheirList() throws Exception {
        user("open@test.com");
        HomeDataNew served = RestClient.getService().getHomeDatanew(token(), new HashMap<>()).execute().body();
        MainActivity main = home();

        tapRow(main, R.id.mrecylerViewfeatured, 0);
        Intent featured = next(main, IntroExploreActivity.class);
        assertEquals(1, featured.getIntExtra("pageNo", 0));
        // The featured intent carries pageNo 1 and that item's own id as activityId.
        assertEquals((int) served.getFeatured().get(0).getId(), featured.getIntExtra("activityId", -1));
        // a tap while the list is being redrawn opens nothing
        RecyclerView featuredList = main.findViewById(R.id.mrecylerViewfeatured);
        // After notifyDataSetChanged and before another layout, the child's position is unknown,
        // so the tap must start nothing.
        featuredList.getAdapter().notifyDataSetChanged();
        featuredList.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        tapRow(main, R.id.mrecylerViewessentials, 0);
        Intent essential = next(main, IntroExploreActivity.class);
        ActivitiesModal first = served.getEssential().get(0);
        assertEquals(13, essential.getIntExtra("pageNo", 0));
        // An essential row passes two different ids: its own id as the string homeActId, and its
        // nested activity's id as activityId.
        assertEquals("" + first.getId(), essential.getStringExtra("homeActId"));
        assertEquals((int) first.getActivity().getId(), essential.getIntExtra("activityId", -1));
        assertTrue(essential.getBooleanExtra("isEssential", false));

        RecyclerView categories = main.findViewById(R.id.mrecylerViewOther);
        // The tap also lays out the categories list, which creates the nested row list and its
        // holders that are read next.
        tapRow(main, R.id.mrecylerViewOther, 0);
        RecyclerView row = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mrecylerView);
        // A category row marks a premium activity (the second of Mind) as the featured and essential rows do.
        for (int i = 0; i < 2; i++) {
            boolean premium = served.getCategory().get(0).getData().get(i).getEntitlement().equals("premium");
            assertEquals(premium ? View.VISIBLE : View.GONE, row.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl_premium).getVisibility());
        }
        click(row.findViewHolderForAdapterPosition(0).itemView);
        Intent item = next(main, IntroExploreActivity.class);
        // A tap on an item inside a category row opens IntroExploreActivity with that item's id.
        assertEquals((int) served.getCategory().get(0).getData().get(0).getId(), item.getIntExtra("activityId", -1));

        tapRow(main, R.id.mRecyclerViewTags, 0);
        Intent tag = next(main, HomeSeeAllActivity.class);
        assertEquals(3, tag.getIntExtra("pageNo", 0));
        assertEquals((int) served.getQuickFind().get(0).getId(), tag.getIntExtra("quick_id", -1));
        // A quick-find tag opens HomeSeeAllActivity with pageNo 3, its id as quick_id and its name
        // as hometitle.
        assertEquals(served.getQuickFind().get(0).getName(), tag.getStringExtra("hometitle"));
    }

    @Test
    public void firstVisitShowsTheIntroOnceThenLeadsToDailyTime() throws Exception {
        // backend.signUp is used instead of user, so the intro has not been seen and the dialog
        // appears.
        backend.signUp("intro@test.com");
        HomeDataNew served = RestClient.getService().getHomeDatanew(token(), new HashMap<>()).execute().body();
        // Completing essential 0 with type 0 makes the dialog count read 1 of the essentials
        // list's length.
        complete(0, served.getEssential().get(0).getId());
        MainActivity main = home();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Showing the intro stores "yes", so it appears only once.
        assertEquals("yes", new AppSettings(app).getString("RENRILIN_HOMEFIRSTTIME"));
        int total = adapter(main, R.id.mrecylerViewessentials).getItemCount();
        assertEquals("1/" + total + " Completed", ((TextView) dialog.findViewById(R.id.txt_count)).getText().toString());

        click(dialog.findViewById(R.id.ll_back));
        // The first back tap turns the dialog to its second page: img1 hidden, the activity row
        // shown, and the by_completing message.
        assertEquals(View.GONE, dialog.findViewById(R.id.img1).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_activity).getVisibility());
        assertEquals(app.getString(R.string.by_completing), ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        // The dialog's one row shows the first pending essential, and a tap opens that one.
        RecyclerView row = dialog.findViewById(R.id.mRecyclerView);
        assertEquals(1, row.getAdapter().getItemCount());
        TextView name = row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_name);
        // Essential 0 is done, so the first pending one is at index 1.
        assertEquals(served.getEssential().get(1).getActivity().getName(), name.getText().toString());
        click(row.findViewHolderForAdapterPosition(0).itemView);
        assertEquals((int) served.getEssential().get(1).getActivity().getId(), next(main, IntroExploreActivity.class).getIntExtra("activityId", -1));

        click(dialog.findViewById(R.id.ll_back));
        // A second back tap dismisses the dialog and opens TimeSpendActivity with pageNo 1.
        assertEquals(1, next(main, TimeSpendActivity.class).getIntExtra("pageNo", 0));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void leaveOrInviteBeforeTheFirstAnswer() throws Exception {
        user("early@test.com");
        Dialog progress;
        synchronized (backend.server) { // the server answers nothing inside this block
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
            // The dialog shown at setup is kept so the test can later check that it gets
            // dismissed.
            progress = ShadowDialog.getLatestDialog();
            // invited and left before any answer: only the invite's late answer writes the user
            click(left.get().findViewById(R.id.img_adduser));
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(left.get()).getNextStartedActivity().getAction());
            left.get().onBackPressed();
            // The activity is fully destroyed while the server is still held, so every answer
            // arrives after it is gone.
            left.pause().stop().destroy();
        }
        // Once the server is released, the progress dialog must still close and the invite's sent
        // count must reach 1.
        Backend.await(() -> !progress.isShowing());
        Backend.await(() -> new AppSettings(app).getPersonDetail().getReferral().getSentCount() == 1);
    }

    @Test
    public void sideMenuAndShortcutsOpenTheirScreensAndInviteCounts() throws Exception {
        user("menu@test.com");
        MainActivity main = home();
        View menu = main.findViewById(R.id.ll_view);
        click(main.findViewById(R.id.img_menu));
        // The menu icon shows the side menu in ll_view.
        assertEquals(View.VISIBLE, menu.getVisibility());

        click(main.findViewById(R.id.img_notes));
        assertEquals(1, next(main, NotesActivity.class).getIntExtra("pageNo", 0));
        // Opening a menu item hides the menu, so the menu is opened again before each next item.
        assertEquals(View.GONE, menu.getVisibility());
        click(main.findViewById(R.id.img_menu));
        click(main.findViewById(R.id.img_games));
        assertEquals(1, next(main, GamesActivity.class).getIntExtra("pageNo", 0));

        click(main.findViewById(R.id.img_menu));
        click(main.findViewById(R.id.img_adduser));
        // Invite opens a share chooser and raises the user's sent count to 1 once the server
        // answers.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        Backend.await(() -> new AppSettings(app).getPersonDetail().getReferral().getSentCount() == 1);

        click(main.findViewById(R.id.img_menu));
        click(main.findViewById(R.id.img_close));
        assertEquals(View.GONE, menu.getVisibility());
        // Close hides the menu and shows the menu icon again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_menu).getVisibility());

        click(main.findViewById(R.id.rl_stress));
        assertEquals(1, next(main, HistoryStressActivity.class).getIntExtra("pageNo", 0));
        click(main.findViewById(R.id.rl_feeling));
        // Unlike a guest's, a logged-in user's stress and feeling shortcuts open their own screens
        // with pageNo 1.
        assertEquals(1, next(main, HappinessActivity.class).getIntExtra("pageNo", 0));
    }
}
