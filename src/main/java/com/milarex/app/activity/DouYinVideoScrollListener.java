/*
 * Starts the video on the page a snap settles on. When scrolling goes idle it finds the snapped
 * child. If that child's adapter position differs from the activity's currentPosition, it releases
 * all players, hides that page's container and starts its player.
 */
package com.milarex.app.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

class DouYinVideoScrollListener extends RecyclerView.OnScrollListener {
    final DouYinVideoActivity activity;

    DouYinVideoScrollListener(DouYinVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            View view = activity.snapHelper.findSnapView(activity.layoutManager);
            int p = recyclerView.getChildAdapterPosition(view);
            if (activity.currentPosition != p) {
                // Releasing every Jzvd player first stops the page scrolled away from before the
                // new one starts.
                Jzvd.releaseAllVideos();
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                activity.placeholderView = ((DouYinVideoActivity.VideoViewHolder) viewHolder).container;
                activity.placeholderView.setVisibility(View.INVISIBLE);
                if (viewHolder != null && viewHolder instanceof DouYinVideoActivity.VideoViewHolder) {
                    ((DouYinVideoActivity.VideoViewHolder) viewHolder).player.startVideo();
                }
            }

            // currentPosition is updated on every idle state, so a later idle on the same page
            // does not restart playback.
            activity.currentPosition = p;
        }
    }
}
