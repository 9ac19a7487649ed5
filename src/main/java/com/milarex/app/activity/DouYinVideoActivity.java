/*
 * Plays a list of short videos full screen, one per page, in a vertical RecyclerView that a
 * PagerSnapHelper makes snap like a pager. The list and starting index arrive as intent extras;
 * initBaseData parses them, initDataAfterViews builds the adapter, exit-button layout and
 * listeners, and initViews jumps to the starting index. The adapter binds each page's player and
 * starts the one at that index. onPause releases every player.
 */
package com.milarex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.milarex.app.R;
import com.milarex.app.base.BaseActivity;
import com.milarex.app.base.BaseRecAdapter;
import com.milarex.app.base.BaseRecViewHolder;
import com.milarex.app.bean.DouYinVideoBean;
import com.milarex.app.util.widget.MyVideoPlayer;

import java.util.List;

public class DouYinVideoActivity extends BaseActivity {

    /**
     * Parsed from the "data" extra, a JSON array of DouYinVideoBean; the adapter reads from this
     * list.
     */
    private List<DouYinVideoBean> videoList;
    LinearLayoutManager layoutManager;
    //控制 RecyclerView 一次性最多滑动一屏，
    // 并且确保它总是能够滑动到新页面的头部，
    // 方便RecyclerView类似ViewPager滑动
    PagerSnapHelper snapHelper;
    int currentPosition;
    int lastTouchAction = MotionEvent.ACTION_UP;
    private VideoAdapter videoAdapter;
    RecyclerView rvPage2;
    ImageView exitBtn;
    View placeholderView;
    /**
     * Index of the video to open on, from the "position" extra with 0 as default; it is used both
     * for the first scroll and to pick which page starts playing.
     */
    private int position;


    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dou_yin_video;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initViews() {
        rvPage2.scrollToPosition(position);
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        String data = intent.getStringExtra("data");
        videoList = JSON.parseArray(data, DouYinVideoBean.class);
    }

    @Override
    public void initDataAfterViews() {

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage2);

        // The exit button is a square three fifths of the status bar height, with a quarter of
        // that height as left margin; a 60 px status bar gives 36 px with a 15 px margin, and the
        // top margin is the navigation bar height.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                (statusBarHeight * 3) / 5,
                (statusBarHeight * 3) / 5
        );

        layoutParams1.setMargins(statusBarHeight / 4, navigationBarHeight, 0, 0);
        exitBtn.setLayoutParams(layoutParams1);

        videoAdapter = new VideoAdapter(videoList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        rvPage2.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    Toast.makeText(this, "clicked", Toast.LENGTH_SHORT).show();
                }
        );
        // Touch and scroll handling live in separate listener classes that hold this activity.
        rvPage2.addOnItemTouchListener(new DouYinVideoTouchListener(this));
        rvPage2.addOnScrollListener(new DouYinVideoScrollListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and frees every video player so playback does not continue once the screen is left
        // or covered.
        Jzvd.releaseAllVideos();
    }


    public class VideoViewHolder extends BaseRecViewHolder {
        public MyVideoPlayer player;
        public TextView titleText;
        public LinearLayout container;
        public ImageView coverImage;

        public VideoViewHolder(View view) {
            super(view);
            player = view.findViewById(R.id.myVideoPlayer);
            titleText = view.findViewById(R.id.title_text);
            container = view.findViewById(R.id.layout_header);
            coverImage = view.findViewById(R.id.video_cover);
        }
    }

    /**
     * Adapter over videoList whose pages are VideoViewHolder instances; convert casts both the
     * holder and the item, so it relies on createViewHolder and on a DouYinVideoBean list.
     */
    class VideoAdapter extends BaseRecAdapter {

        public VideoAdapter(List<DouYinVideoBean> list) {
            super(list);
        }

        @Override
        public void convert(BaseRecViewHolder holder, Object item, int position) {
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            DouYinVideoBean videoItem = (DouYinVideoBean) item;
            // each page fills the whole list
            viewHolder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
            // Rebinding a recycled holder points its player at the new item's URL and title.
            viewHolder.player.setUp(videoItem.getVideoUrl(), videoItem.getItemidTitle(), 0);
            // Only the item at the opening index gets the startVideo call, and it gets it again whenever
            // that index is rebound.
            if (position == DouYinVideoActivity.this.position) {
                viewHolder.player.startVideo();
            }
            // The item's first frame is loaded into the player's poster image.
            Glide.with(context).load(videoItem.getFirstFrame()).into(viewHolder.player.posterImageView);

            viewHolder.coverImage.setLayoutParams(new LinearLayout.LayoutParams(statusBarHeight, statusBarHeight));
            // The label uses the zero-based adapter position, so the first page reads 第0个视频.
            viewHolder.titleText.setText("第" + position + "个视频");
        }

        @Override
        public BaseRecViewHolder createViewHolder() {
            return new VideoViewHolder(inflateView(R.layout.item_douyin_video));
        }
    }
}
