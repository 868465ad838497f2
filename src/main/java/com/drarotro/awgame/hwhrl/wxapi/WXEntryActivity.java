/*
 * Receives the replies WeChat sends back to the app and turns a successful login into a code
 * handed to the game screen that asked for it. onCreate passes the launching intent to the shared
 * WeChat API object with this activity as handler, and the SDK reports the outcome through onResp.
 * For a login, onResp reads the auth state to choose GameActivity or PlayActivity, starts it with
 * the code under "WECHAT_CODE", and closes this screen.
 */
package com.drarotro.awgame.hwhrl.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.rensalio.awgame.GameApplication;
import com.rensalio.awgame.activity.GameActivity;
import com.rensalio.awgame.activity.PlayActivity;
import com.jiatao.baselibrary.utils.ShowMessageUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set to this activity in onCreate and used by onResp as the context for messages and intents.
     */
    private Context context;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // context is assigned before this call so it is ready whenever onResp runs.
        GameApplication.get().getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                        String code = authResp.code;
                        if (TextUtils.isEmpty(code)) {
                            ShowMessageUtils.show(context, "获取授权信息失败");
                            finish();
                        } else {
                            // The state holds the simple class name of the requesting screen:
                            // "GameActivity" opens GameActivity. A state matching neither class
                            // starts nothing, but this activity still finishes below.
                            if (authResp.state.equals(GameActivity.class.getSimpleName())) {
                                Intent intent = new Intent(context, GameActivity.class);
                                intent.putExtra("WECHAT_CODE", code);
                                startActivity(intent);
                            } else if (authResp.state.equals(PlayActivity.class.getSimpleName())) {
                                Intent intent = new Intent(context, PlayActivity.class);
                                intent.putExtra("WECHAT_CODE", code);
                                startActivity(intent);
                            }
                            finish();
                        }
                        break;
                    // A successful share result needs nothing beyond closing this screen.
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Cancel and denial show a failure message only for a login request; a cancelled
                // share closes silently.
                if (ConstantsAPI.COMMAND_SENDAUTH == baseResp.getType()){
                    ShowMessageUtils.show(context, "微信登录失败");
                }
                finish();
                break;
            default:
                // Any other error code closes without a message.
                finish();
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
}
