package com.milarex.app.util.widget;

import android.view.View;

class PlayerClickListener implements View.OnClickListener {
    final MyVideoPlayer player;

    PlayerClickListener(MyVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // The icon is refreshed before the state check; the start button is clicked only in a
        // play-icon state.
        player.updatePlayIcon();
        if (player.shouldShowPlayIcon()) {
            player.startButton.performClick();
        }
    }
}
