/*
 * Binds one video card for the list grid. It has a rounded white info panel, a cover half the
 * screen wide loaded from the first-frame URL, and a translucent like badge showing the like
 * count. Clicks on the info panel are registered with the adapter.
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

public class DouYinListAdapter extends BaseAdapter<DouYinVideoBean> {
    private int screenWidth = BaseApplication.getScreenWidth();

    public DouYinListAdapter(int layoutResId, @Nullable List<DouYinVideoBean> data) {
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

        // Half the screen minus 18px sets the cover width, and the height is 6 × baseWidth. On a
        // 1080px screen the cover is 522px wide, and the image container below gets the same
        // width.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth / 2 - 18, baseWidth * 6);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(screenWidth / 2 - 18, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout imgLayout = helper.getView(R.id.img_layout);
        imgLayout.setLayoutParams(lp2);

        SimpleDraweeView ivImg = helper.getView(R.id.img);
        ivImg.setLayoutParams(lp);
        loadImage(ivImg, item.getFirstFrame(), true, -1, -1);

        // The like icon is a square of baseWidth / 3, and the badge radius baseWidth / 5 is also
        // integer-divided before it becomes a float.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(baseWidth / 3, baseWidth / 3);
        GradientDrawable bg2 = new GradientDrawable();
        float r2 = baseWidth / 5;
        bg2.setCornerRadius(r2);
        // #80000000 is black at about half opacity, so the cover shows under the like badge.
        bg2.setColor(Color.parseColor("#80000000"));

        TextView likeTv = helper.getView(R.id.like_tv);
        LinearLayout likeLayout = helper.getView(R.id.like_layout);
        ImageView likeIcon = helper.getView(R.id.like_icon);
        likeIcon.setLayoutParams(lp1);
        likeLayout.setBackground(bg2);

        // The like count must parse as an int. Only values above 10000 go through
        // CommonUtils.formatCount with 万 appended, so 10000 stays 10000 while 10001 is formatted.
        int likeCount = Integer.parseInt(item.getVideoLikeCount());
        String likeNum = likeCount > 10000 ? CommonUtils.formatCount(likeCount) + "万" : likeCount + "";
        likeTv.setText(likeNum);
    }
}
