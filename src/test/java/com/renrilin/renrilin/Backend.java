package com.renrilin.renrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.UserData;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.utils.AppSettings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.BackendServer;

/**
 * Starts a fresh backend replacement on a free port for each test and points the app's API base
 * URL at it. signUp makes a logged-in user the way SignupActivity stores one.
 */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() {
        server = BackendServer.start(0);
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        RestClient.getBaseUrl();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    public UserModal signUp(String email) throws Exception {
        JSONObject json = new JSONObject().put("email", email).put("name", "Tester").put("password", "password1")
                .put("country", "").put("lat", 0.0).put("lng", 0.0).put("answers", new JSONArray())
                .put("lifeScore", 40f).put("bodyScore", 50f).put("mindScore", 60f)
                .put("referralCode", "").put("platform", "android");
        UserData data = RestClient.getService().userSignUp(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toString())).execute().body();
        AppSettings appSettings = new AppSettings(RuntimeEnvironment.getApplication());
        appSettings.saveString("RENRILIN_ACCESS_TOKEN", data.getToken());
        appSettings.savePersonDetail(data.getData());
        appSettings.saveString("RENRILIN_LOGIN_STATE", "yes");
        appSettings.saveString("gender", data.getData().getGender());
        for (String key : new String[]{"RENRILIN_EXPLOREFIRSTTIME", "RENRILIN_JOURNEYFIRSTTIME",
                "RENRILIN_PROFILEFIRSTTIME", "RENRILIN_PROFILEFIRSTTIME_AGE_18"}) {
            appSettings.saveString(key, key);
        }
        return data.getData();
    }

    /** Completes an activity (type 1) or an essential (type 0) as the players report it. */
    public static void complete(int type, int id) throws Exception {
        String done = new JSONObject().put("type", type).put("activityId", id).toString();
        RestClient.getService().completeActivity1(new AppSettings(RuntimeEnvironment.getApplication()).getString("RENRILIN_ACCESS_TOKEN"),
                RequestBody.create(MediaType.parse("application/json"), done)).execute();
    }

    /** Taps a view and idles the main looper: ButterKnife drops a tap that follows another before it runs. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that a started next, checked to be of the expected class. */
    public static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until what holds; fails after about ten seconds. */
    public static void await(BooleanSupplier what) throws InterruptedException {
        for (int i = 0; i < 500 && !what.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", what.getAsBoolean());
    }
}
