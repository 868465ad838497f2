/*
 * Robolectric tests for how SystemInfo is filled at app start. start() writes a throwaway apk
 * holding either a META-INF/channel entry or an unrelated entry, and points the application's
 * sourceDir at it. It then clears SystemInfo's static instance by reflection and reruns onCreate,
 * so each call yields a SystemInfo built from that apk.
 */
package com.rensalio.awgame.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the app afresh from an apk whose META-INF/channel holds the text, or none. */
    private SystemInfo start(String channel) throws Exception {
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // With no channel an unrelated entry is written, so the apk is still a valid zip but
            // the channel lookup finds nothing.
            zip.putNextEntry(new ZipEntry(channel == null ? "classes.dex" : "META-INF/channel"));
            zip.write(String.valueOf(channel).getBytes("UTF-8"));
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = apk.getPath();
        Field instance = SystemInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field first makes the next onCreate build a new SystemInfo instead
        // of reusing the earlier one.
        instance.set(null, null);
        app.onCreate();
        return (SystemInfo) instance.get(null);
    }

    @Test
    public void appStartFillsSystemInfo() throws Exception {
        SystemInfo info = start(null);
        assertEquals("com.drarotro.awgame.hwhrl", info.packageName);
        assertEquals("1.0", info.gameVersion);
        assertEquals("1", info.gameVersionCode);
        assertEquals("", info.uid);
        assertEquals("", info.suid);
    }

    @Test
    public void channelGivesUidAndSuid() throws Exception {
        // The trimmed first line "100#7" splits on '#' into uid 100 and suid 7; one part gives
        // only uid, and three parts give neither.
        SystemInfo info = start(" 100#7\nrest");
        assertEquals("100", info.uid);
        assertEquals("7", info.suid);
        info = start("88");
        assertEquals("88", info.uid);
        assertEquals("", info.suid);
        info = start("a#b#c");
        assertEquals("", info.uid);
        assertEquals("", info.suid);
    }

    @Test
    public void firstLoginMarkerTurnsIsFirstOff() throws Exception {
        SystemInfo info = start(null);
        assertEquals("1", info.isFirst);
        // setHasFirst leaves a marker that survives the reset, so the next start reports isFirst
        // as "0".
        info.setHasFirst();
        assertEquals("0", start(null).isFirst);
    }
}
