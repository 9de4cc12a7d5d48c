/*
 * Edits the send mode of one camera: whether instant sending and a daily report are on, how many
 * instant sends (0 to 99) and the report time as "HH:mm". initView loads the camera's
 * CameraSetting row and fills the two check boxes and two text fields. Each text field is changed
 * through a wheel picker in a bottom popup, which reads its starting value from the field and
 * writes the confirmed value back to it. send copies the checks and fields into the row, saves it,
 * chooses one of four command texts from the check box states, sets the phone number, camera id
 * and command type, and calls requestPermission last.
 */
package com.velvivel.easy;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.itheima.wheelpicker.WheelPicker;
import com.velvivel.easy.base.BaseCommandActivity;
import com.velvivel.easy.util.PopupWindowUtil;
import com.velvivel.greendao.CameraSetting;
import com.velvivel.greendao.CameraSettingDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SendModeActivity extends BaseCommandActivity {

    /**
     * Id of the camera being edited, from the "cameraid" extra.
     */
    private Long cameraid;
    /**
     * Camera phone number from the "cameraphonenumber" extra, passed on as the command target in
     * send.
     */
    private String phonenumber;
    @BindView(R.id.instantcheck)
    CheckBox misstantcheck;
    @BindView(R.id.dailyreportcheck)
    CheckBox mdailyreportcheck;
    @BindView(R.id.maxnum)
    TextView mmaxnum;
    @BindView(R.id.time)
    TextView mtime;
    @BindView(R.id.send)
    TextView msend;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sendmode;
    }

    /**
     * The loaded settings row; stays null when the camera has none, and send then does nothing.
     */
    private CameraSetting cameraSetting;
    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.sendmode));
        // A missing "cameraid" extra gives 0, which then is the id searched for.
        cameraid = getIntent().getLongExtra("cameraid",0);
        phonenumber = getIntent().getStringExtra("cameraphonenumber");
        CameraSettingDao cameraSettingDao = EasyApplication.getDaoSession().getCameraSettingDao();
        QueryBuilder qb = cameraSettingDao.queryBuilder();
        List<CameraSetting> cameraSettings = qb.where(CameraSettingDao.Properties.CameraId.eq(cameraid)).list();
        // Only the first matching row is used; with none, the views keep their layout values.
        if(cameraSettings != null && cameraSettings.size() >0){
            cameraSetting = cameraSettings.get(0);
            // Flags are stored as 1 for on and any other value for off.
            misstantcheck.setChecked(cameraSetting.getInstantcheck() == 1);
            mdailyreportcheck.setChecked(cameraSetting.getDailyreportcheck() == 1);
            // Written without padding, e.g. 5 becomes "5", so it matches the picker entries built
            // in getMaxNumView.
            mmaxnum.setText(cameraSetting.getInstant() + "");
            mtime.setText(cameraSetting.getDailyreport());
        }
    }

    @OnClick(R.id.maxnumlayout)
    public void clickMaxnum(View view){
        getMaxNumView();
    }

    private WheelPicker maxview;
    private String selectmaxnum;
    /**
     * Opens the count picker popup at the bottom of the screen; the returned content view is not
     * used by clickMaxnum.
     */
    private View getMaxNumView(){
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_instant_picker, null);
        maxview = view.findViewById(R.id.maxnumber);
        final List list = new ArrayList();

        // Entries are "0" to "99" with no leading zero, the same form initView writes into
        // mmaxnum.
        for (int i=0; i < 100; i++) {
            list.add(i + "");
        }

        maxview.setData(list);

        final PopupWindow popupWindow = PopupWindowUtil.createPopupWindow(this, view);
        ImageButton close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        ImageButton confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm writes selectmaxnum into the field; close dismisses without changing it.
                popupWindow.dismiss();
                mmaxnum.setText(selectmaxnum);
            }
        });

        maxview.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                selectmaxnum = (String) list.get(i);
            }
        });

        // Finds the current field text in the list so the wheel starts on it, e.g. "12" gives
        // position 12.
        String text = mmaxnum.getText().toString();
        int index = list.indexOf(text);

        maxview.setSelectedItemPosition(index);
        // Seeded from the field so confirming without scrolling keeps the current value.
        selectmaxnum = mmaxnum.getText().toString();




        // Runs on every dismissal, from close or confirm, and clears the selected state of the
        // popup's root view.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setSelected(false);
            }
        });

        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
        return view;
    }

    private String selecthour;
    private String selectmin;
    /**
     * Opens the report time picker, with one wheel for hours and one for minutes.
     */
    private View getReportView(){
        View view = LayoutInflater.from(this).inflate(R.layout.wheel_report_picker, null);
        WheelPicker hourpicker = view.findViewById(R.id.hour);
        WheelPicker minpicker = view.findViewById(R.id.min);

        final List hourlist = new ArrayList();

        // Hours "00" to "23" and minutes "00" to "59" are zero padded to match the "HH:mm" text in
        // mtime.
        for (int i=0; i < 24; i++) {
            hourlist.add(i < 10?("0" + i):i + "");
        }

        final List minlist = new ArrayList();

        for (int i=0; i < 60; i++) {
            minlist.add(i < 10?("0" + i):i + "");
        }

        hourpicker.setData(hourlist);
        minpicker.setData(minlist);

        final PopupWindow popupWindow = PopupWindowUtil.createPopupWindow(this, view);
        ImageButton close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });


        ImageButton confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Rebuilds the text as hour, colon, minute, e.g. "07" and "30" give "07:30".
                mtime.setText(selecthour+":"+selectmin);
            }
        });

        hourpicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                selecthour = (String) hourlist.get(i);
            }
        });
        minpicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object o, int i) {
                selectmin = (String) minlist.get(i);
            }
        });

        // Splits the current time on the colon, e.g. "07:30" gives "07" and "30", which sit at
        // positions 7 and 30 in the lists.
        String[] times = mtime.getText().toString().split(":");
        int indexhour = hourlist.indexOf(times[0]);
        int indexmin = minlist.indexOf(times[1]);

        hourpicker.setSelectedItemPosition(indexhour);
        minpicker.setSelectedItemPosition(indexmin);

        // Seeded from the field so confirming without touching either wheel keeps the current
        // time.
        selecthour = times[0];
        selectmin = times[1];

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setSelected(false);
            }
        });

        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
        return view;
    }

    @OnClick(R.id.dailyreportlayout)
    public void clickDailyreport(View view){
        getReportView();
    }



    public void send(View view){
        // A camera with no stored settings row has nothing to show or send.
        if(cameraSetting == null){
            return;
        }
        // Saves the check boxes as 1 or 0, the values initView compares against.
        cameraSetting.setDailyreportcheck(mdailyreportcheck.isChecked()?1:0);
        cameraSetting.setInstantcheck(misstantcheck.isChecked()?1:0);
        // The count is parsed back from the text the picker wrote.
        cameraSetting.setInstant(Integer.valueOf(mmaxnum.getText().toString()));
        cameraSetting.setDailyreport(mtime.getText().toString());
        // The row is saved before the command is built, whatever the command turns out to be.
        EasyApplication.getDaoSession().getCameraSettingDao().update(cameraSetting);
        setCameraPhonenumber(phonenumber);

        // The report time drops its colon in the command, e.g. "07:30" is sent as "0730".
        if(misstantcheck.isChecked() && mdailyreportcheck.isChecked()){
            setCommandContent(getString(R.string.sendmodeboth,mmaxnum.getText().toString(),mtime.getText().toString().replace(":","")));
        }else if(!misstantcheck.isChecked() && !mdailyreportcheck.isChecked()){
            setCommandContent(getString(R.string.sendmodeoff));
        }else {
            if(misstantcheck.isChecked()){
                setCommandContent(getString(R.string.sendmodeinstant,mmaxnum.getText().toString()));
            }
            if(mdailyreportcheck.isChecked()){
                setCommandContent(getString(R.string.sendmodedaily,mtime.getText().toString().replace(":","")));
            }
        }

        setCameraId(cameraid);
        setComandType(getString(R.string.sendmode));

        // Called only after the phone number, content, camera id and type are all set.
        requestPermission();

    }
}
