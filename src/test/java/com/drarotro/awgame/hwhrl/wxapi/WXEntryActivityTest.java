/*
 * Robolectric tests that drive WXEntryActivity through the same intent the WeChat SDK builds for a
 * reply. They then check which screen it starts and which toast it shows. open() writes a response
 * into a Bundle, sends it to this app's package with MMessageActV2, takes the recorded intent and
 * creates the activity from it. Login cases vary errCode, code and state, while share cases check
 * that no toast appears.
 */
package com.drarotro.awgame.hwhrl.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.rensalio.awgame.activity.GameActivity;
import com.rensalio.awgame.activity.PlayActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opens the entry screen with the intent that WeChat's reply starts, sent by the SDK itself. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private WXEntryActivity open(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric only records the start made by send, so the intent is taken back and used to
        // build the activity by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        // Every reply, whatever its outcome, must leave the entry activity finishing.
        assertTrue(activity.isFinishing());
        return activity;
    }

    private static SendAuth.Resp login(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        return resp;
    }

    @Test
    public void loginCodeStartsTheActivityNamedByState() {
        // state carries the target's simple class name, so "GameActivity" selects GameActivity,
        // and the code arrives in the WECHAT_CODE extra.
        for (Class<?> target : new Class<?>[] {GameActivity.class, PlayActivity.class}) {
            WXEntryActivity activity = open(login(BaseResp.ErrCode.ERR_OK, "abc", target.getSimpleName()));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(target.getName(), started.getComponent().getClassName());
            assertEquals("abc", started.getStringExtra("WECHAT_CODE"));
        }
        // A state that names no known screen starts nothing and shows no toast.
        WXEntryActivity other = open(login(BaseResp.ErrCode.ERR_OK, "abc", "Other"));
        assertNull(shadowOf(other).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedLoginToastsAndStartsNothing() {
        // ERR_OK with an empty code still counts as a failure and gives the first toast text; a
        // cancelled login gives the second.
        WXEntryActivity activity = open(login(BaseResp.ErrCode.ERR_OK, "", "GameActivity"));
        assertEquals("获取授权信息失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        open(login(BaseResp.ErrCode.ERR_USER_CANCEL, null, "GameActivity"));
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareResultFinishesWithoutToast() {
        // Share results, whether success or cancel, only finish the activity.
        for (int errCode : new int[] {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = errCode;
            open(resp);
        }
        assertNull(ShadowToast.getLatestToast());
    }
}
