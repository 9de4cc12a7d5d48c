/*
 * Edits the send size of one camera, stored as an index into the sendsize string array. initView
 * loads the camera's CameraSetting row and shows the label at that index. gotoChoose opens
 * SelectItemActivity with that array and the current index, and onActivityResult stores the
 * returned index in the loaded row and refreshes the label. send saves the row, builds the command
 * from the index number and calls requestPermission after the phone number, camera id and type are
 * set.
 */
package com.velvivel.easy;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvivel.easy.base.BaseCommandActivity;
import com.velvivel.greendao.CameraSetting;
import com.velvivel.greendao.CameraSettingDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SendSizeActivity extends BaseCommandActivity {

    private Long cameraid;
    private String phonenumber;
    @BindView(R.id.sendsize)
    TextView msendsize;
    @BindView(R.id.send)
    TextView msend;

    /**
     * Request code 1 is what onActivityResult checks for this choice.
     */
    @OnClick(R.id.sendsizelayout)
    public void gotoChoose(View view){
        // A camera with no stored settings row has nothing to show or send.
        if(cameraSetting == null){
            return;
        }
        Intent intent = new Intent(this,SelectItemActivity.class);
        intent.putExtra("title",getString(R.string.sendsize));
        // The stored index becomes the marked row in the list.
        intent.putExtra("item",cameraSetting.getSendsize());
        intent.putExtra("items",getResources().getStringArray(R.array.sendsize));
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent intent){
        super.onActivityResult(requestCode,resultCode,intent);
        // Result code 0 is the code SelectItemActivity sets when it returns its choice.
        if (requestCode == 1 && resultCode == 0){
            String[] sendsizes = getResources().getStringArray(R.array.sendsize);
            // The new index changes only the in-memory row; the database is written in send.
            cameraSetting.setSendsize(intent.getIntExtra("item",0));
            // Example: index 2 shows the third entry of the sendsize array.
            msendsize.setText(sendsizes[cameraSetting.getSendsize()]);
        }
    }

    /**
     * The loaded settings row; null when the camera has none, and both gotoChoose and send then
     * return early.
     */
    private CameraSetting cameraSetting;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sendsize;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.sendsize));
        cameraid = getIntent().getLongExtra("cameraid",0);
        phonenumber = getIntent().getStringExtra("cameraphonenumber");
        CameraSettingDao cameraSettingDao = EasyApplication.getDaoSession().getCameraSettingDao();
        QueryBuilder qb = cameraSettingDao.queryBuilder();
        List<CameraSetting> cameraSettings = qb.where(CameraSettingDao.Properties.CameraId.eq(cameraid)).list();
        // Only the first matching row is used; with none, the label keeps its layout text.
        if(cameraSettings != null && cameraSettings.size() >0){
            cameraSetting = cameraSettings.get(0);
            String[] sendsizes = getResources().getStringArray(R.array.sendsize);
            msendsize.setText(sendsizes[cameraSetting.getSendsize()]);
        }
    }


    public void send(View view){
        // A camera with no stored settings row has nothing to show or send.
        if(cameraSetting == null){
            return;
        }
        EasyApplication.getDaoSession().getCameraSettingDao().update(cameraSetting);
        setCameraPhonenumber(phonenumber);
        // The command carries the index as a number, e.g. index 2 is sent as "2", not the label
        // text.
        setCommandContent(getString(R.string.commandsendsize,cameraSetting.getSendsize()+""));
        setCameraId(cameraid);
        setComandType(getString(R.string.sendsize));
        requestPermission();

    }
}
