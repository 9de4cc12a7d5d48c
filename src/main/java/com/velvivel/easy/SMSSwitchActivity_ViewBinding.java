/*
 * Binds SMSSwitchActivity's four view fields by id after the base binding has run. It also routes
 * clicks on the setlayout view to clickDailyreport through a DebouncingOnClickListener. That view
 * is kept in a field so unbind can remove its listener. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseCommandActivity_ViewBinding;

public class SMSSwitchActivity_ViewBinding extends BaseCommandActivity_ViewBinding {
  private SMSSwitchActivity target;

  private View setlayoutView;

  public SMSSwitchActivity_ViewBinding(SMSSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMSSwitchActivity_ViewBinding(final SMSSwitchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.moncheck = Utils.findRequiredViewAsType(source, R.id.oncheck, "field 'moncheck'", CheckBox.class);
    target.msetcheck = Utils.findRequiredViewAsType(source, R.id.setcheck, "field 'msetcheck'", CheckBox.class);
    target.msettime = Utils.findRequiredViewAsType(source, R.id.settime, "field 'msettime'", TextView.class);
    target.msend = Utils.findRequiredViewAsType(source, R.id.send, "field 'msend'", TextView.class);
    // The view is looked up as required, so a layout without setlayout fails here with the method
    // name in the message.
    view = Utils.findRequiredView(source, R.id.setlayout, "method 'clickDailyreport'");
    setlayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDailyreport(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SMSSwitchActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moncheck = null;
    target.msetcheck = null;
    target.msettime = null;
    target.msend = null;

    // Removing the listener drops the anonymous class's reference to the activity before the base
    // class unbind runs.
    setlayoutView.setOnClickListener(null);
    setlayoutView = null;

    super.unbind();
  }
}
