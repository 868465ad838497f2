package com.jiatao.baselibrary;

import android.app.Application;

/**
 * The base library's Application: d() returns the running one.
 */
public class a_2 extends Application {

    private static a_2 instance;

    public static a_2 d() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
