/*
 * Binds one video cover card. It has a rounded white info panel, a cover image loaded from the
 * first-frame URL, a translucent rounded play badge, and a translucent like badge showing the like
 * count. Every size here is derived from baseWidth, so the cards scale with it. Clicks on the info
 * panel are registered with the adapter.
 */
package com.milarex.app.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.milarex.app.R;
import com.milarex.app.base.BaseAdapter;
import com.milarex.app.base.BaseApplication;
import com.milarex.app.bean.DouYinVideoBean;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.view.recycler.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DetailDouYinAdapter extends BaseAdapter<DouYinVideoBean> {
    private int screenWidth = BaseApplication.getScreenWidth();

    public DetailDouYinAdapter(int layoutResId, @Nullable List<DouYinVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindItem(RecyclerViewHolder helper, DouYinVideoBean item) {

        helper.addOnClickListener(R.id.info_layout);
        LinearLayout dataLayout = helper.getView(R.id.info_layout);

        GradientDrawable bg = new GradientDrawable();
        float r = 15;
        bg.setCornerRadius(r);
        bg.setColor(Color.WHITE);
        dataLayout.setBackground(bg);

        // The cover is 3 × baseWidth wide and 4 × baseWidth tall, a 3:4 portrait box. Integer math
        // multiplies before dividing, so baseWidth 35 gives 105 by 140.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(baseWidth * 6 / 2, baseWidth * 8 / 2);
        // The image container gets the same width with wrap-content height, so it wraps the cover.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(baseWidth * 6 / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout imgLayout = helper.getView(R.id.img_layout);
        imgLayout.setLayoutParams(lp2);

        SimpleDraweeView ivImg = helper.getView(R.id.img);
        ivImg.setLayoutParams(lp);
        loadImage(ivImg, item.getFirstFrame(), true, -1, -1);

        ImageView playIcon = helper.getView(R.id.play_icon);

        LinearLayout playIconLayout = helper.getView(R.id.play_icon_layout);
        GradientDrawable bgPlay = new GradientDrawable();
        // baseWidth / 5 is integer division before widening to float, so baseWidth 35 gives a
        // radius of 7.
        float radiusPlay = baseWidth / 5;
        bgPlay.setCornerRadius(radiusPlay);
        // #80000000 is black at about half opacity, so the cover shows through the badge.
        bgPlay.setColor(Color.parseColor("#80000000"));
        playIconLayout.setBackground(bgPlay);

        LinearLayout.LayoutParams playIconLayoutLP = new LinearLayout.LayoutParams(baseWidth / 3, baseWidth / 3);
        playIcon.setLayoutParams(playIconLayoutLP);

        GradientDrawable bg2 = new GradientDrawable();
        float r2 = baseWidth / 5;
        bg2.setCornerRadius(r2);
        bg2.setColor(Color.parseColor("#80000000"));

        TextView likeTv = helper.getView(R.id.like_tv);
        LinearLayout likeLayout = helper.getView(R.id.like_layout);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(baseWidth / 3, baseWidth / 3);
        ImageView likeIcon = helper.getView(R.id.like_icon);
        likeIcon.setLayoutParams(lp1);
        // bg2 matches the play badge's radius and colour but is its own drawable, so each badge
        // has a separate instance.
        likeLayout.setBackground(bg2);
        // The like count must be a decimal int string. Counts above 10000 go through
        // CommonUtils.formatCount with 万 appended, while others print as plain digits, so exactly
        // 10000 shows as 10000.
        int likeCount = Integer.parseInt(item.getVideoLikeCount());
        String likeNum = likeCount > 10000 ? CommonUtils.formatCount(likeCount) + "万" : likeCount + "";
        likeTv.setText(likeNum);
    }
}
