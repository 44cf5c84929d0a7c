package org.garvivo.android.dogsmemo;

import android.content.DialogInterface;

/**
 * The full-version dialog's yes: closes the dialog and opens the full version's store page.
 */
class FullVersionYesListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;

    FullVersionYesListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.dismissDialog();
        BrowserLauncher.open(this.activity, MainActivity.FULL_VERSION_URL);
    }
}
