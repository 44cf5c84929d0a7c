/*
 * Task that runs one step of GachaAnimImageView's frame animation by writing the view's frame
 * index and flags directly.
 */
package org.garvivo.android.dogsmemo;

class GachaFrameAdvancer implements Task
{
    GachaFrameAdvancer(GachaAnimImageView gachaView)
    {
        this.view = gachaView;
    }

    public void execute() {
        this.view.frameIndex++;

        this.view.setImageResource(GachaAnimImageView.frames[this.view.frameIndex]);

        // The index grows before this check: from 6 it becomes 7, frame 7 is shown, then the
        // animation stops, so frames needs an entry at index 7.
        if (this.view.frameIndex >= 7)
        {
            this.view.isAnimating = false;
            if (this.view.endListener != null)
                this.view.endListener.onFinished();
        }
        else
        {
            this.view.scheduleNextFrame();
        }
    }

    final GachaAnimImageView view;
}
