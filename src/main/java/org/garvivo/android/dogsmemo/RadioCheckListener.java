/*
 * Maps the direction radio selection onto the activity's angle setting.
 */
package org.garvivo.android.dogsmemo;

import android.widget.RadioGroup;

/*  方向を選択するラジオボタンのリスナ    */
class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;
    RadioCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the right button is checked for; any other id, including -1 when the group is
        // cleared, sets angle 1.
        if (checkedId == R.id.RadioRight) {
            // 右
            activity.setAngle(0);
        } else {
            // 左
            activity.setAngle(1);
        }
    }
}
