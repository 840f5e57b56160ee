package com.renrilin.renrilin.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.billing.Billing;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.NotificationModal;
import com.renrilin.renrilin.modal.user.UserData;
import com.renrilin.renrilin.utils.AppSettings;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public Backend backend = new Backend();

    private final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());

    @Test
    public void changeNameRefusesAnEmptyNameAndKeepsTheNewOne() throws Exception {
        backend.signUp("name@example.com");
        EditNameActivity screen = open(R.id.rl_name, EditNameActivity.class);
        EditText edt = screen.findViewById(R.id.edt_name);
        assertEquals("Tester", edt.getText().toString());
        assertEquals(screen.getString(R.string.change_name), text(screen, R.id.txt_title));

        edt.setText("");
        assertEquals(screen.getString(R.string.empty_name), text(screen, R.id.txt_name));
        assertFalse(screen.findViewById(R.id.rl_submit).isClickable());
        edt.setText("   ");
        click(screen, R.id.rl_submit);
        assertEquals(screen.getString(R.string.empty_name), dialogMessage());

        edt.setText(" Ann ");
        click(screen, R.id.rl_submit);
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
        assertEquals(screen.getString(R.string.valid_email), text(screen, R.id.txt_email));
        email.setText("");
        assertEquals(screen.getString(R.string.empty_email), text(screen, R.id.txt_email));
        password.setText("short");
        assertEquals(screen.getString(R.string.valid_password), text(screen, R.id.txt_password));
        password.setText("");
        assertEquals(screen.getString(R.string.empty_pass), text(screen, R.id.txt_password));
        assertFalse(screen.findViewById(R.id.rl_submit).isClickable());

        // eight spaces enable the button; the trimmed check refuses them
        email.setText("New@Example.com");
        password.setText("        ");
        assertTrue(screen.findViewById(R.id.rl_submit).isClickable());
        click(screen, R.id.rl_submit);
        assertEquals(screen.getString(R.string.empty_pass), dialogMessage());

        password.setText("wrongpass");
        click(screen, R.id.rl_submit);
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
        assertFalse(screen.findViewById(R.id.rl_submit).isClickable());

        old.setText("password1");
        neu.setText("  short  ");
        click(screen, R.id.rl_submit);
        assertEquals(screen.getString(R.string.valid_password), dialogMessage());

        old.setText("wrongpass");
        neu.setText("password2");
        click(screen, R.id.rl_submit);
        Backend.await(() -> "Your current password is not correct".equals(dialogMessage()));

        old.setText("password1");
        click(screen, R.id.rl_submit);
        Backend.await(screen::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals(200, login("pass@example.com", "password2").statusCode);
    }

    @Test
    public void eachNotificationSwitchSendsTheFourFlagsAndIsKept() throws Exception {
        backend.signUp("notify@example.com");
        NotificationActivity screen = open(R.id.rl_notification, NotificationActivity.class);
        Switch morning = screen.findViewById(R.id.swtch_morning), mood = screen.findViewById(R.id.swtch_mood);
        assertTrue(morning.isChecked() && mood.isChecked());

        click(screen, R.id.swtch_morning);
        Backend.await(() -> !settings.getPersonDetail().getNotification().getMorningNotifications());
        click(screen, R.id.swtch_mood);
        Backend.await(() -> !settings.getPersonDetail().getNotification().getDailyMoodtrackerNotifications());

        NotificationModal server = login("notify@example.com", "password1").getData().getNotification();
        assertFalse(server.getMorningNotifications());
        assertTrue(server.getLongTermActivityNotifications());
        assertTrue(server.getDailyJourneyNotifications());
        assertFalse(server.getDailyMoodtrackerNotifications());
    }

    @Test
    public void gamesOpenTheirStoreLinks() throws Exception {
        backend.signUp("games@example.com");
        GamesActivity screen = open(R.id.rl_games, GamesActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        assertEquals(3, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.img_play).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.RenriLin.JoySky", store.getDataString());
    }

    @Test
    public void subscriptionChangesNothingUnlessThePurchaseWasPaid() throws Exception {
        backend.signUp("plan@example.com");
        SubscriptionActivity screen = open(R.id.rl_subscriptio, SubscriptionActivity.class);
        click(screen, R.id.rl_buy);
        assertEquals(screen.getString(R.string.payment_not_completed), dialogMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(settings.getPersonDetail().getSubscription());
        assertEquals("", settings.getString("RENRILIN_SUBSCRIPTION"));

        Billing.testPaid = true;
        try {
            click(screen, R.id.rl_buy);
            Backend.await(() -> settings.getPersonDetail().getSubscription() != null);
        } finally {
            Billing.testPaid = false;
        }
        assertEquals("Subscription added", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.getString("RENRILIN_SUBSCRIPTION").isEmpty());
    }

    /** Opens the screen of a Settings row the way the row opens it. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("pageNo", 1);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private static UserData login(String email, String password) throws Exception {
        String json = new JSONObject().put("email", email).put("password", password).toString();
        return RestClient.getService().userLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .execute().body();
    }
}
