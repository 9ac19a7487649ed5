package com.milarex.app.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.v;

import com.milarex.app.R;
import com.milarex.app.base.BaseApplication;

public class MyVideoPlayer extends JzvdStd {
    public RelativeLayout startLayout;
    private LinearLayout controlBar;
    private int toggleState = 1;
    private ImageView start;

    private Context appContext;

    public MyVideoPlayer(Context context) {
        super(context);
        this.appContext = context;
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context;
    }

    /**
     * The listeners and icon below need all three views; a layout missing any of them throws here.
     */
    @Override
    public void a(Context context) {
        super.a(context);

        startLayout = findViewById(com.milarex.app.R.id.start_layout);
        controlBar = findViewById(com.milarex.app.R.id.piv_layout);
        start = findViewById(R.id.start);
        updatePlayIcon();

        startLayout.setOnClickListener(new PlayerClickListener(this));
        // Branches on k: play-icon states call Jzvd.l(), state 5 calls Jzvd.m(), anything else
        // goes to G(). The icon is refreshed afterwards in every case.
        controlBar.setOnClickListener(v -> {
            if (shouldShowPlayIcon()) {
                Jzvd.l();
            } else if (k == 5) {
                Jzvd.m();
            } else {
                G();
            }
            updatePlayIcon();
        });
    }

    /**
     * States 1, 4 and -1 show the play icon; every other state shows the alternate one.
     */
    final boolean shouldShowPlayIcon() {
        return k == 1 || k == 4 || k == -1;
    }

    final void updatePlayIcon() {
        if (shouldShowPlayIcon()) {
            start.setBackgroundResource(2131558412);
        } else {
            start.setBackgroundResource(2131558405);
        }
    }

    @Override
    public void G() {
        // Every call resets togglePlayPause() so its next call takes the Jzvd.l() branch.
        toggleState = 1;
        if (l == 1) {
            Jzvd.a(appContext, MyVideoPlayer.class, m);
            x();
            controlBar.setVisibility(VISIBLE);
        } else {
            super.G();
            controlBar.setVisibility(GONE);
        }
        updatePlayIcon();
    }

    /**
     * Alternates between two branches: state 1 calls Jzvd.l() and shows v, state 0 calls Jzvd.m()
     * and hides v.
     */
    public void togglePlayPause(View v) {
        if (toggleState == 1) {
            Jzvd.l();
            v.setVisibility(View.VISIBLE);
            toggleState = 0;
        } else {
            Jzvd.m();
            v.setVisibility(View.INVISIBLE);
            toggleState = 1;
        }
    }

    @Override
    public void p() {
        ea.setVisibility(GONE);

        if (l == 1) {
            s();
            a((String) m.c(), m.c, 1);
        } else {
            String TAG = "";
            Runtime.getRuntime().gc();
            TAG = "onAutoCompletion  [" + this.hashCode() + "] ";
            c();
            e();
            f();
            g();
            s();
            q.release();
            v.e(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            v.a(getContext(), m.c(), 0L);
            H();
            a((String) m.c(), m.c, 0);
        }
        // Both branches end here, so toggleState and the icon are always reset.
        G();
    }

    @Override
    public void a(String url, String title, int screen) {
        super.a(url, title, screen);
        // Addresses starting with "http", which includes https, are rewritten to the proxy's URL;
        // other paths pass through unchanged.
        if (url.startsWith("http")) {
            super.a(BaseApplication.getProxy(appContext).getProxyUrl(url), title, screen);
        } else {
            super.a(url, title, screen);
        }
    }

}
