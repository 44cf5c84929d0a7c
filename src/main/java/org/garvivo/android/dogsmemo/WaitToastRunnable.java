/*
 * Shows a long toast with a fixed Japanese wait message, built from the ComicActivity's
 * application context.
 */
package org.garvivo.android.dogsmemo;

import android.widget.Toast;

class WaitToastRunnable implements Runnable
{
    WaitToastRunnable(ComicActivity comicActivity)
    {
        this.activity = comicActivity;
    }

    public void run()
    {
        Toast.makeText(this.activity.getApplicationContext(), "しばらくお待ちください", Toast.LENGTH_LONG).show();
    }

    final ComicActivity activity;
}
