/*
 * Exercises MainActivity's profile tab for a signed-up account against the Backend rule's server.
 * It covers the summary and first-visit age prompt, the badge list and its detail dialog, the side
 * menu's screens, and the invite share. openProfileTab builds MainActivity only when a test hasn't
 * already done so, so tests that first let the Home tab store the profile keep that same activity.
 * Every test except the first sets RENRILIN_PROFILEFIRSTTIME to yes before opening the tab.
 */
package com.renrilin.renrilin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static com.renrilin.renrilin.ui.profile.SettingActivityTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.ui.profile.GamesActivity;
import com.renrilin.renrilin.ui.profile.NotesActivity;
import com.renrilin.renrilin.ui.profile.SettingActivity;
import com.renrilin.renrilin.ui.profile.SettingActivityTest;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;


@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Shares storage with the activity, so the flags and profile written here are what the profile
     * tab reads.
     */
    private final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
    private MainActivity main;

    @Test
    public void summaryAndTheFirstTimeAgePrompt() throws Exception {
        UserModal user = backend.signUp("profile@example.com");
        View profile = openProfileTab();
        // These fixed values are what a freshly signed-up account named Tester shows, with no
        // invitations or joins yet.
        assertEquals("150 Points", text(profile, R.id.txt_points));
        assertEquals("Tester", text(profile, R.id.txt_name));
        assertEquals("0", text(profile, R.id.txt_invitation));
        assertEquals("0", text(profile, R.id.txt_joined));
        assertEquals(main.getString(R.string.you_started) + "\n" + utils.getjoinDate(user.getDateJoined()), text(profile, R.id.txt_date));
        // With no badge earned, the ll_badge placeholder shows; the badge test expects it hidden
        // once a badge exists.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_badge).getVisibility());

        // the prompt opens with 18 once; 0 counts as no age
        Dialog sheet = SettingActivityTest.shown(R.id.seekBar);
        assertEquals("Age: 18", text(sheet, R.id.textView));
        // Opening the prompt already records the age-18 flag, before any answer is given.
        assertEquals("yes", settings.getString("RENRILIN_PROFILEFIRSTTIME_AGE_18"));
        ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(0);
        // Zero progress is refused with a toast, and the same sheet is used again for the next
        // attempt.
        sheet.findViewById(R.id.ll_confirm).performClick();
        assertEquals("Please Select Some Age", ShadowToast.getTextOfLatestToast());

        ((SeekBar) sheet.findViewById(R.id.seekBar)).setProgress(30);
        sheet.findViewById(R.id.ll_confirm).performClick();
        // The chosen age is stored as an int once the update completes, and only after that wait
        // is the general first-time flag checked.
        Backend.await(() -> settings.getInt("Age") == 30);
        assertEquals("yes", settings.getString("RENRILIN_PROFILEFIRSTTIME"));
    }

    @Test
    public void aBadgeShowsItsDetail() throws Exception {
        backend.signUp("badge@example.com");
        settings.saveString("RENRILIN_PROFILEFIRSTTIME", "yes");
        // a first completed activity earns the "First Step" badge; the Home tab stores the profile
        Backend.complete(1, 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the stored profile lists the badge, because the profile tab is opened on
        // that same activity afterwards.
        Backend.await(() -> !settings.getPersonDetail().getAccomplishments().isEmpty());

        View profile = openProfileTab();
        // Once a badge exists, the placeholder hides and the list holds exactly the one earned
        // row.
        assertEquals(View.GONE, profile.findViewById(R.id.ll_badge).getVisibility());
        RecyclerView badges = profile.findViewById(R.id.mRecyclerView);
        assertEquals(1, badges.getChildCount());
        badges.getChildAt(0).performClick();
        AlertDialog badge = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("First Step", shadowOf(badge).getTitle().toString());
        // The dialog's view is the badge image, whose drawable arrives after the dialog shows,
        // hence the wait.
        ImageView image = (ImageView) shadowOf(badge).getView();
        Backend.await(() -> image.getDrawable() != null);
    }

    @Test
    public void sideMenuOpensNotesGamesSettingsAndSendsAnInvite() throws Exception {
        backend.signUp("menu@example.com");
        settings.saveString("RENRILIN_PROFILEFIRSTTIME", "yes");
        View profile = openProfileTab();
        View menu = profile.findViewById(R.id.ll_view), open = profile.findViewById(R.id.img_menu);

        // Opening the menu hides the open button, and closing reverses both.
        click(open);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(View.GONE, open.getVisibility());
        click(profile.findViewById(R.id.img_close));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, open.getVisibility());

        int[] items = {R.id.img_notes, R.id.img_games, R.id.img_setting};
        Class<?>[] screens = {NotesActivity.class, GamesActivity.class, SettingActivity.class};
        // The menu is reopened on every pass so that each item is clicked with the menu showing;
        // each item starts its screen with pageNo 1.
        for (int i = 0; i < items.length; i++) {
            click(open);
            click(profile.findViewById(items[i]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("pageNo", 0));
        }
        // settings leaves the menu open
        assertEquals(View.VISIBLE, menu.getVisibility());

        // Invite closes the menu, opens a chooser and raises the stored profile's sent count to
        // one.
        click(profile.findViewById(R.id.img_adduser));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        Backend.await(() -> settings.getPersonDetail().getReferral().getSentCount() == 1);
    }

    @Test
    public void anInviteFromAProfileWithoutAReferralRecord() throws Exception {
        backend.signUp("noreferral@example.com");
        settings.saveString("RENRILIN_PROFILEFIRSTTIME", "yes");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for Home's featured list, so whatever Home stores is in place before the profile
        // is overwritten below.
        Backend.await(() -> ((RecyclerView) main.findViewById(R.id.mrecylerViewfeatured)).getAdapter() != null);
        // A profile holding only a name and no referral record, so the invite has no local count
        // to update.
        settings.savePersonDetail(new Gson().fromJson("{\"name\":\"Tester\"}", UserModal.class));
        click(openProfileTab().findViewById(R.id.img_adduser));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        // Counted from the server, since the local profile has no referral to read.
        Backend.await(() -> sentCount() == 1);
        // The pause gives the invite's answer time to be posted; idling the main looper then runs
        // it, and the test passes as long as that raises nothing.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle(); // the accepted invite reaches the screen
    }

    /**
     * Fetches home data with the stored token and returns the referral's sent count; an
     * IOException is rethrown as UncheckedIOException.
     */
    private int sentCount() {
        try {
            return RestClient.getService().getHomeDatanew(settings.getToken(), new HashMap<>()).execute().body().getUserData().getReferral().getSentCount();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private View openProfileTab() {
        // Reuses an activity the test built earlier, so the state it waited for stays in place.
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_profile));
        // Finds the fragment by its container id; the cast fails the test if another fragment sits
        // there.
        ProfileFragment fragment = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_llout);
        assertNotNull(fragment);
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A second overload because a Dialog is not a View; both read the TextView's current text.
     */
    private static String text(Dialog root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
