/*
 * ButterKnife.bind(activity) finds this class by its name and returns it as the Unbinder. The
 * constructor copies the two title-bar views into the activity's fields, and unbind nulls them
 * again.
 */
package com.velvivel.easy.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivel.easy.R;

/**
 * Binds the title bar that every screen's layout holds.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Using the decor view as the source lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not an ImageButton.
    target.mback = Utils.findRequiredViewAsType(source, R.id.back, "field 'mback'", ImageButton.class);
    target.mtitletxt = Utils.findRequiredViewAsType(source, R.id.titletxt, "field 'mtitletxt'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields so that any repeat call
    // fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mback = null;
    target.mtitletxt = null;
  }
}
