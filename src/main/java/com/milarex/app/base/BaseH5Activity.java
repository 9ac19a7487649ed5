/*
 * Hosts a web page for subclasses. onCreate sets the layout, status bar and bindings before
 * initData and initView, so a subclass calls initWebSettings only once getWebView returns a bound
 * view. Page events reach package-level onWeb hooks, which pass them to protected methods that
 * subclasses override. A file request from the page is held in fileCallback until onActivityResult
 * answers it, and onDestroy stops and destroys the page before the base class tears down.
 */
package com.milarex.app.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.milarex.app.statusbar.StatusBarHelper;
import com.milarex.app.util.js.JsBridge;

/**
 * Base of the web page screens: binds the layout under a translucent status bar, then runs
 * initData and initView. The clients below pass page events to the on... methods.
 */
public abstract class BaseH5Activity extends AppCompatActivity {
  /**
   * Request code that ties the chooser result in onActivityResult back to fileCallback.
   */
  private static final int FILE_CHOOSER_REQUEST = 1001;
  protected int iconSize;
  protected int statusBarHeight;
  protected WebChromeClient webChromeClient = new H5ActivityChromeClient(this);
  protected WebViewClient webViewClient = new H5ActivityWebViewClient(this);
  /**
   * Holds at most one pending file request; a new request first answers the old one with null.
   */
  private ValueCallback<Uri[]> fileCallback;

  @LayoutRes
  protected abstract int getLayoutId();

  protected abstract void initData();

  protected abstract void initView();

  protected abstract WebView getWebView();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    StatusBarHelper.setTranslucentStatusBar(this);
    // Binding needs the content view set, so it comes after setContentView, and initData and
    // initView then see the bound fields.
    ButterKnife.bind(this);
    initData();
    initView();
  }

  /** Applies the page settings; with javaScript on, the script bridges are registered too. */
  protected void initWebSettings(boolean javaScript) {
    setupWebView(getWebView(), this, javaScript);
    if (javaScript) {
      registerJsBridge();
    }
  }

  /**
   * Shared with BaseH5Fragment. It enables DOM storage, fits the page to the screen width, turns
   * zoom off and allows mixed content in compatibility mode. The JsBridge is exposed to page
   * scripts under the name android only when scripts are on.
   */
  static void setupWebView(WebView webView, Activity activity, boolean javaScript) {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(javaScript);
    settings.setDomStorageEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setSupportZoom(false);
    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    if (javaScript) {
      webView.addJavascriptInterface(new JsBridge(activity), "android");
    }
  }

  /** Registers a screen's own script interface, besides the shared JsBridge. */
  protected void registerJsBridge() {
  }

  void onWebProgressChanged(int progress) {
    onProgressChanged(progress);
  }

  protected void onProgressChanged(int progress) {
  }

  void onWebTitleReceived(WebView view, String title) {
    onPageTitleReceived(view, title);
  }

  /**
   * By default the page title becomes the activity title.
   */
  protected void onPageTitleReceived(WebView view, String title) {
    setTitle(title);
  }

  protected void onWebPageFinished(WebView view, String url) {
  }

  protected void onWebReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
  }

  protected void onWebReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
  }

  /** Lets the user pick a file for the page; the result goes back in onActivityResult. */
  void showFileChooser(ValueCallback<Uri[]> callback) {
    // A request still open from earlier is answered with null, so that page is not left waiting
    // for a result that never comes.
    if (fileCallback != null) {
      fileCallback.onReceiveValue(null);
    }
    fileCallback = callback;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("*/*");
    try {
      startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER_REQUEST);
    } catch (Exception e) {
      fileCallback.onReceiveValue(null);
      fileCallback = null;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == FILE_CHOOSER_REQUEST && fileCallback != null) {
      // parseResult turns the result code and the returned intent into the picked URIs, or null
      // when the user cancelled; the slot is cleared afterwards.
      fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
      fileCallback = null;
    }
  }

  @Override
  protected void onDestroy() {
    WebView webView = getWebView();
    if (webView != null) {
      // The page is stopped and destroyed before super.onDestroy, while the activity still exists.
      webView.stopLoading();
      webView.destroy();
    }
    super.onDestroy();
  }
}
