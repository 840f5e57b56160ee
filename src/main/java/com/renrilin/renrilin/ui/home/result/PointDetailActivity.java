/*
 * Shows a user's points for one of three categories (mind, body or life), chosen by the integer
 * pageNo. onCreate binds the views and calls ClickTabListener. That method reads the user from
 * AppSettings and both pageNo and a list of PointsDetailData from the launching intent, then draws
 * the chosen category through changeColor. Tapping another tab stores its number in pageNo and
 * starts a fade-out on ll_back, and only when that fade-out ends does its listener call
 * changeColor, so the new category appears after the fade. changeColor picks its layout from the
 * shared pageNo field but looks up the list entry by category name, so callers must keep the two
 * in agreement.
 */
package com.renrilin.renrilin.ui.home.result;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.pointsdetail.PointsDetailData;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.util.ArrayList;
import java.util.List;

public class PointDetailActivity extends PermissionActivity {
    /**
     * Source of the three scores shown in txt_points; set in ClickTabListener from AppSettings
     * before changeColor first runs.
     */
    UserModal userModal;
    /**
     * Selected category: 1 mind, 2 body, 3 life. Any other value, including the default 0 when the
     * intent has no pageNo extra, makes ClickTabListener draw nothing and changeColor skip all
     * category-specific content.
     */
    int pageNo = 0;

    @BindView(R.id.rl_main)
     RelativeLayout rl_main;
    @BindView(R.id.img1)
     ImageView img1;
    @BindView(R.id.txt_points)
    TextView txt_points;
    @BindView(R.id.txt_scoretype)
    TextView txt_scoretype;
    @BindView(R.id.txt_mind)
    TextView txt_mind;
    @BindView(R.id.img_mind)
    ImageView img_mind;
    @BindView(R.id.txt_body)
    TextView txt_body;
    @BindView(R.id.img_body)
    ImageView img_body;
    @BindView(R.id.txt_life)
    TextView txt_life;
    @BindView(R.id.img_life)
    ImageView img_life;
    @BindView(R.id.txt_area)
    TextView txt_area;
    @BindView(R.id.img_area1)
    ImageView img_area1;
    @BindView(R.id.img_area2)
    ImageView img_area2;
    @BindView(R.id.img_area3)
    ImageView img_area3;
    @BindView(R.id.txt_area1)
    TextView txt_area1;
    @BindView(R.id.txt_area2)
    TextView txt_area2;
    @BindView(R.id.txt_area3)
    TextView txt_area3;
    @BindView(R.id.txt_nopoints)
    TextView txt_nopoints;
    @BindView(R.id.txt_pointsearned)
    TextView txt_pointsearned;
    @BindView(R.id.txt_totalact)
    TextView txt_totalact;
    @BindView(R.id.txt_completeact)
    TextView txt_completeact;
    @BindView(R.id.img_time)
    ImageView img_time;
    @BindView(R.id.img_fav)
    ImageView img_fav;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_favact)
    TextView txt_favact;
    /**
     * Container whose background changes per category and which fades out on a tab switch; the end
     * of its fade-out triggers the redraw.
     */
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * The three tab containers; their taps reach onClick, and ClickTabListener also clicks one of
     * them from code.
     */
    @BindView(R.id.ll_mind)
    LinearLayout ll_mind;
    @BindView(R.id.ll_body)
    LinearLayout ll_body;
    @BindView(R.id.ll_life)
    LinearLayout ll_life;
    /**
     * Loaded in ClickTabListener only after the first tab click, so that click must never start
     * animationFadeOut; onClick's pageNo guard ensures it does not.
     */
    Animation animationFadeIn, animationFadeOut;

    /**
     * Replaced in ClickTabListener by the intent's "data" extra; changeColor searches it by
     * category name.
     */
    List<PointsDetailData> pointsDetailDataList = new ArrayList<>();
    AppSettings appSettings;
    int animatioValue = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_detail);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {

        appSettings = new AppSettings(PointDetailActivity.this);

        userModal =appSettings.getPersonDetail();
        pageNo = getIntent().getIntExtra("pageNo", 0);
        pointsDetailDataList = new ArrayList<>();
        // The "data" extra must be an ArrayList of PointsDetailData, or the cast throws; if the
        // extra is missing the list becomes null and changeColor cannot iterate it.
        pointsDetailDataList = (ArrayList<PointsDetailData>) getIntent().getSerializableExtra("data");

        // The performClick calls start no animation because pageNo already equals the tab's
        // number. Example: pageNo 2 from the intent, ll_body is clicked, onClick sees pageNo == 2
        // and does nothing, and changeColor then draws body directly.
        if (pageNo==1) {
            ll_mind.performClick();
            changeColor(Color.parseColor("#495A87"), getString(R.string.mind));
        }else if (pageNo==2) {
            ll_body.performClick();
            changeColor(Color.parseColor("#79CBC2"), getString(R.string.body));

        } else if (pageNo==3) {
            ll_life.performClick();
            changeColor(Color.parseColor("#EF8470"), getString(R.string.life));

        }

        animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        // The redraw is tied to the end of the fade-out, so ll_back's content switches only once
        // the animation finishes. It reads pageNo at that moment, so it reflects the latest tap,
        // and it repeats ClickTabListener's mapping of pageNo to color and category name.
        animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (pageNo == 1) {
                    changeColor(Color.parseColor("#495A87"), getString(R.string.mind));
                } else if (pageNo == 2) {
                    changeColor(Color.parseColor("#79CBC2"), getString(R.string.body));
                } else if (pageNo == 3) {
                    changeColor(Color.parseColor("#EF8470"), getString(R.string.life));
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }


    /**
     * Handles the three tab taps forwarded by the binding class. Only a tab different from the
     * current pageNo changes state, which also makes ClickTabListener's click from code a no-op.
     */
    @OnClick({R.id.ll_mind, R.id.ll_body, R.id.ll_life})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ll_mind:
                if (this.pageNo!=1) {

                    pageNo = 1;

                    // Starting the fade-out is the only immediate effect; changeColor runs later
                    // from its end listener. The duration is set to 1000 ms each time, right after
                    // the start call.
                    ll_back.startAnimation(animationFadeOut);
                    animationFadeOut.setDuration(1000);
                }

                break;
            case R.id.ll_body:

                if (this.pageNo!=2) {
                    pageNo = 2;

                    ll_back.startAnimation(animationFadeOut);
                    animationFadeOut.setDuration(1000);

                }
                break;
            case R.id.ll_life:

                if (this.pageNo!=3) {

                    pageNo = 3;

                    ll_back.startAnimation(animationFadeOut);
                    animationFadeOut.setDuration(1000);
                }
                break;
        }


    }


    /**
     * Redraws the screen for the category in pageNo. It first applies color to the stat and area
     * texts, then fills the counts from the matching PointsDetailData, then sets the per-category
     * images, backgrounds, tab highlight and score. color affects only those texts; the tab colors
     * below are fixed in each branch.
     */
    public void changeColor(int color, String categoryName) {

        txt_area1.setTextColor(color);
        txt_area2.setTextColor(color);
        txt_area3.setTextColor(color);
        txt_completeact.setTextColor(color);
        txt_pointsearned.setTextColor(color);
        txt_time.setTextColor(color);
        txt_favact.setTextColor(color);

        // Takes the first entry whose category equals categoryName, ignoring case. Such an entry
        // must exist: with no match pointsDetailData stays null and the next statement throws
        // NullPointerException.
        PointsDetailData pointsDetailData = null;
        for (int i = 0; i < pointsDetailDataList.size(); i++) {
            if (categoryName.equalsIgnoreCase(pointsDetailDataList.get(i).getCategory())) {
                pointsDetailData = pointsDetailDataList.get(i);
                break;
            } else if (categoryName.equalsIgnoreCase(pointsDetailDataList.get(i).getCategory())) {
                pointsDetailData = pointsDetailDataList.get(i);
                break;
            } else if (categoryName.equalsIgnoreCase(pointsDetailDataList.get(i).getCategory())) {
                pointsDetailData = pointsDetailDataList.get(i);
                break;
            }
        }
        // Counts become plain text by concatenating with an empty string, e.g. 12 becomes "12".
        txt_nopoints.setText(pointsDetailData.getPointsEarned()+"");
        txt_totalact.setText(pointsDetailData.getCompletedActivities() + "");
        // With no favourite activity, txt_favact shows the layout's own text again.
        if (pointsDetailData.getFavoriteActivity() != null)
            txt_favact.setText(pointsDetailData.getFavoriteActivity().getName());
        else
            txt_favact.setText(R.string.home_favourite_activity);
        // intValue() drops any fractional part of the minutes before utils.getJourneyTime formats
        // them; a null value would throw here.
        txt_time.setText(utils.getJourneyTime(pointsDetailData.getMinutesInvested().intValue()));

        // Branch chosen by pageNo, not categoryName. Callers pass the matching name, so the lookup
        // above and the layout below describe the same category.
        if (pageNo == 1) {

            ll_back.setBackgroundResource(R.drawable.category_background_mind);
            txt_scoretype.setText(getString(R.string.your) + " " + getString(R.string.mind) + getString(R.string.score));
            txt_area.setText(getString(R.string.area_of) + " " + getString(R.string.mind));

            img_area1.setImageResource(R.drawable.m3_5);
            img_area2.setImageResource(R.drawable.m2_5);
            img_area3.setImageResource(R.drawable.m1_4);
            txt_area1.setText(getString(R.string.name1));
            txt_area2.setText(getString(R.string.name2));
            txt_area3.setText(getString(R.string.name3));

            txt_nopoints.setBackgroundResource(R.drawable.circle_blue);
            txt_totalact.setBackgroundResource(R.drawable.circle_blue);
            img_time.setImageResource(R.drawable.ic_time_mind);
            img_fav.setImageResource(R.drawable.ic_activity_mind);



            // The selected tab gets the category color (the same value ClickTabListener passes as
            // color) and its circle drawable. The other two tabs get the shared inactive color and
            // circle_disable.
            txt_mind.setTextColor(Color.parseColor("#495A87"));
            img_mind.setImageResource(R.drawable.circle_blue);
            img_mind.setBackgroundResource(R.drawable.circle_blue);

            txt_body.setTextColor(Color.parseColor("#9EA0AD"));
            img_body.setImageResource(R.drawable.circle_disable);
            img_body.setBackgroundResource(R.drawable.circle_disable);

            txt_life.setTextColor(Color.parseColor("#9EA0AD"));
            img_life.setImageResource(R.drawable.circle_disable);
            img_life.setBackgroundResource(R.drawable.circle_disable);


            // The score comes from the stored user, not from pointsDetailData, followed by a space
            // and the localized points word.
            txt_points.setText(userModal.getMindScore() + " " + getString(R.string.points));

        } else if (pageNo == 2) {

            ll_back.setBackgroundResource(R.drawable.category_background_body);
            txt_scoretype.setText(getString(R.string.your) + " " + getString(R.string.body) + getString(R.string.score));
            txt_area.setText(getString(R.string.area_of) + " " + getString(R.string.body));
            img_area1.setImageResource(R.drawable.b3_4);
            img_area2.setImageResource(R.drawable.b2_4);
            img_area3.setImageResource(R.drawable.b1_4);
            txt_area1.setText(getString(R.string.name4));
            txt_area2.setText(getString(R.string.name5));
            txt_area3.setText(getString(R.string.name6));

            txt_nopoints.setBackgroundResource(R.drawable.circle_body);
            txt_totalact.setBackgroundResource(R.drawable.circle_body);
            img_time.setImageResource(R.drawable.ic_time_body);
            img_fav.setImageResource(R.drawable.ic_activity_body);

            txt_mind.setTextColor(Color.parseColor("#9EA0AD"));
            img_mind.setImageResource(R.drawable.circle_disable);
            img_mind.setBackgroundResource(R.drawable.circle_disable);
            txt_body.setTextColor(Color.parseColor("#79CBC2"));
            img_body.setBackgroundResource( R.drawable.circle_body);
            img_body.setImageResource(R.drawable.circle_body);

            txt_life.setTextColor(Color.parseColor("#9EA0AD"));
            img_life.setImageResource(R.drawable.circle_disable);
            img_life.setBackgroundResource(R.drawable.circle_disable);
            txt_points.setText(userModal.getBodyScore() + " " + getString(R.string.points));

        } else if (pageNo == 3) {

            ll_back.setBackgroundResource(R.drawable.category_background_life);
            txt_scoretype.setText(getString(R.string.your) + " " + getString(R.string.life)+ getString(R.string.score));

            txt_area.setText(getString(R.string.area_of) + " " + getString(R.string.life));
            img_area1.setImageResource(R.drawable.l1_4);
            img_area2.setImageResource(R.drawable.l2_5);
            img_area3.setImageResource(R.drawable.l3_5);
            txt_area1.setText(getString(R.string.name7));
            txt_area2.setText(getString(R.string.name8));
            // Unlike the other area labels, this third life label is a fixed literal rather than a
            // string resource.
            txt_area3.setText("Wealth");

            txt_nopoints.setBackgroundResource(R.drawable.circle_life);
            txt_totalact.setBackgroundResource(R.drawable.circle_life);
            img_time.setImageResource(R.drawable.ic_time_life);
            img_fav.setImageResource(R.drawable.ic_activity_life);

            txt_mind.setTextColor(Color.parseColor("#9EA0AD"));
            img_mind.setImageResource(R.drawable.circle_disable);
            img_mind.setBackgroundResource(R.drawable.circle_disable);

            txt_body.setTextColor(Color.parseColor("#9EA0AD"));
            img_body.setImageResource(R.drawable.circle_disable);
            img_body.setBackgroundResource(R.drawable.circle_disable);

            txt_life.setTextColor(Color.parseColor("#EF8470"));
            img_life.setImageResource(R.drawable.circle_life);
            img_life.setBackgroundResource(R.drawable.circle_life);
            txt_points.setText(userModal.getLifeScore() + " " + getString(R.string.points));
        }
    }
}
