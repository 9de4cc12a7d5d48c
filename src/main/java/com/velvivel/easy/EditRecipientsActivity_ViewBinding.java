/*
 * Butter Knife binding that fills EditRecipientsActivity's four email fields and its send button
 * from the layout after the base binding has run, and nulls them on unbind. It only looks up
 * fields and attaches no listeners, so the text watchers and send handling come from the activity
 * itself.
 */
package com.velvivel.easy;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velvivel.easy.base.BaseCommandActivity_ViewBinding;

public class EditRecipientsActivity_ViewBinding extends BaseCommandActivity_ViewBinding {
    private EditRecipientsActivity target;

    public EditRecipientsActivity_ViewBinding(EditRecipientsActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public EditRecipientsActivity_ViewBinding(EditRecipientsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another type, so all five views must exist in the layout.
        target.memail1 = Utils.findRequiredViewAsType(source, R.id.email1, "field 'memail1'", TextView.class);
        target.memail2 = Utils.findRequiredViewAsType(source, R.id.email2, "field 'memail2'", TextView.class);
        target.memail3 = Utils.findRequiredViewAsType(source, R.id.email3, "field 'memail3'", TextView.class);
        target.memail4 = Utils.findRequiredViewAsType(source, R.id.email4, "field 'memail4'", TextView.class);
        target.msend = Utils.findRequiredViewAsType(source, R.id.send, "field 'msend'", TextView.class);
    }

    @Override
    public void unbind() {
        EditRecipientsActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memail1 = null;
        target.memail2 = null;
        target.memail3 = null;
        target.memail4 = null;
        target.msend = null;

        // The base binding is released after this class's own fields.
        super.unbind();
    }
}
