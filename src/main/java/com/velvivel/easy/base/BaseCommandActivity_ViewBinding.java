/*
 * Extends the title-bar binding, so one bind call fills both the base fields and the banner
 * fields. unbind clears the banner fields first, then the parent's.
 */
package com.velvivel.easy.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvivel.easy.R;

/**
 * Binds the command banner that every settings screen's layout holds.
 */
public class BaseCommandActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseCommandActivity target;

  public BaseCommandActivity_ViewBinding(BaseCommandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseCommandActivity_ViewBinding(BaseCommandActivity target, View source) {
    // The parent binds the title bar first, from the same source view.
    super(target, source);

    // Keeps its own reference because the parent's target field is private.
    this.target = target;

    target.mcheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mcheck'", TextView.class);
    target.mcommandlayout = Utils.findRequiredViewAsType(source, R.id.commandlayout, "field 'mcommandlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseCommandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind throws here, before super.unbind is reached.
    this.target = null;

    target.mcheck = null;
    target.mcommandlayout = null;

    // Called last; it clears the title-bar fields and the parent's own target reference.
    super.unbind();
  }
}
