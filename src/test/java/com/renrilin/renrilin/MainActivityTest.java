/*
 * Robolectric tests of MainActivity's bottom tabs and fragment helpers, run against the local
 * server of the Backend rule. Each test builds the activity, drives it through clicks or direct
 * helper calls, and then waits with Backend.await until the fragment in R.id.main_llout has the
 * expected class, because a fragment replacement lands only once the main looper runs. The first
 * test follows the launch path from SplashScreenActivity, the second counts the back stack entries
 * that the container helpers leave behind, and the third checks that a signed-up user's device id
 * reaches utils.deviceId.
 */
package com.renrilin.renrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.FragmentManager;

import com.renrilin.renrilin.fragment.ExploreFragment;
import com.renrilin.renrilin.fragment.HomeFragment;
import com.renrilin.renrilin.fragment.JourneyFragment;
import com.renrilin.renrilin.fragment.ProfileFragment;
import com.renrilin.renrilin.support.SupportFragment;
import com.renrilin.renrilin.ui.login.SplashScreenActivity;
import com.renrilin.renrilin.utils.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void launcherOpensTabsThatSwitchAndGoBack() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash screen hands off at once: its first started intent must name MainActivity,
        // and the splash must already be finishing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the splash's own intent so it sees the same extras a real
        // launch would pass.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Backend.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_llout) instanceof HomeFragment);
        // A plain performClick is enough here, because the await that follows idles the looper
        // before the next tap.
        main.findViewById(R.id.ll_explore).performClick();
        Backend.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_llout) instanceof ExploreFragment);
        main.findViewById(R.id.ll_journey).performClick();
        Backend.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_llout) instanceof JourneyFragment);
        // While Journey is shown, its tab label takes #EF8470.
        assertEquals(Color.parseColor("#EF8470"), main.txt_journey.getCurrentTextColor());

        // Back from Journey lands on Explore, so each tab switch leaves a back stack entry, and
        // the labels swap colours to match.
        main.onBackPressed();
        Backend.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_llout) instanceof ExploreFragment);
        assertEquals(Color.parseColor("#EF8470"), main.txt_explore.getCurrentTextColor());
        assertEquals(Color.parseColor("#707070"), main.txt_journey.getCurrentTextColor());
        // Two more presses leave the activity finishing; the test does not check what is shown in
        // between.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachContainerHelperShowsItsFragment() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager manager = main.getSupportFragmentManager();
        // The Home fragment is kept so its own SupportFragment helpers can be called, and they act
        // on the manager passed in.
        SupportFragment home = (SupportFragment) manager.findFragmentById(R.id.main_llout);
        main.replaceFragmentOfContainer2(manager, new ExploreFragment());
        Backend.await(() -> manager.findFragmentById(R.id.main_llout) instanceof ExploreFragment);
        main.replaceFragmentOfContainerwithData(manager, new JourneyFragment());
        Backend.await(() -> manager.findFragmentById(R.id.main_llout) instanceof JourneyFragment);
        home.replaceFragmentOfContainer(manager, new ProfileFragment());
        Backend.await(() -> manager.findFragmentById(R.id.main_llout) instanceof ProfileFragment);
        // One back press pops Profile and shows Journey again, so replaceFragmentOfContainer adds
        // a back stack entry.
        main.onBackPressed();
        Backend.await(() -> manager.findFragmentById(R.id.main_llout) instanceof JourneyFragment);
        home.replaceFragmentOfContainerwithData(manager, new ProfileFragment());
        Backend.await(() -> manager.findFragmentById(R.id.main_llout) instanceof ProfileFragment);
        // Four equals the five transactions here, counting the one that first showed Home, less
        // the one pop.
        assertEquals(4, manager.getBackStackEntryCount());
    }

    @Test
    public void loggedInUserRegistersTheDevice() throws Exception {
        // signUp stores the token and login state before the activity exists, so MainActivity
        // starts as a logged-in user.
        backend.signUp("device@example.com");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Backend.before wrote "test-device" as ANDROID_ID, so the registered id must be exactly
        // that string.
        assertEquals("test-device", utils.deviceId);
    }
}
