/*
 * Static helpers shared across screens: URL fields built from the API base URL, spinner and
 * message dialogs, share intents, local sign-out after a 401, and formatters for numbers,
 * durations, dates, greetings and score totals. The URL fields start unset and are filled by
 * setBaseUrl, and the static block asks RestClient for the base URL when utils is first used. The
 * dialog helpers return the Dialog they show, and the caller keeps it to dismiss it later.
 */
package com.renrilin.renrilin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.AccomplishmentModal;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.journey.ScoreModal;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.ui.login.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

//common helpers
public class utils {

    // pages and audio served under the API base URL; set again each time RestClient resolves it
    public static String TERMS, PP, FAQ, BINAURAL_ACTIVITY, START_EXERCISE, HALF_EXERCISE, END_EXERCISE;
    // this device's id, set by MainActivity and sent with logout
    public static String deviceId = "";

    static {
        RestClient.getBaseUrl();
    }

    /**
     * The paths are appended directly, so url must end with a slash; a base ending in /api/ gives
     * /api/pages/terms.html.
     */
    public static void setBaseUrl(String url) {
        TERMS = url + "pages/terms.html";
        PP = url + "pages/privacy.html";
        FAQ = url + "pages/faq.html";
        BINAURAL_ACTIVITY = url + "media/binaural.wav";
        START_EXERCISE = url + "media/start_exercise.wav";
        HALF_EXERCISE = url + "media/half_exercise.wav";
        END_EXERCISE = url + "media/end_exercise.wav";
    }

    public static void showMessageDialog(Context context, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());
        // A null or empty title leaves the dialog untitled.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public static void showToast(Context context, String msg) {
        // A null message is shown as an empty toast.
        Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    // a transparent, non-cancelable spinner, already showing
    public static Dialog callTransparentDialog(Context context) {
        Dialog dialog = transparentDialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.show();
        return dialog;
    }

    // the button shows its own spinner; the empty dialog only blocks input
    public static Dialog callTransparentDialog3(Context context, TextView txt, ProgressBar progressBar) {
        txt.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        Dialog dialog = transparentDialog(context);
        dialog.setContentView(new View(context));
        // Clearing the dim flag keeps the screen undimmed, so only the button's own spinner shows
        // that work is in progress.
        dialog.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
        return dialog;
    }

    /**
     * Only the button is restored; the Dialog from callTransparentDialog3 stays up until the
     * caller dismisses it.
     */
    public static void callhideDialog3(Context context, TextView txt, ProgressBar progressBar) {
        txt.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private static Dialog transparentDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before any content view is set, and callers set
        // content only after this returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close these dialogs, so every path that shows one
        // has to dismiss it in code.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, and nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void alertBadge(Context context, AccomplishmentModal modal) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // the dialog gives its view no height of its own; Glide waits for one before it loads
        imageView.setMinimumHeight((int) (64 * context.getResources().getDisplayMetrics().density));
        // Without an image, the dialog shows only the title over an empty view of the minimum
        // height.
        if (modal.getImage() != null) {
            Glide.with(context).load(modal.getImage().getUrl()).into(imageView);
        }
        new AlertDialog.Builder(context).setTitle(modal.getName()).setView(imageView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).show();
    }

    public static void makeCInvite(UserModal userModal, Context context) {
        // The ternary is grouped on its own: with a name the text starts '<name> invites you to
        // join', and with a null name it starts with just 'join'.
        share(context, (userModal.getName() == null ? "" : userModal.getName() + " invites you to ")
                + "join " + context.getString(R.string.app_name) + " for your mind, body and life: "
                + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void makeContent(ActivityModal activityModal, Context context) {
        share(context, "Try \"" + activityModal.getName() + "\" on " + context.getString(R.string.app_name)
                + ": https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    private static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the app that receives the plain-text share.
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static boolean isValidEmail(CharSequence target) {
        return target != null && target.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    // local sign-out after a 401, as in Settings
    public static void logOut1(Context context) {
        AppSettings appSettings = new AppSettings(context);
        appSettings.saveString("RENRILIN_LOGIN_STATE", "no");
        appSettings.saveString("RENRILIN_ACCESS_TOKEN", "");
        appSettings.saveString("RENRILIN_EXPLOREFIRSTTIME", "RENRILIN_EXPLOREFIRSTTIME");
        appSettings.saveString("RENRILIN_JOURNEYFIRSTTIME", "RENRILIN_JOURNEYFIRSTTIME");
        appSettings.saveString("RENRILIN_HOMEFIRSTTIME", "RENRILIN_HOMEFIRSTTIME");
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes the login screen the only activity in a fresh task, so
        // Back cannot return to the signed-out screens; NEW_TASK also allows starting from a
        // non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    // no analytics SDK: the event is logged
    public static void logEvent(Bundle bundle, String event, Context context) {
        Log.i("Analytics", event + " " + bundle);
    }

    public static String getfloat(float value) {
        // One decimal with a dot separator, whatever the device locale: 3.46f gives 3.5.
        return String.format(Locale.US, "%.1f", value);
    }

    public static String getfloatno(double value) {
        // Two decimals with a dot separator: 3.456 gives 3.46.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 135 minutes gives '2 h 15 min', and exactly 60 gives '1 h 0 min'.
     */
    public static String getJourneyTime(int minutes) {
        if (minutes < 60) {
            return minutes + " min";
        }
        return minutes / 60 + " h " + minutes % 60 + " min";
    }

    private static int minutes(String seconds) {
        // Seconds are rounded up to whole minutes: 61 gives 2, 60 gives 1, 0 gives 0; a non-null
        // value must parse as a float or valueOf throws NumberFormatException.
        return seconds == null ? 0 : (int) Math.ceil(Float.valueOf(seconds) / 60);
    }

    public static String getMinute(String seconds) {
        return minutes(seconds) + " min";
    }

    // reading time of an article
    public static String getMinute1(String seconds) {
        return minutes(seconds) + " min read";
    }

    private static String formatDate(String date, String pattern) {
        if (date == null) {
            return "";
        }
        try {
            // The text is tried first as date and time, then as date alone, and text that fits
            // neither is returned unchanged. parse ignores anything after the matched part, such
            // as fractional seconds or a zone. Both formats use the device time zone, so the clock
            // time is not shifted.
            Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date);
            return new SimpleDateFormat(pattern, Locale.US).format(d);
        } catch (ParseException e) {
            try {
                Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
                return new SimpleDateFormat(pattern, Locale.US).format(d);
            } catch (ParseException e1) {
                return date;
            }
        }
    }

    public static String getstressDate(String date) {
        return formatDate(date, "dd MMM yyyy, hh:mm a");
    }

    public static String getjoinDate(String date) {
        return formatDate(date, "dd MMM yyyy");
    }

    public static String getName(String name) {
        // Hours 0 to 11 give morning, 12 to 17 afternoon, and 18 to 23 evening, by the device
        // clock.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String greeting = hour < 12 ? "Good morning" : hour < 18 ? "Good afternoon" : "Good evening";
        return name == null || name.isEmpty() ? greeting : greeting + ", " + name;
    }

    public static String getPoints(UserModal userModal) {
        if (userModal == null) {
            return "0";
        }
        // The three scores are summed before rounding: 10.4 + 20.4 + 30.4 = 61.2 gives '61'.
        return String.valueOf(Math.round(userModal.getLifeScore() + userModal.getBodyScore() + userModal.getMindScore()));
    }

    public static String getPointsScore(ScoreModal scoreModal) {
        // This uses the same sum and rounding as getPoints, but scoreModal must not be null.
        return String.valueOf(Math.round(scoreModal.getLifeScore() + scoreModal.getBodyScore() + scoreModal.getMindScore()));
    }

    public static CharSequence getPointsIndi(float score) {
        // Math.round rounds halves up: 2.5 gives '3' and -2.5 gives '-2'.
        return String.valueOf(Math.round(score));
    }
}
