package com.renrilin.renrilin.ui.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Moves through the app's screens the way a user does: taps, then the screen that was started. */
final class Screens {

    private Screens() {
    }

    /** Taps the view and lets a frame pass, which also re-arms ButterKnife's debounce. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        frame();
    }

    /** Runs the main looper over one frame. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The intent the activity started last, checked to open cls. */
    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the activity started last, with the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** Gives the app a signing certificate, as an installed app has (LoginActivity logs its hash). */
    static void signApp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a0b0c")};
    }

    /** The message of the dialog shown last (utils.showMessageDialog). */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
