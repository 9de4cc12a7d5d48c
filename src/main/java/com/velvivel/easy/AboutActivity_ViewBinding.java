/*
 * Binds AboutActivity's four labels and its two clickable rows to views found under a source view,
 * by default the window's decor view, and releases them again. The base class binds first. Each
 * required lookup then fails if the view is missing or of another type. Each row's click goes
 * through a debouncing listener to update or clearCache. unbind nulls the target first, so a
 * second call throws, then clears fields and listeners before the base class unbinds.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View updateLayoutView;

  private View clearLayoutView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mappname = Utils.findRequiredViewAsType(source, R.id.appname, "field 'mappname'", TextView.class);
    target.mversion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mversion'", TextView.class);
    target.mcache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'mcache'", TextView.class);
    target.mlanguage = Utils.findRequiredViewAsType(source, R.id.language, "field 'mlanguage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.updatelayout, "method 'update'");
    updateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.update(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearlayout, "method 'clearCache'");
    clearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearCache(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mappname = null;
    target.mversion = null;
    target.mcache = null;
    target.mlanguage = null;

    updateLayoutView.setOnClickListener(null);
    updateLayoutView = null;
    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;

    super.unbind();
  }
}
