/*
 * Holds playback parameters as public static, non-final Strings shared by the whole process;
 * AliPlayerActivity reads sampleVideoUrl, and any code may reassign these values.
 */
package com.alrolia.vodplayer.Test;

public class PlayParameter {

    public static String stsType = "vidsts";
    public static String videoId = "9fb028c29acb421cb634c77cf4ebe078";
    public static String accessKeyId = "";
    public static String accessKeySecret = "";
    public static String securityToken = "";
    public static String sampleVideoUrl = "http://player.alicdn.com/video/aliyunmedia.mp4";
}
