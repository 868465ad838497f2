/*
 * Extends the base Application so that, after BaseApp.onCreate stores the instance, onCreate
 * creates and registers the WeChat API object and then forces SystemInfo to be built.
 */
package com.rensalio.awgame;

import com.jiatao.baselibrary.BaseApp;
import com.rensalio.awgame.model.SystemInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The game's Application: registers the app with WeChat and fills SystemInfo at start.
 */
public class GameApplication extends BaseApp {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    public static GameApplication get() {
        // The cast works only while this class is the app's Application; otherwise it throws
        // ClassCastException.
        return (GameApplication) BaseApp.get();
    }

    public IWXAPI getWXApi() {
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
