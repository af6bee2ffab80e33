/*
 * Wraps Baidu Mobstat's StatService in static calls and keeps no state of its own. initStat picks
 * an app key from the channel id and sets the channel, send delay, session timeout and debug
 * output. startStat starts collection, and trackPageStart and trackPageEnd mark the start and end
 * of a named page.
 */
package com.alrolia.ajzbase.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;

/************************************************************
* mobstat 工具类
/***********************************************************/
public final class AJZMobstat {

    /** 初始化百度统计 */
    public static void initStat(Context context, String channelId) {
        // Eight channel ids share the first app key. Any other id gets the second key, and so does
        // null, because each check calls equals on the literal.
        if ("alrolia".equals(channelId)
                || "ali".equals(channelId)
                || "baidu".equals(channelId)
                || "huawei".equals(channelId)
                || "tencent".equals(channelId)
                || "xiaomi".equals(channelId)
                || "oppo".equals(channelId)
                || "vivo".equals(channelId)) {
            StatService.setAppKey("YOUR_BAIDU_MOBSTAT_STORE_APP_KEY"); //配置百度统计appkey
        } else {
            StatService.setAppKey("YOUR_BAIDU_MOBSTAT_OTHER_APP_KEY"); //配置百度统计appkey
        }
        StatService.setAppChannel(context, channelId, true);
        StatService.setOn(context, 1);
        StatService.setLogSenderDelayed(10); //设置日志延迟发送时间，单位为秒
        StatService.setSessionTimeOut(30); //设置session自然结束的间隔时间，单位为秒
        StatService.setDebugOn(false); //关闭调试日志输出

        //true表示mac地址优先
        StatService.enableDeviceMac(context, true);
    }

    /** 启动百度统计 */
    public static void startStat(Context context) {
        StatService.start(context);
    }

    /** 记录页面启动 */
    public static void trackPageStart(Context context, String pageName) {
        StatService.onPageStart(context, pageName);
    }

    /** 记录页面结束 */
    public static void trackPageEnd(Context context, String pageName) {
        StatService.onPageEnd(context, pageName);
    }
}
