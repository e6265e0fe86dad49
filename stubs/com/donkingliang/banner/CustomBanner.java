// Stand-in for the CustomBanner library (com.donkingliang.banner), not served by the registry.
// A carousel: setPages makes one page view per item (ViewCreator.createView) and fills the shown
// one (updateUI); startTurning slides to the next page (round the end) every interval, the slide
// taking the scroll duration in a few posted steps (not drawn every frame, so the main thread
// settles between them); the indicator dots mark the current page; a tap on a page goes to
// the OnPageClickListener. The class is not generic (its layout fields are raw): the item type is
// taken per call. Views are built in code.
package com.donkingliang.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's ViewPager-based banner, pages here are plain views stacked in a FrameLayout
 * and moved by translationX, so they cannot be swiped by hand and change only through turning; all
 * page views are made up front in setPages.
 */
public class CustomBanner extends FrameLayout {
    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    public interface OnPageClickListener<T> {
        void onPageClick(int position, T data);
    }

    private final FrameLayout pageContainer;
    private final LinearLayout indicator;
    private final List<View> pages = new ArrayList<>();
    private ViewCreator<Object> creator;
    private List<Object> data = new ArrayList<>();
    private OnPageClickListener<Object> onPageClickListener;
    private Drawable selectedDot;
    private Drawable unselectedDot;
    private int current;
    private int scrollDuration = 500;
    private long turningInterval;
    private boolean turning;
    private Slide slide;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            if (pages.size() > 1) showPage((current + 1) % pages.size(), true);
            postDelayed(this, turningInterval);
        }
    };

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageContainer = new FrameLayout(context);
        addView(pageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @SuppressWarnings("unchecked")
    public <T> void setPages(ViewCreator<T> creator, List<T> data) {
        if (slide != null) slide.end();
        this.creator = (ViewCreator<Object>) creator;
        this.data = data == null ? new ArrayList<Object>() : (List<Object>) data;
        pages.clear();
        pageContainer.removeAllViews();
        for (int i = 0; i < this.data.size(); i++) {
            final int position = i;
            View page = creator.createView(getContext(), i);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPageClickListener != null && position < CustomBanner.this.data.size()) {
                        onPageClickListener.onPageClick(position, CustomBanner.this.data.get(position));
                    }
                }
            });
            page.setVisibility(GONE);
            pages.add(page);
            pageContainer.addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        current = 0;
        if (!pages.isEmpty()) showPage(0, false);
        updateIndicator();
    }

    /** How long (ms) sliding to the next page takes. */
    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    public void setIndicator(Drawable selected, Drawable unselected) {
        this.selectedDot = selected;
        this.unselectedDot = unselected;
        updateIndicator();
    }

    @SuppressWarnings("unchecked")
    public <T> void setOnPageClickListener(OnPageClickListener<T> listener) {
        this.onPageClickListener = (OnPageClickListener<Object>) listener;
    }

    /** Turns to the next page every intervalMs. */
    public void startTurning(long intervalMs) {
        turningInterval = intervalMs;
        turning = true;
        removeCallbacks(turnTask);
        postDelayed(turnTask, intervalMs);
    }

    public void startTurning(int intervalMs) {
        startTurning((long) intervalMs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        if (slide != null) slide.end();
        super.onDetachedFromWindow();
    }

    private void showPage(int next, boolean animate) {
        if (slide != null) slide.end();
        final View from = pages.get(current);
        final View to = pages.get(next);
        creator.updateUI(getContext(), to, next, data.get(next));
        current = next;
        updateIndicator();
        if (!animate || from == to || getWidth() == 0) {
            from.setVisibility(GONE);
            to.setTranslationX(0);
            to.setVisibility(VISIBLE);
            return;
        }
        to.setTranslationX(getWidth());
        to.setVisibility(VISIBLE);
        slide = new Slide(from, to);
        // The library moves pages with a ViewPager scroller; here the slide advances in STEPS
        // jumps, each posted scrollDuration / STEPS ms after the last (500 / 10 = 50 ms by
        // default), so the motion is coarse.
        postDelayed(slide, scrollDuration / Slide.STEPS);
    }

    /** Moves the shown page out to the left and the next one in from the right, a step at a time. */
    private final class Slide implements Runnable {
        static final int STEPS = 10;
        private final View from;
        private final View to;
        private int step;

        Slide(View from, View to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public void run() {
            if (++step >= STEPS) {
                end();
                return;
            }
            float x = getWidth() * (STEPS - step) / (float) STEPS;
            to.setTranslationX(x);
            from.setTranslationX(x - getWidth());
            postDelayed(this, scrollDuration / STEPS);
        }

        void end() {
            removeCallbacks(this);
            from.setVisibility(GONE);
            from.setTranslationX(0);
            to.setTranslationX(0);
            if (slide == this) slide = null;
        }
    }

    private void updateIndicator() {
        indicator.removeAllViews();
        if (pages.size() < 2 || selectedDot == null || unselectedDot == null) return;
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages.size(); i++) {
            Drawable dot = i == current ? selectedDot : unselectedDot;
            Drawable.ConstantState state = dot.getConstantState();
            ImageView view = new ImageView(getContext());
            view.setImageDrawable(state != null ? state.newDrawable() : dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, 0, gap, 0);
            indicator.addView(view, lp);
        }
    }
}
