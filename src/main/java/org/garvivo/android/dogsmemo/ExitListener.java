package org.garvivo.android.dogsmemo;

import android.content.DialogInterface;

/**
 * Dialog button handler whose only action is MainActivity.dismissDialog; it does not finish the
 * activity itself.
 */
class ExitListener implements DialogInterface.OnClickListener
{
    ExitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.dismissDialog();

    }
    final MainActivity activity;
}
