/*
 * Routes activity results to listeners stored by request code. Each listener is removed before it
 * is called, so it receives at most one result.
 */
package com.alrolia.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

public class StartForResultHelper {
    private final Activity activity;
    private SparseArray<StartForResultListener> listeners;

    public StartForResultHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unknown request codes, or a call with no map yet, are ignored. The map is set back to null
     * once it is empty, and the entry is already gone even if onResult throws.
     */
    public void dispatchResult(int requestCode, int resultCode, Intent data) {
        if (listeners != null) {
            StartForResultListener listener = listeners.get(requestCode);
            if (listener != null) {
                listeners.remove(requestCode);
                if (listeners.size() == 0) {
                    listeners = null;
                }
                listener.onResult(resultCode, data);
            }
        }
    }
}
