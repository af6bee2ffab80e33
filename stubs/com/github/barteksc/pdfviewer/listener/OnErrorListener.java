package com.github.barteksc.pdfviewer.listener;

/** Stand-in for barteksc's android-pdf-viewer listener (not served): why a document could not be opened. */
public interface OnErrorListener {
    void onError(Throwable t);
}
