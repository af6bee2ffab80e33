/*
 * Fills PDFViewActivity's title, PDF view, progress bar and progress text fields from a source
 * view. It also routes clicks on the back view to onViewClick. unbind reverses this only once: it
 * nulls those fields and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.alrolia.commonbusiness.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrolia.commonbusiness.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PDFViewActivity_ViewBinding implements Unbinder {
  private PDFViewActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View backView;

  public PDFViewActivity_ViewBinding(final PDFViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvNavTitle = Utils.a(source, R.id.tv_nav_title, "field 'mTvNavTitle'", TextView.class);
    target.mPdfView = Utils.a(source, R.id.pdf_view, "field 'mPdfView'", PDFView.class);
    target.mProgressBar = Utils.a(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.a(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    view = Utils.a(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    // Clicks reach onViewClick only through ButterKnife's debouncing listener, which filters out
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PDFViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above throw on any later unbind.
    this.target = null;

    target.mTvNavTitle = null;
    target.mPdfView = null;
    target.mProgressBar = null;
    target.mTvProgress = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
