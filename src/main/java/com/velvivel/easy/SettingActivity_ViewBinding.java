package com.velvivel.easy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseCommandActivity_ViewBinding;

/**
 * Wires SettingActivity's fields and click handlers. unbind() must undo every field and listener
 * set in the constructor.
 */
public class SettingActivity_ViewBinding extends BaseCommandActivity_ViewBinding {
  private SettingActivity target;

  private View view2131296359;

  private View view2131296432;

  private View view2131296645;

  private View view2131296357;

  private View view2131296646;

  private View view2131296753;

  private View view2131296740;

  private View view2131296660;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the activity's whole decor view, so every id looked up below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change fails here at bind time.
    target.mname = Utils.findRequiredViewAsType(source, R.id.name, "field 'mname'", TextView.class);
    target.mphonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'mphonenumber'", TextView.class);
    target.mmodel = Utils.findRequiredViewAsType(source, R.id.model, "field 'mmodel'", TextView.class);
    // mdelete is bound as a field only; no click handler is attached to it here.
    target.mdelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mdelete'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.camerastatus, "method 'camerastatus'");
    view2131296359 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls camerastatus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camerastatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecipients, "method 'ecipients'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ecipients(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendmode, "method 'sendmode'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendmode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameramode, "method 'cameramode'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameramode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendsize, "method 'sendsize'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendsize(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videosettings, "method 'videosettings'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videosettings(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.triggermode, "method 'triggermode'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.triggermode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smsswitch, "method 'smsswitch'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsswitch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() call throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mname = null;
    target.mphonenumber = null;
    target.mmodel = null;
    target.mdelete = null;

    // Each listener is removed so the views no longer hold a handler that references the activity.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;

    // The base class is released last, after this class's own bindings.
    super.unbind();
  }
}
