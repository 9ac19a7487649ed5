/*
 * Binds a product card in a two-column grid with 30px spacing. Each card gets alternating column
 * margins, a square image, a title built with the shop type, an optional coupon tag, an enlarged
 * price, a struck reference price, monthly sales and the shop name.
 */
package com.milarex.app.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.milarex.app.bean.TaokeBean;
import com.milarex.app.view.recycler.RecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShopDataAdapter extends BaseAdapter<TaokeBean> {
    private int screenWidth = BaseApplication.getScreenWidth();
    private int space = 30;

    public ShopDataAdapter(int layoutResId, @Nullable List<TaokeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void bindItem(RecyclerViewHolder helper, TaokeBean item) {
        // Subtracting the header count makes the first data row position 0, so column parity
        // starts at the first product.
        int pos = helper.getLayoutPosition() - getHeaderLayoutCount();

        LinearLayout.LayoutParams normalLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Even positions get 30 left and 15 right, odd ones 15 and 30, so neighbours are 15 + 15 =
        // 30px apart, like the outer edges.
        if (pos % 2 == 0) {
            normalLayoutParams.leftMargin = space;
            normalLayoutParams.rightMargin = space / 2;
        } else {
            normalLayoutParams.leftMargin = space / 2;
            normalLayoutParams.rightMargin = space;
        }
        normalLayoutParams.topMargin = space / 2;
        normalLayoutParams.bottomMargin = space / 2;
        helper.setLayoutParams(R.id.shop_data_layout, normalLayoutParams);
        helper.addOnClickListener(R.id.shop_data_layout);
        helper.setBackground(R.id.shop_data_layout, Color.WHITE, 15);

        // On a 1080px screen the image is (1080 − 90) / 2 = 495px square. The same size is also
        // passed to loadImage, where the other adapters pass -1, -1.
        int imgSize = (screenWidth - space * 3) / 2;
        SimpleDraweeView img = helper.getView(R.id.shop_img);
        img.setLayoutParams(new LinearLayout.LayoutParams(imgSize, imgSize));
        loadImage(img, item.getMain_pic(), false, imgSize, imgSize);

        TextView topTv = helper.getView(R.id.shop_title_tv);
        // The numeric shop type is turned into a string and handed with the title to
        // LoadUtils.createIconText to build the title text.
        topTv.setText(LoadUtils.createIconText(getContext(), item.getShop_type() + "", item.getTitle()));

        float price = item.getActual_price();
        float priceOri = item.getOriginal_price();
        float goldPrice = item.getCoupon_price();
        // The coupon tag shows only for a positive amount; otherwise the layout is hidden, which
        // also resets a recycled row.
        if (goldPrice > 0) {
            helper.getView(R.id.shop_info_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.shop_info_tv, LoadUtils.trimFloatString(goldPrice) + "元");
        } else {
            helper.getView(R.id.shop_info_layout).setVisibility(View.GONE);
        }

        // The price string is ￥ followed by the trimmed amount, so the sized span below always has
        // at least one character.
        SpannableString spannableString = new SpannableString("￥" + LoadUtils.trimFloatString(price));
        // Index 1 skips "￥", so only the number is enlarged.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.shop_price_tv, spannableString);

        // With a coupon, the struck line shows the original price. Without one, it repeats the
        // actual price.
        helper.setText(R.id.shop_price_ori_tv, "￥" + LoadUtils.trimFloatString(goldPrice > 0 ? priceOri : price));
        TextView priceOriTv = helper.getView(R.id.shop_price_ori_tv);
        priceOriTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.shop_sold_num_tv, item.getMonth_sales() + "人已买");

        helper.setText(R.id.shop_tv, item.getShopName());
    }
}
