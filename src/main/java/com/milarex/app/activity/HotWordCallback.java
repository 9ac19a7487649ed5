/*
 * Replaces SearchActivity's hotWords with the strings of a JSON array response and tells its tag
 * adapter to redraw.
 */
package com.milarex.app.activity;

import com.alibaba.fastjson.JSON;
import com.milarex.app.callback.ResponseCallback;

import java.util.List;

/**
 * 加载热词
 */
class HotWordCallback extends ResponseCallback {
    final SearchActivity activity;
    HotWordCallback(SearchActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Failures are ignored, and the current hot words stay as they are.
     */
    @Override
    public void onFailure(int code, Exception e)
    {
    }

    @Override
    public void onSuccess(String response)
    {

        List<String> assocList = JSON.parseArray(response, String.class);
        // A null or empty array keeps the previous words rather than clearing the panel.
        if ((assocList != null) && (assocList.size() > 0))
        {
            this.activity.hotWords.clear();
            for (String kw : assocList)
            {
                this.activity.hotWords.add(kw);
            }
            this.activity.hotTagAdapter.notifyDataChanged();
        }
    }
}
