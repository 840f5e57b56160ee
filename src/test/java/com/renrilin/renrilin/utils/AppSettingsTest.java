/*
 * Checks AppSettings on the Robolectric application. It covers the defaults read from an empty
 * store, a token saved under its raw key and read back through getInstance, and whole models that
 * keep their nested fields after a save and load.
 */
package com.renrilin.renrilin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renrilin.renrilin.modal.home.NotificationModal;
import com.renrilin.renrilin.modal.journey.JourneyData;
import com.renrilin.renrilin.modal.journey.ScoreModal;
import com.renrilin.renrilin.modal.user.UserModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own
     * AppSettings.
     */
    private final AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());

    @Test
    public void emptyStoreGivesDefaultsThatCallersCanUse() {
        // Missing strings read as empty and missing ints as 0, so callers need no null checks on
        // them.
        assertEquals("", settings.getToken());
        assertEquals("", settings.getString("RENRILIN_LOGIN_STATE"));
        assertEquals(0, settings.getInt("anything"));
        assertNull(settings.getFilter(RuntimeEnvironment.getApplication()));
        // no cache is told by null scores, never by a null JourneyData
        assertNull(settings.getjournyData().getScores());
        assertNotNull(settings.getPersonDetail());
    }

    @Test
    public void tokenSavedByTheLoginsIsReadBackThroughEitherInstance() {
        settings.saveString("RENRILIN_ACCESS_TOKEN", "abc");
        // The token is saved under the literal key RENRILIN_ACCESS_TOKEN, and getToken must read
        // that same key.
        assertEquals("abc", AppSettings.getInstance(RuntimeEnvironment.getApplication()).getToken());
    }

    @Test
    public void storedModelsComeBackWithTheirUnannotatedFields() {
        UserModal user = new UserModal();
        NotificationModal notification = new NotificationModal();
        notification.setMorningNotifications(true);
        user.setNotification(notification);
        settings.savePersonDetail(user);
        // The nested notification flag has to come back true after the save and load.
        assertTrue(settings.getPersonDetail().getNotification().getMorningNotifications());

        JourneyData journey = new JourneyData();
        ScoreModal score = new ScoreModal();
        score.setDateLabel("now");
        journey.setScores(Collections.singletonList(score));
        settings.saveJournyData(journey);
        assertEquals("now", settings.getjournyData().getScores().get(0).getDateLabel());
    }
}
