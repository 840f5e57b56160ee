/*
 * Builds ExploreResultActivity from the extras players pass after a completion, and checks the
 * points line, activity and category texts, matching score, share and invite, and feedback dialog
 * against the Backend rule's server. Both tests sign up first, so the score, the invite count and
 * the feedback all belong to a real account.
 */
package com.renrilin.renrilin.ui.explore;

import static com.renrilin.renrilin.ui.explore.Screens.activity;
import static com.renrilin.renrilin.ui.explore.Screens.click;
import static com.renrilin.renrilin.ui.explore.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renrilin.renrilin.Backend;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExploreResultActivityTest {

    @Rule
    public Backend backend = new Backend();

    /** Opened the way the players open it after a completion. */
    private ExploreResultActivity open(int id, float increment) throws Exception {
        // The increment goes in as a float extra and shows with one decimal: 4f reads "+4.0".
        Intent intent = new Intent().putExtra("pageNo", 1).putExtra("increment", increment)
                .putExtra("data", activity(id));
        return Robolectric.buildActivity(ExploreResultActivity.class, intent).setup().get();
    }

    @Test
    public void pointsCategoryScoreShareAndInvite() throws Exception {
        UserModal user = backend.signUp("result@example.com");
        ExploreResultActivity result = open(6, 4f);
        assertEquals("+4.0", text(result, R.id.txt_points));
        assertEquals("Sun Salutation", text(result, R.id.txt_activity));
        assertEquals("in Body Score", text(result, R.id.txt_category));
        // The score line is the signed-up user's body score, formatted with utils.getPointsIndi.
        assertEquals(utils.getPointsIndi(user.getBodyScore()).toString(), text(result, R.id.txt_score));
        // rl_submit is the button that opens the feedback dialog, shown on this page.
        assertEquals(View.VISIBLE, result.findViewById(R.id.rl_submit).getVisibility());

        click(result.findViewById(R.id.ll_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
        // Invite starts a chooser and records one sent invite, which appears in the stored
        // profile's referral count.
        click(result.findViewById(R.id.ll_invite));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
        AppSettings settings = new AppSettings(result);
        Backend.await(() -> settings.getPersonDetail().getReferral().getSentCount() == 1);
    }

    @Test
    public void feedbackNeedsAMessageThenIsSent() throws Exception {
        backend.signUp("feedback@example.com");
        ExploreResultActivity result = open(1, 5f);
        click(result.findViewById(R.id.rl_submit));
        Dialog feedback = ShadowDialog.getLatestDialog();
        // An empty message brings up an alert with the empty_feedback text and leaves the dialog
        // open.
        click(feedback.findViewById(R.id.rl_submit));
        assertEquals(result.getString(R.string.empty_feedback), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(feedback.isShowing());

        ((EditText) feedback.findViewById(R.id.edt_msg)).setText("Lovely breathing exercise");
        click(feedback.findViewById(R.id.rl_submit));
        // the backend takes it only with "Bearer <token>"; success closes the dialog
        Backend.await(() -> !feedback.isShowing());
    }
}
