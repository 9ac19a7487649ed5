/*
 * Parses a JSON response into a list of NewDataBean and hands it to the home fragment. The list
 * goes through ad injection when the ad state is 1 and goes straight to the fragment otherwise.
 * Empty, null or unparseable responses fall through to onFailure, which stops the refresh layout
 * and shows a status view only when the fragment holds no data yet.
 */
package com.milarex.app.fragment;

import com.alibaba.fastjson.JSON;
import com.milarex.app.callback.ResponseCallback;
import com.milarex.app.bean.NewDataBean;
import com.milarex.app.util.CommonUtils;

import java.util.List;

class HomeDataCallback extends ResponseCallback {
    final HomeFragment fragment;

    HomeDataCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String responseText) {
        try {
            List<NewDataBean> responseList = JSON.parseArray(responseText, NewDataBean.class);
            if (responseList != null && responseList.size() > 0) {
                if (CommonUtils.getAdState(fragment.getContext()) == 1) {
                    fragment.injectAD(responseList);
                } else {
                    fragment.dataSuccess(responseList);
                }
            } else {
                onFailure(-1, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors in parsing, or in the calls to injectAD and dataSuccess, are reported as code
            // -1 with no exception.
            onFailure(-1, null);
        }
    }

    @Override
    public void onFailure(int code, Exception exception) {
        try {
            // Data is already shown, so a failure keeps the list and marks paging as finished.
            if (fragment.dataList != null && fragment.dataList.size() > 0) {
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.finishRefresh(1500);
                    fragment.refreshLayout.finishLoadMore(1500);
                    fragment.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // There is no data at all, so the status view is shown and load-more is disabled.
                fragment.showStatusView("", 0, 1);
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.finishRefresh(1500);
                    fragment.refreshLayout.finishLoadMore(1500);
                    fragment.refreshLayout.setEnableLoadMore(false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
