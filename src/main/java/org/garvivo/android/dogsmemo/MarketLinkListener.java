/*
 * View click handler that cancels the given ContainerDialog, dismisses MainActivity's dialog and
 * then opens a fixed store redirect address through BrowserLauncher.
 */
package org.garvivo.android.dogsmemo;

import android.view.View;

class MarketLinkListener implements View.OnClickListener
{

    MarketLinkListener(MainActivity mainActivity, ContainerDialog containerDialog)
    {
        this.activity = mainActivity;
        this.dialog = containerDialog;
    }
    final MainActivity activity;
    private final ContainerDialog dialog;

    public void onClick(View view)
    {
        this.dialog.cancel();
        this.activity.dismissDialog();

        // The browser opens only after both dialogs are closed.
        BrowserLauncher.open(this.activity, "http://redirect.example/lite/market.php?from=dogsmemo&type=detail&val=org.garvivo.android.dogsmemo");
    }
}
