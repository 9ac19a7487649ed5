/*
 * Provides the shared activity skeleton: onCreate runs a fixed chain of overridable hooks around
 * setContentView, ButterKnife binding and loading of the stored user record, and onDestroy closes
 * the two repositories opened along the way. Sizes for icons and the empty/loading indicator are
 * derived from statusBarHeight, so initBaseData must run before any of those helpers. The loading
 * and empty helpers work on child views cached by createLoadingView and do nothing until it has
 * been called. The font scale is pinned to the default in getResources, and the scroll listener
 * resumes Glide requests when a list stops scrolling.
 */
package com.milarex.app.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milarex.app.R;
import com.milarex.app.db.MenstrualRepository;
import com.milarex.app.db.UserMenstrualRepository;
import com.milarex.app.bean.UserMenstrualBean;
import com.milarex.app.statusbar.StatusBarHelper;
import com.milarex.app.util.CommonUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 自定义的基础 Activity
 */

public abstract class BaseActivity extends RxAppCompatActivity {
  public int screenWidth;
  public int screenHeight;
  public int statusBarHeight;
  public int navigationBarHeight;
  /**
   * Cached from the latest createLoadingView call; it stays null until then, which makes the show
   * methods return early.
   */
  private LinearLayout loadingLayout;
  private TextView emptyText;
  private SpinKitView loadingView;
  protected UserMenstrualRepository menstrualRepository;
  protected UserMenstrualBean userMenstrual;
  protected MenstrualRepository realmHelper;
  /**
   * Bit 1 is set by scrollListener while the list drags or settles, and the field is cleared on
   * idle.
   */
  int pendingFlag;

  /**
   * Lazily creates the repository, so it still works after onDestroy has nulled the field or if
   * initBaseData failed.
   */
  public MenstrualRepository getRealmHelper() {
    if (realmHelper == null) {
      realmHelper = new MenstrualRepository();
    }
    return realmHelper;
  }

  /**
   * 禁止用户APP随系统字体大小变化而变化
   */
  @Override
  public Resources getResources() {
    // setToDefaults resets the whole configuration, not only the font scale, whenever the current
    // scale is not 1; for example, a fontScale of 1.3 comes back as 1.0 on the returned Resources.
    Resources res = super.getResources();
    if (res.getConfiguration().fontScale != 1) {//非默认值
      Configuration newConfig = new Configuration();
      newConfig.setToDefaults();//设置默认
      res.updateConfiguration(newConfig, res.getDisplayMetrics());
      createConfigurationContext(newConfig);
    }
    return res;
  }

  /**
   * Lazily opens the repository and loads the first stored record once; later calls return the
   * cached bean, so they do not see records written afterwards.
   */
  public UserMenstrualBean getUserMenstrual() {
    if (menstrualRepository == null) {
      menstrualRepository = new UserMenstrualRepository();
    }
    if (userMenstrual == null) {
      userMenstrual = menstrualRepository.findFirst();
    }
    return userMenstrual;
  }

  /**
   * Fills the size fields from BaseApplication and CommonUtils and opens both repositories,
   * loading the first user record; it must run before the size-based helpers, which all read
   * statusBarHeight.
   */
  protected void initBaseData() {
    this.screenWidth = BaseApplication.getScreenWidth();
    this.screenHeight = BaseApplication.getScreenHeight();
    this.statusBarHeight = CommonUtils.getIconSize(this);
    this.navigationBarHeight = CommonUtils.getStatusBarHeight(this);
    this.menstrualRepository = new UserMenstrualRepository();
    this.userMenstrual = this.menstrualRepository.findFirst();
    this.realmHelper = new MenstrualRepository();
    this.realmHelper.findLatest();
    this.realmHelper.findAll();
  }

  protected void initWindowStyle() {
    StatusBarHelper.setTranslucentStatusBar(this);
    com.bumptech.glide.load.LoadUtils.setLightStatusBar(this, true);
  }

  /**
   * Hook called after layout inflation, window styling and view binding, but before initViews.
   */
  protected void initDataAfterViews() {
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // getResources is called here for its side effect of resetting the font scale before the
    // change reaches the rest of the activity.
    if (newConfig.fontScale != 1)// 非默认值
        getResources();
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any exception from the hooks is printed and swallowed, so the activity stays open with
    // whichever steps had completed.
    try {
      MultiProcessFlag.setMultiProcess(true);
			beforeSetContentView();
			// The layout has to be set before ButterKnife.bind, which looks up the annotated views
			// inside it.
			setContentView(getLayoutId());
			initWindowStyle();
      ButterKnife.bind(this);
      initBaseData();
			initDataAfterViews();
			initViews();
      String className = getClass().getName();
      if (className.contains("MainActivity")) {

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The repositories are closed and the cached bean is dropped; the lazy getters reopen them if
    // they are called later.
    if (this.menstrualRepository != null) {
      this.menstrualRepository.close();
      this.menstrualRepository = null;
      this.userMenstrual = null;
    }
    if (this.realmHelper != null) {
      this.realmHelper.close();
      this.realmHelper = null;
    }
  }

  protected void initViews() {
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Paired with onResume so the analytics SDK can measure how long each activity is visible.
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  protected void beforeSetContentView() {
  }

  @LayoutRes
  protected abstract int getLayoutId();

  /**
   * getContentView may return null, in which case nothing happens.
   */
  protected void hideEmptyView() {
    if (getContentView() != null) {
      getContentView().setVisibility(View.GONE);
    }
  }

  protected void adjustEmptyViewLayout() {
    try {
      if (getContentView() == null) {
        return;
      }
      // The view becomes a square anchored to the bottom right of a FrameLayout; with
      // statusBarHeight 60, the size is 54, the right margin 27 and the bottom margin 72.
      int size = (int) ((double) statusBarHeight * 0.9);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
      params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
      int right = size / 2;
      int bottom = (int) ((double) statusBarHeight * 1.2);
      params.setMargins(0, 0, right, bottom);
      getContentView().setLayoutParams(params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected abstract View getContentView();

  protected<T extends View> T findView(View view, int id) {
    return view.findViewById(id);
  }

  protected void applyIconLayout(ImageView img) {
    // Integer arithmetic: with statusBarHeight 80, the margin is 10, the size 56 and the padding 5
    // on each side.
    int margin = statusBarHeight / 8;
    int size = statusBarHeight * 7 / 10;
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    layoutParams.setMargins(margin, margin, margin, margin);
    try {
      img.setLayoutParams(layoutParams);
    } catch (Exception e) {
      e.printStackTrace();
    }
    img.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
  }

  /**
   * With a parent, the inflated view gets that parent's layout params but is not attached, so the
   * caller adds it. Each call replaces the three cached views, and the show methods then act on
   * the most recent one.
   */
  protected View createLoadingView(ViewGroup parent) {
    View view;
    if (parent != null) {
      view = getLayoutInflater().inflate(R.layout.data_loading, parent, false);
    } else {
      view = getLayoutInflater().inflate(R.layout.data_loading, null);
    }
    loadingLayout = findView(view, R.id.empty_container);
    emptyText = findView(view, R.id.empty_content);
    loadingView = findView(view, R.id.spin_kit);
    return view;
  }

  /**
   * A stateResource of 0 means the no-data state and any other value the network-error state; it
   * picks the default text and the icon with its size, and is passed back to onEmptyClick on tap.
   * A layoutParam of 1 centres the container, which assumes a RelativeLayout parent.
   */
  public void showEmptyState(String emptyMsg, int stateResource, int layoutParam) {
    try {
      if (emptyText == null) {
        return;
      }
      if (TextUtils.isEmpty(emptyMsg)) {
        if (stateResource == 0) {
          emptyMsg = "暂无数据";
        } else {
          emptyMsg = "网络出错了!";
        }
      }
      if (layoutParam == 1 && loadingLayout != null) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingLayout.setLayoutParams(params);
      }
      emptyText.setText(emptyMsg);
      if (loadingView != null) {
        loadingView.setVisibility(View.GONE);
      }
      Drawable drawable = null;
      int width = 0;
      int height = 0;
      if (stateResource == 0) {
        drawable = getResources().getDrawable(R.drawable.no_data);
        // The icon side is 1.5 times statusBarHeight for no data and 2.2 times for a network
        // error; with 60, that gives 90 or 132 pixels.
        width = (int) ((double) statusBarHeight * 1.5);
        height = (int) ((double) statusBarHeight * 1.5);
      } else {
        drawable = getResources().getDrawable(R.drawable.no_network);
        width = (int) ((double) statusBarHeight * 2.2);
        height = (int) ((double) statusBarHeight * 2.2);
      }
      // setCompoundDrawables uses the drawable's existing bounds, so they are set first.
      drawable.setBounds(0, 0, width, height);
      emptyText.setCompoundDrawables(null, drawable, null, null);
      emptyText.setCompoundDrawablePadding(20);
      emptyText.setOnClickListener(v -> {
            onEmptyClick(stateResource);
          }
      );
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Hook for handling a tap on the empty view; it receives the stateResource given to
   * showEmptyState.
   */
  protected void onEmptyClick(int state) {
  }

  /** Shows or hides the spinner alone, leaving the text as it is. */
  public void showLoading(boolean show) {
    if (loadingView != null) {
      loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Acts only when the spinner exists: it shows the spinner, removes the icon and click listener
   * left by showEmptyState, and sets the text, defaulting to a loading message.
   */
  protected void showLoading(String emptyMsg, int layoutParam) {
    try {
      if (loadingView != null) {
        if (emptyText == null) {
          return;
        }
        if (TextUtils.isEmpty(emptyMsg)) {
          emptyMsg = "数据加载中...";
        }
        if (layoutParam == 1 && loadingLayout != null) {
          RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          params.addRule(RelativeLayout.CENTER_IN_PARENT);
          loadingLayout.setLayoutParams(params);
        }
        loadingView.setVisibility(View.VISIBLE);
        emptyText.setCompoundDrawables(null, null, null, null);
        emptyText.setText(emptyMsg);
        emptyText.setOnClickListener(null);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A drag or settle marks the flag; when scrolling goes idle after that, Glide requests for this
   * activity are resumed and the flag is cleared.
   */
  protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      switch (newState) {
        case RecyclerView.SCROLL_STATE_DRAGGING:
        case RecyclerView.SCROLL_STATE_SETTLING:
          pendingFlag |= 1;
          break;
        case RecyclerView.SCROLL_STATE_IDLE:
          // Equality with 1 holds only when the scroll bit alone is set.
          if (pendingFlag == 1) {
            Glide.with(BaseActivity.this).resumeRequests();
          }
          pendingFlag = 0;
          break;
      }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    }
  };
}
