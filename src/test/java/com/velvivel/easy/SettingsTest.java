/*
 * Robolectric tests that drive each settings screen of a camera from the main list, pick values,
 * press send and check both the SMS text and the stored CameraSetting row. Every test starts from
 * addCamera, which creates the one camera through AddDeviceActivity. open walks MainActivity,
 * SettingActivity and then the target screen, choose and pickAndBack run a SelectItemActivity
 * round trip by hand, and sent and stored read the results. Row states are read back as strings of
 * V and G, one letter per view, built by marks, lines and seen.
 */
package com.velvivel.easy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvivel.greendao.CameraSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Phone number typed for the camera; sent() asserts that the SMS went to it.
     */
    private static final String NUMBER = "+1000001";

    /**
     * Grants SEND_SMS and clears the last recorded SMS before the camera is added through its
     * form, so sent() only sees this test's messages. The tests that read stored() or delete
     * settings rows expect the add step to have created the camera's settings row as well.
     */
    @Before
    public void addCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        type(add, R.id.name, "cam");
        type(add, R.id.model, "M1");
        type(add, R.id.phonenumer, NUMBER);
        click(add, R.id.confirm);
    }

    /**
     * Runs work still queued on the main looper once each test ends.
     */
    @After
    public void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void cameraModeIsPickedInTheSelectionListSavedAndSent() {
        CameraModeActivity screen = open(R.id.cameramode, CameraModeActivity.class);
        assertEquals("Photo", text(screen, R.id.cameramode));

        // choose clicks the row and builds the SelectItemActivity it starts, whose list holds
        // three modes with row 0, Photo, marked.
        SelectItemActivity select = choose(screen, R.id.cameramodelayout);
        assertEquals(screen.getString(R.string.cameramode), text(select, R.id.titletxt));
        assertEquals("Photo+Video", ((TextView) row(select, 2).findViewById(R.id.name)).getText().toString());
        // One letter per row for the select icon: VGG means only the current choice, row 0, is
        // marked.
        assertEquals("VGG", marks(select));
        // Each row shows its own pattern of linetop, linebottom and linebottom1, checked here as
        // VGV, GGV and GVG.
        assertEquals("VGV", lines(select, 0));
        assertEquals("GGV", lines(select, 1));
        assertEquals("GVG", lines(select, 2));
        // Clicking row 2 moves the mark to it before back is pressed, and the result is then
        // handed to the settings screen.
        pickAndBack(screen, select, 2);
        assertEquals("GGV", marks(select));
        // The selection screen finishes with result code 0, the value of Activity.RESULT_CANCELED,
        // and the chosen index in the item extra; the settings screen reads that index and shows
        // Photo+Video.
        assertEquals(0, shadowOf(select).getResultCode());
        assertEquals(2, shadowOf(select).getResultIntent().getIntExtra("item", -1));
        assertEquals("Photo+Video", text(screen, R.id.cameramode));

        click(screen, R.id.send);
        // The message carries the mode's index, 2, between # marks, and the same index is saved.
        assertEquals("#MODE#2#", sent());
        assertEquals(2, stored().getCamramode());
    }

    @Test
    public void sendSizeIsPickedSavedAndSent() {
        SendSizeActivity screen = open(R.id.sendsize, SendSizeActivity.class);
        assertEquals("Small", text(screen, R.id.sendsize));
        SelectItemActivity sizes = choose(screen, R.id.sendsizelayout);
        // Leaves through the system back instead of the back button, so this path must also hand
        // the pick to the screen; row 1 becomes Large.
        row(sizes, 1).findViewById(R.id.itemroot).performClick();
        sizes.onBackPressed();
        shadowOf(screen).receiveResult(sizes.getIntent(), shadowOf(sizes).getResultCode(), shadowOf(sizes).getResultIntent());
        assertEquals("Large", text(screen, R.id.sendsize));

        click(screen, R.id.send);
        assertEquals("#SIZE#1#", sent());
        assertEquals(1, stored().getSendsize());
    }

    @Test
    public void videoSizeAndLengthArePickedSavedAndSent() {
        VideoSettingActivity screen = open(R.id.videosettings, VideoSettingActivity.class);
        assertEquals("1080P", text(screen, R.id.videosize));
        assertEquals("10s", text(screen, R.id.videolength));
        pickAndBack(screen, choose(screen, R.id.videosizelayout), 0);
        SelectItemActivity lengths = choose(screen, R.id.videolengthlayout);
        // Six lengths, with row 1 marked for the stored 10s.
        assertEquals("GVGGGG", marks(lengths));
        pickAndBack(screen, lengths, 4);
        assertEquals("VGA", text(screen, R.id.videosize));
        assertEquals("30s", text(screen, R.id.videolength));

        click(screen, R.id.send);
        // Size goes out as its index, 0, while length goes out and is saved as seconds, 30 from
        // row 4, not as an index.
        assertEquals("#VIDEO#0#30#", sent());
        assertEquals(0, stored().getVideosize());
        assertEquals(30, stored().getVideolength());
    }

    @Test
    public void triggerModeShowsTheStoredChoicesAndSendsThePirTrigger() {
        TriggerModeActivity screen = open(R.id.triggermode, TriggerModeActivity.class);
        assertTrue(((CheckBox) screen.findViewById(R.id.pirtriggercheck)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.timelapsecheck)).isChecked());
        assertEquals("Middle", text(screen, R.id.sensitivity));
        assertEquals("5min", text(screen, R.id.interval));
        assertEquals("1h", text(screen, R.id.timelapse));
        pickAndBack(screen, choose(screen, R.id.pirsentivivitylayout), 2);
        assertEquals("High", text(screen, R.id.sensitivity));

        click(screen, R.id.send);
        // Interval 5min is written m5, sensitivity as its index 2, and the unchecked time lapse as
        // OFF.
        assertEquals("#TRIG#m5#2#OFF#", sent());
        assertEquals(2, stored().getPirsentity());
    }

    @Test
    public void triggerModeFormatsFollowTheBoxes() {
        TriggerModeActivity screen = open(R.id.triggermode, TriggerModeActivity.class);
        // While time lapse is unchecked, its row starts no selection screen.
        click(screen, R.id.timelaselayout);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Checking time lapse and picking interval row 3 gives s30, and the default time lapse 1h
        // goes out as h1; sensitivity stays at its default index 1.
        click(screen, R.id.timelapsecheck);
        pickAndBack(screen, choose(screen, R.id.pirinternallayout), 3);
        click(screen, R.id.send);
        assertEquals("#TRIG#s30#1#h1#", sent());
        assertEquals(1, stored().getTimelapsecheck());

        // Unchecking the PIR trigger makes its sensitivity and interval rows open nothing, and
        // both go out as OFF; time lapse row 1 goes out as m10 and is saved as index 1.
        click(screen, R.id.pirtriggercheck);
        click(screen, R.id.pirsentivivitylayout);
        click(screen, R.id.pirinternallayout);
        assertNull(shadowOf(screen).getNextStartedActivity());
        pickAndBack(screen, choose(screen, R.id.timelaselayout), 1);
        click(screen, R.id.send);
        assertEquals("#TRIG#OFF#OFF#m10#", sent());
        assertEquals(0, stored().getPirtriggercheck());
        assertEquals(1, stored().getTimelapse());

        // With both boxes unchecked send is disabled; the params are cleared first, so the null
        // check proves that this click sent nothing.
        click(screen, R.id.timelapsecheck);
        assertFalse(screen.findViewById(R.id.send).isEnabled());
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        click(screen, R.id.send);
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    @Test
    public void recipientsAreSavedSentAndShownAgain() {
        EditRecipientsActivity screen = open(R.id.ecipients, EditRecipientsActivity.class);
        type(screen, R.id.email1, "a@b.com");
        type(screen, R.id.email3, "c.d@e.org");
        click(screen, R.id.send);
        // Only filled fields go into the message, in field order, so email2 and email4 are left
        // out.
        assertEquals("#EMAIL#a@b.com#c.d@e.org#", sent());
        assertEquals("c.d@e.org", stored().getEmail3());

        // A second open reads the saved addresses back into the fields and leaves the unfilled
        // email2 empty.
        screen = open(R.id.ecipients, EditRecipientsActivity.class);
        assertEquals("a@b.com", text(screen, R.id.email1));
        assertEquals("", text(screen, R.id.email2));
        assertEquals("c.d@e.org", text(screen, R.id.email3));
    }

    @Test
    public void recipientsAreCheckedBeforeSaving() {
        EditRecipientsActivity screen = open(R.id.ecipients, EditRecipientsActivity.class);
        click(screen, R.id.send);
        // With every field empty the message is still sent, carrying no address.
        assertEquals("#EMAIL##", sent());

        View send = screen.findViewById(R.id.send);
        // The enabled state is checked after each edit: a@b in email2 disables send, and a valid
        // address typed into email4 enables it again although email2 still holds a@b.
        type(screen, R.id.email2, "a@b");
        assertFalse(send.isEnabled());
        type(screen, R.id.email4, "x@y.net");
        assertTrue(send.isEnabled());
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        // The full check runs on send: the emailerror toast shows, no SMS goes out and neither
        // field is saved.
        click(screen, R.id.send);
        assertEquals(screen.getString(R.string.emailerror), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals("", stored().getEmail2());
        assertEquals("", stored().getEmail4());

        // Clearing email4 disables send again.
        type(screen, R.id.email4, "");
        assertFalse(send.isEnabled());
    }

    @Test
    public void screensOfACameraWithoutASettingsRowOpenNothingAndSendNothing() {
        // Removes every settings row while the camera stays, so each screen opens with no settings
        // behind it.
        EasyApplication.getDaoSession().getCameraSettingDao().deleteAll();
        tapAll(open(R.id.cameramode, CameraModeActivity.class), R.id.cameramodelayout, R.id.send);
        tapAll(open(R.id.sendsize, SendSizeActivity.class), R.id.sendsizelayout, R.id.send);
        tapAll(open(R.id.sendmode, SendModeActivity.class), R.id.send);
        tapAll(open(R.id.smsswitch, SMSSwitchActivity.class), R.id.setcheck, R.id.setlayout, R.id.send);
        tapAll(open(R.id.triggermode, TriggerModeActivity.class), R.id.pirtriggercheck, R.id.timelapsecheck,
                R.id.pirsentivivitylayout, R.id.pirinternallayout, R.id.timelaselayout, R.id.send);
        tapAll(open(R.id.videosettings, VideoSettingActivity.class), R.id.videosizelayout, R.id.videolengthlayout, R.id.send);
        tapAll(open(R.id.ecipients, EditRecipientsActivity.class), R.id.send);
        // No tap on any of the seven screens sent an SMS.
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
    }

    /**
     * Taps each view id in order, then asserts that the screen started no activity and that no
     * popup window exists. The popup check covers the whole application, so a popup from an
     * earlier screen would also fail it.
     */
    private static void tapAll(Activity screen, int... ids) {
        for (int id : ids) {
            click(screen, id);
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /**
     * Reaches the screen of type cls the way a user does: MainActivity, the first camera's setting
     * button, then the row id on SettingActivity. The looper is idled so the RecyclerView has
     * bound its rows; position 1 is the camera because position 0 holds the list header.
     */
    private static <T extends Activity> T open(int row, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.devicelist);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.setting).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        click(setting, row);
        return follow(setting, cls);
    }

    /**
     * Takes the intent the activity last started, asserts that it targets cls, and builds that
     * activity from the same intent so its extras arrive.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static SelectItemActivity choose(Activity screen, int row) {
        click(screen, row);
        return follow(screen, SelectItemActivity.class);
    }

    /**
     * Picks a row and presses the screen's back button, then hands the selection result to the
     * screen by hand, because activities built separately by Robolectric don't pass results to
     * each other. The request intent is select's own, so the shadow can match it to the request
     * the screen made.
     */
    private static void pickAndBack(Activity screen, SelectItemActivity select, int index) {
        row(select, index).findViewById(R.id.itemroot).performClick();
        click(select, R.id.back);
        shadowOf(screen).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /**
     * Idles first so the list has laid out its rows; findViewHolderForAdapterPosition gives null
     * for a row that isn't laid out.
     */
    private static View row(SelectItemActivity select, int index) {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = select.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * One V or G per row for the row's select icon; three rows with the first one marked read VGG.
     */
    private static String marks(SelectItemActivity select) {
        StringBuilder shown = new StringBuilder();
        RecyclerView list = select.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.append(seen(row(select, i), R.id.select));
        }
        return shown.toString();
    }

    /**
     * Three letters for one row: linetop, linebottom and linebottom1, in that order.
     */
    private static String lines(SelectItemActivity select, int index) {
        View row = row(select, index);
        return seen(row, R.id.linetop) + seen(row, R.id.linebottom) + seen(row, R.id.linebottom1);
    }

    /**
     * Any state but VISIBLE, whether gone or invisible, counts as G.
     */
    private static String seen(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "G";
    }

    /**
     * Reads the last sent SMS and asserts that it went to NUMBER; throws a NullPointerException
     * when nothing was sent.
     */
    private static String sent() {
        ShadowSmsManager.TextSmsParams params = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(NUMBER, params.getDestinationAddress());
        return params.getText();
    }

    /**
     * First row of the settings table; the tests add one camera, so this is that camera's row.
     */
    private static CameraSetting stored() {
        return EasyApplication.getDaoSession().getCameraSettingDao().loadAll().get(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so that work posted by the handler runs before the next assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
