/*
 * Hosts four tabs in a RadioGroup. Each button id maps to a fragment in a SparseArray, and
 * checking a button runs onCheckedChanged and then switchFragment. switchFragment adds a fragment
 * under its class-name tag on first use, and on later switches hides the current one and shows the
 * stored one. initDataAfterViews builds the labels, icons and fragments, including a web fragment
 * whose URL carries the theme color as hex, and ends by checking the home tab. Two back presses
 * within three seconds close the activity.
 */
package com.milarex.app;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import lib.text.support.outline.StringHelper;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.base.BaseActivity;
import com.milarex.app.base.BaseNetErrorActivity;
import com.milarex.app.fragment.CalendarFragment;
import com.milarex.app.fragment.H5Fragment;
import com.milarex.app.fragment.HomeFragment;
import com.milarex.app.fragment.MyFragment;
import com.milarex.app.util.CommonUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class MainActivity
        extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener {
    /**
     * Filled in the static block below, in the same tab order as labelResIds.
     */
    private static int[] iconResIds;
    /**
     * Labels and icons are indexed in tab order home, calendar, welfare, my, so both arrays need four
     * entries in that order.
     */
    private static int[] labelResIds = {R.string.tab_home, R.string.tab_calendar, R.string.tab_welfare, R.string.tab_my};
    RadioButton calendar;
    RadioButton welfare;
    RadioGroup group;
    RadioButton home;
    /**
     * Keyed by RadioButton id, not position: R.id.one is home, R.id.three calendar, R.id.two the
     * web tab, R.id.four my, matching the view binding.
     */
    private SparseArray<RxFragment> mFragments;
    RadioButton my;
    HomeFragment homeFragment;
    /**
     * Null until the first switch, which lets switchFragment tell a fresh start from a restored
     * one.
     */
    private RxFragment currentFragment = null;
    /**
     * Starts at 0, so the first press always gives a gap of at least 3000 ms and lands in the
     * toast branch.
     */
    private long lastBackPressTime = 0L;

    static {
        iconResIds = new int[]{R.mipmap.tab_home, R.mipmap.tab_calendar, R.mipmap.tab_welfare, R.mipmap.tab_my};
    }

    /**
     * The icon is a square of half the status bar height, e.g. 48 px gives 24 x 24 bounds, and it
     * sits above the label. setCompoundDrawables uses the drawable's bounds as they are, so they
     * must be set first.
     */
    private void setTabIcon(RadioButton radioButton, int drawableResId) {
        Drawable drawable = getResources().getDrawable(drawableResId);
        drawable.setBounds(0, 0, this.statusBarHeight / 2, this.statusBarHeight / 2);
        radioButton.setCompoundDrawables(null, drawable, null, null);
        radioButton.setCompoundDrawablePadding(10);
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        Intent intent = getIntent();
        if ((intent != null) && (intent.hasExtra("index"))) {
            intent.getIntExtra("index", 0);
        }
        // The error screen opens on top, and this activity stays underneath.
        if (!LoadUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(this, BaseNetErrorActivity.class));
        }
    }

    @Override
    protected void initDataAfterViews() {

        // The group is as tall as statusBarHeight.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.group.setLayoutParams(layoutParams);
        // The listener is attached before home.setChecked at the end, so that check reaches
        // switchFragment.
        this.group.setOnCheckedChangeListener(this);

        // Must exist before setChecked at the end, since the listener reads from it.
        this.mFragments = new SparseArray<RxFragment>();

        this.home.setText(labelResIds[0]);
        setTabIcon(this.home, iconResIds[0]);
        this.homeFragment = new HomeFragment();
        this.mFragments.append(R.id.one, this.homeFragment);


        this.calendar.setText(labelResIds[1]);
        setTabIcon(this.calendar, iconResIds[1]);
        this.mFragments.append(R.id.three, new CalendarFragment());

        this.welfare.setText(labelResIds[2]);
        setTabIcon(this.welfare, iconResIds[2]);



        int p = getResources().getColor(R.color.h5_theme_color);
        int red = Color.red(p);
        int green = Color.green(p);
        int blue = Color.blue(p);
        // 把10进制颜色值换算成16进制
        StringBuffer rs = new StringBuffer();
        rs.append("0x");
        String rStr = Integer.toHexString(red);
        String gStr = Integer.toHexString(green);
        String bStr = Integer.toHexString(blue);
        // Pads each channel to two digits; alpha is left out. E.g. RGB(255, 5, 16) gives 0xff0510,
        // whereas without padding 5 would stay one digit and shift the rest.
        if (rStr.length() == 1) {
            rStr = "0" + rStr;
        }
        if (gStr.length() == 1) {
            gStr = "0" + gStr;
        }
        if (bStr.length() == 1) {
            bStr = "0" + bStr;
        }
        rs.append(rStr).append(gStr).append(bStr);

        StringBuilder builder = StringHelper.newBuilder("https://h5.example/mmn/#/pages/product?color=");
        builder.append(rs.toString());
        String urlV = builder.toString();

        // Keyed by R.id.two, the id bound to the welfare button.
        this.mFragments.append(R.id.two, new H5Fragment(urlV));

        this.my.setText(labelResIds[3]);
        setTabIcon(this.my, iconResIds[3]);
        this.mFragments.append(R.id.four, new MyFragment());

        // Fires onCheckedChanged, which performs the first switchFragment and adds the home
        // fragment.
        this.home.setChecked(true);

    }

    @Override
    public void onBackPressed() {
        // A press 3000 ms or more after the last toast only shows the toast and resets the timer.
        // A press sooner than that finishes the activity.
        if (System.currentTimeMillis() - this.lastBackPressTime >= 3000) {
            CommonUtils.showToast("再按一次退出");
            this.lastBackPressTime = System.currentTimeMillis();
            return;
        } else {
            finish();
            return;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An id with no fragment in the map yields null; the exception this causes in
        // switchFragment is printed here rather than propagated.
        try {
            switchFragment(this.mFragments.get(checkedId));
            return;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each fragment is tagged with its class name, so lookup by that tag finds an instance the
     * FragmentManager already holds. Committing and then executing pending transactions applies
     * the change at once, so the next lookup sees it.
     */
    private void switchFragment(RxFragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        RxFragment added = (RxFragment) getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
        if ((fragment.isAdded()) || (added != null)) {
            // After a re-creation the system has restored the tabs under their tags: the restored
            // one stands for the new instance, and on the first switch every other one is hidden.
            if (this.currentFragment == null) {
                for (Fragment restored : getSupportFragmentManager().getFragments()) {
                    transaction.hide(restored);
                }
            } else {
                transaction.hide(this.currentFragment);
            }
            fragment = added;
            transaction.show(fragment);
        } else {
            if (this.currentFragment != null) {
                transaction.hide(this.currentFragment);
            }
            // First use of this fragment: hide the current one and add this one to the container
            // under its tag.
            transaction.add(R.id.container, fragment, fragment.getClass().getName());
        }
        this.currentFragment = fragment;
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }
}
