/*
 * Callback receiving a started screen's result code and returned intent.
 */
package com.alrolia.utils;

import android.content.Intent;

/**
 * Gets the result of one screen started for a result.
 */
public interface StartForResultListener {
    void onResult(int resultCode, Intent data);
}
