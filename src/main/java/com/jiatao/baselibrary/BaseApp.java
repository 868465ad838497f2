/*
 * Stores this Application in a static field during onCreate; before onCreate has run, get()
 * returns null.
 */
package com.jiatao.baselibrary;

import android.app.Application;

/**
 * The base library's Application: get() returns the running one.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    public static BaseApp get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
