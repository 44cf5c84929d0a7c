/*
 * Callback that GachaFrameAdvancer invokes once the frame animation ends.
 */
package org.garvivo.android.dogsmemo;

public interface AnimationEndListener
{
    void onFinished();
}
