/*
 * Fills SearchActivity's historyWords from stored SearchBean records and refreshes the history tag
 * adapter.
 */
package com.milarex.app.activity;

import com.milarex.app.bean.SearchBean;
import com.milarex.app.callback.DataListCallback;

import java.util.List;

/**
 * 加载搜索记录
 */
class SearchHistoryCallback extends DataListCallback<SearchBean>
{
    final SearchActivity activity;
    SearchHistoryCallback(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(List<SearchBean> list)
    {
        // Only the words of each record are kept; a null or empty list leaves the previous history
        // displayed.
        if ((list != null) && (list.size() > 0))
        {
            this.activity.historyWords.clear();
            for (SearchBean bean : list) {
                this.activity.historyWords.add(bean.getWords());
            }
            this.activity.hisTagAdapter.notifyDataChanged();
        }
    }
}
