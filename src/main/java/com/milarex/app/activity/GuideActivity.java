/*
 * Runs a three-page guide built from GuideFragment pages that collects a start date as a Calendar
 * and two integers, a day length and a frequency. The next and previous buttons move between
 * pages. The start button reads each fragment's selected value, saves the values to two stores,
 * sets the "init_guide_date" preference to 1 and replaces this screen with MainActivity.
 * initDataAfterViews sizes the views from screen metrics, builds the three pages and installs a
 * fixed-duration scroller.
 */
package com.milarex.app.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.MainActivity;
import com.milarex.app.R;
import com.milarex.app.adapter.ViewPagerAdapter;
import com.milarex.app.base.BaseActivity;
import com.milarex.app.bean.MenstrualBean;
import com.milarex.app.bean.UserMenstrualBean;
import com.milarex.app.fragment.GuideFragment;
import com.milarex.app.util.PeriodCalendarUtil;
import com.milarex.app.view.FixedSpeedScroller;
import com.milarex.app.view.GuideViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private List<Fragment> fragments;
    GuideViewPager viewPager;
    ImageView imageView;
    TextView welcomeText;

    /**
     * Page index that only the next and previous buttons change, kept between 0 and 2 to match the
     * three fragments.
     */
    private int currentPage = 0;

    public void onGuideButtonClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                if (currentPage != 2) currentPage++;
                viewPager.setCurrentItem(currentPage);
                break;
            case R.id.prev_btn:
                if (currentPage != 0) currentPage--;
                viewPager.setCurrentItem(currentPage);
                break;
            // The casts expect page 0 to yield a Calendar and pages 1 and 2 to yield Integer
            // values; the same start date and length are written both as a UserMenstrualBean
            // through menstrualRepository and as a MenstrualBean through the Realm helper.
            case R.id.start_btn:
                GuideFragment fragment1 = (GuideFragment) fragments.get(0);
                GuideFragment fragment2 = (GuideFragment) fragments.get(1);
                GuideFragment fragment3 = (GuideFragment) fragments.get(2);
                Calendar latestDate = (Calendar) fragment1.getSelectedValue();
                Date startDate = PeriodCalendarUtil.calendarToDate(latestDate);
                Integer dayLen = (Integer) fragment2.getSelectedValue();
                Integer freqInt = (Integer) fragment3.getSelectedValue();
                UserMenstrualBean menstrualBean = new UserMenstrualBean(startDate, dayLen, freqInt);
                menstrualRepository.insert(menstrualBean);
                MenstrualBean menstrualBean2 = new MenstrualBean(startDate, dayLen);
                getRealmHelper().insert(menstrualBean2);
                LoadUtils.putPreference(getApplicationContext(), "init_guide_date", 1);
                // Finishing before starting MainActivity keeps the guide off the back stack, so
                // pressing back there does not return here.
                finish();
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }


    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public void initDataAfterViews() {
        welcomeText.setText(getResources().getString(R.string.welcome_user, getResources().getString(R.string.app_name)));

        // The image is a square one and a half times the status bar height, e.g. 60 px gives 90
        // px.
        int valueW = statusBarHeight * 3 / 2;
        int valueH = statusBarHeight * 3 / 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(valueW, valueH);
        imageView.setLayoutParams(layoutParams);

        // The pager takes the full screen width and a third of its height, e.g. a 1920 px tall
        // screen gives 640 px.
        int selectHeight = screenHeight / 3;
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(screenWidth, selectHeight);
        viewPager.setLayoutParams(layoutParams1);

        fragments = new ArrayList<>();
        fragments.add(new GuideFragment(0));
        fragments.add(new GuideFragment(1));
        fragments.add(new GuideFragment(2));
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // All three pages keep their views (and pickers), so submit on the last page reads the first.
        viewPager.setOffscreenPageLimit(2);
        try {
            // swap the pager's scroller for one with a fixed page switch duration
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(viewPager.getContext(),
                    new AccelerateInterpolator());
            field.set(viewPager, scroller);
            scroller.setDuration(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
