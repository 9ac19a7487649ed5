/*
 * Fills DetailActivity's view fields from the inflated layout, each looked up by a literal numeric
 * id and checked for type, and gives eight clickable views their own click listener classes. Each
 * clickable view is also kept in a field of this binding, so unbind can remove its listener after
 * nulling the activity's fields. The constructor runs on the UI thread after inflation, and unbind
 * works only once.
 */
package com.milarex.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailActivity_ViewBinding
        implements Unbinder {
    /**
     * Nulled by unbind; the null check there rejects a second call.
     */
    private DetailActivity target;
    /**
     * These eight fields hold the clickable views as plain Views, so their listeners can be
     * cleared without the activity's typed fields.
     */
    private View backView;

    private View moveTopView;
    private View backbView;

    private View collectView;

    private View shareLayoutView;

    private View priceLayoutView;

    private View shareView;

    private View btmBtnView;

    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with a message naming the field when the view is absent or
        // not of the given class.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131296488, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296477, "field 'mRecyclerView'", RecyclerView.class);

        // Clickable views take four steps: find the plain View, cast it for the typed field, keep
        // the View here, then attach the listener, which gets both this binding and the activity.
        View back = Utils.findRequiredView(source, 2131296417, "field 'mBack' and method 'onClicked'");
        target.mBack = Utils.castView(back, 2131296417, "field 'mBack'", ImageView.class);
        this.backView = back;
        back.setOnClickListener(new DetailBackClickListener(this, target));

        target.mHeadLayout = Utils.findRequiredViewAsType(source, 2131296435, "field 'mHeadLayout'", LinearLayout.class);
        // phView is taken as a plain View, so no type check is made.
        target.phView = Utils.findRequiredView(source, 2131296436, "field 'phView'");
        View backb = Utils.findRequiredView(source, 2131296418, "field 'mBackb' and method 'onClicked'");
        target.mBackb = Utils.castView(backb, 2131296418, "field 'mBackb'", ImageView.class);
        this.backbView = backb;
        backb.setOnClickListener(new DetailHeadBackClickListener(this, target));

        // The three title buttons are bound only as fields; no listener is attached to them here.
        target.mTitlea = Utils.findRequiredViewAsType(source, 2131296437, "field 'mTitlea'", RadioButton.class);
        target.mTitleb = Utils.findRequiredViewAsType(source, 2131296438, "field 'mTitleb'", RadioButton.class);
        target.mTitlec = Utils.findRequiredViewAsType(source, 2131296439, "field 'mTitlec'", RadioButton.class);

        View moveTop = Utils.findRequiredView(source, 2131296474, "field 'moveTop' and method 'onClicked'");
        target.moveTop = Utils.castView(moveTop, 2131296474, "field 'moveTop'", FrameLayout.class);
        this.moveTopView = moveTop;
        moveTop.setOnClickListener(new DetailMoveTopClickListener(this, target));

        // Display-only layout, bound without a listener.
        target.mBottomLayout = Utils.findRequiredViewAsType(source, 2131296419, "field 'mBottomLayout'", FrameLayout.class);

        View collect = Utils.findRequiredView(source, 2131296425, "field 'mCollect' and method 'onClicked'");
        target.mCollect = Utils.castView(collect, 2131296425, "field 'mCollect'", TextView.class);
        this.collectView = collect;
        collect.setOnClickListener(new DetailCollectClickListener(this, target));

        View shareLayout = Utils.findRequiredView(source, 2131296424, "field 'shareLayout' and method 'onClicked'");
        target.shareLayout = Utils.castView(shareLayout, 2131296424, "field 'shareLayout'", LinearLayout.class);
        this.shareLayoutView = shareLayout;
        shareLayout.setOnClickListener(new DetailShareLayoutClickListener(this, target));

        View priceLayout = Utils.findRequiredView(source, 2131296422, "field 'priceLayout' and method 'onClicked'");
        target.priceLayout = Utils.castView(priceLayout, 2131296422, "field 'priceLayout'", LinearLayout.class);
        this.priceLayoutView = priceLayout;
        priceLayout.setOnClickListener(new DetailPriceLayoutClickListener(this, target));

        View share = Utils.findRequiredView(source, 2131296486, "field 'mShare' and method 'onClicked'");
        target.mShare = Utils.castView(share, 2131296486, "field 'mShare'", TextView.class);
        this.shareView = share;
        share.setOnClickListener(new DetailShareClickListener(this, target));

        // Hint and price texts are display-only and get no listener.
        target.mShHint = Utils.findRequiredViewAsType(source, 2131296487, "field 'mShHint'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, 2131296475, "field 'mPrice'", TextView.class);
        target.mPHint = Utils.findRequiredViewAsType(source, 2131296476, "field 'mPHint'", TextView.class);

        // Of the bottom button group, only the layout gets a click listener; its inner texts are
        // bound as plain fields.
        View btmBtn = Utils.findRequiredView(source, 2131296420, "field 'btmBtnLayout' and method 'onClicked'");
        target.btmBtnLayout = Utils.castView(btmBtn, 2131296420, "field 'btmBtnLayout'", LinearLayout.class);
        this.btmBtnView = btmBtn;
        btmBtn.setOnClickListener(new DetailBottomButtonClickListener(this, target));

        target.btmBtnCop = Utils.findRequiredViewAsType(source, 2131296421, "field 'btmBtnCop'", TextView.class);
        target.mPriceWithoutCop = Utils.findRequiredViewAsType(source, 2131296423, "field 'mPriceWithoutCop'", TextView.class);
        // The loading container and spinner are bound as fields only.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, 2131296470, "field 'mLoadingLayout'", FrameLayout.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, 2131296489, "field 'mLoadingView'", SpinKitView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailActivity target = this.target;
        // Throws if called twice, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mBack = null;
        target.mHeadLayout = null;
        target.phView = null;
        target.mBackb = null;
        target.mTitlea = null;
        target.mTitleb = null;
        target.mTitlec = null;
        target.moveTop = null;
        target.mBottomLayout = null;
        target.mCollect = null;
        target.shareLayout = null;
        target.priceLayout = null;
        target.mShare = null;

        target.mShHint = null;
        target.mPrice = null;
        target.mPHint = null;

        target.btmBtnLayout = null;
        target.btmBtnCop = null;
        target.mPriceWithoutCop = null;

        target.mLoadingLayout = null;
        target.mLoadingView = null;

        // Listeners are removed through the kept View references, since the activity's fields are
        // already null at this point.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.backbView.setOnClickListener(null);
        this.backbView = null;
        this.moveTopView.setOnClickListener(null);
        this.moveTopView = null;
        this.collectView.setOnClickListener(null);
        this.collectView = null;
        this.shareLayoutView.setOnClickListener(null);
        this.shareLayoutView = null;
        this.priceLayoutView.setOnClickListener(null);
        this.priceLayoutView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.btmBtnView.setOnClickListener(null);
        this.btmBtnView = null;
    }
}
