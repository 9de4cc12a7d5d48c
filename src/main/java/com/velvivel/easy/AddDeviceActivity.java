/*
 * Adds a camera record, or edits an existing one when the starting intent carries a nonzero "id"
 * extra. initView picks the mode, fills in the fields when editing, and attaches one watcher to
 * all three inputs. That watcher enables the confirm button only while the inputs look valid.
 * saveCamera checks the model and phone number again, compares the name and number with the stored
 * cameras, then updates the row or inserts a new one. A new row also gets a default CameraSetting
 * linked by its id. Both methods use the DAO session from EasyApplication.
 */
package com.velvivel.easy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.velvivel.easy.base.BaseActivity;
import com.velvivel.easy.util.DateUtils;
import com.velvivel.easy.util.FormatUtils;
import com.velvivel.easy.widge.EditTextWithDel;
import com.velvivel.greendao.Camera;
import com.velvivel.greendao.CameraDao;
import com.velvivel.greendao.CameraSetting;

import java.util.List;

public class AddDeviceActivity extends BaseActivity {

  @BindView(R.id.titletxt)
  TextView mtitletxt;

  @BindView(R.id.name)
  EditTextWithDel mname;

  @BindView(R.id.model)
  EditTextWithDel model;

  @BindView(R.id.phonenumer)
  EditTextWithDel mnumber;

  @BindView(R.id.confirm)
  Button mconfirm;

  /**
   * 0 means add mode; any other value is the primary key of the camera being edited. initView
   * reads it from the intent before saveCamera uses it.
   */
  private Long id;

  @Override
  public int getLayoutId() {
    return R.layout.activity_add_device;
  }

  @Override
  public void initView() {
    id = getIntent().getLongExtra("id", 0L);
    CameraDao cameraDao = EasyApplication.getDaoSession().getCameraDao();
    if (id == 0) {//添加相机
      List<Camera> cameraList = cameraDao.loadAll();
      // When no camera is stored yet, the back button is hidden, whether loadAll returns null or
      // an empty list.
      if (cameraList == null || cameraList != null && cameraList.size() == 0) {
        setBackBtnGone();
      }
      mtitletxt.setText(getString(R.string.adddevice));
    } else {//编辑相机
      mtitletxt.setText(getString(R.string.edit));
      Camera camera = cameraDao.load(id);
      if (camera != null) {//回显
        mname.setText(camera.getName());
        model.setText(camera.getType());
        mnumber.setText(camera.getPhonenumber());
      }
      // In edit mode the button starts enabled without the watcher's checks; the first edit to any
      // field checks them again.
      mconfirm.setEnabled(true);
    }
    mname.setTransformationMethod(FormatUtils.getTransMethod());
    mname.addTextChangedListener(textWatcher);
    model.addTextChangedListener(textWatcher);
    mnumber.addTextChangedListener(textWatcher);
  }

  /**
   * Shared by all three fields, so an edit to any one of them re-checks every field.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // The number must be 6 to 18 characters with no spaces: "12345" keeps the button disabled
      // and "+123456" enables it. Stray plus signs are caught only later, in saveCamera.
      if (!model.getText().toString().isEmpty() && !mname.getText().toString().isEmpty() && !mnumber.getText().toString().isEmpty() && mnumber.getText().toString().length() > 5 && mnumber.getText().toString().length() < 19 && !mnumber.getText().toString().contains(" ")) {
        mconfirm.setEnabled(true);
      } else {
        mconfirm.setEnabled(false);
      }
    }
  };

  public void saveCamera(View view) {
    // Unlike the watcher, these checks trim first, so a model of only spaces is rejected here.
    if (model.getText().toString().trim().equals("")) {
      showToast(getString(R.string.modelerror));
      return;
    }
    if (mnumber.getText().toString().trim().equals("") || mnumber.getText().toString().contains(" ")) {
      showToast(getString(R.string.phoneerror));
      return;
    }
    // A plus sign is allowed only as the first character: "+4412" passes, while "+44+12" and
    // "44+12" are rejected.
    if (mnumber.getText().toString().startsWith("+")) {
      String s = mnumber.getText().toString();
      String phonenum = s.substring(1, s.length());
      if (phonenum.contains("+")) {
        showToast(getString(R.string.phoneerror));
        return;
      }
    } else if (mnumber.getText().toString().contains("+")) {

      showToast(getString(R.string.phoneerror));
      return;
    }
    Camera camera = new Camera();
    // The name is stored upper-cased, and the duplicate queries below search with that upper-cased
    // value, so "cam1" is rejected when "CAM1" is stored.
    camera.setName(mname.getText().toString().toUpperCase());
    camera.setType(model.getText().toString());
    camera.setPhonenumber(mnumber.getText().toString());
    // In edit mode this also replaces the stored time with the value DateUtils.getDate1 returns
    // now.
    camera.setTime(DateUtils.getDate1());

    CameraDao cameraDao = EasyApplication.getDaoSession().getCameraDao();

    //逻辑判断，判断名称和手机号是否重复
    if (id == 0) {//添加
      List<Camera> list = cameraDao.queryBuilder().where(CameraDao.Properties.Name.eq(camera.getName())).list();
      if (list != null && list.size() > 0) {
        showToast(getString(R.string.nameexist));
        return;
      }
      list = cameraDao.queryBuilder().where(CameraDao.Properties.Phonenumber.eq(mnumber.getText().toString())).list();
      if (list != null && list.size() > 0) {
        showToast(getString(R.string.phonenumberexist));
        return;
      }
    } else {//编辑
      Camera cameraCompare = cameraDao.load(id);
      // Duplicates are checked only for a field that changed, so the camera being edited never
      // matches itself. If the row no longer exists, all checks are skipped.
      if (cameraCompare != null) {
        if (!cameraCompare.getName().equals(camera.getName())) {
          List<Camera> list = cameraDao.queryBuilder().where(CameraDao.Properties.Name.eq(camera.getName())).list();
          if (list != null && list.size() > 0) {
            showToast(getString(R.string.nameexist));
            return;
          }
        }
        if (!cameraCompare.getPhonenumber().equals(mnumber.getText().toString())) {
          List<Camera> list = cameraDao.queryBuilder().where(CameraDao.Properties.Phonenumber.eq(mnumber.getText().toString())).list();
          if (list != null && list.size() > 0) {
            showToast(getString(R.string.phonenumberexist));
            return;
          }
        }
      }
    }

    if (id != 0) {
      // update writes this new object over the stored row; it holds only the form fields, the time
      // and the id.
      camera.setId(id);
      cameraDao.update(camera);
      finish();
    } else {
      List<Camera> cameraList = cameraDao.loadAll();
      // The 50-camera limit applies only when adding, and it is checked after the duplicate
      // checks.
      if (cameraList != null && cameraList.size() >= 50) {//最多添加50个设备
        showToast(getString(R.string.addcameratips));
        return;
      }
      // insert returns the new row id, which keys the default settings. If it is not positive, no
      // settings are written and the screen stays open without a message.
      long r = cameraDao.insert(camera);
      if (r > 0) {
        //插入默认配置
        CameraSetting setting = new CameraSetting();
        setting.setCameraId(r);
        setting.setInstant(10);
        setting.setInstantcheck(1);
        setting.setDailyreportcheck(0);
        setting.setDailyreport("00:00");
        setting.setCamramode(0);
        setting.setSendsize(0);
        setting.setVideosize(2);
        setting.setVideolength(10);
        setting.setPirtriggercheck(1);
        setting.setTimelapsecheck(0);
        setting.setPirsentity(1);
        setting.setPirinterval(5);
        setting.setTimelapse(7);
        setting.setSmsswitch(1);
        setting.setSmsstart("00");
        setting.setSmsstop("00");
        EasyApplication.getDaoSession().getCameraSettingDao().insert(setting);
        showToast(getString(R.string.addsuceess));
        finish();
      }
    }
  }
}
