package org.garvivo.android.dogsmemo;

import android.content.DialogInterface;

import metaps.Offerwall;

/**
 * The Metaps dialog's yes: closes the dialog and opens the offerwall, where points are earned.
 */
class MetapsYesListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    MetapsYesListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.dismissDialog();
        Offerwall.show(this.activity);
    }
}
