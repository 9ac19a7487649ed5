package com.milarex.app.base;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.load.LoadUtils;
import com.milarex.app.MainActivity;
import com.milarex.app.R;
import com.milarex.app.util.CommonUtils;

/**
 * Shown when there is no network. Retry reopens the main screen once the network is back.
 */
public class BaseNetErrorActivity extends BaseActivity {
  View retryView;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_net_error;
  }

  @Override
  protected View getContentView() {
    return null;
  }

  public void onClick(View v) {
    if (LoadUtils.isNetworkAvailable(this)) {
      // Clears the stack down to the main screen and recreates it, so its data loads again.
      startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
      finish();
    } else {
      CommonUtils.showToast("网络出错了!");
    }
  }
}
