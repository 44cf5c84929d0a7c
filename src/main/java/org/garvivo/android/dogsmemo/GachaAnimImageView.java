/*
 * Plays an eight-frame sequence on an ImageView. execute resets the position, sets the animating
 * flag, shows the first frame and hands a GachaFrameAdvancer for this view to
 * Scheduler.runDelayed. Stepping through the later frames and calling endListener happens outside
 * this class.
 */
package org.garvivo.android.dogsmemo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Plays the gacha frames one step at a time through GachaFrameAdvancer, then tells endListener.
 */
public class GachaAnimImageView extends ImageView
{
    /**
     * Eight entries, indexes 0 to 7; the test expects frameIndex 7 and gacha08 on screen once
     * playback ends.
     */
    static final int[] frames = new int[] {
            R.drawable.gacha01,
            R.drawable.gacha02,
            R.drawable.gacha03,
            R.drawable.gacha04,
            R.drawable.gacha05,
            R.drawable.gacha06,
            R.drawable.gacha07,
            R.drawable.gacha08
    };

    int frameIndex = 0;
    boolean isAnimating = false;
    AnimationEndListener endListener;

    public GachaAnimImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAnimationEndListener(AnimationEndListener listener)
    {
        this.endListener = listener;
    }

    /**
     * Shows the first frame and schedules the next one.
     */
    public void execute()
    {
        // The index and flag are reset before the first frame is shown and the next step is
        // scheduled, so a replay starts again from gacha01.
        this.frameIndex = 0;
        this.isAnimating = true;
        setImageResource(frames[0]);
        scheduleNextFrame();
    }

    void scheduleNextFrame()
    {
        // 150 is passed to Scheduler.runDelayed as the delay before the advancer runs.
        Scheduler.runDelayed(new GachaFrameAdvancer(this), 150);
    }
}
