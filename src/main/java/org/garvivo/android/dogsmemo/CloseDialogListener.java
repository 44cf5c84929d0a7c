/*
 * View click handler that cancels the given ContainerDialog itself and then has MainActivity
 * dismiss its dialog.
 */
package org.garvivo.android.dogsmemo;

import android.view.View;

class CloseDialogListener implements View.OnClickListener
{
    final MainActivity activity;
    private final ContainerDialog dialog;
    CloseDialogListener(MainActivity mainActivity, ContainerDialog containerDialog)
    {
        this.activity = mainActivity;
        this.dialog = containerDialog;
    }

    public void onClick(View view)
    {
        // Dialog.cancel runs any cancel listener set on the dialog before dismissing it.
        this.dialog.cancel();
        this.activity.dismissDialog();
    }
}
