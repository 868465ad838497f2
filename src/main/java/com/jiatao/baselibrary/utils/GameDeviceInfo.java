/*
 * Wraps Context and PackageManager lookups for the app's own package name and version, and reads a
 * text entry from the installed apk file. Both version getters go through getPackageInfo, which
 * turns a missing package into an unchecked IllegalStateException. The channel read never throws
 * and falls back to an empty string instead.
 */
package com.jiatao.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the app's own package, version and channel.
 */
public class GameDeviceInfo {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getVersionCode(Context context) {
        // versionCode is an int turned into text, so a code of 1 gives "1".
        return String.valueOf(getPackageInfo(context).versionCode);
    }

    /**
     * The channel text that channel packaging writes into the installed apk as META-INF/channel:
     * its first line, trimmed; "" where the entry or the apk is missing.
     */
    public static String getChannelByFile(Context context) {
        // Try-with-resources closes the zip on every return path, and with it the entry stream
        // opened below.
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry("META-INF/channel");
            if (entry == null) {
                return "";
            }
            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(apk.getInputStream(entry), "UTF-8"));
            // Only the first line counts: channel text " 100#7\nrest" yields "100#7".
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
