/*
 * Wraps a named SPUtils store so that every key read or written carries one static value set
 * through setKeyPrefix. This lets a single store keep separate entries for each such value.
 */
package com.alrolia.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * 包含key的自定义的SP
 */
public final class CustomSPUtils {

    private static String keyPrefix;

    private SPUtils spUtils;

    private CustomSPUtils(SPUtils spUtils) {
        this.spUtils = spUtils;
    }

    public static CustomSPUtils create(String name) {
        return new CustomSPUtils(SPUtils.getInstance(name));
    }

    /**
     * Despite the name, the shared value is appended as a suffix. Key "a" with prefix "u1" becomes
     * "a:u1", and before setKeyPrefix runs it becomes "a:null".
     */
    private String prefixKey(String key) {
        return key + ":" + keyPrefix;
    }

    /**
     * The field is static, so a change applies at once to the later reads and writes of every
     * instance.
     */
    public static void setKeyPrefix(String keyPrefix) {
        CustomSPUtils.keyPrefix = keyPrefix;
    }

    public float getFloat(String key, float defValue) {
        return spUtils.getFloat(prefixKey(key), defValue);
    }

    public boolean contains(String key) {
        return spUtils.contains(prefixKey(key));
    }

    public void putBoolean(String key, boolean value) {
        spUtils.put(prefixKey(key), value);
    }
}
