/*
 * Every instance wraps the same private preferences file, so creating one per call, as getInstance
 * and logOut1 do, loses no state. Strings and ints are read with fixed defaults, empty and zero.
 * Models and the filter list are round-tripped through JSON strings under their own keys. The
 * model getters turn a missing entry into a new model, while the filter comes back as null.
 */
package com.renrilin.renrilin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrilin.renrilin.modal.journey.JourneyData;
import com.renrilin.renrilin.modal.user.SubscriptionModal;
import com.renrilin.renrilin.modal.user.UserModal;

import java.util.List;

/**
 * App preferences in one SharedPreferences file; models are stored as JSON with a default Gson,
 * so the fields without @Expose (UserModal.notification, .accomplishments) are kept too.
 */
public class AppSettings {

    private static final String PREFS = "RENRILIN_PREFS";
    public static final String BODYSEL = "RENRILIN_BODYSEL";
    public static final String MINDSEL = "RENRILIN_MINDSEL";
    public static final String LIFESEL = "RENRILIN_LIFESEL";
    public static final String ISSIGNUP = "RENRILIN_ISSIGNUP";
    public static final String JOYSCORELOGINTYPE = "RENRILIN_JOYSCORELOGINTYPE";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AppSettings(Context context) {
        // The application context is used, so any Context passed in reaches the same file, and the
        // instance does not keep that Context itself.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static AppSettings getInstance(Context context) {
        return new AppSettings(context);
    }

    // the logins save the token with saveString("RENRILIN_ACCESS_TOKEN", ...)
    public String getToken() {
        return getString("RENRILIN_ACCESS_TOKEN");
    }

    public void saveString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A key never saved reads as an empty string, so getToken returns empty before any login
        // and after logOut1.
        return prefs.getString(key, "");
    }

    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key reads as 0, so a stored 0 cannot be told apart from an unsaved value.
        return prefs.getInt(key, 0);
    }

    public void savePersonDetail(UserModal userModal) {
        saveString("RENRILIN_PERSON_DETAIL", gson.toJson(userModal));
    }

    // an empty UserModal when none is saved (guests)
    public UserModal getPersonDetail() {
        UserModal userModal = gson.fromJson(getString("RENRILIN_PERSON_DETAIL"), UserModal.class);
        return userModal == null ? new UserModal() : userModal;
    }

    public void saveJournyData(JourneyData journeyData) {
        saveString("RENRILIN_JOURNEY_DATA", gson.toJson(journeyData));
    }

    // never null: without a cache the scores are null
    public JourneyData getjournyData() {
        JourneyData journeyData = gson.fromJson(getString("RENRILIN_JOURNEY_DATA"), JourneyData.class);
        return journeyData == null ? new JourneyData() : journeyData;
    }

    public void saveSubscription(SubscriptionModal subscriptionModal) {
        saveString("RENRILIN_SUBSCRIPTION", gson.toJson(subscriptionModal));
    }

    public void saveFilter(Context context, List<String> filter) {
        saveString("RENRILIN_FILTER", gson.toJson(filter));
    }

    // null when no filter was saved
    public List<String> getFilter(Context context) {
        return gson.fromJson(getString("RENRILIN_FILTER"), new TypeToken<List<String>>() {
        }.getType());
    }
}
