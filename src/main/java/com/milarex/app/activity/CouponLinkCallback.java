/*
 * Turns a coupon-conversion reply into a link and opens it through DetailActivity.openTaobaoUrl.
 * The reply is parsed as a ResultBean, and its data string is parsed again as a ConvertBean. On
 * success the loading view is hidden and, when a repository exists, the goods are marked as
 * received. A missing layer or any exception goes to onFailure, which opens detailBean's own
 * coupon link and finishes the activity once isFirstLoad is false.
 */
package com.milarex.app.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.milarex.app.bean.ConvertBean;
import com.milarex.app.bean.ResultBean;
import com.milarex.app.callback.ResponseCallback;

class CouponLinkCallback extends ResponseCallback {
  final DetailActivity activity;

  CouponLinkCallback(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    try {
      ResultBean bean = JSON.parseObject(response, ResultBean.class, Feature.InitStringFieldAsEmpty);
      if(bean != null && !TextUtils.isEmpty(bean.getData())) {
        ConvertBean cb = JSON.parseObject(bean.getData(), ConvertBean.class, Feature.InitStringFieldAsEmpty);
        if(cb != null) {
          // The first non-empty URL of the four is used, so with coupon_click_url empty and
          // coupon_short_url set, the short URL is opened.
          String dcl = cb.getCoupon_click_url();
          if(TextUtils.isEmpty(dcl)) dcl = cb.getCoupon_short_url();
          if(TextUtils.isEmpty(dcl)) dcl = cb.getSclick_url();
          if(TextUtils.isEmpty(dcl)) dcl = cb.getItem_url();
          activity.openTaobaoUrl(dcl);
          activity.setLoadingVisible(false);
          if(activity.repository != null) {
            activity.repository.markReceived(activity.detailBean.getGoodsId(), activity.detailBean.getCouponEndTime(), true);
          }
          return;
        }
      }
      onFailure(-1, null);
    }
    catch(Exception e) {
      e.printStackTrace();
      onFailure(0, e);
    }
  }

  @Override
  public void onFailure(int errorCode, Exception e) {
    activity.setLoadingVisible(false);
    activity.openTaobaoUrl(activity.detailBean.getCouponLink());
    if(!activity.isFirstLoad) activity.finish();
  }
}
