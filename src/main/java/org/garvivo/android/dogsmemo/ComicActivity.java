package org.garvivo.android.dogsmemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the comic, with a "please wait" toast while it comes up.
 */
public class ComicActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ImageView comic = new ImageView(this);
        comic.setImageResource(R.drawable.comic);
        setContentView(comic);
        comic.post(new WaitToastRunnable(this));
    }
}
