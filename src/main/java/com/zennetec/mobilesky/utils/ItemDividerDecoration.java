/*
 * Draws a divider drawable below each RecyclerView child in vertical mode, or to its right in
 * horizontal mode. getItemOffsets reserves a strip the size of the divider's intrinsic height or
 * width, and onDraw paints the divider into that strip, so both steps have to use the same
 * drawable. Subclasses can use the protected constructor and override getItemDivider to choose a
 * divider per view, or return null to skip one.
 */
package com.zennetec.mobilesky.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private boolean skipLastDivider;
    /**
     * Reused for every child's decorated bounds, so drawing allocates no new Rect.
     */
    private final Rect bounds = new Rect();
    private Drawable divider;

    public ItemDividerDecoration(Drawable drawable, int orientation) {
        this.divider = drawable;
        setOrientation(orientation);
    }

    /**
     * Counts flex lines, not children. The caller checks the layout manager type first, because
     * the cast throws for any other layout manager.
     */
    private int getLastItemIndex(RecyclerView parent) {
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
        return layoutManager.getFlexLines().size() - 1;
    }

    public void setSkipLastDivider(boolean skipLastDivider) {
        this.skipLastDivider = skipLastDivider;
    }

    /**
     * Leaves divider null, so without an override of getItemDivider no offsets are reserved and no
     * dividers are drawn.
     */
    protected ItemDividerDecoration(int orientation) {
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // A null divider gives the view no extra space.
        Drawable drawable = getItemDivider(parent, view);
        if (drawable == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
            }
        }
    }
    protected Drawable getItemDivider(RecyclerView parent, View view) {
        return divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to decorate.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int top;
        int bottom;
        int left;
        int right;
        // With clipToPadding the divider spans only the padded width and drawing is clipped to the
        // padded area; otherwise it spans the full view.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(left, top, right, bottom);
        } else {
            left = 0;
            right = parent.getWidth();
            top = 0;
            bottom = parent.getHeight();
        }

        int childCount = parent.getChildCount();

        // In landscape with a Flexbox layout, skipLastDivider limits the loop to the flex line
        // count minus one, so 3 lines give 2 dividers. Without skipping, every attached child gets
        // one.
        if (KeyboardUtils.isLandscape(parent.getContext()) && parent.getLayoutManager() instanceof FlexboxLayoutManager) {
            if (skipLastDivider) {
                childCount = getLastItemIndex(parent);
            }
        } else {
            // In every other case the count is capped at the adapter's item count and then reduced
            // by one when skipping; for example, 5 children and 5 items with skipLastDivider draw
            // 4 dividers.
            if (parent.getAdapter() != null && parent.getAdapter().getItemCount() < childCount) {
                childCount = parent.getAdapter().getItemCount();
            }
            if (skipLastDivider) {
                childCount -= 1;
            }
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            Drawable divider = getItemDivider(parent, child);
            if (divider != null) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Decorated bounds include the offset from getItemOffsets, so the divider lands in
                // that reserved strip. Adding translationY keeps it attached to the child while
                // the child animates.
                int bottomOfChild = bounds.bottom + Math.round(child.getTranslationY());
                int topOfDivider = bottomOfChild - divider.getIntrinsicHeight();
                divider.setBounds(left, topOfDivider, right, bottomOfChild);
                divider.draw(canvas);
            }

        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int top;
        int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        // Horizontal mode has no skip logic, so every attached child with a divider gets one.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            Drawable divider = getItemDivider(parent, child);
            if (divider != null) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                int rightOfChild = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(rightOfChild - divider.getIntrinsicWidth(), top, rightOfChild, bottom);
                divider.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * Any value other than RecyclerView.HORIZONTAL or VERTICAL throws, and both constructors call
     * this, so orientation always holds one of those two values.
     */
    public void setOrientation(int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        } else {
            this.orientation = orientation;
        }
    }
}
