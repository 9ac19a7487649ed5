// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves: only the members this
// app calls. Called when the user pulls the content down far enough (or autoRefresh() is called).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
