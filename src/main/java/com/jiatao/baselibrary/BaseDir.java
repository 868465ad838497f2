/*
 * PATH is computed once, when the class loads, from the shared-storage root; nothing here creates
 * the folder.
 */
package com.jiatao.baselibrary;

import android.os.Environment;

import java.io.File;

/**
 * PATH is the base library's folder on shared storage, where the games keep marker files.
 */
public class BaseDir {

    public static final String PATH =
            new File(Environment.getExternalStorageDirectory(), "baselibrary").getPath();
}
