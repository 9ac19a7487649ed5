/*
 * Handles the reply of a goods search. Page 1 replaces the activity's goods list, and later pages
 * are appended to it. A missing or empty page falls through to onFailure, which turns off load
 * more and shows the empty state only when nothing has been loaded yet.
 */
package com.milarex.app.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.milarex.app.bean.DataBean;
import com.milarex.app.callback.ResponseCallback;

import java.util.List;

class SearchGoodsCallback extends ResponseCallback {
  final SearchActivity activity;

  SearchGoodsCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result) {
    // Missing string fields of the parsed page come back as empty strings instead of null.
    DataBean target = JSON.parseObject(result, new TaokeTypeReference(this), Feature.InitStringFieldAsEmpty);
    if (target == null) {
      onFailure(-1, null);
      return;
    }
    List data = target.getList();
    if (data != null && data.size() > 0) {
      if (activity.pageNum == 1) {
        activity.goodsList = data;
        activity.shopAdapter.setNewData(activity.goodsList);
      } else {
        activity.goodsList.addAll(data);
        activity.shopAdapter.notifyDataSetChanged();
        activity.mRefreshLayout.finishLoadMore(1000);
      }
      activity.mRefreshLayout.setEnableLoadMore(true);
    } else {
      // An empty later page ends here too: if page 3 has no items, pages 1 and 2 stay on screen
      // and load more is switched off.
      onFailure(-1, null);
    }
  }

  @Override
  public void onFailure(int statusCode, Exception exception) {
    if (activity.goodsList == null || activity.goodsList.size() <= 0) {
      activity.showEmptyState("没有查询到相应商品", 0, 1);
    }
    activity.mRefreshLayout.setEnableLoadMore(false);

    activity.showLoading(false);
  }
}
