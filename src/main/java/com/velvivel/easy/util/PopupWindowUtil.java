/*
 * Two confirm helpers share showConfirm: it inflates one layout, shows it at once in the screen's
 * center and returns the showing window. createPopupWindow only builds a window and leaves both
 * content and display to the caller. OK runs the caller's IOKClick after closing the popup.
 */
package com.velvivel.easy.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velvivel.easy.R;

public class PopupWindowUtil {

    public interface IOKClick {
        void okClick();
    }

    /**
     * Shows text with cancel and OK in the middle of the screen; OK closes it and runs okClick.
     */
    public static PopupWindow createCancelWindow(Activity activity, String text, IOKClick iokClick) {
        // The returned window is already showing.
        return showConfirm(activity, text, iokClick, false);
    }

    /**
     * As createCancelWindow, under a "tips" title.
     */
    public static PopupWindow createTipCancelWindow(Activity activity, String text, IOKClick iokClick) {
        return showConfirm(activity, text, iokClick, true);
    }

    /**
     * A bottom popup holding view; the caller fills and shows it.
     */
    public static PopupWindow createPopupWindow(Activity activity, View view) {
        // The fourth argument makes the window focusable, so it takes key input, such as the back
        // key, while shown.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside-touchable lets a tap outside close the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    private static PopupWindow showConfirm(Activity activity, String text, final IOKClick iokClick, boolean tip) {
        View view = View.inflate(activity, R.layout.popup_cancel, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The tip title is shown only for createTipCancelWindow.
        view.findViewById(R.id.tiptitle).setVisibility(tip ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.content)).setText(text);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is already closed when okClick runs.
                popupWindow.dismiss();
                // iokClick must not be null, or a tap on OK throws here.
                iokClick.okClick();
            }
        });
        // Anchored to the activity's decor view, so the activity's window must be attached when
        // this runs.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return popupWindow;
    }
}
