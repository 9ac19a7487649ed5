/*
 * Extends the JzvdStd player with its own play/pause icon, a control bar and a replay loop. init
 * looks up the start layout, control bar and icon views and wires their clicks. After each action,
 * updatePlayIcon picks the icon from the player state through shouldShowPlayIcon. startVideo
 * either starts fullscreen directly and shows the control bar, or uses the base start and hides
 * it. When playback completes, the same URL and title are set up again and startVideo is called,
 * so the video loops. setUp routes http URLs through the application's proxy cache server.
 */
package com.milarex.app.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.milarex.app.R;
import com.milarex.app.base.BaseApplication;

public class MyVideoPlayer extends JzvdStd {
    public RelativeLayout startLayout;
    private LinearLayout controlBar;
    private int toggleState = 1;
    private ImageView start;

    /**
     * The constructor's context, used to start fullscreen and to reach the proxy cache server.
     */
    private Context appContext;

    public MyVideoPlayer(Context context) {
        super(context);
        this.appContext = context;
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // The layout must contain start_layout, piv_layout and start. The listeners and
        // updatePlayIcon below use these views directly.
        startLayout = findViewById(com.milarex.app.R.id.start_layout);
        controlBar = findViewById(com.milarex.app.R.id.piv_layout);
        start = findViewById(R.id.start);
        // Sets the icon for the initial state before any click.
        updatePlayIcon();

        startLayout.setOnClickListener(new PlayerClickListener(this));
        // Branches on state: play-icon states call Jzvd.goOnPlayOnPause(), the pause state calls
        // Jzvd.goOnPlayOnResume(), anything else goes to startVideo(). The icon is refreshed
        // afterwards in every case.
        controlBar.setOnClickListener(v -> {
            if (shouldShowPlayIcon()) {
                Jzvd.goOnPlayOnPause();
            } else if (state == STATE_PAUSE) {
                Jzvd.goOnPlayOnResume();
            } else {
                startVideo();
            }
            updatePlayIcon();
        });
    }

    /**
     * Preparing, playing and idle show the play icon; every other state shows the alternate one.
     */
    final boolean shouldShowPlayIcon() {
        return state == STATE_PREPARING || state == STATE_PLAYING || state == STATE_IDLE;
    }

    final void updatePlayIcon() {
        if (shouldShowPlayIcon()) {
            start.setBackgroundResource(R.mipmap.ic_video_play);
        } else {
            start.setBackgroundResource(R.mipmap.ic_video_pause);
        }
    }

    @Override
    public void startVideo() {
        // Every call resets togglePlayPause() so its next call takes the goOnPlayOnPause() branch.
        toggleState = 1;
        if (screen == SCREEN_FULLSCREEN) {
            // Passing MyVideoPlayer.class makes the fullscreen player this class. This instance
            // then marks itself preparing.
            Jzvd.startFullscreenDirectly(appContext, MyVideoPlayer.class, jzDataSource);
            onStatePreparing();
            controlBar.setVisibility(VISIBLE);
        } else {
            super.startVideo();
            controlBar.setVisibility(GONE);
        }
        updatePlayIcon();
    }

    /**
     * Alternates between two branches: state 1 calls Jzvd.goOnPlayOnPause() and shows v, state 0
     * calls Jzvd.goOnPlayOnResume() and hides v.
     */
    public void togglePlayPause(View v) {
        if (toggleState == 1) {
            Jzvd.goOnPlayOnPause();
            v.setVisibility(View.VISIBLE);
            toggleState = 0;
        } else {
            Jzvd.goOnPlayOnResume();
            v.setVisibility(View.INVISIBLE);
            toggleState = 1;
        }
    }

    @Override
    public void onCompletion() {
        // The poster is hidden in both branches before playback restarts.
        posterImageView.setVisibility(GONE);

        if (screen == SCREEN_FULLSCREEN) {
            // Fullscreen: marks the video complete and sets the same URL and title up again in
            // fullscreen. The startVideo call below then replays it.
            onStateAutoComplete();
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, SCREEN_FULLSCREEN);
        } else {
            // Normal screen: stops the progress timer and dialogs, releases the media interface,
            // clears keep-screen-on, then sets the video up again in normal screen.
            Runtime.getRuntime().gc();
            cancelProgressTimer();
            dismissBrightnessDialog();
            dismissProgressDialog();
            dismissVolumeDialog();
            onStateAutoComplete();
            mediaInterface.release();
            JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Saving progress 0 for this URL makes the replay start from the beginning.
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0L);
            cancelDismissControlViewTimer();
            setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, SCREEN_NORMAL);
        }
        // Both branches reach this call, so completion always restarts playback.
        startVideo();
    }

    @Override
    public void setUp(String url, String title, int screen) {
        super.setUp(url, title, screen);
        // Any URL starting with "http", which includes "https", is replaced by the proxy server's
        // URL so playback goes through the cache. Other URLs, such as local paths, are used as
        // given.
        if (url.startsWith("http")) {
            super.setUp(BaseApplication.getProxyCacheServer(appContext).getProxyUrl(url), title, screen);
        } else {
            super.setUp(url, title, screen);
        }
    }

}
