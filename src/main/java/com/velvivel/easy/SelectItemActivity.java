/*
 * Shows a string list passed in the starting intent and lets the user mark one row, then returns
 * the marked index to the caller. initView copies the "items" extra into mitems, reads the
 * starting index from the "item" extra, and builds an adapter whose convert draws the check button
 * only on the marked row. A row tap moves the mark and redraws every row. Both back paths hand the
 * index back through back, with result code 0 and an "item" extra.
 */
package com.velvivel.easy;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvivel.easy.base.BaseActivity;
import com.velvivel.easy.recyclerview.CommonAdapter;
import com.velvivel.easy.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectItemActivity extends BaseActivity {

    @BindView(R.id.list)
    RecyclerView mlist;

    /**
     * Backing list for the adapter; convert reads each row's text from here by position.
     */
    private List<String> mitems = new ArrayList<>();
    /**
     * 返回键监听动作
     *
     * @param view
     */
    @Override
    public void back(View view) {
        // SendSizeActivity accepts the answer only for result code 0, so the code here and the
        // check there must stay in step.
        Intent intent = new Intent();
        intent.putExtra("item", item);
        setResult(0, intent);
        finish();
    }

    /**
     * The phone's back key returns the marked index too, as the title bar's back does.
     */
    @Override
    public void onBackPressed() {
        back(null);
    }

    /**
     * Index of the marked row, used by convert, changed by row taps and returned by back.
     */
    private int item;
    private CommonAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_item;
    }

    @Override
    public void initView() {

        setTitle(getIntent().getStringExtra("title"));
        // With no "item" extra the first row starts marked.
        item = getIntent().getIntExtra("item", 0);

        mlist.setLayoutManager(new LinearLayoutManager(this));
        String[] items = getIntent().getStringArrayExtra("items");


        // Starts the list empty so it holds exactly the passed entries.
        mitems.clear();
        for (int i = 0; i < items.length; i++) {
            mitems.add(items[i]);
        }

        // convert ignores the item object o and reads mitems by position, which is the same list
        // handed to the adapter.
        adapter = new CommonAdapter(this, R.layout.selectdevice_item, mitems) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {

                holder.setText(R.id.name, mitems.get(position));

                ImageButton select  = holder.getConvertView().findViewById(R.id.select);
                // The check button shows only on the row whose position equals item, so at most
                // one row is marked.
                if(position == item){
                    select.setVisibility(View.VISIBLE);
                }else{
                    select.setVisibility(View.GONE);
                }

                holder.setOnClickListener(R.id.itemroot, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps only move the mark and do not close the screen; the index is sent
                        // back when the user leaves.
                        item = position;
                        // A full rebind is needed so the row marked before also hides its check
                        // button.
                        notifyDataSetChanged();
                    }
                });

                // Divider choice, e.g. with 3 rows: row 0 gets linetop and linebottom1, row 2 gets
                // only linebottom, row 1 gets only linebottom1. A single row counts as the first,
                // since position 0 is tested before the last position.
                if(position == 0){
                    holder.setVisible(R.id.linetop,true);
                    holder.setVisible(R.id.linebottom,false);
                    holder.setVisible(R.id.linebottom1,true);
                }else if(position == mitems.size() -1){
                    holder.setVisible(R.id.linetop,false);
                    holder.setVisible(R.id.linebottom,true);
                    holder.setVisible(R.id.linebottom1,false);
                }else{
                    holder.setVisible(R.id.linetop,false);
                    holder.setVisible(R.id.linebottom,false);
                    holder.setVisible(R.id.linebottom1,true);
                }
            }
        };
        mlist.setAdapter(adapter);

    }
}
