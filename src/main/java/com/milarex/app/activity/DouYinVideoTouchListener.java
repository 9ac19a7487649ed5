package com.milarex.app.activity;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milarex.app.R;
import com.milarex.app.util.widget.MyVideoPlayer;

class DouYinVideoTouchListener implements RecyclerView.OnItemTouchListener {
    final DouYinVideoActivity activity;

    DouYinVideoTouchListener(DouYinVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        // Consumes only the ACTION_DOWN or ACTION_UP that toggles. Every other action returns
        // false and is just recorded, so a swipe stays with the list and pages.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // lastTouchAction holds the previous action code. So the toggle runs
            // only when this DOWN or UP directly follows a recorded DOWN.
            boolean afterDown = activity.lastTouchAction == MotionEvent.ACTION_DOWN;
            if (afterDown) {
                // The placeholder is looked up once and cached on the activity. findViewById
                // returns the first match in the hierarchy.
                if (activity.placeholderView == null) {
                    activity.placeholderView = recyclerView.findViewById(R.id.layout_header);
                }
                MyVideoPlayer player = recyclerView.findViewById(R.id.myVideoPlayer);
                player.togglePlayPause(activity.placeholderView);
            }
            activity.lastTouchAction = motionEvent.getAction();
            return afterDown;
        } else {
            activity.lastTouchAction = motionEvent.getAction();
            return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }
}
