/*
 * Fills AboutUsActivity's view fields from the inflated layout and wires the back button to a
 * click listener; unbind clears the same set. The back view is kept separately so its listener can
 * still be removed after the activity's fields are nulled.
 */
package com.milarex.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;

public class AboutUsActivity_ViewBinding
        implements Unbinder {
    private AboutUsActivity target;
    private View backView;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.about_action_bar, "field 'actionBar'", RelativeLayout.class);
        // findRequiredView and then castView keep the plain View for later listener removal, while
        // the field gets its ImageView type.
        View view = Utils.findRequiredView(source, R.id.about_back, "field 'back' and method 'onViewClick'");
        target.back = Utils.castView(view, R.id.about_back, "field 'back'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new AboutUsClickListener(this, target));
        target.content = Utils.findRequiredViewAsType(source, R.id.about_content, "field 'content'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.about_title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.about_icon, "field 'icon'", ImageView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'version'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        // Throws on a second call, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.actionBar = null;
        target.back = null;
        target.content = null;
        target.title = null;
        target.icon = null;
        target.version = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
