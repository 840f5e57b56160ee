/*
 * Tests the email account screens under Robolectric against the Backend rule: sign-up carrying the
 * onboarding quiz scores, email log-in, password reset, and the terms, privacy and FAQ pages.
 * Local field checks go through submitShows, which taps submit and expects an alert titled with
 * the app name and the first failing check's message. Server refusals arrive later and are waited
 * for by message text. Successful actions are checked through AppSettings, which holds the login
 * state, token and person details the screens save. setUp runs Screens.signApp and grants location
 * permissions before every test.
 */
package com.renrilin.renrilin.ui.login;

import static com.renrilin.renrilin.ui.login.Screens.dialogMessage;
import static com.renrilin.renrilin.ui.login.Screens.follow;
import static com.renrilin.renrilin.ui.login.Screens.started;
import static com.renrilin.renrilin.ui.login.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, log-in and password reset by email, and the terms pages. */
@RunWith(RobolectricTestRunner.class)
public class EmailAccountTest {

    /**
     * A fresh rule per test; signUp on it creates an account for tests that need one to exist.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Built in setUp from the application; the tests read the screens' saved values through it.
     */
    private AppSettings settings;

    @Before
    public void setUp() {
        Screens.signApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        settings = new AppSettings(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signUpAfterTheQuizLandsLoggedIn() throws Exception {
        // pageNo 2 plus the three averages and the answer data is what the quiz result screen
        // passes to log-in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()
                .putExtra("pageNo", 2).putExtra("avgMind", 60f).putExtra("avgBody", 30f).putExtra("avgLife", 45f)
                .putExtra("data", "[{\"questionId\":1,\"answer\":\"60.0\",\"name\":\"Calm\"}]")).setup().get();
        assertEquals(login.getString(R.string.sign_up), ((TextView) login.findViewById(R.id.txt_signup)).getText().toString());
        tap(login, R.id.txt_signup);
        SignupActivity signup = follow(login, SignupActivity.class);
        assertEquals(1, signup.getIntent().getIntExtra("pageNo", 0));

        type(signup, R.id.edt_name, "Ann");
        type(signup, R.id.edt_email, "ann@example.com");
        type(signup, R.id.edt_password, "password1");
        assertTrue(signup.findViewById(R.id.rl_submit).isClickable());
        tap(signup, R.id.rl_submit);
        // The sign-up request answers asynchronously, so the started intent is waited for.
        Backend.await(() -> shadowOf(signup).peekNextStartedActivity() != null);

        Intent main = started(signup, MainActivity.class);
        assertEquals(1, main.getIntExtra("pageNo", 0));
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("yes", settings.getString("RENRILIN_LOGIN_STATE"));
        assertFalse(settings.getToken().isEmpty());
        // After sign-up the profile-first-time key holds its own name as its value.
        assertEquals("RENRILIN_PROFILEFIRSTTIME", settings.getString("RENRILIN_PROFILEFIRSTTIME"));
        UserModal me = settings.getPersonDetail();
        assertEquals("ann@example.com", me.getEmail());
        // The saved profile's initial scores are the quiz averages from the intent, 60 and 30
        // here.
        assertEquals(60f, me.getInitialMindScore(), 0.01f);
        assertEquals(30f, me.getInitialBodyScore(), 0.01f);
    }

    @Test
    public void signUpChecksEachFieldInOrderAndShowsTheServersRefusal() throws Exception {
        // This email is registered first so the last submit is refused by the server.
        backend.signUp("taken@example.com");
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class, new Intent()
                .putExtra("pageNo", 1).putExtra("data", "[]")).setup().get();
        assertFalse(signup.findViewById(R.id.rl_submit).isClickable());
        // Fields are checked in the order name, email, password, and each message names the first
        // one still failing.
        submitShows(signup, R.string.empty_name);
        type(signup, R.id.edt_name, "Ann");
        submitShows(signup, R.string.empty_email);
        type(signup, R.id.edt_email, "ann@");
        // An invalid email changes the field's label as soon as it is typed, before any submit.
        assertEquals(signup.getString(R.string.valid_email), label(signup, R.id.txt_email));
        submitShows(signup, R.string.valid_email);
        type(signup, R.id.edt_email, "taken@example.com");
        submitShows(signup, R.string.empty_pass);
        type(signup, R.id.edt_password, "short");
        // "short" fails the password check while "password1" passes it.
        assertEquals(signup.getString(R.string.valid_password), label(signup, R.id.txt_password));
        assertFalse(signup.findViewById(R.id.rl_submit).isClickable());
        submitShows(signup, R.string.valid_password);

        type(signup, R.id.edt_password, "password1");
        tap(signup, R.id.rl_submit);
        // Every local check passes here, so only the server refuses, and no screen is started.
        Backend.await(() -> "An account with taken@example.com already exists".equals(dialogMessage()));
        assertEquals(null, shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void logInWithEmailChecksFieldsAndTheServerAnswers() throws Exception {
        String oldToken;
        backend.signUp("bob@example.com");
        oldToken = settings.getToken();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        tap(login, R.id.txt_signup);
        LoginEmialActivity email = follow(login, LoginEmialActivity.class);
        assertEquals(1, email.getIntent().getIntExtra("pageNo", 0));
        // The email log-in screen receives lat and country extras.
        assertTrue(email.getIntent().hasExtra("lat") && email.getIntent().hasExtra("country"));

        submitShows(email, R.string.empty_email);
        type(email, R.id.edt_email, "bob@");
        submitShows(email, R.string.valid_email);
        type(email, R.id.edt_email, "bob@example.com");
        submitShows(email, R.string.empty_pass);
        type(email, R.id.edt_password, "pass");
        submitShows(email, R.string.valid_password);

        // "wrongpass" passes the local check, so the refusal comes from the server.
        type(email, R.id.edt_password, "wrongpass");
        tap(email, R.id.rl_submit);
        Backend.await(() -> "Incorrect password".equals(dialogMessage()));
        // An unknown email gets a different server message from a wrong password.
        type(email, R.id.edt_email, "nobody@example.com");
        tap(email, R.id.rl_submit);
        Backend.await(() -> "No account found for nobody@example.com".equals(dialogMessage()));
        assertEquals(null, shadowOf(email).getNextStartedActivity());

        type(email, R.id.edt_email, "bob@example.com");
        type(email, R.id.edt_password, "password1");
        tap(email, R.id.rl_submit);
        Backend.await(() -> shadowOf(email).peekNextStartedActivity() != null);
        Intent main = started(email, MainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNotEquals(oldToken, settings.getToken());
        // Log-in also sets the ISSIGNUP key to yes.
        assertEquals("yes", settings.getString(AppSettings.ISSIGNUP));
        assertEquals("bob@example.com", settings.getPersonDetail().getEmail());
    }

    @Test
    public void resetPasswordChecksTheEmailAndTheServerAnswers() throws Exception {
        backend.signUp("cat@example.com");
        LoginEmialActivity email = Robolectric.buildActivity(LoginEmialActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        // The reset link on the email log-in screen opens the password reset screen.
        tap(email, R.id.txt_reset);
        ReseatPasswordActivity reset = follow(email, ReseatPasswordActivity.class);

        submitShows(reset, R.string.empty_email);
        type(reset, R.id.edt_email, "cat@");
        submitShows(reset, R.string.valid_email);
        type(reset, R.id.edt_email, "dog@example.com");
        tap(reset, R.id.rl_submit);
        Backend.await(() -> "No account found for dog@example.com".equals(dialogMessage()));
        // On an unknown email the reset screen stays open.
        assertFalse(reset.isFinishing());

        type(reset, R.id.edt_email, "cat@example.com");
        tap(reset, R.id.rl_submit);
        // A known email finishes the screen and confirms with a toast.
        Backend.await(reset::isFinishing);
        assertEquals("Instructions to reset your password were sent to cat@example.com", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void termsLinkAndPagesOpenTheirAddresses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        TextView terms = login.findViewById(R.id.txt_terms);
        // a finger on the link's last letters
        Layout layout = terms.getLayout();
        int offset = terms.getText().length() - 2, line = layout.getLineForOffset(offset);
        // Layout gives positions relative to the text area, so the view's padding is added to land
        // the touch in view coordinates; y is the middle of the line.
        float x = layout.getPrimaryHorizontal(offset) + terms.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + terms.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        terms.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down then up 50 ms later at the same point is a tap on the link span, which opens the
        // terms page.
        terms.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TermsActivity page = follow(login, TermsActivity.class);
        assertEquals(1, page.getIntent().getIntExtra("pageNo", 0));
        // pageNo 1 shows the terms title and url.
        assertPage(page, R.string.terms_and, utils.TERMS);
        tap(page, R.id.ll_back);
        assertTrue(page.isFinishing());

        // Settings opens the privacy policy and the FAQ
        assertPage(Robolectric.buildActivity(TermsActivity.class, new Intent().putExtra("pageNo", 2)
                .putExtra("textValue", "")).setup().get(), R.string.privacy, utils.PP);
        // pageNo selects the page: 1 terms, 2 privacy, 3 FAQ, each with its own title string and
        // utils url.
        assertPage(Robolectric.buildActivity(TermsActivity.class, new Intent().putExtra("pageNo", 3)
                .putExtra("textValue", "")).setup().get(), R.string.faq, utils.FAQ);
    }

    /**
     * Checks the page title and that the WebView's last loaded url is the given utils constant;
     * the prefix check ties those constants to the loopback test host.
     */
    private static void assertPage(TermsActivity page, int title, String url) {
        assertEquals(page.getString(title), label(page, R.id.txt_title));
        assertTrue(url.startsWith("http://127.0.0.1:"));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String label(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Submits the form and checks the dialog that answers, titled with the app's name. */
    private static void submitShows(Activity activity, int message) {
        tap(activity, R.id.rl_submit);
        // dialogMessage is read straight after the tap, so only checks that answer without a
        // server call fit this helper.
        assertEquals(activity.getString(message), dialogMessage());
        assertEquals(activity.getString(R.string.app_name),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
