/*
 * Binds a search-result row. It has a square image with 20px margins, the title, an optional
 * coupon tag, a labelled final price with an enlarged amount, a struck original price and monthly
 * sales. The only constructor is the protected no-argument one, which passes layout 0 and no data
 * to the base class.
 */
package com.milarex.app.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.R;
import com.milarex.app.base.BaseAdapter;
import com.milarex.app.bean.TaokeBean;
import com.milarex.app.view.recycler.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class SrchDataAdapter extends BaseAdapter<TaokeBean> {
    @Override
    protected void bindItem(RecyclerViewHolder helper, TaokeBean item) {
        helper.addOnClickListener(R.id.srch_data_layout);
        // Multiplying before dividing keeps this in int math, so baseWidth 35 gives 87px, not
        // 87.5.
        LinearLayout.LayoutParams imgLP = new LinearLayout.LayoutParams(baseWidth * 5 / 2, baseWidth * 5 / 2);
        imgLP.setMargins(20, 20, 20, 20);
        SimpleDraweeView img = helper.getView(R.id.srch_img);
        img.setLayoutParams(imgLP);
        loadImage(img, item.getMain_pic(), false, -1, -1);
        TextView titleTv = helper.getView(R.id.srch_title_tv);
        titleTv.setText(item.getTitle());

        float priceOriF = item.getOriginal_price();
        float priceShowI = item.getActual_price();
        float creditF = item.getCoupon_price();
        LinearLayout couponLayout = helper.getView(R.id.coupon_layout);
        // A zero or negative coupon hides the coupon layout; a positive one shows it with the
        // trimmed amount plus 元.
        if (creditF <= 0) {
            couponLayout.setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            TextView creditTv = helper.getView(R.id.coupon_tv);
            creditTv.setText(LoadUtils.trimFloatString(creditF) + "元");
        }

        SpannableString spannablePriceShow = new SpannableString(new StringBuilder("到手价:").append("￥").append(LoadUtils.trimFloatString(priceShowI)).toString());
        // Index 5 skips the four label characters and ￥, so only the amount is 18dip; for
        // 到手价:￥9.9, just 9.9 is enlarged.
        spannablePriceShow.setSpan(new AbsoluteSizeSpan(18, true), 5, spannablePriceShow.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView priceShowTv = helper.getView(R.id.srch_price_tv);
        priceShowTv.setText(spannablePriceShow);
        TextView priceOriTv = helper.getView(R.id.srch_price_ori_tv);
        // The original price carries the 原价: label but no ￥ sign, and it is struck through on the
        // next line.
        priceOriTv.setText(new StringBuilder("原价:").append(LoadUtils.trimFloatString(priceOriF)).toString());
        priceOriTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.month_sale_tv, "月销售" + item.getMonth_sales() + "件");
    }

    /**
     * Layout id 0 and null data go straight to BaseAdapter.
     */
    protected SrchDataAdapter() {
        super(0, null);
    }
}
