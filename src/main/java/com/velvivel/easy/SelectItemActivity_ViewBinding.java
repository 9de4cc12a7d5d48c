/*
 * Binds the list view of SelectItemActivity and clears it again on unbind. The one-argument
 * constructor looks up views in the window's decor view, and a second unbind throws instead of
 * running twice.
 */
package com.velvivel.easy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseActivity_ViewBinding;

public class SelectItemActivity_ViewBinding extends BaseActivity_ViewBinding{
    private SelectItemActivity target;

    public SelectItemActivity_ViewBinding(SelectItemActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public SelectItemActivity_ViewBinding(SelectItemActivity target,View source){
        super(target,source);

        this.target = target;

        // Fails at bind time if the layout has no R.id.list view or it is not a RecyclerView.
        target.mlist = Utils.findRequiredViewAsType(source,R.id.list,"field 'mlist'", RecyclerView.class);

    }

    @Override
    public void unbind(){

        SelectItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mlist = null;

        super.unbind();
    }
}
