/*
 * Plain JUnit checks, with no Robolectric, of the static helpers in utils and of how RestClient
 * and the page URLs follow the api.base.url property.
 */
package com.renrilin.renrilin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.UserModal;

import org.junit.Test;

import java.util.Locale;

public class UtilsTest {

    @Test
    public void decimalHelpersParseBackUnderACommaLocale() {
        Locale saved = Locale.getDefault();
        // The German locale writes decimals with a comma, but Float.valueOf accepts only a point,
        // so the helpers' output must not depend on the default locale; the saved locale is
        // restored in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            // 10/3 = 3.333… comes back as 3.3 and 66.666 as 66.67, so getfloat keeps one decimal
            // and getfloatno keeps two, rounded.
            assertEquals(3.3f, Float.valueOf(utils.getfloat(10f / 3)), 0.001f);
            assertEquals(66.67f, Float.valueOf(utils.getfloatno(66.666)), 0.001f);
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void pointsAreTheSumOfTheThreeScoresAndTolerateNoUser() {
        UserModal user = new UserModal();
        user.setLifeScore(40);
        user.setBodyScore(50);
        user.setMindScore(60.4f);
        // 40 + 50 + 60.4 = 150.4 is shown as 150, a whole number, and a null user gives 0 instead
        // of failing.
        assertEquals("150", utils.getPoints(user));
        assertEquals("0", utils.getPoints(null));
    }

    @Test
    public void isValidEmailTakesAnyCharSequence() {
        assertTrue(utils.isValidEmail("a.b@example.com"));
        assertTrue(utils.isValidEmail(new StringBuilder("a@b.co")));
        assertFalse(utils.isValidEmail(""));
        assertFalse(utils.isValidEmail("a@"));
        assertFalse(utils.isValidEmail(null));
    }

    @Test
    public void servedPagesFollowTheBaseUrlSetting() {
        // The property is cleared in finally so later tests see the default base URL; the expected
        // values show the base gaining a trailing slash and the paths appended to it.
        System.setProperty("api.base.url", "http://localhost:1234");
        try {
            assertEquals("http://localhost:1234/", RestClient.getBaseUrl());
            assertEquals("http://localhost:1234/pages/terms.html", utils.TERMS);
            assertEquals("http://localhost:1234/media/end_exercise.wav", utils.END_EXERCISE);
        } finally {
            System.clearProperty("api.base.url");
        }
    }
}
