/*
 * Connects GuideActivity's pager, image and welcome text fields to views found by id in its
 * layout. No click listeners are installed here, so unbind only clears the three fields and the
 * target, and throws if the bindings were already cleared.
 */
package com.milarex.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;
import com.milarex.app.view.GuideViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View view) {
        this.target = target;
        // Each lookup throws when its id is missing or the view is not of the requested type.
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.guide_pager, "field 'viewPager'", GuideViewPager.class);
        target.imageView = Utils.findRequiredViewAsType(view, R.id.guide_image, "field 'imageView'", ImageView.class);
        target.welcomeText = Utils.findRequiredViewAsType(view, R.id.welcome_text, "field 'welcomeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity guideActivity = this.target;
        if (guideActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        guideActivity.viewPager = null;
        guideActivity.imageView = null;
        guideActivity.welcomeText = null;
    }
}
