package com.itheima.wheelpicker;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class WheelPickerTest {
    private final List<Object> picked = new ArrayList<>();

    @Test
    public void dragSettlesOnNearestItemAndClampsToTheData() {
        WheelPicker wheel = new WheelPicker(RuntimeEnvironment.getApplication());
        wheel.setData(Arrays.asList("a", "b", "c", "d", "e", "f"));
        wheel.setOnItemSelectedListener((picker, data, position) -> {
            assertSame(wheel, picker);
            picked.add(data + "@" + position);
        });
        wheel.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());

        drag(wheel, 2.4f);
        drag(wheel, -0.6f);
        drag(wheel, 0.3f);
        drag(wheel, 9);
        drag(wheel, -20);
        assertEquals(Arrays.asList("c@2", "b@1", "b@1", "f@5", "a@0"), picked);

        wheel.setSelectedItemPosition(-1);
        assertEquals(0, wheel.getCurrentItemPosition());
        wheel.setSelectedItemPosition(42);
        assertEquals(5, wheel.getCurrentItemPosition());
        wheel.setData(Arrays.asList("x", "y"));
        assertEquals(1, wheel.getCurrentItemPosition());
        assertEquals(5, picked.size());
    }

    private static void drag(WheelPicker wheel, float items) {
        float step = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics()) * 2);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - items * step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - items * step, 0));
    }
}
