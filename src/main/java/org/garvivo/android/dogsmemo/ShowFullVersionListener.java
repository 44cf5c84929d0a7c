/*
 * Dialog button handler that dismisses MainActivity's current dialog and then asks it to show the
 * full-version dialog.
 */
package org.garvivo.android.dogsmemo;

import android.content.DialogInterface;

class ShowFullVersionListener
        implements DialogInterface.OnClickListener
{
    ShowFullVersionListener(MainActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.dismissDialog();
        this.activity.showFullVersionDialog();}

    final MainActivity activity;
}
