/*
 * Lists the stored cameras from the greenDAO session, newest first, under a header that shows
 * their count. It also sends a fixed get-picture SMS command to a chosen camera. onResume reloads
 * the list every time the screen returns, so adds, edits and deletes made on other screens appear.
 * Confirming get-picture stores the camera's number and id in fields; requestPermission then
 * either sends at once or leaves the send to onRequestPermissionsResult. sendSMSS inserts a
 * Command row and puts its id in the delivery broadcast, and Deliverbroadreceiver marks that row
 * "Received" when the report arrives. Both receivers are registered in initView and unregistered
 * in onDestroy.
 */
package com.velvivel.easy;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvivel.easy.base.BaseActivity;
import com.velvivel.easy.recyclerview.CommonAdapter;
import com.velvivel.easy.recyclerview.base.ViewHolder;
import com.velvivel.easy.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.velvivel.easy.util.DateUtils;
import com.velvivel.easy.util.PopupWindowUtil;
import com.velvivel.easy.widge.SlideRecyclerView;
import com.velvivel.greendao.Camera;
import com.velvivel.greendao.CameraDao;
import com.velvivel.greendao.CameraSetting;
import com.velvivel.greendao.CameraSettingDao;
import com.velvivel.greendao.Command;
import com.velvivel.greendao.CommandDao;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity{
    @BindView(R.id.devicelist)
    RecyclerView mDeviceList;
    @BindView(R.id.check)
    TextView mcheck;
    @BindView(R.id.commandlayout)
    RelativeLayout mcommandlayout;

    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private View mHeadView;//添加首部
    /**
     * The adapter holds this same list object, so getCameras refills it in place with clear and
     * addAll and never replaces it.
     */
    private List<Camera> mdevices=new ArrayList<>();
    private TextView mheadTitle;
    private Sendbroadreceiver msendbroadreceiver;
    private Deliverbroadreceiver mdeliverbroadreceiver;
    /**
     * These action strings link the PendingIntents built in sendSMSS to the two receivers
     * registered in initView, one for the sent status and one for the delivery report.
     */
    private final String SENT_SMS_ACTION = "SENT_SMS_ACTION";
    private final String DELIVERED = "RECEIVE_SMS_ACTION";
    private Handler mhandler=new Handler();
    /**
     * The get-picture confirm callback sets these two fields. sendSMSS reads them, possibly later
     * from the permission callback. The check button also reads currentCameraId, which stays null
     * until a camera has been chosen.
     */
    private String currentPhoneNumber;
    private Long currentCameraId;
    /**
     * Row id returned by the Command insert in sendSMSS. It is used both as the delivery request
     * code and as the "commandid" extra.
     */
    private Long commandid;

    @Override
    public void back(View view) {
        // Opens AddDeviceActivity without an "id" extra, unlike the edit button, which passes the
        // camera's id.
        startActivity(new Intent(MainActivity.this,AddDeviceActivity.class));
    }

    public void about(View view) {
        startActivity(new Intent(MainActivity.this,AboutActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets the list pick up changes made in AddDeviceActivity or
        // SettingActivity.
        getCameras();
    }

    public void getCameras(){
        //关闭所有已打开菜单
        SlideRecyclerView mRecyclerView = (SlideRecyclerView) mDeviceList;
        // Closes any row whose menu was swiped open, so that no row stays open over the reloaded
        // data.
        mRecyclerView.closeMenu();

        CameraDao cameraDao=EasyApplication.getDaoSession().getCameraDao();
        List<Camera> cameras=cameraDao.queryBuilder().orderDesc(CameraDao.Properties.Time).list();
        // With no cameras, the list is emptied and AddDeviceActivity opens. Because onResume calls
        // this method, coming back with still no cameras opens that screen again.
        if(cameras!=null&&cameras.size()>0){
            mdevices.clear();
            mdevices.addAll(cameras);
        }else {
            mdevices.clear();
            //添加摄像头
            startActivity(new Intent(MainActivity.this,AddDeviceActivity.class));
        }
        // For example, with three cameras the header reads the devicetitle string followed by
        // "(3)".
        mheadTitle.setText(getString(R.string.devicetitle)+"("+mdevices.size()+")");
        // Notifies the wrapper, not the inner adapter, because the wrapper owns the header row and
        // the item positions.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        msendbroadreceiver=new Sendbroadreceiver();
        mdeliverbroadreceiver=new Deliverbroadreceiver();
        registerReceiver(msendbroadreceiver,new IntentFilter(SENT_SMS_ACTION));
        registerReceiver(mdeliverbroadreceiver,new IntentFilter(DELIVERED));
        // With no devices, vertical scrolling is turned off, so the lone header cannot be dragged.
        LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(MainActivity.this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                if(mdevices.size()!=0){
                   return true;
                }else {
                    return false;
                }
            }
        };
        mDeviceList.setLayoutManager(mLinearLayoutManager);
        CommonAdapter mCommonAdapter=new CommonAdapter<Camera>(this,R.layout.device_item,mdevices) {
            @Override
            protected void convert(ViewHolder holder, Camera camera, final int position) {
                LinearLayout mrootlayout=holder.getView(R.id.rootlayout);
                RelativeLayout mdeletelayout=holder.getView(R.id.deletelayout);
                // The code treats position as offset by the one header, so the first camera is at
                // position 1. A single camera gets the standalone shape. Otherwise position 1 gets
                // the top shape, position mdevices.size() the bottom shape, and the rest the
                // middle shape. For example, with three cameras, positions 1, 2 and 3 get top,
                // middle and bottom.
                if(mdevices.size()==1){
                    mrootlayout.setBackground(getResources().getDrawable(R.drawable.bg_item_shape));
                    mdeletelayout.setBackground(getResources().getDrawable(R.drawable.bg_itemdelete_shape));
                }else {
                    if(position==1){
                        mrootlayout.setBackground(getResources().getDrawable(R.drawable.bg_itemtop_shape));
                        mdeletelayout.setBackground(getResources().getDrawable(R.drawable.bg_itemdeletetop_shape));
                    }else if(position==mdevices.size()){
                        mrootlayout.setBackground(getResources().getDrawable(R.drawable.bg_itembottom_shape));
                        mdeletelayout.setBackground(getResources().getDrawable(R.drawable.bg_itemdeletebottom_shape));
                    }else {
                        mrootlayout.setBackground(getResources().getDrawable(R.drawable.bg_item_shape1));
                        mdeletelayout.setBackground(getResources().getDrawable(R.drawable.bg_itemdelete_shape));
                    }
                }
                holder.setOnClickListener(R.id.edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mintent=new Intent(MainActivity.this,AddDeviceActivity.class);
                        // position-1 turns the adapter position into the mdevices index. Edit
                        // passes the id as "id", while setting passes it as "cameraid".
                        mintent.putExtra("id",mdevices.get(position-1).getId());
                        startActivity(mintent);
                    }
                });
                holder.setOnClickListener(R.id.setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mintent=new Intent(MainActivity.this,SettingActivity.class);
                        mintent.putExtra("cameraid",mdevices.get(position-1).getId());
                        startActivity(mintent);
                    }
                });
                holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupWindowUtil.createCancelWindow(MainActivity.this,getString(R.string.deletetips,mdevices.get(position-1).getName()),new PopupWindowUtil.IOKClick() {
                            @Override
                            public void okClick() {
                                // Deletes the camera, then deletes the first settings row whose
                                // CameraId matches. It reads that id from the same list entry,
                                // which stays in mdevices until getCameras refills the list.
                                EasyApplication.getDaoSession().getCameraDao().delete(mdevices.get(position-1));
                                CameraSettingDao cameraSettingDao=EasyApplication.getDaoSession().getCameraSettingDao();
                                List<CameraSetting> cameraSettings=cameraSettingDao.queryBuilder().where(CameraSettingDao.Properties.CameraId.eq(mdevices.get(position-1).getId())).list();
                                if(cameraSettings!=null&&cameraSettings.size()>0){
                                    cameraSettingDao.delete(cameraSettings.get(0));
                                }
                                getCameras();
                            }
                        });
                    }
                });
                holder.setOnClickListener(R.id.getpic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupWindowUtil.createCancelWindow(MainActivity.this,getString(R.string.getpictips),new PopupWindowUtil.IOKClick() {
                            @Override
                            public void okClick() {
                                // The number and id go into fields because sending may happen
                                // later, in the permission callback, where position is not
                                // available.
                                currentPhoneNumber=mdevices.get(position-1).getPhonenumber();
                                currentCameraId=mdevices.get(position-1).getId();
                                requestPermission();
                            }
                        });
                    }
                });
                holder.setText(R.id.name,mdevices.get(position-1).getName());
                holder.setText(R.id.phonenumber,mdevices.get(position-1).getPhonenumber());
            }
        };
        mHeaderAndFooterWrapper=new HeaderAndFooterWrapper(mCommonAdapter);
        mHeadView = View.inflate(this, R.layout.ltaheader, null);
        mheadTitle=mHeadView.findViewById(R.id.ltatitle);
        mheadTitle.setText(getString(R.string.devicetitle)+"("+mdevices.size()+")");

        mHeaderAndFooterWrapper.addHeaderView(mHeadView);
        mDeviceList.setAdapter(mHeaderAndFooterWrapper);
        // Opens CommandActivity for the camera most recently confirmed for get-picture. The extra
        // is null if no camera has been chosen yet.
        mcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent=new Intent(MainActivity.this,CommandActivity.class);
                mintent.putExtra("cameraid",currentCameraId);
                startActivity(mintent);
            }
        });
    }

    /**
     * Request code 1 must match the case handled in onRequestPermissionsResult.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请SEND_SMS权限
            if (ContextCompat.checkSelfPermission(MainActivity.this,
                    Manifest.permission.SEND_SMS)
                    !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this,
                        new String[]{Manifest.permission.SEND_SMS
                        },
                        1);
            } else {//有权限直接发送短信
                sendSMSS();
            }
        } else {// Before Android 6 the permission is granted at install.
            sendSMSS();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults means the request was interrupted, so it is treated the
                // same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意，执行操作
                    sendSMSS();
                } else {//用户拒绝，提示用户
                    Toast.makeText(MainActivity.this, "SEND_SMS Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
     /**
      * Sends the getpic command text only when a phone number is set; otherwise it shows a toast.
      */
     private void sendSMSS() {
         String content=getString(R.string.commandgetpic);

         if(content!=null&& currentPhoneNumber!=null){
             // The Command row is inserted with an empty status before sending, so the delivery
             // report has a row to update.
             Command mcommand=new Command();
             mcommand.setType("Get Pic/Video");
             mcommand.setStatus("");
             mcommand.setTime(DateUtils.getDate1());
             mcommand.setCameraId(currentCameraId);
             CommandDao commandDao=EasyApplication.getDaoSession().getCommandDao();
             commandid=commandDao.insert(mcommand);

            // The command layout is shown during the send and hidden 5000 ms later by the posted
            // runnable.
            mcommandlayout.setVisibility(View.VISIBLE);

            Intent sentIntent;
            Intent deliveredIntent;
            deliveredIntent=new Intent(DELIVERED);
            deliveredIntent.putExtra("commandid",commandid);
            SmsManager smsManager= SmsManager.getDefault();
            sentIntent =new Intent(SENT_SMS_ACTION);
            // The delivery PendingIntent takes the command's row id as its request code, so each
            // send keeps its own commandid extra and its report marks its own command. Android 12+
            // targets require an explicit mutability flag.
            PendingIntent mdeliveredintent=PendingIntent.getBroadcast(MainActivity.this, commandid.intValue(),deliveredIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            // The sent intent always uses request code 0 and has no extra. Repeated sends
            // therefore reuse one PendingIntent, which FLAG_UPDATE_CURRENT updates in place.
            PendingIntent mpendingIntent=PendingIntent.getBroadcast(MainActivity.this, 0,sentIntent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
            // A null service-center address makes SmsManager use the default one.
            smsManager.sendTextMessage(currentPhoneNumber, null, content, mpendingIntent, mdeliveredintent);

            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mcommandlayout.setVisibility(View.GONE);
                }
            },5000);
         }else {
             Toast.makeText(MainActivity.this,getString(R.string.emptyphonenumber), Toast.LENGTH_SHORT).show();
         }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver calls in initView.
        unregisterReceiver(msendbroadreceiver);
        unregisterReceiver(mdeliverbroadreceiver);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    class Sendbroadreceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getResultCode();
        }
    }

    /**
     * Receives delivery reports. Only RESULT_OK changes data: it loads the Command by the
     * "commandid" extra, defaulting to 0, and sets its status to "Received". RESULT_CANCELED is
     * only logged.
     */
    class Deliverbroadreceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            int resultCode=getResultCode();
            switch(resultCode)
            {
                case Activity.RESULT_OK:
                    CommandDao commandDao=EasyApplication.getDaoSession().getCommandDao();
                    Command command=commandDao.load(intent.getLongExtra("commandid",0));
                    // The null check covers an id that has no row, such as a command deleted
                    // before its report came in.
                    if(command!=null){
                        command.setStatus("Received");
                        commandDao.update(command);
                    }
                    Log.i("====>","RESULT_OK");
                    break;
                case Activity.RESULT_CANCELED:
                    Log.i("=====>","RESULT_CANCELED");
                    break;
            }

        }
    }
}
