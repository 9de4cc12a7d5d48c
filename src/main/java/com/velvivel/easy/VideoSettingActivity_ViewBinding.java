/*
 * Binds a VideoSettingActivity to its layout. After the base binding, it stores the two value
 * labels and the send view in the activity's fields and routes clicks on the size and length rows
 * to gotoChoose and gotoChooseLength. unbind clears the fields, detaches the listeners, calls the
 * base unbind, and throws if run twice.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseCommandActivity_ViewBinding;

public class VideoSettingActivity_ViewBinding extends BaseCommandActivity_ViewBinding {
  private VideoSettingActivity target;

  private View videosizeLayoutView;

  private View videolengthLayoutView;

  public VideoSettingActivity_ViewBinding(VideoSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required; a missing ID or a view of another class throws at bind time.
   */
  public VideoSettingActivity_ViewBinding(final VideoSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mvideosize = Utils.findRequiredViewAsType(source, R.id.videosize, "field 'mvideosize'", TextView.class);
    target.mvideolength = Utils.findRequiredViewAsType(source, R.id.videolength, "field 'mvideolength'", TextView.class);
    target.msend = Utils.findRequiredViewAsType(source, R.id.send, "field 'msend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videosizelayout, "method 'gotoChoose'");
    videosizeLayoutView = view;
    // The debouncing listener keeps a fast double tap from opening the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoChoose(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.videolengthlayout, "method 'gotoChooseLength'");
    videolengthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoChooseLength(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mvideosize = null;
    target.mvideolength = null;
    target.msend = null;

    // Listeners are removed before the references are dropped, so the row views stop holding
    // callbacks into the activity.
    videosizeLayoutView.setOnClickListener(null);
    videosizeLayoutView = null;
    videolengthLayoutView.setOnClickListener(null);
    videolengthLayoutView = null;

    super.unbind();
  }
}
