/*
 * Keeps one shared IWXAPI handle: the first getWxApi call creates it with the given context and
 * registers the app id, and each later call returns that same handle and ignores its context.
 */
package com.alrolia.share.handler;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatSessionShareHandler {

    private static IWXAPI wxApi;

    public static IWXAPI getWxApi(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

}
