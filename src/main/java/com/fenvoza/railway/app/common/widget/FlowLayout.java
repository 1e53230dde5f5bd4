/*
 * Lays children out left to right and starts a new row when the next child would pass the right
 * padding edge. onMeasure measures every visible child and adds up row widths and heights to get
 * its own size; onLayout repeats the same walk with those measured sizes to place each child, so
 * both loops must keep the same wrap rule. Gone children take no space, and margins count in each
 * child's footprint.
 */
package com.fenvoza.railway.app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件从左到右排列，一行放不下时换到下一行
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children inflated with this layout as root get margin params, which onMeasure and onLayout
     * read.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The casts in onMeasure and onLayout need every child to carry MarginLayoutParams; a
        // child added from code with plain LayoutParams would fail them.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width available inside the padding; under an UNSPECIFIED spec this size means
        // nothing, so rows then never wrap.
        int maxLineWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Lets the child's own margins reduce the space it is offered; both used-size
            // arguments are 0, since rows are not accounted for when measuring.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 放不下则换行
            if (!unbounded && lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // Closes the current row. With a row width of 300, children of 120 and 150 share
                // one row (270); a third of 100 would make 370, so it opens a new row. The
                // lineWidth > 0 test keeps a child wider than the whole row from leaving an empty
                // row above it.
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The child opens or extends the current row, whose height is that of its tallest
            // child including margins.
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children only the padding remains.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize uses the exact size under EXACTLY, caps at the limit under AT_MOST and keeps
        // the computed size when unbounded.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in this view's own coordinates, because children are placed relative to this
        // layout, not to its parent.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // 与 onMeasure 相同的换行规则
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                // left > getPaddingLeft() plays the part that lineWidth > 0 plays in onMeasure, so
                // a first child is never pushed to a new row.
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The drawn box is offset by the leading margins, while left advances by the full
            // footprint, so neighbours keep both margins between them.
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
