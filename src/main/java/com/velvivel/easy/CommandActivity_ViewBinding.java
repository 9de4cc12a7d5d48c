/*
 * Butter Knife binding that assigns CommandActivity's list, delete button and empty-message view
 * from the layout after the base binding has run, and nulls them on unbind. No click listeners are
 * attached here.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseActivity_ViewBinding;

public class CommandActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CommandActivity target;

    public CommandActivity_ViewBinding(CommandActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CommandActivity_ViewBinding(CommandActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.mcommandlist = Utils.findRequiredViewAsType(source, R.id.commandlist, "field 'mcommandlist'", RecyclerView.class);
        target.mdelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mdelete'", ImageButton.class);
        target.mnorecord = Utils.findRequiredViewAsType(source, R.id.norecord, "field 'mnorecord'", TextView.class);
    }

    @Override
    public void unbind() {
        CommandActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mcommandlist = null;
        target.mdelete = null;
        target.mnorecord = null;

        // The base binding is released after this class's own fields.
        super.unbind();
    }
}
