/*
 * Edits one camera's SMS switch setting and sends it as an SMS command through
 * BaseCommandActivity. The setting is either the switch on (smsswitch 1, with start and stop reset
 * to "00") or a time window of start and stop hours. initView loads the first CameraSetting row
 * matching the "cameraid" extra and fills two mutually exclusive checkboxes and a time label. The
 * hour picker writes its choices into that row in memory only. send saves the row, builds the
 * command text, passes number, content, id and type to the base class setters, and then calls its
 * requestPermission.
 */
package com.velvivel.easy;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class SMSSwitchActivity extends BaseCommandActivity {
    @BindView(R.id.oncheck)
    CheckBox moncheck;
    @BindView(R.id.setcheck)
    CheckBox msetcheck;
    @BindView(R.id.settime)
    TextView msettime;
    @BindView(R.id.send)
    TextView msend;

    /**
     * Stays null when the camera has no settings row; the picker click and send both do nothing in
     * that case.
     */
    private CameraSetting cameraSetting;
    private Long cameraid;
    private String selecthour;
    private String selectmin;
    private String phonenumber;

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.smsswitch));
        // Defaults to 0 when the extra is missing.
        cameraid=getIntent().getLongExtra("cameraid",0);
        phonenumber=getIntent().getStringExtra("cameraphonenumber");
        CameraSettingDao cameraSettingDao=EasyApplication.getDaoSession().getCameraSettingDao();
        List<CameraSetting> cameraSettings= cameraSettingDao.queryBuilder().where(CameraSettingDao.Properties.CameraId.eq(cameraid)).list();
        if(cameraSettings!=null&&cameraSettings.size()>0) {
            cameraSetting=cameraSettings.get(0);
            // An smsswitch of 1 checks oncheck and clears setcheck; any other value does the
            // reverse.
            moncheck.setChecked(cameraSetting.getSmsswitch() == 1);
            msetcheck.setChecked(cameraSetting.getSmsswitch() == 1 ? false : true);
            // For example, a start of "08" and a stop of "20" show as "08:00-20:00".
            msettime.setText(cameraSetting.getSmsstart()+":00"+"-"+cameraSetting.getSmsstop()+":00");
        }
        // The listeners are attached after the initial states are set, so loading does not trigger
        // them. Together they keep exactly one box checked. For example, checking oncheck clears
        // setcheck; that change calls oncheck.setChecked(true), which fires nothing because
        // oncheck is already checked, so the chain stops.
        moncheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    msetcheck.setChecked(false);
                }else {
                    msetcheck.setChecked(true);
                }
            }
        });
        msetcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    moncheck.setChecked(false);
                }else {
                    moncheck.setChecked(true);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_smsswitch;
    }
    /**
     * The time picker opens only in timed mode, and only with a stored settings row.
     */
    @OnClick(R.id.setlayout)
    public void clickDailyreport(View mview){
        if(msetcheck.isChecked()&&cameraSetting!=null){
            getTimeView();
        }
    }
    private View getTimeView() {
        View mview= LayoutInflater.from(this).inflate(R.layout.wheel_report_picker,null);
        WheelPicker whp_hour=mview.findViewById(R.id.hour);
        WheelPicker whp_min=mview.findViewById(R.id.min);
        List<String> hours=new ArrayList<>();
        for(int i=0;i<24;i++){
            // Single-digit hours are zero-padded, so 5 becomes "05:00" and 23 becomes "23:00".
            hours.add(i<10?"0"+i+":00":i+":00");
        }
        List<String> mins=new ArrayList<>();
        for(int i=0;i<24;i++){
            mins.add(i<10?"0"+i+":00":i+":00");
        }
        whp_hour.setData(hours);
        whp_min.setData(mins);
        //弹窗弹出
        final PopupWindow popupWindow = PopupWindowUtil.createPopupWindow(this, mview);

        ImageButton close = mview.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        ImageButton confirm = mview.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                popupWindow.dismiss();
                // Confirm changes only the in-memory row; send saves it to the database later.
                cameraSetting.setSmsstart(selecthour);
                cameraSetting.setSmsstop(selectmin);
                msettime.setText(cameraSetting.getSmsstart()+":00"+"-"+cameraSetting.getSmsstop()+":00");
            }
        });
        whp_hour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Strips the ":00" suffix, so "07:00" is stored as "07", matching how the label
                // and indexOf add it back.
                selecthour= hours.get(position).replace(":00","");
            }
        });
        //滚轮监听，每一次改变滑动改变数据
        whp_min.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                selectmin= mins.get(position).replace(":00","");
            }
        });
        whp_hour.setSelectedItemPosition(hours.indexOf(cameraSetting.getSmsstart()+":00"));
        whp_min.setSelectedItemPosition(mins.indexOf(cameraSetting.getSmsstop()+":00"));
        // Seeding the selections with the stored values means confirming without scrolling keeps
        // the current window.
        selecthour=cameraSetting.getSmsstart();
        selectmin=cameraSetting.getSmsstop();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mview.setSelected(false);
            }
        });
        popupWindow.showAtLocation(mview, Gravity.BOTTOM, 0, 0);
        return mview;
    }

    public void send(View view) {
        // A camera with no stored settings row has nothing to show or send.
        if(cameraSetting == null){
            return;
        }
        // oncheck maps to smsswitch 1 and setcheck to 0.
        cameraSetting.setSmsswitch(moncheck.isChecked()?1:0);
        // In on mode, start and stop are reset to "00" whatever the picker set earlier.
        if(moncheck.isChecked()){
            cameraSetting.setSmsstart("00");
            cameraSetting.setSmsstop("00");
        }
        CameraSettingDao cameraSettingDao=EasyApplication.getDaoSession().getCameraSettingDao();
        // The row is saved before sending, so the stored setting matches the command that goes
        // out.
        cameraSettingDao.update(cameraSetting);
        setCameraPhonenumber(phonenumber);
        // Fills the commandsmsswitch string with the start and stop hours, for example "08" and
        // "20".
        String commandcontent=getString(R.string.commandsmsswitch,cameraSetting.getSmsstart(),cameraSetting.getSmsstop());
        setCommandContent(commandcontent);
        setCameraId(cameraid);
        setComandType(getString(R.string.smsswitch));
        // The setters run first, so the number, content, id and type are already in place when the
        // base class permission flow starts.
        requestPermission();
    }
}
