/*
 * Connects a SettingActivity to its inflated layout. The constructor first lets the base binding
 * do its part, then looks up each required view by ID. It stores four of them in the activity's
 * fields and attaches debouncing click listeners on eight more, each forwarding to the activity
 * method of the same name. unbind reverses this, clearing the fields and listeners before handing
 * off to the base, and may run only once per binding.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseCommandActivity_ViewBinding;

/**
 * Each stored View is kept only so unbind can detach its listener later; the activity never reads
 * these references.
 */
public class SettingActivity_ViewBinding extends BaseCommandActivity_ViewBinding {
  private SettingActivity target;

  private View camerastatusView;

  private View recipientsView;

  private View sendmodeView;

  private View cameramodeView;

  private View sendsizeView;

  private View videosettingsView;

  private View triggermodeView;

  private View smsswitchView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole activity
   * layout.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing ID or a view of the wrong class throws at bind time, and
   * the quoted description names the field or method in that error.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // One scratch variable is reused for each clickable view before its reference is copied into
    // the matching field.
    View view;
    target.mname = Utils.findRequiredViewAsType(source, R.id.name, "field 'mname'", TextView.class);
    target.mphonenumber = Utils.findRequiredViewAsType(source, R.id.phonenumber, "field 'mphonenumber'", TextView.class);
    target.mmodel = Utils.findRequiredViewAsType(source, R.id.model, "field 'mmodel'", TextView.class);
    target.mdelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mdelete'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.camerastatus, "method 'camerastatus'");
    camerastatusView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches camerastatus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.camerastatus(clickedView);
      }
    });
    // The ID, method and description all use ecipients, while the stored field is recipientsView;
    // the matching step in unbind must use that same field.
    view = Utils.findRequiredView(source, R.id.ecipients, "method 'ecipients'");
    recipientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ecipients(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendmode, "method 'sendmode'");
    sendmodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendmode(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameramode, "method 'cameramode'");
    cameramodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cameramode(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendsize, "method 'sendsize'");
    sendsizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendsize(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.videosettings, "method 'videosettings'");
    videosettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.videosettings(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.triggermode, "method 'triggermode'");
    triggermodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.triggermode(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.smsswitch, "method 'smsswitch'");
    smsswitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.smsswitch(clickedView);
      }
    });
  }

  /**
   * Must run after binding; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated call fail fast instead of repeating the
    // cleanup.
    this.target = null;

    target.mname = null;
    target.mphonenumber = null;
    target.mmodel = null;
    target.mdelete = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    camerastatusView.setOnClickListener(null);
    camerastatusView = null;
    recipientsView.setOnClickListener(null);
    recipientsView = null;
    sendmodeView.setOnClickListener(null);
    sendmodeView = null;
    cameramodeView.setOnClickListener(null);
    cameramodeView = null;
    sendsizeView.setOnClickListener(null);
    sendsizeView = null;
    videosettingsView.setOnClickListener(null);
    videosettingsView = null;
    triggermodeView.setOnClickListener(null);
    triggermodeView = null;
    smsswitchView.setOnClickListener(null);
    smsswitchView = null;

    // The base unbind runs last, mirroring the constructor, where the base binds first.
    super.unbind();
  }
}
