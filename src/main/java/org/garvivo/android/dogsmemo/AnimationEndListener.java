package org.garvivo.android.dogsmemo;

/**
 * Called after the gacha animation shows its last frame.
 */
public abstract interface AnimationEndListener
{
    public abstract void onFinished();
}
