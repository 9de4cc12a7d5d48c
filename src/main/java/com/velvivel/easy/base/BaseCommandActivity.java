/*
 * A subclass must call the four setters before requestPermission, which leads to sendSMSS once
 * SEND_SMS is held. sendSMSS inserts a Command row first and puts its row id into the delivery
 * PendingIntent. The receiver registered in initView reads that id back to update the same row.
 * The receiver lives from initView to onDestroy, so a subclass that overrides initView needs
 * super.initView() for the receiver and the check link.
 */
package com.velvivel.easy.base;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velvivel.easy.CommandActivity;
import com.velvivel.easy.EasyApplication;
import com.velvivel.easy.R;
import com.velvivel.easy.util.DateUtils;
import com.velvivel.greendao.Command;
import com.velvivel.greendao.CommandDao;

/**
 * Base of the settings screens: a screen sets the number, content, camera id and type of its
 * command, then calls requestPermission. The command is logged, sent as an SMS and shown in the
 * banner for 5 s, as MainActivity sends the picture request; a delivery report with RESULT_OK
 * marks the logged Command "Received".
 */
public abstract class BaseCommandActivity extends BaseActivity {
    @BindView(R.id.check)
    TextView mcheck;
    @BindView(R.id.commandlayout)
    RelativeLayout mcommandlayout;

    private static final String SENT_SMS_ACTION = "SENT_SMS_ACTION";
    /**
     * Action of the delivery-report broadcast; the same string is used for the receiver's filter
     * and for the PendingIntent given to SmsManager.
     */
    private static final String DELIVERED = "RECEIVE_SMS_ACTION";
    private final Handler mhandler = new Handler();
    private final BroadcastReceiver mdeliverbroadreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any result other than RESULT_OK leaves the row's status as the empty string set at
            // insert.
            if (getResultCode() == Activity.RESULT_OK) {
                CommandDao commandDao = EasyApplication.getDaoSession().getCommandDao();
                // A missing extra yields 0. load returns null when no row has that key, and the
                // null check below skips the update.
                Command command = commandDao.load(intent.getLongExtra("commandid", 0));
                if (command != null) {
                    command.setStatus("Received");
                    commandDao.update(command);
                }
            }
        }
    };
    private String cameraPhonenumber;
    private String commandContent;
    private Long cameraId;
    private String comandType;

    @Override
    public void initView() {
        registerReceiver(mdeliverbroadreceiver, new IntentFilter(DELIVERED));
        mcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(BaseCommandActivity.this, CommandActivity.class);
                // A null cameraId is put as a null Long extra.
                mintent.putExtra("cameraid", cameraId);
                startActivity(mintent);
            }
        });
    }

    public void setCameraPhonenumber(String cameraPhonenumber) {
        this.cameraPhonenumber = cameraPhonenumber;
    }

    public void setCommandContent(String commandContent) {
        this.commandContent = commandContent;
    }

    public void setCameraId(Long cameraId) {
        this.cameraId = cameraId;
    }

    public void setComandType(String comandType) {
        this.comandType = comandType;
    }

    public void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is matched in onRequestPermissionsResult, which sends only if the
            // user grants.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 1);
        } else {
            sendSMSS();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An interrupted request can return empty results; that counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendSMSS();
            } else {
                Toast.makeText(this, "SEND_SMS Denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void sendSMSS() {
        // Only content and number are required; a null type or cameraId is stored as NULL in the
        // row.
        if (commandContent == null || cameraPhonenumber == null) {
            showToast(getString(R.string.emptyphonenumber));
            return;
        }
        Command mcommand = new Command();
        mcommand.setType(comandType);
        mcommand.setStatus("");
        mcommand.setTime(DateUtils.getDate1());
        mcommand.setCameraId(cameraId);
        // The row is inserted before sending. insert returns the new row id and also sets it on
        // mcommand, so a delivery report can find this row.
        long commandid = EasyApplication.getDaoSession().getCommandDao().insert(mcommand);

        mcommandlayout.setVisibility(View.VISIBLE);
        Intent deliveredIntent = new Intent(DELIVERED);
        deliveredIntent.putExtra("commandid", commandid);
        // Using the command id as the request code gives each send its own PendingIntent. With
        // FLAG_UPDATE_CURRENT, a shared code would overwrite the earlier commandid extras, so an
        // older delivery report would mark the newest row.
        PendingIntent mdeliveredintent = PendingIntent.getBroadcast(this, (int) commandid, deliveredIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Every send reuses one PendingIntent with request code 0.
        PendingIntent mpendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(SENT_SMS_ACTION), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        SmsManager.getDefault().sendTextMessage(cameraPhonenumber, null, commandContent, mpendingIntent, mdeliveredintent);
        // Each send posts its own hide. Two sends 3 s apart therefore hide the banner 2 s after
        // the second send.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mcommandlayout.setVisibility(View.GONE);
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(mdeliverbroadreceiver);
    }
}
