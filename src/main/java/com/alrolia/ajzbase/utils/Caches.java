/*
 * Maps a key to a File in the app's cache directory without creating the file; a key containing
 * "/" names a path inside a subdirectory.
 */
package com.alrolia.ajzbase.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Files kept in the app's cache directory, one per key: the same key always names the same file.
 */
public final class Caches {

    private Caches() {
    }

    public static File getCacheFile(String key) {
        return new File(Utils.getApp().getCacheDir(), key);
    }
}
