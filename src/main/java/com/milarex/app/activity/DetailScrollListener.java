package com.milarex.app.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class DetailScrollListener extends RecyclerView.OnScrollListener {
  final DetailActivity detailActivity;

  DetailScrollListener(DetailActivity detailActivity) {
    this.detailActivity = detailActivity;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    // The move-to-top button is hidden while the summed scroll offset is below twice
    // screenHeight and shown from there on.
    if((this.detailActivity.lastIndex) < (this.detailActivity.screenHeight * 2)) {
      this.detailActivity.moveTop.setVisibility(View.GONE);
    }
    else {
      this.detailActivity.moveTop.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    // lastIndex adds up every dy, so it follows the total vertical scroll in pixels.
    // updateHeadAlpha gets a quarter of it, so 400 gives 100.
    this.detailActivity.lastIndex = this.detailActivity.lastIndex + dy;
    detailActivity.updateHeadAlpha(this.detailActivity.lastIndex / 4);
    if(this.detailActivity.lastIndex >= (this.detailActivity.headerView.getMeasuredHeight() - (this.detailActivity.statusBarHeight * 2))) {
      if(this.detailActivity.mTitlec.isChecked()) {
      }
      else {
        this.detailActivity.mTitlec.setChecked(true);
      }
    }
    else {
      if(this.detailActivity.lastIndex >= (this.detailActivity.headerView.getMeasuredHeight() - (this.detailActivity.statusBarHeight * 2))) {
        if(this.detailActivity.mTitleb.isChecked()) {
        }
        else {
          this.detailActivity.mTitleb.setChecked(true);
        }
      }
      else {
        if(this.detailActivity.mTitlea.isChecked()) {
        }
        else {
          this.detailActivity.mTitlea.setChecked(true);
        }
      }
    }
  }
}
