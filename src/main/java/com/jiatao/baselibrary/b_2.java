package com.jiatao.baselibrary;

import android.os.Environment;

import java.io.File;

/**
 * The base library's paths: e is the folder on shared storage where the games keep marker files.
 */
public class b_2 {

    public static final String e =
            new File(Environment.getExternalStorageDirectory(), "baselibrary").getPath();
}
