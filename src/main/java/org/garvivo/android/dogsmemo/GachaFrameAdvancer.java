package org.garvivo.android.dogsmemo;

/**
 * One animation step. The view reschedules it until frame 7 has been shown.
 */
class GachaFrameAdvancer implements Task
{
    GachaFrameAdvancer(GachaAnimImageView gachaView)
    {
        this.view = gachaView;
    }

    public void execute() {
        GachaAnimImageView counterView = this.view;
        // The increment comes before the lookup, so a step never shows frames[0]. The last frame
        // shown is frames[7], so frames needs at least 8 entries.
        counterView.frameIndex = (1 + counterView.frameIndex);

        GachaAnimImageView shownView = this.view;
        shownView.setImageResource(GachaAnimImageView.frames[shownView.frameIndex]);

        if (this.view.frameIndex >= 7)
        {
            // Cleared before the callback, so the listener already sees the animation as stopped.
            this.view.isAnimating = false;
            if (this.view.endListener != null)
                this.view.endListener.onFinished();
        }
        else
        {
            GachaAnimImageView nextView = this.view;
            nextView.setImageResource(GachaAnimImageView.frames[nextView.frameIndex]);

            this.view.scheduleNextFrame();
        }
    }

    final GachaAnimImageView view;
}
