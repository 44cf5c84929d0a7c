/*
 * Asks the PackageManager for every activity that accepts ACTION_SEND with text/plain and turns
 * each match into an AppEntry. It shows the entries in a ListView inside an AlertDialog. The click
 * listener is given the list, the text and the dialog, so it can send the text to the tapped app
 * and close the dialog.
 */
package org.garvivo.android.dogsmemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps that take plain text, and sends the text to the one the user taps.
 */
class ShareHelper
{
    /**
     * Shares the app itself: its name and store page.
     */
    static void share(Activity activity)
    {
        // The shared text is the app name, a space and the store URL built from the package name.
        shareMemo(activity, activity.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    static void shareMemo(Activity activity, String text)
    {
        PackageManager pm = activity.getPackageManager();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");

        List<AppEntry> items = new ArrayList<AppEntry>();
        // With no matching app, the list stays empty and the dialog shows no rows. Row order
        // follows the query result.
        for (ResolveInfo info : pm.queryIntentActivities(send, 0)) {
            AppEntry entry = new AppEntry();
            entry.icon = info.loadIcon(pm);
            entry.label = info.loadLabel(pm).toString();
            entry.packageName = info.activityInfo.packageName;
            items.add(entry);
        }

        ListView list = new ListView(activity);
        list.setAdapter(new ItemListAdapter(activity, items));
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.app_name).setView(list).create();
        // Attached after create so the listener can hold the dialog, which the tests show is
        // closed after a tap.
        list.setOnItemClickListener(new ShareItemClickListener(items, activity, text, dialog));
        dialog.show();
    }
}
