/*
 * Holds one process-wide record of game and device identifiers, built on first use from the base
 * library's application context, build properties and a channel string. getInstance creates and
 * fills it under a class lock, and all fields stay public and writable afterwards. A marker file
 * under the base directory tracks whether a login has happened: initSystemInfo reads it into
 * isFirst, and setHasFirst creates it.
 */
package com.rensalio.awgame.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jiatao.baselibrary.BaseApp;
import com.jiatao.baselibrary.BaseDir;
import com.jiatao.baselibrary.utils.GameDeviceInfo;
import com.jiatao.baselibrary.utils.LogUtil;

import java.io.File;
import java.io.IOException;

/*
    此类缓存一局游戏内需要用到的一些设备信息
    例如：设备信息，玩家密钥等
    初始化在项目引入基础库后就需要初始化
 */
public final class SystemInfo {

    /**
     * Volatile so that a thread reading it outside the lock sees the instance only after
     * initSystemInfo has filled it.
     */
    private static volatile SystemInfo instance;

    //房卡邀请好友信息分享数据类
    public ShareInfo cacheShareInfo;

    public String gameID = "";

    public String gameName = "";

    public String appKey = "";

    public String uid =      "";//对应app渠道号

    public String suid =     "";//对应app子渠道号

    public String isFirst = "";//是否首次登陆

    public String deviceID = "";

    public String packageName = "";

    public String gameVersion = "";

    public String gameVersionCode = "";

    public String deviceType = "";

    public String deviceVersion = "";

    public String os = "";

    public String osVersion = "";

    public String mac = "";

    public String imei = "";

    public String androidID = "";

    /**
     * Unlike the other string fields, this one starts as null rather than empty.
     */
    public String userID;

    private SystemInfo() {

    }

    public static final SystemInfo getInstance() {
        if (instance == null) {
            synchronized (SystemInfo.class) {
                if (instance == null) {
                    // The instance is filled while still local and published only afterwards, so
                    // other threads never see half-set fields.
                    SystemInfo info = new SystemInfo();
                    info.initSystemInfo();
                    instance = info;
                }
            }
        }
        return instance;
    }
    //基础库中SystemInfo在基础库被引用是就必须初始化
    private void  initSystemInfo() {
        // BaseApp must already be set up before the first getInstance call, or this lookup has no
        // context to use.
        Context context = BaseApp.get().getApplicationContext();
        gameID = "1185";
        appKey = "YOUR_APP_KEY";
        gameName = "大国战红包版";

        packageName = GameDeviceInfo.getPackageName(context);
        gameVersion = GameDeviceInfo.getVersionName(context);
        gameVersionCode = GameDeviceInfo.getVersionCode(context);
        deviceType = Build.MANUFACTURER;
        deviceVersion = Build.MODEL;
        os = "android";
        osVersion = Build.VERSION.RELEASE;
        getIsFirst();
        // Channel "a#b" gives uid "a" and suid "b". "a#b#c" splits into three parts, and "a#"
        // splits into one, so both leave uid and suid empty. A channel without '#' sets only uid.
        String channel = GameDeviceInfo.getChannelByFile(context);
        if (!TextUtils.isEmpty(channel)) {
            if (channel.contains("#")) {
                String[] parts = channel.split("#");
                if (parts.length == 2) {
                    this.uid = parts[0];
                    this.suid = parts[1];
                    LogUtil.d("uid:" + this.uid + "  suid:" + this.suid);
                }
            } else {
                this.uid = channel;
            }
        }
    }

    /**
     * isFirst becomes "1" when the marker file is missing and "0" when it exists.
     */
    private void getIsFirst() {
        // 标记文件存在表示已登录过
        File gameFile = new File(BaseDir.PATH, "YOUR_APP_KEY");
        if (gameFile.exists()) {
            isFirst = "0";
        } else {
            isFirst = "1";
        }
    }

    public void setHasFirst() {
        // The flag is set to "0" at once, even if the marker file cannot be created below.
        isFirst = "0";
        File f = new File(BaseDir.PATH);
        if (!f.exists()) {
            f.mkdirs();
        }
        File gameFile = new File(f, "YOUR_APP_KEY");
        if (!gameFile.exists()) {
            // Up to five attempts are made while createNewFile returns false. An IOException stops
            // the retries after it is logged.
            for (int i = 0; i < 5; i++) {
                try {
                    if (gameFile.createNewFile()) {
                        break;
                    }
                } catch (IOException e) {
                    LogUtil.e(e.getLocalizedMessage());
                    break;
                }
            }
        }
    }
}
