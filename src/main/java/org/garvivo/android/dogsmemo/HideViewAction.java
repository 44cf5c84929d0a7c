/*
 * Reacts to an animation finishing by swapping views on the owning activity.
 */
package org.garvivo.android.dogsmemo;

import android.view.View;

/*

アニメーション終了時のView消去のための処理

*/
class HideViewAction implements AnimationEndListener {
    HideViewAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // GONE removes the animation view from layout entirely rather than leaving blank space.
        activity.gachaAnimView.setVisibility(View.GONE);
        activity.gachaMissView.setVisibility(View.VISIBLE);
    }

    final MainActivity activity;
}
