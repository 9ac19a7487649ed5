package com.milarex.app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class StatusBarHelper {
    // Makes the status bar translucent and undoes a previously added fake status bar view and top margin
    public static void setTranslucentStatusBar(Activity activity) {
        // The same flag that IDialog sets on its window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Its first child is the view that may carry the added margin.
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View view = viewGroup.getChildAt(0);
        viewGroup = (ViewGroup)activity.getWindow().getDecorView();
        View statusBarView = viewGroup.findViewWithTag("statusBarView");
        if (statusBarView != null)
            viewGroup.removeView(statusBarView);
        // Stays 0 if the system dimension is missing, and then the margin is left unchanged.
        int statusBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            statusBarHeight = activity.getResources().getDimensionPixelOffset(resourceId);
        // Only a view tagged "marginAdded" gets the margin back. Clearing the tag keeps a repeat
        // call from subtracting twice. Throws ClassCastException if the parent is not a
        // FrameLayout.
        if (view != null && "marginAdded".equals(view.getTag())) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
            layoutParams.topMargin -= statusBarHeight;
            view.setLayoutParams(layoutParams);
            view.setTag(null);
        }
        // Lets the content draw under the now translucent status bar.
        if (view != null)
            ViewCompat.setFitsSystemWindows(view, false);
    }
}
