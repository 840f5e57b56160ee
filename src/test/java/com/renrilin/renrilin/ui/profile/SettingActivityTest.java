/*
 * Exercises the Settings screen and the screens its rows open under Robolectric, against the
 * server run by the Backend rule. Most tests sign up an account with backend.signUp, open Settings
 * as the Profile tab does with settings(), reach a row's screen with open(), and click through
 * click(), which drains the main looper before and after each click so dialogs, field checks and
 * posted replies have settled. Outcomes are read from inline error texts, toasts, the latest alert
 * dialog, the stored AppSettings and, through login(), the server's own copy of the account.
 * shown() finds sheets and dialogs by a view they contain.
 */
package com.renrilin.renrilin.ui.profile;

import static com.renrilin.renrilin.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.billing.Billing;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.profile.NotesAdapter;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.NotificationModal;
import com.renrilin.renrilin.modal.user.UserData;
import com.renrilin.renrilin.ui.home.happiness.MoodTrackerActivity;
import com.renrilin.renrilin.ui.lifetracker.LifeTrackerActivity;
import com.renrilin.renrilin.ui.login.LoginActivity;
import com.renrilin.renrilin.ui.login.TermsActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Supplies the server that the screens and the direct RestClient calls in login() reach, and
     * the signUp helper each account test starts with.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Preferences the screens write, read back to see what each change stored.
     */
    private final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());

    @Test
    public void ageAndGenderSheetsRefuseNoChoiceAndKeepTheChoice() throws Exception {
        backend.signUp("sheets@example.com");
        SettingActivity screen = settings();
        // A freshly signed-up account has no gender yet, shown as Undefined.
        assertEquals("Undefined", text(screen, R.id.txt_gender));

        click(screen, R.id.rl_setAge);
        // The age sheet is found by its seek bar; confirming before the bar is moved is refused
        // with a toast.
        Dialog age = shown(R.id.seekBar);
        click(age.findViewById(R.id.ll_confirm));
        assertEquals("Please Select Some Age", ShadowToast.getTextOfLatestToast());
        ((SeekBar) age.findViewById(R.id.seekBar)).setProgress(25);
        // Moving the bar to 25 updates the label to Age: 25 at once, and confirming stores 25
        // under Age once the change has gone through.
        assertEquals("Age: 25", ((TextView) age.findViewById(R.id.textView)).getText().toString());
        click(age.findViewById(R.id.ll_confirm));
        Backend.await(() -> settings.getInt("Age") == 25);

        click(screen, R.id.rl_gender);
        Dialog gender = shown(R.id.ll_female);
        click(gender.findViewById(R.id.ll_confirm));
        assertEquals("Please Select Your Gender", ShadowToast.getTextOfLatestToast());
        // Choosing female and confirming must update the row text and store Female under gender.
        click(gender.findViewById(R.id.ll_female));
        click(gender.findViewById(R.id.ll_confirm));
        Backend.await(() -> "Female".equals(text(screen, R.id.txt_gender)));
        assertEquals("Female", settings.getString("gender"));
    }

    @Test
    public void changeNameRefusesAnEmptyNameAndKeepsTheNewOne() throws Exception {
        backend.signUp("name@example.com");
        EditNameActivity screen = open(R.id.rl_name, EditNameActivity.class);
        EditText edt = screen.findViewById(R.id.edt_name);
        // The field starts with the account's name, which the test expects signUp to have set to
        // Tester.
        assertEquals("Tester", edt.getText().toString());
        assertEquals(screen.getString(R.string.change_name), text(screen, R.id.txt_title));

        edt.setText("");
        assertEquals(screen.getString(R.string.empty_name), text(screen, R.id.txt_name));
        // An empty field shows the inline error and leaves the submit row unclickable.
        assertFalse(screen.findViewById(R.id.rl_submit).isClickable());
        edt.setText("   ");
        // Three spaces pass the inline check and enable submit, but the check on submit trims them
        // and refuses the name with a dialog.
        click(screen, R.id.rl_submit);
        assertEquals(screen.getString(R.string.empty_name), dialogMessage());

        edt.setText(" Ann ");
        click(screen, R.id.rl_submit);
        // Surrounding spaces are trimmed, so " Ann " is stored as Ann once the screen has
        // finished.
        Backend.await(screen::isFinishing);
        assertEquals("Ann", settings.getPersonDetail().getName());
    }

    @Test
    public void changeEmailChecksTheFieldsAndShowsTheServersRefusal() throws Exception {
        backend.signUp("old@example.com");
        EditEmailActivity screen = open(R.id.rl_email, EditEmailActivity.class);
        assertEquals("old@example.com", ((EditText) screen.findViewById(R.id.edt_email)).getText().toString());
        EditText email = screen.findViewById(R.id.edt_nememail), password = screen.findViewById(R.id.edt_password);

        email.setText("new");
        // Each field shows its inline error while typed: new is not an address and an empty email
        // has its own text; short breaks the password rule and an empty password has its own text.
        assertEquals(screen.getString(R.string.valid_email), text(screen, R.id.txt_email));
        email.setText("");
        assertEquals(screen.getString(R.string.empty_email), text(screen, R.id.txt_email));
        password.setText("short");
        assertEquals(screen.getString(R.string.valid_password), text(screen, R.id.txt_password));
        password.setText("");
        assertEquals(screen.getString(R.string.empty_pass), text(screen, R.id.txt_password));
        // Any inline error keeps submit disabled.
        assertFalse(screen.findViewById(R.id.rl_submit).isClickable());

        // eight spaces enable the button; the trimmed check refuses them
        email.setText("New@Example.com");
        password.setText("        ");
        assertTrue(screen.findViewById(R.id.rl_submit).isClickable());
        click(screen, R.id.rl_submit);
        assertEquals(screen.getString(R.string.empty_pass), dialogMessage());

        password.setText("wrongpass");
        click(screen, R.id.rl_submit);
        // A wrong current password is refused by the server, whose message is shown while the
        // screen stays open.
        Backend.await(() -> "Incorrect password".equals(dialogMessage()));
        assertFalse(screen.isFinishing());

        password.setText("password1");
        click(screen, R.id.rl_submit);
        Backend.await(screen::isFinishing);
        assertEquals("new@example.com", settings.getPersonDetail().getEmail());
        assertEquals(200, login("new@example.com", "password1").statusCode);
    }

    @Test
    public void changePasswordChecksTheFieldsAndShowsTheServersRefusal() throws Exception {
        backend.signUp("pass@example.com");
        ChangePasswordActivity screen = open(R.id.rl_changepassword, ChangePasswordActivity.class);
        EditText old = screen.findViewById(R.id.edt_password), neu = screen.findViewById(R.id.edt_newpassword);

        old.setText("short");
        assertEquals(screen.getString(R.string.valid_password), text(screen, R.id.txt_password));
        neu.setText("");
        assertEquals(screen.getString(R.string.empty_pass), text(screen, R.id.txt_newpassword));
        // Either field's inline error keeps submit disabled.
        assertFalse(screen.findViewById(R.id.rl_submit).isClickable());

        old.setText("password1");
        neu.setText("  short  ");
        // The padded new password passes the inline check, but trimmed to the five letters of
        // short it fails on submit, as the dialog shows.
        click(screen, R.id.rl_submit);
        assertEquals(screen.getString(R.string.valid_password), dialogMessage());

        old.setText("wrongpass");
        neu.setText("password2");
        click(screen, R.id.rl_submit);
        // The server refuses a wrong current password with its own message, shown in the dialog.
        Backend.await(() -> "Your current password is not correct".equals(dialogMessage()));

        old.setText("password1");
        click(screen, R.id.rl_submit);
        Backend.await(screen::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // After the change the server accepts a login with password2.
        assertEquals(200, login("pass@example.com", "password2").statusCode);
    }

    @Test
    public void eachNotificationSwitchSendsTheFourFlagsAndIsKept() throws Exception {
        backend.signUp("notify@example.com");
        NotificationActivity screen = open(R.id.rl_notification, NotificationActivity.class);
        Switch morning = screen.findViewById(R.id.swtch_morning), mood = screen.findViewById(R.id.swtch_mood);
        // Both switches start on for a new account.
        assertTrue(morning.isChecked() && mood.isChecked());
        // A tap that cannot reach the server puts its switch back.
        String url = System.getProperty("api.base.url");
        // Nothing listens on port 1 of the loopback address, so this tap's request fails, an error
        // dialog appears and the switch must be back on; the earlier address is restored before
        // the next tap.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        click(screen, R.id.swtch_morning);
        Backend.await(() -> dialogMessage() != null);
        assertTrue(morning.isChecked());
        System.setProperty("api.base.url", url);

        click(screen, R.id.swtch_morning);
        // Each tap waits for the stored user to show its flag off before the next tap starts.
        Backend.await(() -> !settings.getPersonDetail().getNotification().getMorningNotifications());
        click(screen, R.id.swtch_mood);
        Backend.await(() -> !settings.getPersonDetail().getNotification().getDailyMoodtrackerNotifications());

        // The server copy shows every tap sent all four flags: only the two switched off are
        // false, the other two are still true.
        NotificationModal server = login("notify@example.com", "password1").getData().getNotification();
        assertFalse(server.getMorningNotifications());
        assertTrue(server.getLongTermActivityNotifications());
        assertTrue(server.getDailyJourneyNotifications());
        assertFalse(server.getDailyMoodtrackerNotifications());
    }

    @Test
    public void notesOpenTheTrackersAndGamesOpenTheirStoreLinks() throws Exception {
        backend.signUp("games@example.com");
        NotesActivity notes = open(R.id.rl_notes, NotesActivity.class);
        RecyclerView cards = notes.findViewById(R.id.mRecyclerView);
        // The notes list holds two cards; card 0 must open MoodTrackerActivity and card 1
        // LifeTrackerActivity, each with pageNo 1.
        assertEquals(2, cards.getChildCount());
        // another notes list (as a second screen builds one) leaves these cards' rows as they are
        new NotesAdapter(notes, new ArrayList<>(), null, 1);
        Class<?>[] trackers = {MoodTrackerActivity.class, LifeTrackerActivity.class};
        for (int i = 0; i < 2; i++) {
            click(cards.getChildAt(i));
            Intent next = shadowOf(notes).getNextStartedActivity();
            assertEquals(trackers[i].getName(), next.getComponent().getClassName());
            assertEquals(1, next.getIntExtra("pageNo", 0));
        }

        GamesActivity screen = open(R.id.rl_games, GamesActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Three games are listed; the first one's play button must open its store page with a view
        // intent.
        assertEquals(3, list.getChildCount());
        click(list.getChildAt(0).findViewById(R.id.img_play));
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.RenriLin.JoySky", store.getDataString());
    }

    @Test
    public void subscriptionChangesNothingUnlessThePurchaseWasPaid() throws Exception {
        backend.signUp("plan@example.com");
        SubscriptionActivity screen = open(R.id.rl_subscriptio, SubscriptionActivity.class);
        click(screen, R.id.rl_buy);
        // Without a paid purchase the buy button only shows the payment_not_completed dialog.
        assertEquals(screen.getString(R.string.payment_not_completed), dialogMessage());
        // Idling lets anything the click posted run, so the checks below see that no subscription
        // was stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings.getPersonDetail().getSubscription());
        assertEquals("", settings.getString("RENRILIN_SUBSCRIPTION"));

        // Billing.testPaid is a static flag, set only for this click and cleared in finally so
        // later tests see unpaid purchases even if the wait fails.
        Billing.testPaid = true;
        try {
            click(screen, R.id.rl_buy);
            Backend.await(() -> settings.getPersonDetail().getSubscription() != null);
        } finally {
            Billing.testPaid = false;
        }
        assertEquals("Subscription added", ShadowToast.getTextOfLatestToast());
        // A paid purchase stores the subscription on the user and a non-empty
        // RENRILIN_SUBSCRIPTION value.
        assertFalse(settings.getString("RENRILIN_SUBSCRIPTION").isEmpty());
    }

    @Test
    public void termsPrivacyFaqAndRateUs() {
        SettingActivity screen = settings();
        // Terms, privacy and FAQ all open TermsActivity, told apart by pageNo 1, 2 and 3 in row
        // order, each with the test string as textValue.
        int[] rows = {R.id.rl_term, R.id.rl_privacy, R.id.rl_faq};
        for (int i = 0; i < rows.length; i++) {
            click(screen, rows[i]);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(TermsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra("pageNo", 0));
            assertEquals(screen.getString(R.string.test), next.getStringExtra("textValue"));
        }
        // Rate us must open the app's store page with a view intent.
        click(screen, R.id.rl_rateus);
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renrilin.renrilin", store.getDataString());
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndSendsOne() throws Exception {
        backend.signUp("feedback@example.com");
        SettingActivity screen = settings();
        click(screen, R.id.rl_feedback);
        Dialog form = shown(R.id.edt_msg);
        click(form.findViewById(R.id.rl_submit));
        // Submitting an empty message is refused with the empty_feedback dialog and the form stays
        // up.
        assertEquals(screen.getString(R.string.empty_feedback), dialogMessage());
        ((EditText) form.findViewById(R.id.edt_msg)).setText("Lovely app");
        click(form.findViewById(R.id.rl_submit));
        // A sent message closes the form, so the test waits for it to stop showing.
        Backend.await(() -> !form.isShowing());
    }

    @Test
    public void logOutRemovesTheDeviceAndDeleteRemovesTheAccount() throws Exception {
        backend.signUp("out@example.com");
        // The token is kept so logout can be called by hand after the screen has cleared the
        // stored one.
        String token = settings.getToken();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Half a second of real time is let pass after MainActivity starts before the device id is
        // read for the logout check.
        long registered = System.currentTimeMillis() + 500;
        Backend.await(() -> System.currentTimeMillis() > registered);
        String device = utils.deviceId;

        SettingActivity screen = settings();
        click(screen, R.id.rl_logout);
        Dialog sheet = shown(R.id.txt_logout);
        // The logout sheet's message is the are_you text, a line break and the account's email.
        assertEquals(screen.getString(R.string.are_you) + "\nout@example.com",
                ((TextView) sheet.findViewById(R.id.txt_msg)).getText().toString());
        click(sheet.findViewById(R.id.txt_logout));
        assertBackAtLogin(screen);
        // Calling logout again with the old token and this device id must get the server's reply
        // that no such device was registered, showing the screen's logout removed it.
        assertEquals("No device " + device + " was registered",
                RestClient.getService1().logout("Bearer " + token, device).execute().body().messages);

        backend.signUp("gone@example.com");
        screen = settings();
        click(screen, R.id.rl_delete);
        // The delete confirmation is found by its OK button, which is then clicked.
        click(shown(R.id.btn_ok).findViewById(R.id.btn_ok));
        assertBackAtLogin(screen);
        // Once deleted, the account can no longer log in: the server answers 404.
        assertEquals(404, login("gone@example.com", "password1").statusCode);
    }

    /** Settings as the Profile tab opens it. */
    private static SettingActivity settings() {
        // pageNo 1 is what open() expects each row to pass on to the screen it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class).putExtra("pageNo", 1);
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /** Opens the screen of a Settings row the way the row opens it. */
    private static <T extends Activity> T open(int row, Class<T> screen) {
        SettingActivity setting = settings();
        click(setting, row);
        // The row must start the expected screen with pageNo 1; that same intent then builds the
        // screen, so it sees the extras the row gave it.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("pageNo", 0));
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private void assertBackAtLogin(SettingActivity screen) throws Exception {
        // Back at login means the state reads no, the token is empty and LoginActivity was started
        // with CLEAR_TASK, so no earlier screen stays below it.
        Backend.await(() -> "no".equals(settings.getString("RENRILIN_LOGIN_STATE")));
        assertEquals("", settings.getToken());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** The showing dialog that holds the view id. */
    public static Dialog shown(int id) {
        // Returns the first dialog, in the order shown, that is still showing and contains the
        // view; dismissed dialogs are passed over, and finding none fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        throw new AssertionError("no dialog shows " + id);
    }

    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static void click(View view) {
        // Idling first runs anything still queued, so the click meets the screen's current state;
        // idling after runs what the click posted, such as showing a dialog or a toast.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static String dialogMessage() {
        // Reads the message of the latest AlertDialog through its shadow; with no alert dialog yet
        // it returns null, and String.valueOf turns a missing message into the text null.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static UserData login(String email, String password) throws Exception {
        String json = new JSONObject().put("email", email).put("password", password).toString();
        // Logs in directly over RestClient with a JSON body, without any screen, and returns the
        // parsed body whose statusCode the tests check, such as 200 for accepted and 404 for a
        // deleted account.
        return RestClient.getService().userLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .execute().body();
    }
}
