/*
 * Exercises the camera list and the add/edit screen: adding on first launch, editing from a row,
 * swipe-to-delete with a confirm popup, the save validations, the confirm-button watcher with
 * upper-case name display and clear icon, and row backgrounds and swipe rules. Cameras and
 * settings are read back through the application's shared DAO session. Rows are fetched after
 * idling the main looper, and touches are synthesized as MotionEvents dispatched to the
 * RecyclerView. Row 0 of the device list is a header, so cameras start at position 1.
 */
package com.velvivel.easy;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvivel.greendao.Camera;
import com.velvivel.greendao.CameraDao;
import com.velvivel.greendao.CameraSetting;
import com.velvivel.greendao.CameraSettingDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static com.velvivel.easy.TestSupport.rowText;
import static com.velvivel.easy.TestSupport.storeCamera;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * T3 is later than T1; the list puts the later time first, so a camera stored with T3 sits in
     * row 1 above one stored with T1.
     */
    private static final String T1 = "2026-01-01 08:00:00", T3 = "2026-03-01 08:00:00";

    @Test
    public void addFromTheStart() {
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        // With no stored camera, setting up the main screen starts the add screen by itself, and
        // that screen hides its back button.
        AddDeviceActivity add = open(shadowOf(start.get()).getNextStartedActivity());
        View confirm = add.findViewById(R.id.confirm);
        assertEquals(View.GONE, add.findViewById(R.id.back).getVisibility());
        assertFalse(confirm.isEnabled());
        type(add, "cam1", "M2", "+861234");
        confirm.performClick();
        assertEquals(add.getString(R.string.addsuceess), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        Camera c = cameras().loadAll().get(0);
        assertEquals("CAM1 M2 +861234 1", c.getName() + " " + c.getType() + " " + c.getPhonenumber() + " " + cameras().count());
        Cursor q = settings().getDatabase().rawQuery("SELECT * FROM CAMERA_SETTING", null);
        String setting = q.getCount() + "";
        // Columns are read from index 1, skipping the first; moveToFirst runs each round, and on
        // an empty table the loop never runs, so the string stays at the count alone.
        for (int i = 1; q.moveToFirst() && i < q.getColumnCount(); i++) {
            setting += " " + q.getString(i);
        }
        // The expected string is the row count, then the new camera's id, then the default values
        // written into a new camera's settings row.
        assertEquals("1 " + c.getId() + " null null null null 1 10 0 00:00 0 0 2 10 1 1 5 0 7 1 00 00", setting);
        // Pausing and resuming the main screen reloads the list, so the new camera appears in row
        // 1.
        start.pause().resume();
        assertEquals("CAM1", rowText(start.get().findViewById(R.id.devicelist), 1, R.id.name));
    }

    @Test
    public void editFromARow() {
        Camera a = storeCamera("A", "+1000001", T1);
        storeCamera("B", "+1000002", T3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 2 holds A, because B's later T3 places B in row 1.
        row(main.findViewById(R.id.devicelist), 2).findViewById(R.id.edit).performClick();
        AddDeviceActivity edit = open(shadowOf(main).getNextStartedActivity());
        assertEquals("Edit A M1 +1000001 true", text(edit, R.id.titletxt) + " " + text(edit, R.id.name) + " " + text(edit, R.id.model)
                + " " + text(edit, R.id.phonenumer) + " " + edit.findViewById(R.id.confirm).isEnabled());
        // Lower-case b is refused as a taken name because of the stored B, and +1000002 is refused
        // because it belongs to B; A's own number +1000001 is accepted when editing A.
        type(edit, "b", "M1", "+1000001");
        assertRefused(edit, R.string.nameexist);
        type(edit, "A", "M1", "+1000002");
        assertRefused(edit, R.string.phonenumberexist);
        type(edit, "a2", "M3", "+1000001");
        edit.findViewById(R.id.confirm).performClick();
        assertTrue(edit.isFinishing());
        Camera c = cameras().load(a.getId());
        assertEquals("A2 M3 +1000001 2", c.getName() + " " + c.getType() + " " + c.getPhonenumber() + " " + cameras().count());
    }

    @Test
    public void deleteBySwipeAndPopup() {
        Camera a = storeCamera("A", "+1000001", T1);
        Camera b = storeCamera("B", "+1000002", T3);
        for (Camera c : new Camera[]{a, b}) {
            CameraSetting s = new CameraSetting();
            s.setCameraId(c.getId());
            settings().insert(s);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.devicelist);
        View row = row(list, 1);
        // The swipe goes 20 pixels past the delete menu's width, yet the row's scroll stops at
        // exactly that width.
        int menu = row.findViewById(R.id.deletelayout).getWidth();
        swipe(list, row, R.id.name, menu + 20);
        assertEquals(menu, row.getScrollX());
        row.findViewById(R.id.delete).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(main.getString(R.string.deletetips, "B"), ((TextView) popup.findViewById(R.id.content)).getText().toString());
        TestSupport.clickPopup(R.id.cancel);
        // Two cameras plus their two settings rows make 4; cancel removes nothing.
        assertEquals(4, cameras().count() + settings().count());
        row.findViewById(R.id.delete).performClick();
        TestSupport.clickPopup(R.id.ok);
        // OK deletes B together with its settings row, leaving A and A's setting, 2 rows in all,
        // and the header count becomes (1).
        assertEquals("A " + a.getId() + " 2", cameras().loadAll().get(0).getName() + " " + settings().loadAll().get(0).getCameraId()
                + " " + (cameras().count() + settings().count()));
        assertEquals(main.getString(R.string.devicetitle) + "(1)", rowText(list, 0, R.id.ltatitle));
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void saveCameraChecks() {
        storeCamera("CAM1", "+1000001", T1);
        AddDeviceActivity add = open(null);
        // Each entry holds name, model, number and the expected toast. The cases are a blank
        // model, a number with a space, a plus not at the start, a doubled plus, a name matching
        // CAM1 regardless of case, and a taken number.
        Object[][] bad = {{"cam9", " ", "+1000009", R.string.modelerror}, {"cam9", "M", "100 0009", R.string.phoneerror},
                {"cam9", "M", "10+00009", R.string.phoneerror}, {"cam9", "M", "++1000009", R.string.phoneerror},
                {"cam1", "M", "+1000009", R.string.nameexist}, {"cam9", "M", "+1000001", R.string.phonenumberexist}};
        for (Object[] c : bad) {
            type(add, (String) c[0], (String) c[1], (String) c[2]);
            assertRefused(add, (Integer) c[3]);
        }
        // Together with CAM1 this stores 49 more cameras, 50 in all; a 51st is refused with
        // addcameratips and the count stays 50.
        for (int i = 2; i <= 50; i++) {
            storeCamera("CAM" + i, "+20000" + i, T1);
        }
        type(add, "cam51", "M", "+1000051");
        assertRefused(add, R.string.addcameratips);
        assertEquals(50, cameras().count());
    }

    @Test
    public void confirmWatcherUpperCaseNameAndClearIcon() {
        AddDeviceActivity add = open(null);
        View confirm = add.findViewById(R.id.confirm);
        type(add, "c", "M", "123456");
        assertTrue(confirm.isEnabled());
        for (int id : new int[]{R.id.name, R.id.model}) {
            set(add, id, "");
            assertFalse(confirm.isEnabled());
            set(add, id, "x");
            assertTrue(confirm.isEnabled());
        }
        // Confirm needs a non-empty name, a non-empty model and a number of 6 to 18 characters
        // with no space. Five digits, 19 digits, a number with a space and an empty number all
        // keep it disabled, while 6 and 18 digits enable it.
        for (String number : new String[]{"12345", "1234567890123456789", "123 4567", ""}) {
            set(add, R.id.phonenumer, number);
            assertFalse(number, confirm.isEnabled());
        }
        set(add, R.id.phonenumer, "123456789012345678");
        assertTrue(confirm.isEnabled());
        EditText name = add.findViewById(R.id.name);
        add.findViewById(R.id.model).requestFocus();
        name.setText("cam1");
        // The name field's layout shows CAM1 while its text stays cam1, so the upper-casing
        // happens only in the display.
        assertEquals("CAM1 cam1", name.getLayout().getText() + " " + name.getText());
        assertNull(name.getCompoundDrawables()[2]);
        name.requestFocus();
        assertNotNull(name.getCompoundDrawables()[2]);
        // A tap near the left edge leaves the text; a tap inside the right padding, where the
        // clear icon sits, empties the field and removes the icon.
        tap(name, 5, 5);
        assertEquals("cam1", name.getText().toString());
        tap(name, name.getWidth() - name.getPaddingRight() - 5, 5);
        assertEquals("", name.getText().toString());
        assertNull(name.getCompoundDrawables()[2]);
    }

    @Test
    public void rowBackgroundsAndSwipeCloseRule() {
        storeCamera("A", "+1000001", T1);
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = start.get().findViewById(R.id.devicelist);
        assertBackgrounds(row(list, 1), R.drawable.bg_item_shape, R.drawable.bg_itemdelete_shape);
        storeCamera("B", "+1000002", T1);
        storeCamera("C", "+1000003", T3);
        start.pause().resume();
        // With three rows, the first, middle and last rows get top, middle and bottom shapes, for
        // both the row and its delete menu.
        assertBackgrounds(row(list, 1), R.drawable.bg_itemtop_shape, R.drawable.bg_itemdeletetop_shape);
        assertBackgrounds(row(list, 2), R.drawable.bg_item_shape1, R.drawable.bg_itemdelete_shape);
        assertBackgrounds(row(list, 3), R.drawable.bg_itembottom_shape, R.drawable.bg_itemdeletebottom_shape);
        View first = row(list, 1);
        View second = row(list, 2);
        int menu = first.findViewById(R.id.deletelayout).getWidth();
        // Releasing at less than half the menu width snaps the row shut, releasing past half snaps
        // it fully open, and tapping another row closes it.
        swipe(list, first, R.id.edit, menu / 2 - 10);
        assertEquals(0, first.getScrollX());
        swipe(list, first, R.id.edit, menu / 2 + 10);
        assertEquals(menu, first.getScrollX());
        tap(list, 5, second.getTop() + 5);
        assertEquals(0, first.getScrollX());
    }

    private static CameraDao cameras() {
        return EasyApplication.getDaoSession().getCameraDao();
    }

    private static CameraSettingDao settings() {
        return EasyApplication.getDaoSession().getCameraSettingDao();
    }

    private static AddDeviceActivity open(Intent intent) {
        return Robolectric.buildActivity(AddDeviceActivity.class, intent).setup().get();
    }

    private static String text(AddDeviceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void set(AddDeviceActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void type(AddDeviceActivity activity, String name, String model, String number) {
        set(activity, R.id.name, name);
        set(activity, R.id.model, model);
        set(activity, R.id.phonenumer, number);
    }

    /**
     * Calls saveCamera directly so the checks run even when the confirm button is disabled, as
     * with a blank model. The toast is reset first so the assertion sees only this call's message.
     */
    private static void assertRefused(AddDeviceActivity activity, int toast) {
        ShadowToast.reset();
        activity.saveCamera(activity.findViewById(R.id.confirm));
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Idling first lets the adapter bind rows; findViewHolderForAdapterPosition returns null for a
     * position that is not laid out, which would fail here.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void swipe(RecyclerView list, View row, int id, int dx) {
        // A 2x2 rect at the child's corner, offset into list coordinates, gives a touch point just
        // inside that child.
        Rect r = new Rect(0, 0, 2, 2);
        list.offsetDescendantRectToMyCoords(row.findViewById(id), r);
        float x = r.right, y = r.bottom;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // The finger ends dx pixels left of where it went down; the move is sent twice at that
        // point before lifting.
        touch(list, MotionEvent.ACTION_MOVE, x - dx, y);
        touch(list, MotionEvent.ACTION_MOVE, x - dx, y);
        touch(list, MotionEvent.ACTION_UP, x - dx, y);
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void assertBackgrounds(View row, int root, int menu) {
        // Compares the resource id each background was created from, as recorded by Robolectric's
        // drawable shadow.
        assertEquals(root, shadowOf(row.findViewById(R.id.rootlayout).getBackground()).getCreatedFromResId());
        assertEquals(menu, shadowOf(row.findViewById(R.id.deletelayout).getBackground()).getCreatedFromResId());
    }
}
