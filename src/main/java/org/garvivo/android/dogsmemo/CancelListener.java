/*
 * Dialog button handler that only calls MainActivity.dismissDialog, ignoring which dialog and
 * button were pressed.
 */
package org.garvivo.android.dogsmemo;

import android.content.DialogInterface;

class CancelListener
        implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    CancelListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.dismissDialog();
    }
}
