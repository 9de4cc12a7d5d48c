/*
 * Lists the command records saved for one camera, newest first, and lets the user clear them.
 * initView builds a vertical list over the shared mcommands list and calls getCommands.
 * getCommands first deletes every record, for any camera, whose time is at or before the cutoff
 * DateUtils.datePlus gives for -90 from now; it then reloads this camera's records and switches
 * between the list and the empty message. delete asks for confirmation in a popup naming the
 * camera, removes each listed record, and reloads through getCommands.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvivel.easy.base.BaseActivity;
import com.velvivel.easy.recyclerview.CommonAdapter;
import com.velvivel.easy.recyclerview.base.ViewHolder;
import com.velvivel.easy.util.DateUtils;
import com.velvivel.easy.util.PopupWindowUtil;
import com.velvivel.greendao.Camera;
import com.velvivel.greendao.Command;
import com.velvivel.greendao.CommandDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommandActivity extends BaseActivity {


    @BindView(R.id.commandlist)
    RecyclerView mcommandlist;
    @BindView(R.id.delete)
    ImageButton mdelete;
    @BindView(R.id.norecord)
    TextView mnorecord;
    /**
     * Shared with the adapter and the layout manager, and refilled in place so the adapter keeps
     * the same list.
     */
    private List<Command> mcommands = new ArrayList<>();
    private CommonAdapter mcommonAdapter;
    private Long cameraid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_command;
    }

    @Override
    public void initView() {
        cameraid = getIntent().getLongExtra("cameraid", 0);
        setTitle(getString(R.string.commandrecord));
        mdelete.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                // Scrolling is turned off while there are no records.
                return mcommands.size() == 0 ? false : true;
            }
        };
        mcommandlist.setLayoutManager(manager);
        mcommonAdapter = new CommonAdapter<Command>(this, R.layout.command_item, mcommands) {
            @Override
            protected void convert(ViewHolder holder, Command commands, final int position) {
                holder.setText(R.id.type, mcommands.get(position).getType());
                holder.setText(R.id.status, mcommands.get(position).getStatus());
                holder.setText(R.id.time, mcommands.get(position).getTime());
            }
        };
        mcommandlist.setAdapter(mcommonAdapter);

        getCommands();
    }

    public void delete(View view) {
        // If no camera row has this id, no popup is shown and nothing is deleted.
        Camera camera = EasyApplication.getDaoSession().getCameraDao().load(cameraid);
        if (camera != null) {
            PopupWindowUtil.createTipCancelWindow(this, getString(R.string.clearcomandtips, camera.getName()), new
                    PopupWindowUtil.IOKClick() {
                        @Override
                        public void okClick() {

                            CommandDao commandDao = EasyApplication.getDaoSession().getCommandDao();
                            // Only the records currently listed are deleted, which are this
                            // camera's records.
                            for (int i = 0; i < mcommands.size(); i++) {
                                commandDao.delete(mcommands.get(i));
                            }
                            // Reloading after the purge finds no rows and switches to the empty
                            // message.
                            getCommands();
                        }
                    });
        }
    }

    public void getCommands() {
        CommandDao commandDao = EasyApplication.getDaoSession().getCommandDao();
        // Times are stored and compared as strings, so the le filter and orderDesc order by the
        // text that DateUtils produces.
        String time = DateUtils.datePlus(new Date(), -90);
        // This purge is not limited to cameraid, so opening any camera's list trims the records of
        // all cameras.
        List<Command> olds = commandDao.queryBuilder().where(CommandDao.Properties.Time.le(time)).list();
        if (olds != null && olds.size() > 0) {
            for (int i = 0; i < olds.size(); i++) {
                commandDao.delete(olds.get(i));
            }
        }

        List<Command> commandList = commandDao.queryBuilder().where(CommandDao.Properties.CameraId.eq(cameraid)).orderDesc(CommandDao.Properties.Time).list();
        // With no rows the else branch hides the list but leaves mcommands as it was.
        if (commandList != null && commandList.size() > 0) {
            mcommands.clear();
            mcommands.addAll(commandList);
            mcommonAdapter.notifyDataSetChanged();
            mcommandlist.setVisibility(View.VISIBLE);
            mnorecord.setVisibility(View.GONE);
            mdelete.setVisibility(View.VISIBLE);
        } else {
            mcommandlist.setVisibility(View.GONE);
            mnorecord.setVisibility(View.VISIBLE);
            mdelete.setVisibility(View.GONE);
        }

    }
}
