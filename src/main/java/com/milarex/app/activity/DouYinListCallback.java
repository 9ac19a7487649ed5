/*
 * Handles the video-list response. It parses the JSON array into video beans, then either replaces
 * the adapter data on page 1 or appends to it on later pages, and settles the refresh layout.
 * Empty, unparsable or failed responses all go through onFailure. That keeps items already shown
 * and marks the list as having no more data, or shows the empty state when nothing was loaded yet.
 * It reads and writes pageNum, videoList, adapter and mRefreshLayout directly on the activity.
 */
package com.milarex.app.activity;

import com.alibaba.fastjson.JSON;
import com.milarex.app.callback.ResponseCallback;
import com.milarex.app.bean.DouYinVideoBean;

import java.util.List;

class DouYinListCallback extends ResponseCallback {
    final DouYinListActivity activity;

    DouYinListCallback(DouYinListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            List<DouYinVideoBean> videoBeans = JSON.parseArray(response, DouYinVideoBean.class);
            if (videoBeans != null && videoBeans.size() > 0) {
                // Page 1 replaces the stored list, so a refresh drops earlier pages. Later pages
                // are handed to the adapter only.
                if (activity.pageNum == 1) {
                    activity.videoList = videoBeans;
                    activity.adapter.setNewData(activity.videoList);
                } else {
                    activity.adapter.addData(videoBeans);
                }

                if (activity.mRefreshLayout != null) {
                    activity.mRefreshLayout.setEnableLoadMore(true);
                    activity.mRefreshLayout.finishRefresh(1500);
                    activity.mRefreshLayout.finishLoadMore(1500);
                }
            } else {
                // 0 条数据. 算失败
                onFailure(-1, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(-1, e);
        }
    }

    @Override
    public void onFailure(int errorCode, Exception e) {
        try {
            // videoList is set here only on a page-1 success. So a later page that fails while
            // items are shown ends with no-more-data rather than the empty state.
            if (activity.videoList != null && activity.videoList.size() > 0) {
                if (activity.mRefreshLayout != null) {
                    activity.mRefreshLayout.finishRefresh(1500);
                    activity.mRefreshLayout.finishLoadMore(1500);
                    activity.mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                activity.showEmptyState("", 0, 1);
                if (activity.mRefreshLayout != null) {
                    activity.mRefreshLayout.finishRefresh(1500);
                    activity.mRefreshLayout.finishLoadMore(1500);
                    activity.mRefreshLayout.setEnableLoadMore(false);

                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }
}
