/*
 * Robolectric tests that send the app's WeChat entry screen intents shaped like the one WeChat
 * sends after a share, then check what reaches the share listener. fromWeChat builds the intent
 * from an SDK response plus the message extras and a checksum that matches them. deliver registers
 * a recording ShareListener on WXEntryActivity, resolves the intent to the class the alias targets
 * and creates that activity. Every response must finish the screen and produce exactly one
 * outcome. An intent whose checksum does not match must clear the listener.
 */
package com.alrolia.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.alrolia.share.interfaces.ShareListener;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** WeChat answering a share: it starts the app's <package>.wxapi.WXEntryActivity with its response. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private static final String WECHAT = "com.tencent.mm";
    /**
     * Filled by the listener that deliver registers; JUnit makes a new instance for each test, so
     * every test starts with an empty list.
     */
    private final List<String> outcomes = new ArrayList<>();

    /** The intent WeChat sends: the response, its command type, and the message checksum its SDK checks. */
    private static Intent fromWeChat(int errCode) {
        Context app = RuntimeEnvironment.getApplication();
        // Addressed by component name to the alias, which deliver resolves to its target class.
        Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        intent.putExtras(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", WECHAT);
        // The same content, version and package that go into the extras above are passed here, so
        // the checksum agrees with the message.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, WECHAT));
        intent.putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
        return intent;
    }

    /** Started as Android starts the alias WeChat names; a share in progress has left its listener. */
    @SuppressWarnings("unchecked")
    private Activity deliver(Intent intent) throws Exception {
        // setListener is static, so it is set anew before each delivery, as a share in progress
        // would set it.
        WXEntryActivity.setListener(new ShareListener() {
            @Override
            public void onShareComplete() {
                outcomes.add("complete");
            }

            @Override
            public void onShareFailed(String msg) {
                outcomes.add(msg);
            }
        });
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // An alias has no class of its own, so the class named by its targetActivity is loaded and
        // built; the cast is unchecked, hence the suppression.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target.activityInfo.targetActivity);
        return Robolectric.buildActivity(type, intent).create().get();
    }

    @Test
    public void eachResponseReachesTheShareListenerOnceAndTheScreenFinishes() throws Exception {
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED,
                BaseResp.ErrCode.ERR_UNSUPPORT, BaseResp.ErrCode.ERR_SENT_FAILED};
        for (int code : codes) {
            assertTrue(deliver(fromWeChat(code)).isFinishing());
        }
        // One outcome per code, in the codes' order: "complete" for ERR_OK, then the listener's
        // failure message for each error code.
        assertEquals(java.util.Arrays.asList("complete", "分享已取消", "分享被拒绝", "微信版本过低，不支持分享", "分享失败"), outcomes);
    }

    @Test
    public void anIntentNotFromWeChatDropsTheListenerAndFinishes() throws Exception {
        // Replacing the checksum with 16 bytes not computed from the message makes the intent fail
        // the check.
        Intent forged = fromWeChat(BaseResp.ErrCode.ERR_OK).putExtra("_mmessage_checksum", new byte[16]);
        assertTrue(deliver(forged).isFinishing());
        // the listener is gone: a genuine response that follows reaches no one
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK)).create();
        assertTrue(outcomes.isEmpty());
    }
}
