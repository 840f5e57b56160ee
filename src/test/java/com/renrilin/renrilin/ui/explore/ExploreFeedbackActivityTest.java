package com.renrilin.renrilin.ui.explore;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreFeedbackActivityTest {

    @Test
    public void showsItsLayout() {
        // declared, and started by nothing in the app: its own intent shows the layout
        ExploreFeedbackActivity feedback = Robolectric.buildActivity(ExploreFeedbackActivity.class).setup().get();
        assertNotNull(((android.view.ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0));
    }
}
