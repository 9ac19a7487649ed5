/*
 * Binds a feed row that is either an ad or a content card. When the item is type 1 with an ad
 * view, the content layout is hidden and the ad view is moved into the ad container. Otherwise the
 * ad container is hidden and a card is laid out with the title and source on the left and a
 * picture on the right, all sized from contentWidth. Both layouts have their visibility set on
 * each bind, so a recycled row never keeps the other kind.
 */
package com.milarex.app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.milarex.app.R;
import com.milarex.app.base.BaseAdapter;
import com.milarex.app.base.BaseApplication;
import com.milarex.app.bean.NewDataBean;
import com.milarex.app.view.recycler.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NewDataAdapter extends BaseAdapter<NewDataBean> {
    /**
     * margin is baseWidth / 3, and contentWidth is the screen width minus that margin on each
     * side; with margin 10 on a 1080px screen, contentWidth is 1060.
     */
    private int margin = baseWidth / 3;
    private int contentWidth = BaseApplication.getScreenWidth() - margin * 2;
    /**
     * These hold the views of whichever row was bound last; each bind overwrites them.
     */
    private RelativeLayout contentLayout, adLayout;

    public NewDataAdapter(Activity activity, int layoutResId, @Nullable List<NewDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindItem(RecyclerViewHolder helper, NewDataBean item) {
        helper.addOnClickListener(R.id.item_layout);
        adLayout = helper.getView(R.id.ad_layout);
        contentLayout = helper.getView(R.id.content_layout);

        // 广告支持
        if (item.getType() == 1 && item.getAdView() != null) {
            contentLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);
            // Old children are cleared so a recycled row never shows two ads, and the ad view
            // leaves the row it was bound to before.
            if(adLayout != null) {
                adLayout.removeAllViews();
                if (item.getAdView().getParent() instanceof ViewGroup) {
                    ((ViewGroup) item.getAdView().getParent()).removeView(item.getAdView());
                }
                adLayout.addView(item.getAdView());
            }
            // Returning here skips the card layout, since the content views stay hidden.
            return;
        }
        adLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // The card is a 4:1 box, so a 1060px width gives 265px height. The picture takes a third
        // of the width at that height, and the text takes the other two thirds.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(contentWidth, contentWidth / 4);
        lp.setMargins(margin, margin, margin, margin);
        contentLayout.setLayoutParams(lp);

        RelativeLayout.LayoutParams picLP = new RelativeLayout.LayoutParams(contentWidth / 3, contentWidth / 4);
        picLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        picLP.addRule(RelativeLayout.CENTER_VERTICAL);
        SimpleDraweeView picView = helper.getView(R.id.pic);
        picView.setLayoutParams(picLP);
        loadImage(picView, item.getPic(), true, -1, -1);

        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(contentWidth * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.setMargins(0,0,10,10);
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // LEFT_OF the picture keeps the text from running under it; src is additionally placed
        // BELOW the title.
        titleLp.addRule(RelativeLayout.LEFT_OF, R.id.pic);
        TextView title = helper.getView(R.id.title);
        title.setLayoutParams(titleLp);
        title.setText(item.getTitle());

        RelativeLayout.LayoutParams srcLp = new RelativeLayout.LayoutParams(contentWidth * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        srcLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        srcLp.addRule(RelativeLayout.LEFT_OF, R.id.pic);
        srcLp.addRule(RelativeLayout.BELOW, R.id.title);
        TextView src = helper.getView(R.id.src);
        src.setLayoutParams(srcLp);
        src.setText(item.getSrc());
    }
}
