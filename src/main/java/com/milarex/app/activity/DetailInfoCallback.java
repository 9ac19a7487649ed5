/*
 * Loads the goods detail into DetailActivity: the reply's ResultBean data string is parsed as a
 * DetailBean, stored in detailBean and shown through bindGoodsDetail. An empty reply, empty data,
 * a null bean or an exception goes to onFailure, which hides loading, clears isFirstLoad and calls
 * convertTempGoods.
 */
package com.milarex.app.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.milarex.app.bean.DetailBean;
import com.milarex.app.bean.ResultBean;
import com.milarex.app.callback.ResponseCallback;

class DetailInfoCallback extends ResponseCallback {
  final DetailActivity activity;

  DetailInfoCallback(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    try {
      ResultBean bean = JSON.parseObject(response, ResultBean.class, Feature.InitStringFieldAsEmpty);
      if(bean != null) {
        String data = bean.getData();
        if(!TextUtils.isEmpty(data)) {
          DetailBean db = JSON.parseObject(data, DetailBean.class, Feature.InitStringFieldAsEmpty);
          if(db != null) {
            activity.detailBean = db;
            activity.bindGoodsDetail();
            return;
          }
        }
      }
      onFailure(-1, null);
    }
    catch(Exception e) {
      e.printStackTrace();
      onFailure(-1, e);
    }
  }

  @Override
  public void onFailure(int errorCode, Exception e) {
    activity.setLoadingVisible(false);
    // Once isFirstLoad is false, a later coupon failure in CouponLinkCallback finishes the
    // activity.
    activity.isFirstLoad = false;
    activity.convertTempGoods();
  }

}
