/*
 * Assigns AddDeviceActivity's five bound views from a source view, by default the window's decor
 * view, after the base class binds its own. Each lookup is required and typed, so a missing id or
 * a different view class fails while binding. unbind nulls the target before clearing the fields,
 * so a second call throws. No click handlers are attached here.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseActivity_ViewBinding;
import com.velvivel.easy.widge.EditTextWithDel;

public class AddDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddDeviceActivity target;

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDeviceActivity_ViewBinding(AddDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mconfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mconfirm'", Button.class);
    target.mname = Utils.findRequiredViewAsType(source, R.id.name, "field 'mname'", EditTextWithDel.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", EditTextWithDel.class);
    target.mnumber = Utils.findRequiredViewAsType(source, R.id.phonenumer, "field 'mnumber'", EditTextWithDel.class);
    target.mtitletxt = Utils.findRequiredViewAsType(source, R.id.titletxt, "field 'mtitletxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mconfirm = null;
    target.mname = null;
    target.model = null;
    target.mnumber = null;
    target.mtitletxt = null;

    super.unbind();
  }
}
