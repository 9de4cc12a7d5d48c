/*
 * A text watcher and focus changes both call updateDelIcon, which shows the end icon only while
 * the field is focused and not empty. onTouchEvent treats an ACTION_UP inside the icon's width at
 * the right edge as a clear.
 */
package com.velvivel.easy.widge;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.velvivel.easy.R;

/**
 * An EditText that shows a clear icon at its end while it has text and focus; a tap on the icon
 * empties the field.
 */
public class EditTextWithDel extends EditText {
    private Drawable mDelIcon;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDelIcon = getResources().getDrawable(R.drawable.edit_clear);
        // setCompoundDrawables draws by the drawable's bounds, so without these the icon would
        // have zero size.
        mDelIcon.setBounds(0, 0, mDelIcon.getIntrinsicWidth(), mDelIcon.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelIcon();
            }
        });
        // Sets the first state, since text from XML is set in the super constructor before this
        // watcher exists.
        updateDelIcon();
    }

    private void updateDelIcon() {
        boolean show = isFocused() && length() > 0;
        // Replaces all four compound drawables, so any start, top or bottom drawable set in XML is
        // cleared.
        setCompoundDrawables(null, null, show ? mDelIcon : null, null);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Hides the icon on focus loss and shows it on focus gain if the field has text.
        updateDelIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, which is non-null only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mDelIcon.getIntrinsicWidth()) {
            // Clearing fires afterTextChanged, which hides the icon.
            setText("");
            // Consumes the release, so super does not move the cursor for it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
