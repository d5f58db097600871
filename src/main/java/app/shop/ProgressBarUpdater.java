/*
 * Sizes a progress image to a fraction of the width of the row's rl_progbg background view. The
 * width is read only when run() executes, so if it runs before layout has measured the row, the
 * background width is 0 and the bar gets width 0.
 */
package app.shop;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gamekimi.dfsa73602.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 进度条宽度更新任务
 */
public class ProgressBarUpdater implements Runnable {
    public final RelativeLayout.LayoutParams layoutParams;
    public final ViewHolder holder;
    public final float ratio;
    public final ImageView progressView;

    public ProgressBarUpdater(RelativeLayout.LayoutParams layoutParams, ViewHolder holder, float ratio, ImageView progressView) {
        this.layoutParams = layoutParams;
        this.holder = holder;
        this.ratio = ratio;
        this.progressView = progressView;
    }

    @Override
    public void run() {
        // For example, a 400px background and a ratio of 0.25 give 100px; the int cast drops any
        // fraction.
        layoutParams.width = (int) (holder.getView(R.id.rl_progbg).getWidth() * ratio);
        progressView.setLayoutParams(layoutParams);
    }
}
