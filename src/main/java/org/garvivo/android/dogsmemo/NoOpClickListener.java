/*
 * Dialog button handler that does nothing when pressed; the stored activity is never read here.
 */
package org.garvivo.android.dogsmemo;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
