/*
 * Binds MyFragment's views from an inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's fields, and attaches a separate click listener to each of the
 * four row layouts. The four row views are kept here so that unbind can detach their listeners.
 * unbind clears every bound field on the fragment and may run only once, because a second call
 * throws.
 */
package com.milarex.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarex.app.R;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;
    /**
     * This field and the next three hold the four row layouts so that unbind can remove their
     * click listeners.
     */
    private View firstItemView;
    private View secondItemView;
    private View thirdItemView;
    private View fourthItemView;

    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source. The AsType variant also
        // throws when the view has the wrong class.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.my_action_bar, "field 'actionBar'", RelativeLayout.class);
        view = Utils.findRequiredViewAsType(source, R.id.my_action, "field 'action'", RelativeLayout.class);
        target.actionBg = Utils.findRequiredView(source, R.id.my_action_bg, "field 'actionBg'");
        target.actionCard = Utils.findRequiredViewAsType(source, R.id.my_action_card, "field 'actionCard'", CardView.class);
        target.actionImg = Utils.findRequiredViewAsType(source, R.id.my_action_img, "field 'actionImg'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.my_content, "field 'content'", LinearLayout.class);
        target.advContent = Utils.findRequiredViewAsType(source, R.id.adv_content, "field 'advContent'", RelativeLayout.class);
        // The same four row ids are looked up twice: here to attach click listeners, and below to
        // fill lls.
        view = Utils.findRequiredView(source, R.id.linear_layout01, "method 'linearLayoutOnClick'");
        this.firstItemView = view;
        view.setOnClickListener(new MyAboutUsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.linear_layout02, "method 'linearLayoutOnClick'");
        this.secondItemView = view;
        view.setOnClickListener(new MyFeedbackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.linear_layout03, "method 'linearLayoutOnClick'");
        this.thirdItemView = view;
        view.setOnClickListener(new MyPrivacyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.linear_layout04, "method 'linearLayoutOnClick'");
        this.fourthItemView = view;
        view.setOnClickListener(new MyAgreementClickListener(this, target));

        // Required lookups never return null, so all four views are kept and indexes 0 to 3 follow
        // ids 01 to 04 in order.
        target.lls = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.linear_layout01, "field 'lls'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.linear_layout02, "field 'lls'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.linear_layout03, "field 'lls'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.linear_layout04, "field 'lls'", LinearLayout.class));

        // icons and arrows are filled in the same order, so index i in each list comes from the
        // i-th numbered id.
        target.icons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.my_icon1, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.my_icon2, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.my_icon3, "field 'icons'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.my_icon4, "field 'icons'", ImageView.class));

        target.arrows = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.my_arrow1, "field 'arrows'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.my_arrow2, "field 'arrows'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.my_arrow3, "field 'arrows'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.my_arrow4, "field 'arrows'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // target is cleared just below, so a repeat call throws here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the fragment's view fields are null, and code such as MyAdCallback checks
        // advContent for null.
        target.actionBar = null;
        target.actionBg = null;
        target.actionCard = null;
        target.actionImg = null;
        target.content = null;
        target.advContent = null;
        target.lls = null;
        target.icons = null;
        target.arrows = null;

        // Each row's listener is detached before its reference is dropped, so the row views stop
        // calling these listeners after unbind.
        firstItemView.setOnClickListener(null);
        this.firstItemView = null;
        secondItemView.setOnClickListener(null);
        this.secondItemView = null;
        thirdItemView.setOnClickListener(null);
        this.thirdItemView = null;
        fourthItemView.setOnClickListener(null);
        this.fourthItemView = null;
    }
}
