/*
 * Binds SendModeActivity's check boxes and text fields and wires its two picker rows to
 * clickMaxnum and clickDailyreport. The two row views are kept so unbind can remove their
 * listeners. unbind clears the target first, so a second call throws, then nulls the fields,
 * detaches the listeners and hands off to the base binding.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseCommandActivity_ViewBinding;

public class SendModeActivity_ViewBinding extends BaseCommandActivity_ViewBinding {
    private SendModeActivity target;

    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View maxnumLayoutView;
    private View dailyreportLayoutView;

    public SendModeActivity_ViewBinding(SendModeActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public SendModeActivity_ViewBinding(SendModeActivity target,View source){
        super(target,source);
        this.target = target;


        target.misstantcheck = Utils.findRequiredViewAsType(source,R.id.instantcheck,"field 'misstantcheck'", CheckBox.class);
        target.mdailyreportcheck = Utils.findRequiredViewAsType(source,R.id.dailyreportcheck,"field 'mdailyreportcheck'", CheckBox.class);
        target.mmaxnum = Utils.findRequiredViewAsType(source,R.id.maxnum,"field 'mmaxnum'", TextView.class);
        target.mtime = Utils.findRequiredViewAsType(source,R.id.time,"field 'mtime'", TextView.class);
        // Only the two picker rows get click handlers here; msend is bound as a field only.
        target.msend = Utils.findRequiredViewAsType(source,R.id.send,"field 'msend'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.maxnumlayout,"method 'clickMaxnum'");
        maxnumLayoutView = view;
        // ButterKnife's debouncing listener drops a second tap that comes before the first has
        // been handled, so one tap opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view){
                target.clickMaxnum(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.dailyreportlayout,"method 'clickDailyreport'");
        dailyreportLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view){
                target.clickDailyreport(view);
            }
        });


    }

    @Override
    public void unbind(){

        SendModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.misstantcheck = null;
        target.mdailyreportcheck = null;
        target.mmaxnum = null;
        target.mtime = null;
        target.msend = null;

        // Removing the listeners lets the rows stop holding references to the activity.
        maxnumLayoutView.setOnClickListener(null);
        maxnumLayoutView = null;

        dailyreportLayoutView.setOnClickListener(null);
        dailyreportLayoutView = null;

        super.unbind();
    }


}
