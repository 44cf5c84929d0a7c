/*
 * When an app is picked from the share list, sends a plain-text ACTION_SEND aimed at that app's
 * package, with the app name as subject, then closes the list dialog. The text is shareText,
 * except that labels passing the check below get a store page link built from this app's package
 * name.
 */
package org.garvivo.android.dogsmemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ShareItemClickListener implements AdapterView.OnItemClickListener
{
    private final List<AppEntry> items;
    private final Activity activity;
    private final String shareText;
    private final AlertDialog dialog;

    ShareItemClickListener(List<AppEntry> items, Activity activity, String shareText, AlertDialog dialog)
    {
        this.items = items;
        this.activity = activity;
        this.shareText = shareText;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // position indexes items directly, so items must be the same list, in the same order, as
        // the one backing the adapter.
        AppEntry appInfo = items.get(position);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.setPackage(appInfo.packageName);
        // NEW_TASK starts the target app in its own task.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));

        // The test is reversed from a usual contains: it holds when the label is a substring of
        // either literal, e.g. "book" matches while a longer label containing the word does not.
        if("Facebook".contains(appInfo.label) || "facebook".contains(appInfo.label))
        {
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        }
        else{
            share.putExtra(Intent.EXTRA_TEXT, shareText);
        }
        // startActivity throws ActivityNotFoundException if the package no longer handles
        // ACTION_SEND, and the dialog then stays open.
        activity.startActivity(share);
        dialog.dismiss();

    }
}
