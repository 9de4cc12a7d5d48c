/*
 * Edits up to four recipient email addresses kept in one camera's settings row and sends them to
 * the camera as a single command. initView loads the row for the intent's camera id, fills the
 * four fields and attaches one shared TextWatcher to them. The watcher enables the send button
 * only while at least one field holds a valid address. send refuses the form if any non-empty
 * field fails FormatUtils.isEmail. Otherwise it saves all four values to the row, builds the
 * command from the commandemail prefix and the valid addresses, and hands it to the base class
 * before calling requestPermission.
 */
package com.velvivel.easy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velvivel.easy.base.BaseCommandActivity;
import com.velvivel.easy.util.FormatUtils;
import com.velvivel.greendao.CameraSetting;
import com.velvivel.greendao.CameraSettingDao;

import java.util.List;

public class EditRecipientsActivity extends BaseCommandActivity {


    @BindView(R.id.email1)
    TextView memail1;
    @BindView(R.id.email2)
    TextView memail2;
    @BindView(R.id.email3)
    TextView memail3;
    @BindView(R.id.email4)
    TextView memail4;
    @BindView(R.id.send)
    TextView msend;
    /**
     * Stays null when no settings row exists for the camera; send then returns before doing
     * anything.
     */
    private CameraSetting cameraSetting;
    private Long cameraid;
    private String phonenumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_recipients;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.editrecipients));
        cameraid = getIntent().getLongExtra("cameraid", 0);
        phonenumber = getIntent().getStringExtra("cameraphonenumber");
        List<CameraSetting> cameraSettings = EasyApplication.getDaoSession().getCameraSettingDao().queryBuilder().where
                (CameraSettingDao.Properties.CameraId.eq(cameraid)).list();
        if (cameraSettings != null && cameraSettings.size() > 0) {
            cameraSetting = cameraSettings.get(0);
            memail1.setText(cameraSetting.getEmail1());
            memail2.setText(cameraSetting.getEmail2());
            memail3.setText(cameraSetting.getEmail3());
            memail4.setText(cameraSetting.getEmail4());
        }
        // The watcher is attached after the fields are filled, so loading stored addresses does
        // not run it; the send button keeps its layout state until the first edit.
        memail1.addTextChangedListener(textWatcher);
        memail2.addTextChangedListener(textWatcher);
        memail3.addTextChangedListener(textWatcher);
        memail4.addTextChangedListener(textWatcher);
    }

    public void send(View view) {
        // A camera with no stored settings row has nothing to show or send.
        if (cameraSetting == null) {
            return;
        }
        if ((!memail1.getText().toString().isEmpty() && !FormatUtils.isEmail(memail1.getText().toString())) ||
                (!memail2.getText().toString().isEmpty() && !FormatUtils.isEmail(memail2.getText().toString())) ||
                (!memail3.getText().toString().isEmpty() && !FormatUtils.isEmail(memail3.getText().toString())) ||
                (!memail4.getText().toString().isEmpty() && !FormatUtils.isEmail(memail4.getText().toString()))) {
            showToast(getString(R.string.emailerror));
            return;
        }

        // Empty strings are stored too, so clearing a field clears that slot in the row.
        cameraSetting.setEmail1(memail1.getText().toString());
        cameraSetting.setEmail2(memail2.getText().toString());
        cameraSetting.setEmail3(memail3.getText().toString());
        cameraSetting.setEmail4(memail4.getText().toString());
        EasyApplication.getDaoSession().getCameraSettingDao().update(cameraSetting);
        setCameraPhonenumber(phonenumber);
        StringBuilder builder = new StringBuilder(getString(R.string.commandemail));

        // The check above has already rejected invalid entries, so each of these appends exactly
        // the non-empty fields, in order 1 to 4, each preceded by the end separator.
        if (!memail1.getText().toString().isEmpty() && FormatUtils.isEmail(memail1.getText().toString())) {
            builder.append(getString(R.string.end) + memail1.getText().toString());
        }
        if (!memail2.getText().toString().isEmpty() && FormatUtils.isEmail(memail2.getText().toString())) {
            builder.append(getString(R.string.end) + memail2.getText().toString());
        }
        if (!memail3.getText().toString().isEmpty() && FormatUtils.isEmail(memail3.getText().toString())) {
            builder.append(getString(R.string.end) + memail3.getText().toString());
        }
        if (!memail4.getText().toString().isEmpty() && FormatUtils.isEmail(memail4.getText().toString())) {
            builder.append(getString(R.string.end) + memail4.getText().toString());
        }
        // A closing separator ends the list; with addresses x and y the content becomes prefix,
        // end, x, end, y, end.
        builder.append(getString(R.string.end));
        // With no addresses the content would be prefix plus one end, and this adds a second end.
        if (builder.toString().equals(getString(R.string.commandemail) + getString(R.string.end))) {
            builder.append(getString(R.string.end));
        }
        setCommandContent(builder.toString());
        setCameraId(cameraid);
        setComandType(getString(R.string.editrecipients));
        requestPermission();
    }

    /**
     * One watcher serves all four fields and rechecks all of them after any edit.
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
            // One valid field enables send even if another is invalid; send's own check catches
            // that case.
            if ((!memail1.getText().toString().isEmpty() && FormatUtils.isEmail(memail1.getText().toString())) ||
                    (!memail2.getText().toString().isEmpty() && FormatUtils.isEmail(memail2.getText().toString())) ||
                    (!memail3.getText().toString().isEmpty() && FormatUtils.isEmail(memail3.getText().toString())) ||
                    (!memail4.getText().toString().isEmpty() && FormatUtils.isEmail(memail4.getText().toString()))
            ) {
                msend.setEnabled(true);
            } else {
                msend.setEnabled(false);
            }

        }
    };
}
