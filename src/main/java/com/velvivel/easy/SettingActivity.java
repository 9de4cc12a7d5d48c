/*
 * Settings menu for one camera, loaded by the "cameraid" extra. initView shows the camera's name,
 * phone number and type, and turns the title bar's delete button into a command record button.
 * Each settings row opens its own screen with the camera's id and phone number as extras. The
 * status row asks for confirmation first and only then fills in the command fields and calls
 * requestPermission.
 */
package com.velvivel.easy;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivel.easy.base.BaseCommandActivity;
import com.velvivel.easy.util.PopupWindowUtil;
import com.velvivel.greendao.Camera;
import com.velvivel.greendao.CameraDao;

public class SettingActivity extends BaseCommandActivity {

    /**
     * The camera being shown; loaded in initView and read by every click handler.
     */
    private Camera mcamera;
    @BindView(R.id.delete)
    ImageButton mdelete;
    @BindView(R.id.name)
    TextView mname;
    @BindView(R.id.phonenumber)
    TextView mphonenumber;
    @BindView(R.id.model)
    TextView mmodel;

    /**
     * Opens CommandActivity with just the camera id, unlike the settings screens which also get
     * the phone number.
     */
    public void delete(View view){
        Intent intent = new Intent(this, CommandActivity.class);
        intent.putExtra("cameraid",mcamera.getId());

        startActivity(intent);
    }

    @OnClick(R.id.camerastatus)
    public void camerastatus(View view){

        // The command fields are filled only inside okClick, so nothing is prepared unless the
        // window's OK action runs it.
        PopupWindowUtil.createCancelWindow(this, getString(R.string.inquiringcamerastatus), new PopupWindowUtil.IOKClick() {
            @Override
            public void okClick() {
                setCommandContent(getString(R.string.commandgetstatus));
                setCameraPhonenumber(mcamera.getPhonenumber());

                setCameraId(mcamera.getId());

                setComandType(getString(R.string.camerastatus));
                // Called last, after content, phone number, id and type are all set.
                requestPermission();
            }
        });
    }

    @OnClick(R.id.ecipients)
    public void ecipients(View view){
        // Each settings screen reads these two extras, "cameraid" and "cameraphonenumber", in its
        // initView.
        Intent intent = new Intent(this, EditRecipientsActivity.class);
        intent.putExtra("cameraid",mcamera.getId());
        intent.putExtra("cameraphonenumber",mcamera.getPhonenumber());
        startActivity(intent);
    }
    @OnClick(R.id.sendmode)
    public void sendmode(View view){
        Intent intent = new Intent(this, SendModeActivity.class);
        intent.putExtra("cameraid",mcamera.getId());
        intent.putExtra("cameraphonenumber",mcamera.getPhonenumber());
        startActivity(intent);
    }
    @OnClick(R.id.cameramode)
    public void cameramode(View view){
        Intent intent = new Intent(this, CameraModeActivity.class);
        intent.putExtra("cameraid",mcamera.getId());
        intent.putExtra("cameraphonenumber",mcamera.getPhonenumber());
        startActivity(intent);
    }
    @OnClick(R.id.sendsize)
    public void sendsize(View view){
        Intent intent = new Intent(this, SendSizeActivity.class);
        intent.putExtra("cameraid",mcamera.getId());
        intent.putExtra("cameraphonenumber",mcamera.getPhonenumber());
        startActivity(intent);
    }
    @OnClick(R.id.videosettings)
    public void videosettings(View view){
        Intent intent = new Intent(this, VideoSettingActivity.class);
        intent.putExtra("cameraid",mcamera.getId());
        intent.putExtra("cameraphonenumber",mcamera.getPhonenumber());
        startActivity(intent);
    }
    @OnClick(R.id.triggermode)
    public void triggermode(View view){
        Intent intent = new Intent(this, TriggerModeActivity.class);
        intent.putExtra("cameraid",mcamera.getId());
        intent.putExtra("cameraphonenumber",mcamera.getPhonenumber());
        startActivity(intent);
    }

    @OnClick(R.id.smsswitch)
    public void smsswitch(View view){
        Intent intent = new Intent(this, SMSSwitchActivity.class);
        intent.putExtra("cameraid",mcamera.getId());
        intent.putExtra("cameraphonenumber",mcamera.getPhonenumber());
        startActivity(intent);
    }


    @Override
    public void initView() {
        super.initView();
        // A missing extra gives 0, which is then looked up as the camera key.
        Long id = getIntent().getLongExtra("cameraid",0);
        CameraDao cameraDao = EasyApplication.getDaoSession().getCameraDao();

        // The delete button is made visible and given the command record icon instead of its own.
        mdelete.setVisibility(View.VISIBLE);
        mdelete.setImageBitmap(null);
        mdelete.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_commandrecord));
        // load looks up the camera by primary key; if none is found the labels keep their layout
        // text.
        mcamera = cameraDao.load(id);

        if(mcamera != null){
            mname.setText(mcamera.getName());
            mphonenumber.setText(mcamera.getPhonenumber());
            mmodel.setText(mcamera.getType());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }
}
