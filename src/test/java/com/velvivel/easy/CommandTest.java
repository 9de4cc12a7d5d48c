/*
 * Covers the SMS commands sent to a camera and the command record screen. A picture request from a
 * main-screen row and a status query from the settings screen each ask for confirmation, send one
 * SMS to the camera's number and log a Command with an empty status. Each also shows a banner
 * whose check button opens the record, and a delivery intent sent back with RESULT_OK later marks
 * that command Received. setUp clears the last sent SMS and stores camera CAM. Permission results
 * are fed straight to onRequestPermissionsResult, and SMS sends are read from Robolectric's
 * SmsManager shadow.
 */
package com.velvivel.easy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvivel.easy.util.DateUtils;
import com.velvivel.greendao.Camera;
import com.velvivel.greendao.Command;
import com.velvivel.greendao.CommandDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Permission array passed, with the grant or deny results, to onRequestPermissionsResult.
     */
    private final String[] sendSms = {Manifest.permission.SEND_SMS};
    private static final String TIME = "2026-01-01 08:00:00";
    private CommandDao commands;
    private Camera camera;

    @Before
    public void setUp() {
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        commands = EasyApplication.getDaoSession().getCommandDao();
        camera = TestSupport.storeCamera("CAM", "+1000001", TIME);
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void pictureRequestIsSentLoggedAndMarkedReceived() throws Exception {
        // YARD's earlier time places it in row 2, below CAM in row 1.
        Camera yard = TestSupport.storeCamera("YARD", "+1000002", "2025-12-31 08:00:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickRow(main.findViewById(R.id.devicelist), 1, R.id.getpic);
        assertEquals(main.getString(R.string.getpictips), popupText());
        TestSupport.clickPopup(R.id.ok);
        // Without the permission, OK only requests it with request code 1; nothing is sent until
        // the result arrives.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(sms());

        String before = DateUtils.getDate1();
        main.onRequestPermissionsResult(1, sendSms, new int[]{PERMISSION_GRANTED});
        Command command = commands.loadAll().get(0);
        assertEquals("Get Pic/Video", command.getType());
        assertEquals("", command.getStatus());
        assertEquals(camera.getId(), command.getCameraId());
        // The command's time must fall between two DateUtils.getDate1 readings taken around the
        // grant, compared as strings.
        assertTrue(before.compareTo(command.getTime()) <= 0 && command.getTime().compareTo(DateUtils.getDate1()) <= 0);
        ShadowSmsManager.TextSmsParams sms = sms();
        assertEquals("+1000001", sms.getDestinationAddress());
        assertEquals("#GETPIC#", sms.getText());
        assertNotNull(sms.getSentIntent());

        View banner = main.findViewById(R.id.commandlayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        main.findViewById(R.id.check).performClick();
        assertOpensRecordOf(main, camera);
        // The banner stays visible after the check button opens the record and is gone once five
        // seconds of queued work have run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, banner.getVisibility());

        // a second camera's request goes out before the first report comes back
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        clickRow(main.findViewById(R.id.devicelist), 2, R.id.getpic);
        TestSupport.clickPopup(R.id.ok);
        ShadowSmsManager.TextSmsParams yardSms = sms();
        assertEquals("+1000002", yardSms.getDestinationAddress());
        Command yardCommand = commands.queryBuilder().where(CommandDao.Properties.CameraId.eq(yard.getId())).unique();

        // A canceled delivery leaves CAM's status empty, and only RESULT_OK marks it Received.
        // Each delivery intent touches only its own command, so YARD's status stays empty until
        // its own intent is sent.
        sms.getDeliveryIntent().send(app, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertEquals("", commands.load(command.getId()).getStatus());
        sms.getDeliveryIntent().send(app, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertEquals("Received", commands.load(command.getId()).getStatus());
        assertEquals("", commands.load(yardCommand.getId()).getStatus());
        yardSms.getDeliveryIntent().send(app, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        assertEquals("Received", commands.load(yardCommand.getId()).getStatus());
    }

    @Test
    public void deniedPictureRequestShowsToastAndSendsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickRow(main.findViewById(R.id.devicelist), 1, R.id.getpic);
        TestSupport.clickPopup(R.id.ok);
        main.onRequestPermissionsResult(1, sendSms, new int[]{PERMISSION_DENIED});

        // A denial shows a toast and logs no command, so the banner never appears.
        assertEquals("SEND_SMS Denied", ShadowToast.getTextOfLatestToast());
        assertNull(sms());
        assertEquals(0, commands.count());
        assertEquals(View.GONE, main.findViewById(R.id.commandlayout).getVisibility());
    }

    @Test
    public void statusQueryIsSentLoggedAndMarkedReceived() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        SettingActivity setting = openSetting(mainController.get());
        assertEquals("CAM", text(setting, R.id.name));
        assertEquals("+1000001", text(setting, R.id.phonenumber));
        // The settings screen is filled from the camera in row 1; M1 is the model the stored
        // camera carries.
        assertEquals("M1", text(setting, R.id.model));

        setting.findViewById(R.id.camerastatus).performClick();
        assertEquals(setting.getString(R.string.inquiringcamerastatus), popupText());
        TestSupport.clickPopup(R.id.ok);
        ShadowSmsManager.TextSmsParams sms = sms();
        assertEquals("+1000001", sms.getDestinationAddress());
        assertEquals("#STATUS#", sms.getText());
        Command command = commands.loadAll().get(0);
        // The status command's type is the camerastatus string resource, unlike the fixed Get
        // Pic/Video type of picture requests.
        assertEquals(setting.getString(R.string.camerastatus), command.getType());
        assertEquals(camera.getId(), command.getCameraId());

        View banner = setting.findViewById(R.id.commandlayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        setting.findViewById(R.id.check).performClick();
        assertOpensRecordOf(setting, camera);
        // only the settings screen's receiver is left
        mainController.pause().stop().destroy();
        // The status reaching Received here shows that the settings screen's own receiver applies
        // the delivery result and hides its banner.
        sms.getDeliveryIntent().send(app, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Received", commands.load(command.getId()).getStatus());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void settingsHeaderIconOpensTheCameraRecord() {
        // The inserted command is dated one day back, so the record's 90-day purge keeps it.
        String time = DateUtils.datePlus(new Date(), -1);
        commands.insert(new Command(null, "Camera status", "Received", time, camera.getId()));
        SettingActivity setting = openSetting(Robolectric.buildActivity(MainActivity.class).setup().get());
        ImageButton icon = setting.findViewById(R.id.delete);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The header's delete button shows the record icon; its bitmap is compared pixel by pixel
        // with icon_commandrecord.
        assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(setting.getResources(), R.mipmap.icon_commandrecord)));

        icon.performClick();
        CommandActivity record = Robolectric.buildActivity(CommandActivity.class, assertOpensRecordOf(setting, camera)).setup().get();
        RecyclerView list = record.findViewById(R.id.commandlist);
        assertEquals("Camera status", TestSupport.rowText(list, 0, R.id.type));
        assertEquals("Received", TestSupport.rowText(list, 0, R.id.status));
        assertEquals(time, TestSupport.rowText(list, 0, R.id.time));
        assertEquals(View.GONE, record.findViewById(R.id.norecord).getVisibility());
    }

    @Test
    public void recordPurgesCommandsOver90DaysOldAndListsThisCamerasNewestFirst() {
        Camera other = TestSupport.storeCamera("OTHER", "+1000002", TIME);
        // Offsets are days from now: CAM gets -2, -91, -89 and -1, and OTHER gets -100 and 0,
        // stored in mixed order.
        Command second = store(camera, -2);
        store(camera, -91);
        Command third = store(camera, -89);
        Command first = store(camera, -1);
        store(other, -100);
        store(other, 0);
        RecyclerView list = openRecord(camera).findViewById(R.id.commandlist);

        // Opening CAM's record drops every command older than 90 days for any camera, so CAM's -91
        // and OTHER's -100 go and 4 rows stay in the table. The list shows CAM's 3 remaining
        // commands newest first: -1, -2, -89.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(first.getTime(), TestSupport.rowText(list, 0, R.id.time));
        assertEquals(second.getTime(), TestSupport.rowText(list, 1, R.id.time));
        assertEquals(third.getTime(), TestSupport.rowText(list, 2, R.id.time));
        assertEquals(4, commands.count());
    }

    @Test
    public void clearAsksThenEmptiesOnlyThisCamerasRecord() {
        Camera other = TestSupport.storeCamera("OTHER", "+1000002", TIME);
        store(camera, -1);
        store(camera, -2);
        Command otherKept = store(other, -1);
        CommandActivity record = openRecord(camera);
        View delete = record.findViewById(R.id.delete);

        delete.performClick();
        assertEquals(View.VISIBLE, popup().findViewById(R.id.tiptitle).getVisibility());
        assertEquals(record.getString(R.string.clearcomandtips, "CAM"), popupText());
        TestSupport.clickPopup(R.id.cancel);
        // Cancel keeps all 3 commands and the list. OK then deletes CAM's 2, shows the
        // empty-record view, hides the list and the clear button, and leaves only OTHER's command.
        assertEquals(3, commands.count());
        assertEquals(View.VISIBLE, record.findViewById(R.id.commandlist).getVisibility());

        delete.performClick();
        TestSupport.clickPopup(R.id.ok);
        assertEquals(View.VISIBLE, record.findViewById(R.id.norecord).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.commandlist).getVisibility());
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(otherKept.getId(), commands.loadAll().get(0).getId());
        assertEquals(1, commands.count());
    }

    private Command store(Camera owner, int days) {
        // datePlus shifts now by the given days, a negative count meaning the past; insert fills
        // in the id that later load calls use.
        Command command = new Command(null, "Camera status", "", DateUtils.datePlus(new Date(), days), owner.getId());
        commands.insert(command);
        return command;
    }

    private CommandActivity openRecord(Camera camera) {
        // The record screen takes the camera id as a long extra named cameraid.
        Intent intent = new Intent(app, CommandActivity.class).putExtra("cameraid", camera.getId());
        return Robolectric.buildActivity(CommandActivity.class, intent).setup().get();
    }

    private static SettingActivity openSetting(MainActivity main) {
        clickRow(main.findViewById(R.id.devicelist), 1, R.id.setting);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Intent assertOpensRecordOf(Activity activity, Camera camera) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommandActivity.class.getName(), next.getComponent().getClassName());
        // The Long id is cast so assertEquals compares two longs; if the extra is missing, the
        // default 0 shows up as a mismatch. The intent is returned so the record screen can be
        // built from it.
        assertEquals((long) camera.getId(), next.getLongExtra("cameraid", 0));
        return next;
    }

    /**
     * Idles before the lookup so the row is bound, and again after the click so work it posts,
     * such as a popup, has run.
     */
    private static void clickRow(RecyclerView list, int position, int id) {
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private String popupText() {
        return ((TextView) popup().findViewById(R.id.content)).getText().toString();
    }

    /**
     * Returns the last SMS sent through the default SmsManager, or null if none has been sent
     * since setUp cleared it.
     */
    private static ShadowSmsManager.TextSmsParams sms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }
}
