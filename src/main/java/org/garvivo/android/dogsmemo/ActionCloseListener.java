/*
 * Dialog button handler that only asks the owning MainActivity to dismiss its dialog, whatever
 * button or dialog fired it.
 */
package org.garvivo.android.dogsmemo;

import android.content.DialogInterface;

class ActionCloseListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    ActionCloseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.dismissDialog();
    }
}
