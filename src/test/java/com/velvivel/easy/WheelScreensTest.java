/*
 * Robolectric tests of the two screens whose values are picked on wheels in a popup, send mode and
 * SMS switch. setUp stores a camera and its settings row directly. open reaches a screen through
 * MainActivity and SettingActivity, and drag turns one wheel of the latest popup by a number of
 * items with touch events. send presses send and returns the SMS text after checking that it went
 * to the camera's number.
 */
package com.velvivel.easy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvivel.greendao.Camera;
import com.velvivel.greendao.CameraSetting;
import com.velvivel.greendao.CameraSettingDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WheelScreensTest {
    /**
     * Camera stored by setUp; send matches the SMS against its number, and stored finds the
     * settings row by its id.
     */
    private Camera camera;

    /**
     * Seeds the values the screens show on opening: instant count 10 and checked, daily report
     * 00:00 and left unchecked, SMS switch on with a 00 to 00 window.
     */
    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        camera = TestSupport.storeCamera("CAM", "+1000001", "2026-01-01 08:00:00");
        CameraSetting setting = new CameraSetting();
        setting.setCameraId(camera.getId());
        setting.setInstant(10);
        setting.setInstantcheck(1);
        setting.setDailyreport("00:00");
        setting.setSmsswitch(1);
        setting.setSmsstart("00");
        setting.setSmsstop("00");
        EasyApplication.getDaoSession().getCameraSettingDao().insert(setting);
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void sendModePicksCountAndTimeOnWheelsAndSendsEachFormat() {
        Activity screen = open(R.id.sendmode);
        assertTrue(check(screen, R.id.instantcheck));
        assertFalse(check(screen, R.id.dailyreportcheck));
        assertEquals("10", text(screen, R.id.maxnum));
        assertEquals("00:00", text(screen, R.id.time));

        // The count wheel opens at the shown 10, and 5 items further on it reads 15.
        click(screen.findViewById(R.id.maxnumlayout));
        drag(R.id.maxnumber, 5);
        TestSupport.clickPopup(R.id.confirm);
        assertEquals("15", text(screen, R.id.maxnum));
        click(screen.findViewById(R.id.dailyreportlayout));
        // Hour and minute wheels turn separately; from 00:00 they give 08:30.
        drag(R.id.hour, 8);
        drag(R.id.min, 30);
        TestSupport.clickPopup(R.id.confirm);
        assertEquals("08:30", text(screen, R.id.time));
        // Close discards the drag: the popup is dismissed and the count stays at 15.
        click(screen.findViewById(R.id.maxnumlayout));
        drag(R.id.maxnumber, -3);
        TestSupport.clickPopup(R.id.close);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("15", text(screen, R.id.maxnum));
        // The wheels reopen at the shown 08:30, so one item back on the hour and one forward on
        // the minute give 07:31.
        click(screen.findViewById(R.id.dailyreportlayout));
        drag(R.id.hour, -1);
        drag(R.id.min, 1);
        TestSupport.clickPopup(R.id.confirm);
        assertEquals("07:31", text(screen, R.id.time));

        click(screen.findViewById(R.id.dailyreportcheck));
        // The message holds the count, or OFF when instant is unchecked, and the time without its
        // colon, or OFF when the daily report is unchecked; the four sends cover every
        // combination.
        assertEquals("#SEND#15#0731#", send(screen));
        CameraSetting saved = stored();
        assertEquals(15, saved.getInstant());
        assertEquals("07:31", saved.getDailyreport());
        assertEquals(1, saved.getDailyreportcheck());
        click(screen.findViewById(R.id.instantcheck));
        assertEquals("#SEND#OFF#0731#", send(screen));
        assertEquals(0, stored().getInstantcheck());
        click(screen.findViewById(R.id.dailyreportcheck));
        assertEquals("#SEND#OFF#OFF#", send(screen));
        click(screen.findViewById(R.id.instantcheck));
        assertEquals("#SEND#15#OFF#", send(screen));
    }

    @Test
    public void smsSwitchPicksTimedWindowOnWheelsAndAlwaysOnSendsZeros() {
        Activity screen = open(R.id.smsswitch);
        assertTrue(check(screen, R.id.oncheck));
        assertFalse(check(screen, R.id.setcheck));
        assertEquals("00:00-00:00", text(screen, R.id.settime));
        click(screen.findViewById(R.id.setlayout));
        // While always on is checked, the window row opens no popup.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        click(screen.findViewById(R.id.setcheck));
        assertFalse(check(screen, R.id.oncheck));
        // On this screen the popup's hour wheel gives the start hour and its min wheel the stop
        // hour, each shown with :00.
        click(screen.findViewById(R.id.setlayout));
        drag(R.id.hour, 8);
        drag(R.id.min, 20);
        TestSupport.clickPopup(R.id.confirm);
        assertEquals("08:00-20:00", text(screen, R.id.settime));
        // Reopening keeps the wheels at 08 and 20, so +2 and -1 give 10 and 19.
        click(screen.findViewById(R.id.setlayout));
        drag(R.id.hour, 2);
        drag(R.id.min, -1);
        TestSupport.clickPopup(R.id.confirm);
        assertEquals("10:00-19:00", text(screen, R.id.settime));
        // The timed window is sent as its two hours and saved with smsswitch 0.
        assertEquals("#SMS#10#19#", send(screen));
        assertEquals(0, stored().getSmsswitch());
        assertEquals("19", stored().getSmsstop());

        // Checking always on clears the timed box, then sends and saves 00 for both hours,
        // replacing 10 and 19.
        click(screen.findViewById(R.id.oncheck));
        assertFalse(check(screen, R.id.setcheck));
        assertEquals("#SMS#00#00#", send(screen));
        CameraSetting saved = stored();
        assertEquals(1, saved.getSmsswitch());
        assertEquals("00", saved.getSmsstart());
        assertEquals("00", saved.getSmsstop());
    }

    /**
     * Follows the user's route: the first camera's setting button, at list position 1 after the
     * header, then the row id on SettingActivity. The looper is idled first so the list has bound
     * its rows.
     */
    private Activity open(int row) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.devicelist);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.setting).performClick();
        Activity setting = follow(main);
        click(setting.findViewById(row));
        return follow(setting);
    }

    /**
     * Builds whichever activity the last started intent names, loading its class by name; a class
     * that can't be found fails the test as an AssertionError.
     */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * Clicks send and returns the last SMS text after asserting that it went to the stored
     * camera's number.
     */
    private String send(Activity screen) {
        click(screen.findViewById(R.id.send));
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(camera.getPhonenumber(), sms.getDestinationAddress());
        return sms.getText();
    }

    /**
     * Settings row of this test's camera; greenDAO's unique throws if the query matches more than
     * one row.
     */
    private CameraSetting stored() {
        return EasyApplication.getDaoSession().getCameraSettingDao().queryBuilder()
                .where(CameraSettingDao.Properties.CameraId.eq(camera.getId())).unique();
    }

    /**
     * Turns one wheel of the latest popup by the given number of items, positive for later items,
     * by dragging upward that many row heights.
     */
    private static void drag(int id, int items) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View wheel = content.findViewById(id);
        // Popup content that is not yet laid out gives the wheel zero height and no middle to
        // touch, so the content is measured at 1080 pixels wide with free height and then laid
        // out.
        if (wheel.getHeight() == 0) {
            content.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        // Matches WheelPicker's row height, twice the 18sp text size rounded, so the drag settles
        // exactly that many items away; with a 48 pixel row, items 5 ends the finger 240 pixels
        // above where it went down.
        float step = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics()) * 2);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, a halfway move, a full move, then up; the wheel takes its new item on up.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - items * step / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - items * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - items * step, 0));
    }

    /**
     * Idles after the click so posted work and popups are in place before the next step.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean check(Activity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
