/*
 * Fills WebViewActivity's title, web view and progress bar fields from a source view, and sends
 * clicks on the back view to onViewClick through a debouncing listener. unbind clears those fields
 * and the listener, and throws IllegalStateException if it is called a second time.
 */
package com.alrolia.commonbusiness.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrolia.commonbusiness.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View backView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvNavTitle = Utils.a(source, R.id.tv_nav_title, "field 'mTvNavTitle'", TextView.class);
    target.mWebView = Utils.a(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.a(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.a(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes every later unbind fail at the check above.
    this.target = null;

    target.mTvNavTitle = null;
    target.mWebView = null;
    target.mProgressBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
