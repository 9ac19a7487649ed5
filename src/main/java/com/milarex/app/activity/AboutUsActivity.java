/*
 * Shows an about screen. initDataAfterViews sizes the action bar, back button, title, content area
 * and icon from the status and navigation bar heights and the screen size. It then shows the app
 * name followed by the version name. A click on the back button, routed by the view binding,
 * finishes the activity.
 */
package com.milarex.app.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milarex.app.base.BaseActivity;
import com.milarex.app.R;

public class AboutUsActivity extends BaseActivity {

    RelativeLayout actionBar;
    /*
     * back
     */
    ImageView back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    /*
     * content
     */
    LinearLayout content;
    TextView title;
    ImageView icon;
    TextView version;


    @Override
    protected void initBaseData() {
        super.initBaseData();

    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initDataAfterViews() {

        LinearLayout.LayoutParams abParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (navigationBarHeight + statusBarHeight));

        actionBar.setLayoutParams(abParams);

        // The back button is a square of half the status bar height, inset from the left and
        // placed below the navigation bar. E.g. status 96 and navigation 48 give 48 x 48 at left
        // 48, top 24 + 48 = 72.
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(statusBarHeight / 2, statusBarHeight / 2);
        backParams.setMargins(statusBarHeight / 2, statusBarHeight / 4 + navigationBarHeight, 0, 0);
        back.setLayoutParams(backParams);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth,
                statusBarHeight);
        params.setMargins(0, navigationBarHeight, 0, 0);
        title.setLayoutParams(params);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(screenWidth,
                screenHeight / 2);
        content.setLayoutParams(contentParams);

        // The icon is 1.5 times the status bar height in integer math, so 96 gives 144, and the
        // drawable bounds match the view size.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(statusBarHeight * 3 / 2, statusBarHeight * 3 / 2);

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_launcher);
        drawable.setBounds(0, 0, statusBarHeight * 3 / 2, statusBarHeight * 3 / 2);
        icon.setImageDrawable(drawable);
        icon.setLayoutParams(iconParams);

        String appName = getResources().getString(R.string.app_name);
        String versionSuffix;
        // If the package info lookup fails, only the app name is shown, without the version
        // suffix.
        try {
            versionSuffix = " V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionSuffix = "";
        }
        version.setText(appName + versionSuffix);
    }

    /**
     * The view binding sets this as the click handler for about_back; any other id does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.about_back:
                finish();
                break;
        }
    }

}
