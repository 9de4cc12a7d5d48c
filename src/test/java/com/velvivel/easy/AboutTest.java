/*
 * Drives the About screen, reached from the main screen's about button. It checks the cache size
 * shown and its clearing, the update check against a server chosen through the update.server
 * system property, and that a failing check changes nothing. Work done off the main thread is
 * observed by idling the main looper, either once or in short polling loops. tearDown clears the
 * property so no test sees another's server.
 */
package com.velvivel.easy;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import updateserver.UpdateServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @After
    public void tearDown() {
        System.clearProperty("update.server");
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A camera is stored first because an empty list makes MainActivity start the add-camera
     * screen at once, as CameraTest.addFromTheStart shows; with one present, the next started
     * activity is the About intent that the click creates.
     */
    private static AboutActivity openAbout() {
        TestSupport.storeCamera("CAM", "+1000001", "2026-01-01 08:00:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.about).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AboutActivity.class, about).setup().get();
    }

    /**
     * Polls at most 100 times with 50 ms sleeps, about 5 seconds, idling the main looper each
     * round so posted label updates run. It returns the final text rather than failing, so the
     * caller's assertEquals reports what was actually shown.
     */
    private static String waitForLabel(TextView label, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !expected.equals(label.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        return label.getText().toString();
    }

    @Test
    public void aboutShowsTheCacheSizeAndClearsIt() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/p1.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 bytes is 1536 / 1024 = 1.5 KB, the value expected on the label.
            out.write(new byte[1536]);
        }
        AboutActivity about = openAbout();
        TextView cache = about.findViewById(R.id.cache);
        assertEquals("1.5KB", cache.getText().toString());
        assertEquals("Uov Easy V1.0.2", ((TextView) about.findViewById(R.id.appname)).getText().toString());

        about.findViewById(R.id.clearlayout).performClick();
        TestSupport.clickPopup(R.id.ok);
        // The file is already gone right after OK, while the label only reads 0k after the looper
        // has run two seconds of delayed work.
        assertFalse(cached.exists());
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("0k", cache.getText().toString());
    }

    @Test
    public void theUpdateCheckAsksTheServerAndOpensTheStoreOnlyForANewerVersion() throws Exception {
        // Port 0 is passed and the real port is read back with getPort. The server reports version
        // 3 for uoveasy, which the screen treats as newer; 2 in the second half counts as no
        // update.
        UpdateServer newer = new UpdateServer(0, Collections.singletonMap("uoveasy", 3));
        System.setProperty("update.server", "http://127.0.0.1:" + newer.getPort());
        AboutActivity about = openAbout();
        TextView version = about.findViewById(R.id.version);
        assertEquals(about.getString(R.string.hasversion), waitForLabel(version, about.getString(R.string.hasversion)));
        about.findViewById(R.id.updatelayout).performClick();
        TestSupport.clickPopup(R.id.ok);
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals("market://details?id=com.velvivel.easy", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        newer.stop();

        UpdateServer same = new UpdateServer(0, Collections.singletonMap("uoveasy", 2));
        System.setProperty("update.server", "http://127.0.0.1:" + same.getPort());
        about = openAbout();
        version = about.findViewById(R.id.version);
        assertEquals(about.getString(R.string.noversion), waitForLabel(version, about.getString(R.string.noversion)));
        about.findViewById(R.id.updatelayout).performClick();
        // With no newer version, the update row's click starts nothing, so no store intent is
        // queued.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(about).getNextStartedActivity());
        same.stop();
    }

    @Test
    public void anErrorPageLeavesTheVersionLabelAsItWas() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on any thread are collected in crashes instead of ending the run; the
        // previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        UpdateServer server = new UpdateServer(0, Collections.singletonMap("uoveasy", 3));
        // The stand-in serves no path under /none, so it answers 404 with a plain-text page.
        System.setProperty("update.server", "http://127.0.0.1:" + server.getPort() + "/none");
        try {
            AboutActivity about = openAbout();
            TextView version = about.findViewById(R.id.version);
            String before = version.getText().toString();
            // Stops waiting as soon as a crash is recorded or the update check logs under the
            // updateVersion tag, so a failure shows up in the asserts below rather than as a
            // timeout.
            for (int i = 0; i < 100 && crashes.isEmpty() && ShadowLog.getLogsForTag("updateVersion").isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }
            assertEquals(Collections.emptyList(), crashes);
            assertEquals(1, ShadowLog.getLogsForTag("updateVersion").size());
            assertEquals(before, version.getText().toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
            server.stop();
        }
    }
}
