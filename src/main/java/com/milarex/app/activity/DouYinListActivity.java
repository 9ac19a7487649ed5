/*
 * Lists videos for the id received in the "sid" extra, one page at a time from a signed form POST,
 * and opens the tapped video full screen. initBaseData reads the extras, initDataAfterViews sets
 * up the header, refresh layout and empty view, and initViews builds the adapter and fires the
 * first request. Every request reads the shared pageNum, which onRefresh and onLoadMore change
 * before calling requestList. Responses go to a DouYinListCallback that holds this activity.
 */
package com.milarex.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarex.app.R;
import com.milarex.app.adapter.DouYinListAdapter;
import com.milarex.app.base.BaseActivity;
import com.milarex.app.bean.DouYinVideoBean;
import com.milarex.app.callback.ResponseCallback;
import com.milarex.app.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;

/**
 * Shows a grid of videos for the item id passed in as "sid". onRefresh reloads from page 1 and
 * onLoadMore loads the next page.
 */
public class DouYinListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    ImageView mBack;
    TextView mTitle;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout moveTop;

    private View emptyView;
    private String title = "";
    private String itemId = "";
    /**
     * One callback instance serves every page request and is created with a reference back to this
     * activity.
     */
    private ResponseCallback requestCallback = new DouYinListCallback(this);
    DouYinListAdapter adapter;
    List<DouYinVideoBean> videoList;
    /**
     * Pages count from 1. onRefresh resets this to 1, and onLoadMore increments it before each request.
     */
    int pageNum = 1;

    /**
     * Builds and sends one page request; a fresh uuid is generated per call and sent both as a
     * parameter and inside the token.
     */
    private void requestList() {
        showLoading("", 1);
        int currentPage = this.pageNum;
        String productId = "0";
        String typeId = "0";
        String uuid = CommonUtils.generateUuid();
        // The token hashes the product id, item id, type id, uuid and today's date as yyyy-MM-dd;
        // typeId goes only into the hash and is not sent as a parameter.
        String token = CommonUtils.md5Key(productId, itemId, typeId, uuid, CommonUtils.formatNow("yyyy-MM-dd"));
        new PostFormBuilder()
                .url("https://api.video-mall.example/cat/api/v1/mall/goods/hdk/duoyin/items")
                .addParams("rtype", productId)
                .addParams("uuid", uuid)
                .addParams("itemId", itemId)
                .addParams("pageNum", "" + currentPage)
                .addParams("token", token)
                .build()
                .execute(requestCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dou_yin_list;
    }

    @Override
    protected View getContentView() {
        return moveTop;
    }

    @Override
    protected void initViews() {
        adapter = new DouYinListAdapter(R.layout.item_douyin_list, videoList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        adapter.setOnItemChildClickListener(this);
        // The adapter's own load-more stays off; paging runs through onLoadMore instead.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        adapter.setEnableLoadMore(false);
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(emptyView);
        // This grid manager and the linear one set in initDataAfterViews replace each other, so
        // whichever method runs last decides the layout; likewise emptyView is non-null here only
        // if initDataAfterViews has already run.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);

        requestList();
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("sid")) {
                itemId = intent.getStringExtra("sid");
            }
            if (intent.hasExtra("dtitle")) {
                title = intent.getStringExtra("dtitle");
            }
        }
    }

    @Override
    protected void initDataAfterViews() {
        applyIconLayout(mBack);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);

        // Load-more starts disabled on the refresh layout, so onLoadMore does not fire until
        // something enables it.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        emptyView = createLoadingView(mRefreshLayout);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addOnScrollListener(scrollListener);
        adjustEmptyViewLayout();
    }

    /**
     * Handles the two clicks wired in the view binding: head_back closes the screen, and
     * move_top_layout returns the list to the top and hides that button.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.head_back) {
            finish();
        } else if (view.getId() == R.id.move_top_layout) {
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.smoothScrollToPosition(0);
            moveTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Taps are ignored until at least one video has loaded; the whole list goes to the player
        // screen as a JSON string along with the tapped index.
        if (videoList != null && videoList.size() > 0) {
            Intent intent = new Intent(this, DouYinVideoActivity.class);
            intent.putExtra("data", JSON.toJSONString(videoList));
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        showLoading("", 1);
        requestList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        pageNum++;
        requestList();
    }

}
