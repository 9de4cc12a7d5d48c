/*
 * Binds MainActivity's three view fields by id inside a root view, after the base binding has run,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.mDeviceList = Utils.findRequiredViewAsType(source, R.id.devicelist, "field 'mDeviceList'", RecyclerView.class);
    target.mcheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mcheck'", TextView.class);
    target.mcommandlayout = Utils.findRequiredViewAsType(source, R.id.commandlayout, "field 'mcommandlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws. The fields are cleared before
    // the base class unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceList = null;
    target.mcheck = null;
    target.mcommandlayout = null;

    super.unbind();
  }
}
