/*
 * Reads and writes API base URLs in the SharedPreferences file dev, and falls back to fixed online
 * defaults for keys never written. Each read goes to the store, so a new value is seen by the next
 * call; the FTP host and port have no setters here.
 */
package com.alrolia.ajzbase.utils.sp;

import com.blankj.utilcode.util.SPUtils;

/**
 * The base URL of each API as the developer screen last saved it; until then, the online hosts.
 * Also the FTP server of the developer update channel (dev/update_from "dev").
 */
public final class DeveloperSP {

    private static final String SP_NAME = "dev";

    private DeveloperSP() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public static String getLoginUrl() {
        return sp().getString("login_url", "https://login.service.example/");
    }

    public static String getBusinessUrl() {
        return sp().getString("business_url", "https://api.service.example/");
    }

    public static String getDataUrl() {
        return sp().getString("data_url", "https://data.service.example/");
    }

    public static String getSsBusinessUrl() {
        return sp().getString("ss_business_url", "https://live.partner.example/");
    }

    /** The FTP server that the developer update channel reads its builds from. */
    public static String getFtpHost() {
        return sp().getString("ftp_host", "192.168.6.25");
    }

    public static int getFtpPort() {
        // 21 is the standard FTP control port.
        return sp().getInt("ftp_port", 21);
    }

    public static void setLoginUrl(String url) {
        // A URL saved here replaces the default on every later read until the key is removed.
        sp().put("login_url", url);
    }

    public static void setBusinessUrl(String url) {
        sp().put("business_url", url);
    }

    public static void setDataUrl(String url) {
        sp().put("data_url", url);
    }

    public static void setSsBusinessUrl(String url) {
        sp().put("ss_business_url", url);
    }
}
