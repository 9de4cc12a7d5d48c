package com.velvivel.easy.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to show a menu: a row is a ViewGroup whose last child is the menu,
 * laid out beyond the row's right edge. A row left more than half open opens fully on release,
 * otherwise it slides back. Touching another row closes the open one.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int mTouchSlop;
    private ViewGroup mSlideView;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mSliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = x;
            mDownY = y;
            mLastX = x;
            mSliding = false;
            View child = findChildViewUnder(x, y);
            if (child != mSlideView) {
                closeMenu();
            }
            mSlideView = child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1 ? (ViewGroup) child : null;
            mMenuWidth = mSlideView == null ? 0 : mSlideView.getChildAt(mSlideView.getChildCount() - 1).getWidth();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && mSlideView != null && isSideways(e)) {
            mSliding = true;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With no touchable view under the finger the moves come here without onInterceptTouchEvent.
        if (!mSliding && e.getAction() == MotionEvent.ACTION_MOVE && mSlideView != null) {
            mSliding = isSideways(e);
        }
        if (!mSliding) {
            return super.onTouchEvent(e);
        }
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            int scroll = mSlideView.getScrollX() + (int) (mLastX - e.getX());
            mSlideView.scrollTo(Math.max(0, Math.min(mMenuWidth, scroll)), 0);
            mLastX = e.getX();
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            mSlideView.scrollTo(mSlideView.getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0, 0);
            mSliding = false;
        }
        return true;
    }

    private boolean isSideways(MotionEvent e) {
        float dx = Math.abs(e.getX() - mDownX);
        return dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY);
    }

    /**
     * Slides the open row, if any, back shut.
     */
    public void closeMenu() {
        if (mSlideView != null && mSlideView.getScrollX() != 0) {
            mSlideView.scrollTo(0, 0);
        }
    }
}
