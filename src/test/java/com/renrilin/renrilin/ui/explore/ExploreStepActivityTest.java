/*
 * Drives the step-by-step explore screen through its pager under Robolectric, with and without a
 * signed-up user. Pages are found by the name each one shows, after the main looper has run, and
 * tapped through their play and back controls. The tests then check the pager position, that the
 * last step starts the image player with the essential extras carried along, and that back on the
 * first step closes the screen.
 */
package com.renrilin.renrilin.ui.explore;

import static com.renrilin.renrilin.ui.explore.Screens.activity;
import static com.renrilin.renrilin.ui.explore.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreStepActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Runs the looper for half a second so the pager has laid out its pages, then returns the
     * child whose name text equals the step. Only the children the pager currently holds are
     * searched, so a step whose page is not laid out fails with an AssertionError.
     */
    private static View page(ViewPager pager, String step) {
        Screens.pass(500);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Screens.text(page, R.id.txt_name).equals(step)) return page;
        }
        throw new AssertionError("no page " + step);
    }

    @Test
    public void stepsLeadToThePlayer() throws Exception {
        backend.signUp("steps@example.com");
        // as IntroExploreActivity opens it for a pending essential
        Intent intent = new Intent().putExtra("pageNo", 13).putExtra("data", activity(6))
                .putExtra("homeActId", "7").putExtra("isEssential", true);
        ExploreStepActivity steps = Robolectric.buildActivity(ExploreStepActivity.class, intent).setup().get();
        ViewPager pager = steps.findViewById(R.id.view_pager);
        // Activity 6 yields three steps, and the later clicks place Mountain, Fold and Plank at
        // positions 0, 1 and 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Stand tall, palms together.", Screens.text(page(pager, "Mountain"), R.id.txt_desc));

        click(page(pager, "Mountain").findViewById(R.id.ll_play));
        assertEquals(1, pager.getCurrentItem());
        // Back on a later step moves one page left instead of closing the screen.
        click(page(pager, "Fold").findViewById(R.id.ll_back));
        assertEquals(0, pager.getCurrentItem());
        click(page(pager, "Mountain").findViewById(R.id.ll_play));
        click(page(pager, "Fold").findViewById(R.id.ll_play));
        assertEquals(2, pager.getCurrentItem());

        click(page(pager, "Plank").findViewById(R.id.ll_play));
        // Play on the last step hands off to the image player with the intent's essential flag and
        // home id passed through, and it finishes the steps screen.
        Intent player = shadowOf(steps).getNextStartedActivity();
        assertEquals(ImagePlayActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getBooleanExtra("isEssential", false));
        assertEquals("7", player.getStringExtra("homeActId"));
        assertTrue(steps.isFinishing());
    }

    @Test
    public void backOnTheFirstStepCloses() throws Exception {
        Intent intent = new Intent().putExtra("pageNo", 1).putExtra("data", activity(15));
        ExploreStepActivity steps = Robolectric.buildActivity(ExploreStepActivity.class, intent).setup().get();
        ViewPager pager = steps.findViewById(R.id.view_pager);
        click(page(pager, "Settle").findViewById(R.id.ll_back));
        assertTrue(steps.isFinishing());
    }
}
