/*
 * Receives the WeChat SDK's result Intent and turns it into a ShareListener callback. A sender
 * stores its listener statically through setListener before sharing. onCreate or onNewIntent then
 * hands the Intent to the SDK, which calls onResp, where the error code picks success or a
 * localized failure message. After a response, or when the SDK does not take the Intent, the
 * listener is cleared and the screen finishes.
 */
package com.alrolia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alrolia.friendly.R;
import com.alrolia.share.handler.WechatSessionShareHandler;
import com.alrolia.share.interfaces.ShareListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.SoftReference;

/**
 * A callback that accepts request from WeChat client or responds after
 * communication finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Held softly, so if the listener is reclaimed before the response arrives, onResp finds null
     * and reports nothing.
     */
    private static SoftReference<ShareListener> listenerRef;

    /**
     * Called by the share that is sent to WeChat, so the response it starts this screen with reaches
     * its listener.
     */
    public static void setListener(ShareListener listener) {
        listenerRef = new SoftReference<>(listener);
    }

    public static void clearListener() {
        listenerRef = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleShareIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so that handleShareIntent, which reads getIntent, sees the
        // new response rather than the one that first created the activity.
        setIntent(intent);

        handleShareIntent();
    }

    private void handleShareIntent() {
        IWXAPI wxApi = WechatSessionShareHandler.getWxApi(this);
        // A false result means the SDK did not take the Intent, so the listener is dropped and the
        // screen closes.
        if (!wxApi.handleIntent(getIntent(), this)) {
            clearListener();
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (listenerRef != null) {
            ShareListener listener = listenerRef.get();
            if (listener != null) {
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        listener.onShareComplete();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        listener.onShareFailed(getString(R.string.FRIENDLY_SHARE_CANCEL));
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        listener.onShareFailed(getString(R.string.FRIENDLY_SHARE_AUTH_DENIED));
                        break;
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        listener.onShareFailed(getString(R.string.FRIENDLY_SHARE_UNSUPPORTED));
                        break;
                    default:
                        listener.onShareFailed(getString(R.string.FRIENDLY_SHARE_FAILURE));
                        break;
                }
            }
        }
        // Runs whether or not a listener was present, so a later share must call setListener
        // again.
        clearListener();
        finish();
    }
}
