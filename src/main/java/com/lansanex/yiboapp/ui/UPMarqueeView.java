/*
 * Rotates a list of child views as a marquee, flipping to the next one on a timer with in and out
 * animations loaded from resources. The constructor sets the timing and animations once. setViews
 * then fills the flipper, wires each child to report clicks, and starts flipping. The click
 * listener is read at click time, so setOnItemClickListener may be called before or after
 * setViews.
 */
package com.lansanex.yiboapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.lansanex.yiboapp.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    List<View> views;
    private boolean isSetAnimDuration = false;
    /**
     * Flip interval in milliseconds; only init reads it, so it takes effect only at construction.
     */
    private int interval = 200;
    private int animDuration = 200;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);
        //进入动画
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        // isSetAnimDuration is still false when the constructor runs init, so the durations from
        // the animation resources are kept.
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        //退出动画
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }


    /**
     * 设置循环的views
     *
     * @param views
     */
    public void setViews(List<View> views) {
        // Null or empty input returns at once, leaving the current children and flipping state as
        // they were.
        if (views == null || views.size() == 0) return;
        this.views = views;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // The index is captured on each loop pass, so each view reports its own position in
            // the given list.
            final int position = i;
            this.views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            // A view can have only one parent, so it is detached before addView; this clears every
            // child of the old parent, not only this view.
            ViewGroup viewGroup = (ViewGroup) this.views.get(i).getParent();
            if(viewGroup != null){
                viewGroup.removeAllViews();
            }
            addView(views.get(i));
        }
        startFlipping();
    }


    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
