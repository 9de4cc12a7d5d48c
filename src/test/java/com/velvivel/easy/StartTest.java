/*
 * Checks how MainActivity starts: with no stored camera it opens AddDeviceActivity, and with
 * stored cameras it stays on its own screen and lists them under a header row, newest time first.
 */
package com.velvivel.easy;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withNoCameraTheStartOpensAddDevice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
        // The running application is the one that EasyApplication.getInstance returns.
        assertSame(main.getApplication(), EasyApplication.getInstance());
    }

    @Test
    public void theStartListsStoredCamerasNewestFirst() {
        // Times are stored as text, and NEW has the later time, so it is listed first.
        TestSupport.storeCamera("OLD", "+1000001", "2026-01-01 08:00:00");
        TestSupport.storeCamera("NEW", "+1000002", "2026-03-01 08:00:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.devicelist);

        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Row 0 is the header: the devicetitle string with the camera count, 2, in brackets;
        // cameras start at row 1.
        assertEquals(main.getString(R.string.devicetitle) + "(2)", TestSupport.rowText(list, 0, R.id.ltatitle));
        assertEquals("NEW", TestSupport.rowText(list, 1, R.id.name));
        assertEquals("+1000002", TestSupport.rowText(list, 1, R.id.phonenumber));
        assertEquals("OLD", TestSupport.rowText(list, 2, R.id.name));
    }
}
