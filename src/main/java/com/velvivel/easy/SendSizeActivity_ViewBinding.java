/*
 * Binds SendSizeActivity's size label and send field and wires the size row to gotoChoose. The
 * one-argument constructor binds against the window's decor view. The row view is kept so unbind
 * can remove its listener, and unbind clears the target first so a second call throws before
 * anything else is touched.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseCommandActivity_ViewBinding;

public class SendSizeActivity_ViewBinding extends BaseCommandActivity_ViewBinding {
    private SendSizeActivity target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View sendsizeLayoutView;

    public SendSizeActivity_ViewBinding(SendSizeActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public SendSizeActivity_ViewBinding(SendSizeActivity target,View source){
        super(target,source);
        this.target = target;


        target.msendsize = Utils.findRequiredViewAsType(source,R.id.sendsize,"field 'msendsize'", TextView.class);
        target.msend = Utils.findRequiredViewAsType(source,R.id.send,"field 'msend'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.sendsizelayout,"method 'gotoChoose'");
        sendsizeLayoutView = view;
        // The debouncing listener ignores a repeat tap before the first is handled, so one tap
        // opens one chooser.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view){
                target.gotoChoose(view);
            }
        });


    }

    @Override
    public void unbind(){

        SendSizeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind fails at the check above.
        this.target = null;

        target.msendsize = null;
        target.msend = null;

        // Detaching the listener stops the row from keeping the activity reachable.
        sendsizeLayoutView.setOnClickListener(null);
        sendsizeLayoutView = null;

        super.unbind();
    }


}
