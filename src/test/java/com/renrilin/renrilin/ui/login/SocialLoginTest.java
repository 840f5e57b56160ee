/*
 * Drives LoginActivity's Google and Facebook buttons under Robolectric against the server run by
 * the Backend rule, answering each sign-in request by feeding a result intent back to the
 * activity. Each test taps a button, takes the request with request() or facebook(), replies
 * through receiveResult, waits with Backend.await for the stored login state or a message, then
 * uses screen() to see whether MainActivity was started. Location is granted up front by
 * allowLocation(), except in the first test, which checks that a tap without it only asks for the
 * permission. Outcomes are read back from AppSettings, toasts and the latest dialog.
 */
package com.renrilin.renrilin.ui.login;

import static com.renrilin.renrilin.ui.login.Screens.dialogMessage;
import static com.renrilin.renrilin.ui.login.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.utils.AppSettings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Google and Facebook sign-in on LoginActivity, answered through the sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    /**
     * Supplies the server the social login calls reach; the failure test stops its server field to
     * make those calls fail.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Reads the same app preferences LoginActivity writes, so login state, login type and the
     * stored user can be checked after each flow.
     */
    private final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // LoginActivity logs a hash of the signing certificate, so each test gives the app one
        // before any activity is built.
        Screens.signApp();
    }

    @Test
    public void googleSignsUpWithTheQuizOnceLocationIsAllowed() throws Exception {
        // The extras carry quiz averages and answers as the quiz pages pass them on; pageNo 2 is
        // expected back on the MainActivity intent, and mind 55 and life 80 must end up as the
        // user's initial scores.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()
                .putExtra("pageNo", 2).putExtra("avgMind", 55f).putExtra("avgBody", 20f).putExtra("avgLife", 80f)
                .putExtra("data", "[{\"questionId\":1,\"answer\":\"55.0\",\"name\":\"Calm\"}]")).setup().get();
        ShadowActivity shadow = shadowOf(login);
        // without the location permission a tap only asks for it
        tap(login, R.id.ll_gmail);
        // request() skips permission requests, so null here means the tap started no sign-in, only
        // the permission prompt checked on the next line.
        assertNull(request(shadow));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // With location granted, the next tap must go straight to the Google sign-in request.
        allowLocation();

        tap(login, R.id.ll_gmail);
        Intent signIn = request(shadow);
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.getAction());
        // The sign-in request must carry the google_id string resource as its server client id.
        assertEquals(login.getString(R.string.google_id), signIn.getStringExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID));
        shadow.receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g-1").putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, "Gina")
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "gina@example.com").putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "id-token"));
        // The login state reads yes only after the server has answered, so the test waits for it
        // before looking for the next screen.
        Backend.await(() -> "yes".equals(settings.getString("RENRILIN_LOGIN_STATE")));

        Intent main = screen(shadow);
        assertEquals(2, main.getIntExtra("pageNo", 0));
        // CLEAR_TASK is expected so the login screen is not left below MainActivity.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("yes", settings.getString("RENRILIN_LOGIN_STATE"));
        assertEquals("google", settings.getString(AppSettings.JOYSCORELOGINTYPE));
        // This sign-up from the quiz expects an empty ISSIGNUP, while the Facebook login with
        // pageNo 1 below expects yes.
        assertEquals("", settings.getString(AppSettings.ISSIGNUP));
        UserModal me = settings.getPersonDetail();
        assertEquals("gina@example.com", me.getEmail());
        assertEquals("Gina", me.getName());
        assertEquals(55f, me.getInitialMindScore(), 0.01f);
        assertEquals(80f, me.getInitialLifeScore(), 0.01f);
    }

    @Test
    public void googleCancelOrNoEmailKeepsTheUserOnLogin() throws Exception {
        allowLocation();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        ShadowActivity shadow = shadowOf(login);
        tap(login, R.id.ll_gmail);
        Intent signIn = request(shadow);
        // A cancelled result carries no account, so nothing may be started; one frame lets any
        // posted work run before the check.
        shadow.receiveResult(signIn, Activity.RESULT_CANCELED, new Intent());
        Screens.frame();
        assertNull(screen(shadow));

        // an account without an email is refused by the server, whose message is shown
        tap(login, R.id.ll_gmail);
        signIn = request(shadow);
        shadow.receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g-2").putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, "Nia"));
        // The result has no EXTRA_EMAIL, so the test waits for the server's refusal text in the
        // dialog, and the login state stays empty.
        Backend.await(() -> "The provider gave no email".equals(dialogMessage()));
        assertNull(screen(shadow));
        assertEquals("", settings.getString("RENRILIN_LOGIN_STATE"));
    }

    @Test
    public void facebookLogsIn() throws Exception {
        allowLocation();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        ShadowActivity shadow = shadowOf(login);
        tap(login, R.id.ll_fb);
        Intent request = facebook(shadow);
        // The profile arrives as JSON text with id, names and email, together with the access
        // token.
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_TOKEN, "fb-token")
                .putExtra(LoginManager.EXTRA_PROFILE, "{\"id\":\"f-1\",\"first_name\":\"Finn\",\"last_name\":\"Fay\","
                        + "\"email\":\"finn@example.com\"}"));
        Backend.await(() -> "yes".equals(settings.getString("RENRILIN_LOGIN_STATE")));

        assertEquals(1, screen(shadow).getIntExtra("pageNo", 0));
        assertEquals("facebook", settings.getString(AppSettings.JOYSCORELOGINTYPE));
        assertEquals("yes", settings.getString(AppSettings.ISSIGNUP));
        assertEquals("Finn", settings.getPersonDetail().getName());
    }

    @Test
    public void facebookCancelErrorOrMissingEmailStaysOnLogin() throws Exception {
        allowLocation();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        ShadowActivity shadow = shadowOf(login);
        tap(login, R.id.ll_fb);
        // Each reply goes to a fresh request from a new tap: a cancel must give the Login Cancel
        // toast, and an error extra a toast starting with Login Error.
        shadow.receiveResult(facebook(shadow), Activity.RESULT_CANCELED, null);
        assertEquals("Login Cancel", ShadowToast.getTextOfLatestToast());

        tap(login, R.id.ll_fb);
        shadow.receiveResult(facebook(shadow), Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_ERROR, "no network"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Login Error"));

        tap(login, R.id.ll_fb);
        // A profile without an email must end in the handleFacebookAccessToken catch toast, with
        // no MainActivity started.
        shadow.receiveResult(facebook(shadow), Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_TOKEN, "fb-token")
                .putExtra(LoginManager.EXTRA_PROFILE, "{\"id\":\"f-2\",\"first_name\":\"Ola\",\"last_name\":\"Oak\"}"));
        Screens.frame();
        assertEquals("handleFacebookAccessToken catch", ShadowToast.getTextOfLatestToast());
        assertNull(screen(shadow));
    }

    @Test
    public void socialLoginWithoutTheServerShowsAFailure() throws Exception {
        allowLocation();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("pageNo", 1)).setup().get();
        ShadowActivity shadow = shadowOf(login);
        // With the server stopped the login call fails, which must show the failure toast and the
        // connection dialog, and start no screen.
        backend.server.stop();
        tap(login, R.id.ll_gmail);
        shadow.receiveResult(request(shadow), Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g-3").putExtra(GoogleSignIn.EXTRA_EMAIL, "gus@example.com"));
        Backend.await(() -> "social login failure".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Please check your internet connection.", dialogMessage());
        assertNull(screen(shadow));
    }

    private static void allowLocation() {
        // Granting both fine and coarse location lets later taps skip the permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The Facebook login the tap asked for, with the permissions the app needs. */
    private static Intent facebook(ShadowActivity shadow) {
        Intent request = request(shadow);
        assertEquals(LoginManager.ACTION_LOGIN, request.getAction());
        // The permission list sent with the Facebook request must include email.
        assertTrue(request.getStringArrayListExtra(LoginManager.EXTRA_PERMISSIONS).contains("email"));
        return request;
    }

    /** The next sign-in request the activity made for a result, past permission requests. */
    private static Intent request(ShadowActivity shadow) {
        ShadowActivity.IntentForResult next;
        do {
            // Requests come back in start order; permission requests are drained, so a queue
            // holding a permission request and then the sign-in returns the sign-in, and an empty
            // queue returns null.
            next = shadow.getNextStartedActivityForResult();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction()));
        return next == null ? null : next.intent;
    }

    /** The next screen of the app the activity started (MainActivity), past the requests. */
    private static Intent screen(ShadowActivity shadow) {
        Intent next;
        do {
            // Intents naming no component are passed over; the first one that names a class must
            // be MainActivity, and null means no screen was started.
            next = shadow.getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        if (next != null) {
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
        return next;
    }
}
