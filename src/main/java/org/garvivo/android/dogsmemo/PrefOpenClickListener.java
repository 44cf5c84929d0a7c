/*
 * Click handler that dismisses a given dialog and then opens the preferences screen.
 */
package org.garvivo.android.dogsmemo;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/*

ダイアログを閉じてPrefActivityを開くリスナ

 */
class PrefOpenClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

    PrefOpenClickListener(MainActivity activity, final AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        // Explicit intent built from the application context, but started from the activity, so it
        // opens within the activity's task.
        Intent intent = new Intent(activity.getApplicationContext(), PrefActivity.class);
        activity.startActivity(intent);
    }
}
