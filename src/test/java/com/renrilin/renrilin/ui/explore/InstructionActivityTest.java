/*
 * Checks the instruction sheet both when it is reached from the image-and-audio player's bulb and
 * when it is opened directly with an activity. For activity 7 the sheet shows its description and
 * a two-row detail list, and its back control finishes it. For activity 1, whose instruction
 * carries an image, the list is left with no adapter at all.
 */
package com.renrilin.renrilin.ui.explore;

import static com.renrilin.renrilin.ui.explore.Screens.activity;
import static com.renrilin.renrilin.ui.explore.Screens.click;
import static com.renrilin.renrilin.ui.explore.Screens.count;
import static com.renrilin.renrilin.ui.explore.Screens.row;
import static com.renrilin.renrilin.ui.explore.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.explore.InstructionAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InstructionActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void bulbOpensTheInstructionSheet() throws Exception {
        // Plank Hold: an instruction with detail rows and no image
        Intent play = new Intent().putExtra("pageNo", 1).putExtra("data", activity(7));
        // Activity 7 is opened as a plain player would open it, with page 1 and the fetched
        // activity, and the bulb must be visible for it.
        ImageAudioPlayActivity player = Robolectric.buildActivity(ImageAudioPlayActivity.class, play).setup().get();
        View bulb = player.findViewById(R.id.img_bulb);
        assertEquals(View.VISIBLE, bulb.getVisibility());
        click(bulb);
        Intent sheet = shadowOf(player).getNextStartedActivity();
        assertEquals(InstructionActivity.class.getName(), sheet.getComponent().getClassName());

        // The sheet is built from the very intent the player started, so it reads the same extras.
        InstructionActivity instruction = Robolectric.buildActivity(InstructionActivity.class, sheet).setup().get();
        assertEquals("Keep your back straight.", text(instruction, R.id.txt_desc));
        RecyclerView details = instruction.findViewById(R.id.mRecyclerView);
        assertEquals(2, count(details));
        // Building another adapter over an empty list must leave the sheet's own list at two rows.
        new InstructionAdapter(instruction, new ArrayList<>(), null, 0);
        assertEquals(2, count(details));
        assertEquals("Elbows under shoulders.", ((TextView) row(details, 0).findViewById(R.id.txt_desc)).getText().toString());
        click(instruction.findViewById(R.id.ll_back));
        assertTrue(instruction.isFinishing());
    }

    @Test
    public void anInstructionImageReplacesTheDetailList() throws Exception {
        // Calm Breathing: an instruction with an image
        Intent sheet = new Intent().putExtra("pageNo", 1).putExtra("data", activity(1));
        InstructionActivity instruction = Robolectric.buildActivity(InstructionActivity.class, sheet).setup().get();
        assertEquals("Sit upright, close your eyes and follow the voice.", text(instruction, R.id.txt_desc));
        // A null adapter is what count in Screens reports as -1, which keeps it distinct from an
        // adapter with zero rows.
        assertNull(((RecyclerView) instruction.findViewById(R.id.mRecyclerView)).getAdapter());
    }
}
