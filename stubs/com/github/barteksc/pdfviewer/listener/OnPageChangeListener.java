package com.github.barteksc.pdfviewer.listener;

/** Stand-in for barteksc's android-pdf-viewer listener (not served): the page shown and the page count. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
