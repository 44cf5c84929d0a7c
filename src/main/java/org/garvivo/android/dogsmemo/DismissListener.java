package org.garvivo.android.dogsmemo;

import android.content.DialogInterface;

/**
 * Dialog button handler that only asks MainActivity to dismiss its dialog; the DialogInterface and
 * which arguments are ignored.
 */
class DismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.dismissDialog();
    }
}
