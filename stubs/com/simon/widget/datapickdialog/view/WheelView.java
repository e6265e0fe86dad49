// Stand-in for the com.simon wheel widget (private module, not served by any registry).
// A vertical wheel showing visibleItems items of its AbstractWheelAdapter around the current
// item; overScrollToIndex animates to an item (a cyclic wheel turns forward through a whole round
// first, like a slot reel). Only the views in sight are bound, reusing their views.
package com.simon.widget.datapickdialog.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.simon.widget.datapickdialog.adapters.AbstractWheelAdapter;

public class WheelView extends ViewGroup {
    private AbstractWheelAdapter adapter;
    private boolean cyclic;
    private int visibleItems = 5;
    private float position; // the item in the middle; fractional while scrolling
    private int itemHeight;
    private ValueAnimator animator;

    public WheelView(Context context) {
        super(context);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        stop();
        this.adapter = adapter;
        position = 0;
        rebind();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebind();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebind();
    }

    public int getCurrentItem() {
        return normalize(Math.round(position));
    }

    public void setCurrentItem(int index) {
        stop();
        position = normalize(index);
        rebind();
    }

    public void overScrollToIndex(int index) {
        final int count = count();
        if (count == 0) return;
        stop();
        final int target = normalize(index);
        int from = getCurrentItem();
        position = from;
        float end = cyclic ? from + count + Math.floorMod(target - from, count) : target;
        animator = ValueAnimator.ofFloat(position, end);
        animator.setDuration(cyclic ? 2000 : 800);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                position = (float) a.getAnimatedValue();
                rebind();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                position = target;
                rebind();
            }
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int count = count();
        if (count == 0) return 0;
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    /** Binds one slot above, the visible items, and one slot below the window. */
    private void rebind() {
        int count = count();
        if (count == 0) {
            removeAllViews();
            return;
        }
        int base = (int) Math.floor(position);
        int slots = visibleItems + 2;
        for (int k = 0; k < slots; k++) {
            int index = base - visibleItems / 2 - 1 + k;
            boolean inRange = cyclic || (index >= 0 && index < count);
            View cached = k < getChildCount() ? getChildAt(k) : null;
            View view = adapter.getItem(inRange ? normalize(index) : 0, cached, this);
            view.setVisibility(inRange ? VISIBLE : INVISIBLE);
            if (view != cached) {
                if (cached != null) removeViewAt(k);
                addView(view, k);
            }
        }
        while (getChildCount() > slots) removeViewAt(getChildCount() - 1);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        itemHeight = 0;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, unspecified);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(
                resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int base = (int) Math.floor(position);
        int offset = Math.round(-(position - base) * itemHeight);
        int inner = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            int left = getPaddingLeft() + (inner - child.getMeasuredWidth()) / 2;
            int top = getPaddingTop() + (k - 1) * itemHeight + offset + (itemHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
