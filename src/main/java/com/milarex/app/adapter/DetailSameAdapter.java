/*
 * Binds a product card in a two-column grid. Each card gets per-column margins, a square image, a
 * title, an optional coupon tag, the price with an enlarged number, a struck-through reference
 * price and a sold count. The image URL falls back from the white-image field to the pict_url
 * field.
 */
package com.milarex.app.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.R;
import com.milarex.app.base.BaseAdapter;
import com.milarex.app.base.BaseApplication;
import com.milarex.app.bean.SameBean;
import com.milarex.app.view.recycler.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DetailSameAdapter extends BaseAdapter<SameBean> {
    private int screenWidth = BaseApplication.getScreenWidth();
    private int space = 20;

    public DetailSameAdapter(int layoutResId, @Nullable List<SameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindItem(RecyclerViewHolder helper, SameBean item) {
        // Subtracting the header count makes the first data row position 0, so the columns
        // alternate starting from it.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();

        LinearLayout.LayoutParams normalLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Even positions get the full space on the left and half on the right; odd positions
        // mirror that. Two neighbouring cards are therefore 10 + 10 = 20px apart, the same as the
        // outer edges.
        if (pos % 2 == 0) {
            normalLayoutParams.leftMargin = space;
            normalLayoutParams.rightMargin = space / 2;
        } else {
            normalLayoutParams.leftMargin = space / 2;
            normalLayoutParams.rightMargin = space;
        }
        normalLayoutParams.topMargin = space / 2;
        normalLayoutParams.bottomMargin = space / 2;
        helper.setLayoutParams(R.id.same_data_layout, normalLayoutParams);
        helper.addOnClickListener(R.id.same_data_layout);
        helper.setBackground(R.id.same_data_layout, Color.WHITE, 15);

        // Three spaces (left, middle, right) come off the screen width before halving; a 1080px
        // screen gives (1080 − 60) / 2 = 510px.
        int imgSize = (screenWidth - space * 3) / 2;
        SimpleDraweeView img = helper.getView(R.id.same_img);
        img.setLayoutParams(new LinearLayout.LayoutParams(imgSize, imgSize));

        String imgUrl = item.getWhite_image();
        // TextUtils.isEmpty is true for null as well as "", so either case falls back to pict_url.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = item.getPict_url();
        }
        loadImage(img, imgUrl, false, -1, -1);
        helper.setText(R.id.same_title_tv, item.getTao_title());
        float price = item.getQuanhou_jiage();
        float originalPrice = item.getSize();
        float couponValue = item.getCoupon_info_money();
        // The coupon tag shows only for a positive amount. Zero or less hides the whole layout,
        // which also clears the tag from a recycled row.
        if (couponValue > 0) {
            helper.getView(R.id.same_info_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.same_info_tv, LoadUtils.trimFloatString(couponValue) + "元");
        } else {
            helper.getView(R.id.same_info_layout).setVisibility(View.GONE);
        }

        SpannableString spannableString = new SpannableString("￥" + LoadUtils.trimFloatString(price));
        // The span starts at index 1, so "￥" keeps the default size and only the number is 18dip.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.same_price_tv, spannableString);

        // With a coupon, the struck line shows the value read from getSize. Without one, it
        // repeats the main price.
        helper.setText(R.id.same_price_ori_tv, "￥" + LoadUtils.trimFloatString(couponValue > 0 ? originalPrice : price));
        TextView priceOriTv = helper.getView(R.id.same_price_ori_tv);
        priceOriTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The sold count is appended as-is, followed by 人已买.
        helper.setText(R.id.same_sold_num_tv, item.getVolume() + "人已买");
    }
}
