/*
 * Draws a divider drawable below and to the right of each visible RecyclerView child, and reserves
 * matching space around items. getItemOffsets uses the layout manager's span count and the item
 * count to decide whether an item sits in the last row or the last column, and then drops the
 * bottom or the right gap. onDraw paints the strips through drawHorizontal and drawVertical. Only
 * GridLayoutManager and StaggeredGridLayoutManager are treated as grids; under any other layout
 * manager every item gets both gaps.
 */
package com.mirorel.bbbql.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    /**
     * Single theme attribute read when no divider is passed, hence index 0 in the constructor.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public DividerDecoration(Context context, Drawable divider) {
        this.divider = divider;
        // A null divider falls back to the theme's android:listDivider, and the TypedArray is
        // recycled after reading.
        if (this.divider == null) {
            TypedArray a = context.obtainStyledAttributes(ATTRS);
            this.divider = a.getDrawable(0);
            a.recycle();
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The strip spans from the left margin to past the right margin by the divider width,
            // filling the corner where it meets the vertical strip; a child at left 0, right 300,
            // bottom 200 with no margins and a 2x2 divider gets bounds (0, 200, 302, 202).
            int left = view.getLeft() - params.leftMargin;
            int right = view.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            int top = view.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = view.getTop() - params.topMargin;
            int bottom = view.getBottom() + params.bottomMargin;
            // A vertical strip of the divider's width just right of the child, as tall as the
            // child plus its top and bottom margins.
            int left = view.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Stays -1 for non-grid managers, where none of the row or column tests below runs.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        int len = parent.getAdapter().getItemCount();
        boolean isLastRow = false;
        if (layoutManager instanceof GridLayoutManager) {
            // The last row starts at len - ((len - 1) % spanCount + 1). For example, with len 10
            // and span 3 that is 9, so only item 9 counts; with len 9 it is 6.
            if (itemPosition >= len - ((len - 1) % spanCount + 1)) {
                isLastRow = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (itemPosition >= len - ((len - 1) % spanCount + 1)) {
                    isLastRow = true;
                }
            } else {
                // In horizontal orientation the spans stack vertically, so every spanCount-th item
                // (2, 5 and 8 for span 3) sits in the bottom span and counts as the last row.
                if ((itemPosition + 1) % spanCount == 0) {
                    isLastRow = true;
                }
            }
        }
        if (isLastRow) {
            // Last-row items get only a right gap and no bottom gap, and skip the column test.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            return;
        }

        boolean isLastColumn = false;

        if (layoutManager instanceof GridLayoutManager) {
            if ((itemPosition + 1) % spanCount == 0) {
                isLastColumn = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPosition + 1) % spanCount == 0) {
                    isLastColumn = true;
                }
            } else {
                // In horizontal staggered grids the final group of up to spanCount items forms the
                // last column, using the same formula as the vertical last row.
                if (itemPosition >= len - ((len - 1) % spanCount + 1)){
                    isLastColumn = true;
                }
            }
        }
        if (isLastColumn) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // ItemDecoration.onDraw paints before the children are drawn, so the strips lie beneath
        // the item views.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }
}
