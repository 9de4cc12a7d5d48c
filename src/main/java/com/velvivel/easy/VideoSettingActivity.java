/*
 * Edits a camera's video size and length and sends them as a command. initView loads the first
 * stored CameraSetting row for the intent's camera ID. It shows the size as a label from an array
 * indexed by the stored number, and the length as that number followed by the seconds text. Two
 * rows open SelectItemActivity with request codes 1 and 2, and onActivityResult copies the choice
 * into the in-memory row. send saves the row and builds the command from its two numbers.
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

public class VideoSettingActivity extends BaseCommandActivity {

    @BindView(R.id.videosize)
    TextView mvideosize;

    @BindView(R.id.videolength)
    TextView mvideolength;

    @BindView(R.id.send)
    TextView msend;

    private CameraSetting cameraSetting;
    private Long cameraid;

    private String phonenumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_videosetting;
    }

    @Override
    public void initView() {
        super.initView();

        setTitle(getString(R.string.videosettings));

        // Defaults to 0 when the launching intent carries no cameraid extra.
        cameraid = getIntent().getLongExtra("cameraid",0l);

        phonenumber = getIntent().getStringExtra("cameraphonenumber");

        List<CameraSetting> cameraSettings = EasyApplication.getDaoSession().getCameraSettingDao().queryBuilder().where(CameraSettingDao.Properties.CameraId.eq(cameraid)).list();

        if(cameraSettings!=null&&cameraSettings.size()>0) {

            cameraSetting = cameraSettings.get(0);

            String[] videosizes = getResources().getStringArray(R.array.videosize);

            // The stored size must be a valid index into the videosize array, or this lookup
            // throws.
            mvideosize.setText(videosizes[cameraSetting.getVideosize()]);

            // Unlike the size, the length is stored as a plain number of seconds rather than an
            // index, so the label is rebuilt by appending the unit text.
            mvideolength.setText(cameraSetting.getVideolength()+getString(R.string.sec));
        }

    }

    @OnClick(R.id.videosizelayout)
    public void gotoChoose(View v){
        // A camera with no stored settings row has nothing to show or send.
        if(cameraSetting == null){
            return;
        }

        Intent intent = new Intent(VideoSettingActivity.this,SelectItemActivity.class);
        intent.putExtra("title",getString(R.string.videosize));
        intent.putExtra("item",cameraSetting.getVideosize());
        intent.putExtra("items",getResources().getStringArray(R.array.videosize));
        startActivityForResult(intent,1);
    }

    @OnClick(R.id.videolengthlayout)
    public void gotoChooseLength(View v){
        // A camera with no stored settings row has nothing to show or send.
        if(cameraSetting == null){
            return;
        }
        Intent intent = new Intent(VideoSettingActivity.this,SelectItemActivity.class);
        intent.putExtra("title",getString(R.string.videolength));

        // The chooser needs an index, so the stored length is matched against the array's labels:
        // a stored 10 matches a label equal to 10 followed by the seconds text. With no match, the
        // first item, index 0, is preselected.
        String[] videolengthitems = getResources().getStringArray(R.array.VideoLength);
        int selected_item = 0;
        for(int i= 0; i< videolengthitems.length;i++){
            if((cameraSetting.getVideolength()+getString(R.string.sec)).equals(videolengthitems[i])){
                selected_item = i;
                break;
            }
        }
        intent.putExtra("item",selected_item);
        intent.putExtra("items",getResources().getStringArray(R.array.VideoLength));
        startActivityForResult(intent,2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of 0 is applied; other codes leave the row and the labels unchanged.
        if(resultCode==0) {

            if(requestCode==1) {
                String[] videosizes = getResources().getStringArray(R.array.videosize);

                cameraSetting.setVideosize(data.getIntExtra("item", 0));

                mvideosize.setText(videosizes[cameraSetting.getVideosize()]);
            }else{
                // Any request code other than 1 is treated as the length answer.
                String[] videolengthitems = getResources().getStringArray(R.array.VideoLength);
                int item = data.getIntExtra("item", 0);

                // The chosen label is turned back into seconds by removing the unit text and
                // parsing the rest; a label that is not a whole number once stripped makes
                // parseInt throw NumberFormatException.
                cameraSetting.setVideolength(Integer.parseInt(videolengthitems[item].replace(getString(R.string.sec),"")));

                mvideolength.setText(cameraSetting.getVideolength()+getString(R.string.sec));
            }
        }
    }

    public void send(View v){
        // A camera with no stored settings row has nothing to show or send.
        if(cameraSetting == null){
            return;
        }

        // The row is saved before the command is built, so the edited values persist once send
        // runs.
        EasyApplication.getDaoSession().getCameraSettingDao().update(cameraSetting);

        setCameraPhonenumber(phonenumber);

        // Sends the size index and the length in seconds, both as text, in that order.
        setCommandContent(getString(R.string.commandvideosetting,cameraSetting.getVideosize()+"",cameraSetting.getVideolength()+""));
        setCameraId(cameraid);
        setComandType(getString(R.string.videosettings));

        requestPermission();
    }
}
