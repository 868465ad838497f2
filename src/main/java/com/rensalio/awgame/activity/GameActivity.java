package com.rensalio.awgame.activity;

import android.app.Activity;

/**
 * A game screen that can ask for WeChat login; WXEntryActivity starts it with the code as
 * "WECHAT_CODE".
 */
public class GameActivity extends Activity {
}
