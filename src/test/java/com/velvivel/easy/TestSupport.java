package com.velvivel.easy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvivel.greendao.Camera;

import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests.
 */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * Stores a camera as it stands in the database, with the given time.
     */
    static Camera storeCamera(String name, String phonenumber, String time) {
        Camera camera = new Camera(null, name, "M1", phonenumber, time);
        EasyApplication.getDaoSession().getCameraDao().insert(camera);
        return camera;
    }

    /**
     * The texts of the list's row at position (header included), for the view id.
     */
    static String rowText(RecyclerView list, int position, int id) {
        shadowOf(getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a button of the popup shown last.
     */
    static void clickPopup(int id) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
