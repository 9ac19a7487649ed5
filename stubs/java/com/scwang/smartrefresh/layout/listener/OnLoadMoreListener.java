// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: only the members this
// app calls. Called when the user pulls up at the end of the content, scrolls it to its end, or
// autoLoadMore() is called.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
