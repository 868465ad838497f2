package com.rensalio.awgame;

import com.jiatao.baselibrary.a_2;
import com.rensalio.awgame.model.SystemInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The game's Application: registers the app with WeChat and fills SystemInfo at start.
 */
public class GameApplication extends a_2 {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    public static GameApplication a() {
        return (GameApplication) d();
    }

    public IWXAPI b() {
        return api;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SystemInfo.getInstance();
    }
}
