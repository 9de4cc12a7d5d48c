/*
 * Shows and edits the camera mode stored in one camera's settings row, then turns the chosen mode
 * into a command handed to the base command activity. initView looks up the CameraSetting row for
 * the camera id from the intent and shows that mode's label from the cameramode string array.
 * Tapping the mode layout opens SelectItemActivity with request code 1, and onActivityResult
 * writes the picked index into the in-memory setting and label. send saves the row, passes phone
 * number, command text, camera id and type to the base class, then calls requestPermission.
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

public class CameraModeActivity extends BaseCommandActivity {
    /**
     * Stays null when initView finds no row for the camera; gotoChoose and send both return early
     * in that case.
     */
    private CameraSetting cameraSetting;
    @BindView(R.id.cameramode)
    TextView mcameramode;
    @BindView(R.id.send)
    TextView msend;
    private Long cameraid;
    private String phonenumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cameramode;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.cameramode));
        // A missing extra gives id 0, which matches a row only if one has that camera id.
        cameraid = getIntent().getLongExtra("cameraid", 0);
        phonenumber = getIntent().getStringExtra("cameraphonenumber");
        List<CameraSetting> cameraSettings = EasyApplication.getDaoSession().getCameraSettingDao().queryBuilder().where
                (CameraSettingDao.Properties.CameraId.eq(cameraid)).list();
        if (cameraSettings != null && cameraSettings.size() > 0) {
            cameraSetting = cameraSettings.get(0);
            String[] cameramode = getResources().getStringArray(R.array.cameramode);
            // The stored mode is an index into the cameramode array, so mode 2 shows the third
            // label.
            mcameramode.setText(cameramode[cameraSetting.getCamramode()]);
        }
    }


    @OnClick(R.id.cameramodelayout)
    public void gotoChoose(View view) {
        // A camera with no stored settings row has nothing to show or send.
        if (cameraSetting == null) {
            return;
        }
        Intent intent = new Intent(this, SelectItemActivity.class);
        intent.putExtra("title", getString(R.string.cameramode));
        // The current index goes out under "item", and onActivityResult reads the choice back
        // under the same key.
        intent.putExtra("item", cameraSetting.getCamramode());
        intent.putExtra("items", getResources().getStringArray(R.array.cameramode));
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 returning result code 0 is applied; if "item" is absent the index falls
        // back to 0.
        if (requestCode == 1 && resultCode == 0) {
            String[] cameramode = getResources().getStringArray(R.array.cameramode);
            // The change lives only in memory until send writes the row.
            cameraSetting.setCamramode(data.getIntExtra("item", 0));
            mcameramode.setText(cameramode[cameraSetting.getCamramode()]);
        }
    }

    public void send(View view) {
        // A camera with no stored settings row has nothing to show or send.
        if (cameraSetting == null) {
            return;
        }
        // The row is written before the command is prepared, so the chosen mode is kept even if
        // the send goes no further.
        EasyApplication.getDaoSession().getCameraSettingDao().update(cameraSetting);
        setCameraPhonenumber(phonenumber);
        // The mode index is formatted in as text, so mode 1 becomes "1" in the commandcameramodel
        // string.
        setCommandContent(getString(R.string.commandcameramodel, cameraSetting.getCamramode() + ""));
        setCameraId(cameraid);
        setComandType(getString(R.string.cameramode));
        requestPermission();
    }
}
