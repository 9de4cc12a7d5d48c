/*
 * Butter Knife binding that connects CameraModeActivity's two TextView fields and its gotoChoose
 * handler to views found under a root view, and undoes that on unbind. The constructor lets the
 * base binding run first, then assigns the fields and attaches a click listener to the mode
 * layout; unbind clears them and then calls the base unbind.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseCommandActivity_ViewBinding;

public class CameraModeActivity_ViewBinding extends BaseCommandActivity_ViewBinding {
    private CameraModeActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View cameramodeLayoutView;

    public CameraModeActivity_ViewBinding(CameraModeActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CameraModeActivity_ViewBinding(final CameraModeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mcameramode = Utils.findRequiredViewAsType(source, R.id.cameramode, "field 'mcameramode'", TextView
                .class);
        target.msend = Utils.findRequiredViewAsType(source, R.id.send, "field 'msend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cameramodelayout, "method 'gotoChoose'");
        cameramodeLayoutView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gotoChoose(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CameraModeActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mcameramode = null;
        target.msend = null;

        cameramodeLayoutView.setOnClickListener(null);
        cameramodeLayoutView = null;

        super.unbind();
    }
}
