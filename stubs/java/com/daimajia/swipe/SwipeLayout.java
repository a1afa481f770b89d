// Stand-in for AndroidSwipeLayout (the served 1.2.0 needs android.support, the app is AndroidX) (not served by the registries here): only the members this app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout whose surface (its last child) a finger drags aside to show the bottom views beneath:
 * a drag to the left shows the one with layout_gravity end, a drag to the right the one with
 * layout_gravity start, by that view's width. On release the surface opens fully (past half the
 * bottom view, or flung that way) or goes back; the swipe listeners hear each step. LayDown keeps
 * the bottom views in place under the surface; PullOut moves them in with it from the edge.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown,
        PullOut
    }

    public enum Status {
        Middle,
        Open,
        Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> mSwipeListeners = new ArrayList<>();
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mSwipeEnabled = true;
    private Status mStatus = Status.Close;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    /** The surface's shift from its place: below 0 it shows the right bottom view, above 0 the left one. */
    private int mOffset;
    private float mDownX;
    private float mDownY;
    private int mDownOffset;
    private boolean mDragging;
    private VelocityTracker mVelocity;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void addSwipeListener(SwipeListener l) {
        mSwipeListeners.add(l);
    }

    public void setShowMode(ShowMode mode) {
        mShowMode = mode;
        requestLayout();
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public Status getOpenStatus() {
        return mStatus;
    }

    /** Moves the surface back; listeners hear onStartClose and onClose if it was not closed. */
    public void close() {
        if (mStatus == Status.Close) {
            return;
        }
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onStartClose(this);
        }
        mOffset = 0;
        place();
        mStatus = Status.Close;
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onClose(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipeEnabled && drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled) {
            return super.onTouchEvent(ev);
        }
        drag(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mStatus == Status.Open) {
            mOffset = mOffset < 0 ? -bottomWidth(Gravity.RIGHT) : bottomWidth(Gravity.LEFT);
        }
        place();
    }

    /** Follows a finger: a horizontal move past the touch slop drags the surface; lifting it settles it. */
    private boolean drag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (mVelocity == null) {
                mVelocity = VelocityTracker.obtain();
            }
            mVelocity.clear();
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDownOffset = mOffset;
            mDragging = false;
        }
        if (mVelocity != null) {
            mVelocity.addMovement(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mDownX += dx > 0 ? mTouchSlop : -mTouchSlop;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    moveSurface(mDownOffset + Math.round(ev.getX() - mDownX));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean dragged = mDragging;
                if (dragged) {
                    release();
                }
                mDragging = false;
                if (mVelocity != null) {
                    mVelocity.recycle();
                    mVelocity = null;
                }
                return dragged;
            default:
                return mDragging;
        }
    }

    private void moveSurface(int offset) {
        offset = Math.max(-bottomWidth(Gravity.RIGHT), Math.min(bottomWidth(Gravity.LEFT), offset));
        if (offset == mOffset) {
            return;
        }
        if (mStatus == Status.Close) {
            mStatus = Status.Middle;
            for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
                l.onStartOpen(this);
            }
        }
        mStatus = Status.Middle;
        mOffset = offset;
        place();
        View surface = getChildAt(getChildCount() - 1);
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onUpdate(this, surface.getLeft() + mOffset, surface.getTop());
        }
    }

    private void release() {
        mVelocity.computeCurrentVelocity(1000);
        float xvel = mVelocity.getXVelocity();
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onHandRelease(this, xvel, mVelocity.getYVelocity());
        }
        int width = mOffset < 0 ? bottomWidth(Gravity.RIGHT) : bottomWidth(Gravity.LEFT);
        boolean open = mOffset != 0 && (Math.abs(xvel) > mMinFlingVelocity
                ? (xvel < 0) == (mOffset < 0) : Math.abs(mOffset) * 2 > width);
        if (!open) {
            close();
            return;
        }
        moveSurface(mOffset < 0 ? -width : width);
        mStatus = Status.Open;
        for (SwipeListener l : new ArrayList<>(mSwipeListeners)) {
            l.onOpen(this);
        }
    }

    /** Gravity.LEFT or Gravity.RIGHT for a bottom view laid at that edge, 0 for any other. */
    private int edge(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT ? horizontal : 0;
    }

    private int bottomWidth(int edge) {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && edge(child) == edge) {
                width = Math.max(width, child.getWidth());
            }
        }
        return width;
    }

    /** Shifts the surface by the offset; PullOut brings each bottom view in from beyond its edge with it. */
    private void place() {
        if (getChildCount() == 0) {
            return;
        }
        getChildAt(getChildCount() - 1).setTranslationX(mOffset);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int edge = edge(child);
            float shift = 0;
            if (mShowMode == ShowMode.PullOut && edge != 0) {
                shift = mOffset + (edge == Gravity.RIGHT ? child.getWidth() : -child.getWidth());
            }
            child.setTranslationX(shift);
        }
    }
}
