/*
 * Binds a TriggerModeActivity to its layout. After the base binding, the constructor stores both
 * checkboxes and four text views in the activity's fields. It routes clicks on three row layouts
 * to gotoChoose, gotoChoose1 and gotoChoose2 through debouncing listeners. unbind clears those
 * fields and listeners, then calls the base unbind, and throws if called twice.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseCommandActivity_ViewBinding;

public class TriggerModeActivity_ViewBinding extends BaseCommandActivity_ViewBinding {
  private TriggerModeActivity target;

  /**
   * These references exist only so unbind can detach the row listeners later.
   */
  private View sensitivityLayoutView;

  private View intervalLayoutView;

  private View timelapseLayoutView;

  public TriggerModeActivity_ViewBinding(TriggerModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TriggerModeActivity_ViewBinding(final TriggerModeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing ID or a view that is not the given class throws here rather than leaving a null
    // field in the activity.
    target.mpirtriggercheck = Utils.findRequiredViewAsType(source, R.id.pirtriggercheck, "field 'mpirtriggercheck'", CheckBox.class);
    target.mtimelapsecheck = Utils.findRequiredViewAsType(source, R.id.timelapsecheck, "field 'mtimelapsecheck'", CheckBox.class);
    target.minterval = Utils.findRequiredViewAsType(source, R.id.interval, "field 'minterval'", TextView.class);
    target.msensitivity = Utils.findRequiredViewAsType(source, R.id.sensitivity, "field 'msensitivity'", TextView.class);
    target.mtimelapse = Utils.findRequiredViewAsType(source, R.id.timelapse, "field 'mtimelapse'", TextView.class);
    target.msend = Utils.findRequiredViewAsType(source, R.id.send, "field 'msend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pirsentivivitylayout, "method 'gotoChoose'");
    sensitivityLayoutView = view;
    // Repeat taps that arrive before the current click is handled are dropped, so one tap opens at
    // most one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoChoose(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pirinternallayout, "method 'gotoChoose1'");
    intervalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoChoose1(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.timelaselayout, "method 'gotoChoose2'");
    timelapseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoChoose2(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TriggerModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    this.target = null;

    target.mpirtriggercheck = null;
    target.mtimelapsecheck = null;
    target.minterval = null;
    target.msensitivity = null;
    target.mtimelapse = null;
    target.msend = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    sensitivityLayoutView.setOnClickListener(null);
    sensitivityLayoutView = null;
    intervalLayoutView.setOnClickListener(null);
    intervalLayoutView = null;
    timelapseLayoutView.setOnClickListener(null);
    timelapseLayoutView = null;

    super.unbind();
  }
}
