/*
 * Fills the same-goods list page by page from a JSON array of SameBean. Page 1 replaces the list
 * and the adapter data; later pages append and refresh the adapter. An empty or unparseable page
 * goes to onFailure: with items already shown it ends load-more with no more data, otherwise it
 * shows the empty state.
 */
package com.milarex.app.activity;

import com.alibaba.fastjson.JSON;
import com.milarex.app.bean.SameBean;
import com.milarex.app.callback.ResponseCallback;

import java.util.List;

class SameGoodsCallback extends ResponseCallback {
  final DetailActivity activity;

  SameGoodsCallback(DetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    try {
      List<SameBean> ps = JSON.parseArray(response, SameBean.class);
      if(ps != null && ps.size() > 0) {
        if(activity.pageNum == 1) {
          activity.sameBeans = ps;
          activity.sameAdapter.setNewData(activity.sameBeans);
        }
        else {
          activity.sameBeans.addAll(ps);
          activity.sameAdapter.notifyDataSetChanged();
        }
        activity.mRefreshLayout.setEnableLoadMore(true);
        activity.mRefreshLayout.finishLoadMore(1500);
        return;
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
    // Example: page 2 returns [], size 0 goes to onFailure, and since page 1 left items, load-more
    // ends with no more data.
    if(activity.sameBeans != null && activity.sameBeans.size() > 0) {
      activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
    else {
      activity.showEmptyState("", 0, 1);
      if(activity.mRefreshLayout != null) activity.mRefreshLayout.setEnableLoadMore(false);
      activity.mRefreshLayout.finishLoadMore(1500);

    }
  }
}
