/*
 * Shows the quiz results as a four-page ViewPager. The first three pages show the mind, body and
 * life averages received through the Intent, each with a rating message from displayMsg. Selecting
 * the fourth page opens MyResultActivity with the same extras and closes this screen. The page
 * change listener updates the heading, the detail text and the dot indicator for each page. The
 * back button is swallowed.
 */
package com.renrilin.renrilin.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

import org.json.JSONArray;
import org.json.JSONException;

public class AnswerActivity extends PermissionActivity {
    /**
     * Read from the Intent and forwarded unchanged to MyResultActivity.
     */
    int pageNo = 1;
    /**
     * Average scores per category, defaulting to 0 when the extra is missing, which displayMsg
     * rates as below average.
     */
    float avgMind = 0,avgBody =0 , avgLife = 0;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layoutDots)
    LinearLayout dotsLayout;

    @BindView(R.id.txt_msg)
    TextView txt_msg;

    @BindView(R.id.txt_detail)
    TextView txt_detail;
    private MyViewPagerAdapter myViewPagerAdapter;

    private TextView[] dots;
    private int[] layouts;
    /**
     * Parsed from the "data" extra and turned back into a string when MyResultActivity is started.
     */
    JSONArray jsonArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Android 8.0 alone gets an unspecified orientation; every other version follows the
        // user's rotation settings.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        utils.logEvent(new Bundle(),"finished_quiz",this);
        pageNo = getIntent().getIntExtra("pageNo", 0);
        avgMind = getIntent().getFloatExtra("avgMind", 0);
        avgBody = getIntent().getFloatExtra("avgBody", 0);
        avgLife = getIntent().getFloatExtra("avgLife", 0);
        String data = getIntent().getStringExtra("data");
        try {
            // On a parse error the stack trace is printed and setup still continues.
            jsonArray = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // layouts of all result pages
        layouts = new int[]{
                R.layout.result1,
                R.layout.result2,
                R.layout.result3,
                R.layout.result3};

        // adding bottom dots
        addBottomDots(0);

        // The dot indicator is built for page 0 before the adapter exists, because it depends only
        // on layouts.
        changeStatusBarColor();

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        txt_msg.setText(getString(R.string.mind));
        // The text for page 0 is set here, since onPageSelected does not fire for the page shown
        // at start.
        txt_detail.setText(String.format(getString(R.string.your_score),""+utils.getfloat(avgMind),displayMsg(1,avgMind),getString(R.string.meditaion)));
    }

    private void addBottomDots(int currentPage) {
        // One dot fewer than layouts, so four pages give three dots, and the final page, which
        // leaves this screen, has none.
        dots = new TextView[layouts.length -1 ];

        // Both colour arrays are indexed by currentPage, so each needs at least three entries for
        // positions 0 to 2.
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(HtmlCompat.fromHtml("&#8226;",HtmlCompat.FROM_HTML_MODE_LEGACY));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    /**
     * Returns the page index i steps from the current page, for example 3 for i = 1 while on page
     * 2.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    //  viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

                // Positions 0 to 2 each show one category's score; position 3 launches the next
                // screen instead of showing a result.
                if (position == 0) {
                    addBottomDots(position);
                    txt_msg.setText(getString(R.string.mind));
                    txt_detail.setText(String.format(getString(R.string.your_score),""+utils.getfloat(avgMind),displayMsg(1,avgMind),getString(R.string.meditaion)));
                } else if (position == 1) {
                    addBottomDots(position);
                    txt_msg.setText(getString(R.string.body));
                    txt_detail.setText(String.format(getString(R.string.your_score),""+utils.getfloat(avgBody),displayMsg(1,avgBody),getString(R.string.challenges)));
                }
                else if (position == 2) {
                    addBottomDots(position);
                    txt_msg.setText(getString(R.string.life));
                    txt_detail.setText(String.format(getString(R.string.your_score),""+utils.getfloat(avgLife),displayMsg(1,avgLife),getString(R.string.chalenges_life)));
                } else if (position == 3) {
                   launchResultScreen();
                }
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };



    /**
     * Passes pageNo, the three averages and the serialized JSON to MyResultActivity, then finishes
     * so back does not return here.
     */
    private void launchResultScreen() {
        Intent next = new Intent(AnswerActivity.this, MyResultActivity.class);
        next.putExtra("pageNo", pageNo);
        next.putExtra("avgMind", avgMind);
        next.putExtra("avgBody", avgBody);
        next.putExtra("data", jsonArray.toString());
        next.putExtra("avgLife", avgLife);
        startActivity(next);
        finish();
    }

    /**
     * Making notification bar transparent
     */
    private void changeStatusBarColor() {
        // The transparent status bar needs Lollipop or later; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Buckets a score: below 50 is slightly below, 50 to 70 inclusive is above average, and above
     * 70 is well above, so 65 gives above average; a NaN score matches no bucket and returns an
     * empty string.
     */
    public String displayMsg(int questionId, float score){
        String answer="";
        if (score < 50) {
            answer = getString(R.string.slieghtly_below);
        }
        if(score >= 50 && score <=70){
            answer = getString(R.string.above_avg);
        }
        if(score >70){
            answer = getString(R.string.well_above);
        }
        return answer;
    }
    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates its layout from layouts by position and adds it to the pager
            // itself.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }
        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // The inflated view itself is the key returned by instantiateItem, so an identity
            // check is enough here.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
    /**
     * The empty body keeps back presses from leaving the results screen.
     */
    @Override
    public void onBackPressed() {

    }
}
