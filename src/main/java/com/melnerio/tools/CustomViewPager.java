/*
 * ViewPager that, when given an AT_MOST height such as wrap_content inside a bounded parent, sizes
 * itself to its first child's height instead of filling the limit.
 */
package com.melnerio.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);

            boolean allowMeasure = mode == View.MeasureSpec.AT_MOST;

            // The first child is measured with the pager's width and an unbounded height, and its
            // height becomes an exact spec; a child measuring 480 px gives the pager exactly 480
            // px. For EXACTLY or UNSPECIFIED modes, or with no children, the original spec passes
            // through.
            if (allowMeasure) {
                View child = getChildAt(0);
                if (child != null) {
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    int h = child.getMeasuredHeight();

                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                }
            }
        } catch(Exception e) {
            // heightMeasureSpec is replaced only after the child's measurement succeeds, so any
            // exception leaves the original spec for super.onMeasure.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
