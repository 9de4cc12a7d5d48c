/*
 * Edits a camera's trigger settings and sends them as a command. initView reads the camera ID and
 * phone number from the launching intent and loads the first stored CameraSetting row for that ID.
 * It shows the PIR sensitivity, PIR interval and time-lapse values as labels taken from string
 * arrays indexed by the stored numbers. Each row opens SelectItemActivity with request code 1, 2
 * or 3, and onActivityResult writes the chosen index back into the same in-memory cameraSetting.
 * send saves the checkbox states, builds the command text from the shown labels, and hands ID,
 * type and content to the base class before requesting permission.
 */
package com.velvivel.easy;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivel.easy.base.BaseCommandActivity;
import com.velvivel.greendao.CameraSetting;
import com.velvivel.greendao.CameraSettingDao;

import java.util.List;

/**
 * The three selector handlers, onActivityResult and send all share cameraSetting, which stays null
 * when the camera has no stored row.
 */
public class TriggerModeActivity extends BaseCommandActivity {

    @BindView(R.id.pirtriggercheck)
    CheckBox mpirtriggercheck;

    @BindView(R.id.timelapsecheck)
    CheckBox mtimelapsecheck;

    @BindView(R.id.interval)
    TextView minterval;

    @BindView(R.id.sensitivity)
    TextView msensitivity;

    @BindView(R.id.timelapse)
    TextView mtimelapse;

    @BindView(R.id.send)
    TextView msend;

    /**
     * Defaults to 0 when the launching intent carries no cameraid extra.
     */
    private Long cameraid;

    private  CameraSetting cameraSetting;

    private String phonenumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_triggermode;
    }

    @Override
    public void initView() {
        super.initView();

        setTitle( getString(R.string.triggermode));

        cameraid = getIntent().getLongExtra("cameraid",0l);

        phonenumber = getIntent().getStringExtra("cameraphonenumber");

        // Only the first matching row is used; any further rows for the same camera are ignored
        // here and by send.
        List<CameraSetting> cameraSettings = EasyApplication.getDaoSession().getCameraSettingDao().queryBuilder().where(CameraSettingDao.Properties.CameraId.eq(cameraid)).list();

        if(cameraSettings!=null&&cameraSettings.size()>0) {
            cameraSetting = cameraSettings.get(0);

            // Stored flags use 1 for checked; any other value shows the box unchecked.
            mpirtriggercheck.setChecked(cameraSetting.getPirtriggercheck()==1);
            mtimelapsecheck.setChecked(cameraSetting.getTimelapsecheck()==1);

            String[] pirsentityitems = getResources().getStringArray(R.array.pirsensitiy);

            // The stored number is an index into the resource array, so it must lie between 0 and
            // the array length minus 1 or this line throws; for example, a stored 2 shows the
            // third sensitivity label.
            msensitivity.setText(pirsentityitems[cameraSetting.getPirsentity()]);

            String[] pirintervalitems = getResources().getStringArray(R.array.PIR_Interval);

            minterval.setText(pirintervalitems[cameraSetting.getPirinterval()]);

            String[] timelapseitems = getResources().getStringArray(R.array.Time_Lapse);

            mtimelapse.setText( timelapseitems[cameraSetting.getTimelapse()]);
        }

        // Both checkbox listeners apply the same rule: the send view is enabled while at least one
        // trigger is checked, so unchecking the last one disables it. They are attached after the
        // initial setChecked calls, so loading the row does not change the send view.
        mpirtriggercheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(mpirtriggercheck.isChecked()||mtimelapsecheck.isChecked()){
                    msend.setEnabled(true);
                }else {
                    msend.setEnabled(false);
                }
            }
        });
        mtimelapsecheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(mpirtriggercheck.isChecked()||mtimelapsecheck.isChecked()){
                    msend.setEnabled(true);
                }else {
                    msend.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.pirsentivivitylayout)
    public void gotoChoose(View v){
        // Clicks are ignored while PIR triggering is unchecked, or with no stored settings row.
        if(mpirtriggercheck.isChecked() && cameraSetting != null) {
            // The current stored index is passed as item so the chooser can mark it, and request
            // code 1 tells onActivityResult which field the answer belongs to.
            Intent intent = new Intent(TriggerModeActivity.this, SelectItemActivity.class);
            intent.putExtra("title", getString(R.string.pirsensitivity));
            intent.putExtra("item", cameraSetting.getPirsentity());
            intent.putExtra("items", getResources().getStringArray(R.array.pirsensitiy));
            startActivityForResult(intent, 1);
        }
    }
    @OnClick(R.id.pirinternallayout)
    public void gotoChoose1(View v){
        // Same guard as gotoChoose, keyed on the PIR checkbox, for the interval chooser with
        // request code 2.
        if(mpirtriggercheck.isChecked() && cameraSetting != null) {
            Intent intent = new Intent(TriggerModeActivity.this, SelectItemActivity.class);
            intent.putExtra("title", getString(R.string.pirinterval));
            intent.putExtra("item", cameraSetting.getPirinterval());
            intent.putExtra("items", getResources().getStringArray(R.array.PIR_Interval));
            startActivityForResult(intent, 2);
        }
    }
    @OnClick(R.id.timelaselayout)
    public void gotoChoose2(View v){
        // The time-lapse chooser is gated on the time-lapse checkbox instead and uses request code
        // 3.
        if(mtimelapsecheck.isChecked() && cameraSetting != null) {
            Intent intent = new Intent(TriggerModeActivity.this, SelectItemActivity.class);
            intent.putExtra("title", getString(R.string.timelapse));
            intent.putExtra("item", cameraSetting.getTimelapse());
            intent.putExtra("items", getResources().getStringArray(R.array.Time_Lapse));
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of 0 is applied; any other code leaves the setting and the labels
        // unchanged.
        if(resultCode==0) {
            if (requestCode==1) {
                String[] pirsentityitems = getResources().getStringArray(R.array.pirsensitiy);

                // The chosen index updates only the in-memory row; it reaches the database when
                // send calls update. A missing item extra falls back to index 0.
                cameraSetting.setPirsentity(data.getIntExtra("item", 0));

                msensitivity.setText(pirsentityitems[cameraSetting.getPirsentity()]);
            }else if (requestCode==2){
                String[] pirintervalitems = getResources().getStringArray(R.array.PIR_Interval);

                cameraSetting.setPirinterval(data.getIntExtra("item", 0));

                minterval.setText(pirintervalitems[cameraSetting.getPirinterval()]);
            }else if (requestCode==3){
                String[] timelapseitems = getResources().getStringArray(R.array.Time_Lapse);

                cameraSetting.setTimelapse(data.getIntExtra("item", 0));

                mtimelapse.setText(timelapseitems[cameraSetting.getTimelapse()]);
            }
        }
    }

    public void send(View v){
        // A camera with no stored settings row has nothing to show or send.
        if(cameraSetting == null){
            return;
        }

        // Checkbox states are written back and the row is saved before any command is built, so
        // they persist even if the early return below is taken.
        cameraSetting.setPirtriggercheck(mpirtriggercheck.isChecked()?1:0);
        cameraSetting.setTimelapsecheck(mtimelapsecheck.isChecked()?1:0);

        EasyApplication.getDaoSession().getCameraSettingDao().update(cameraSetting);

        setCameraPhonenumber(phonenumber);

        // The interval label is turned into a unit letter plus the number: a label of 30 followed
        // by the seconds text gives "s30". Checks run sec, then min, then hour, and each match
        // overwrites the previous one, so a later unit wins; with no match the value stays empty.
        String interval = "";

        if(minterval.getText().toString().contains(getString(R.string.sec))){
            interval = "s"+minterval.getText().toString().replace(getString(R.string.sec), "");
        }
        if(minterval.getText().toString().contains(getString(R.string.min))){
            interval = "m"+minterval.getText().toString().replace(getString(R.string.min), "");
        }
        if(minterval.getText().toString().contains(getString(R.string.hour))){
            interval = "h"+minterval.getText().toString().replace(getString(R.string.hour), "");
        }
        // Same conversion for the time-lapse label, using the same three unit strings.
        String timelapse = "";
        if(mtimelapse.getText().toString().contains(getString(R.string.sec))){
            timelapse = "s"+mtimelapse.getText().toString().replace(getString(R.string.sec), "");
        }
        if(mtimelapse.getText().toString().contains(getString(R.string.min))){
            timelapse = "m"+mtimelapse.getText().toString().replace(getString(R.string.min), "");
        }
        if(mtimelapse.getText().toString().contains(getString(R.string.hour))){
            timelapse = "h"+mtimelapse.getText().toString().replace(getString(R.string.hour), "");
        }

       // With both boxes checked, the combined format takes the interval, the sensitivity index
       // and the time-lapse. With only one checked, that trigger's own format is used, because
       // this else-if excludes the both case.
       if(mpirtriggercheck.isChecked()&&mtimelapsecheck.isChecked()){
           setCommandContent(getString(R.string.triggermodeboth,interval,cameraSetting.getPirsentity()+"",timelapse));
        }else if(mpirtriggercheck.isChecked()||mtimelapsecheck.isChecked()){
           if(mpirtriggercheck.isChecked()) {
               setCommandContent(getString(R.string.triggermodetrigger, interval,cameraSetting.getPirsentity()+""));
           }
           if(mtimelapsecheck.isChecked()) {
               setCommandContent(getString(R.string.triggermodetimelapse, timelapse));
           }
       }else{
           // With neither box checked, no command is built, although the checkbox states were
           // already saved above.
           return;
       }

        // The ID and type are set only after a command was built, so the early return above leaves
        // them untouched.
        setCameraId(cameraid);
        setComandType(getString(R.string.triggermode));

        requestPermission();
    }
}
