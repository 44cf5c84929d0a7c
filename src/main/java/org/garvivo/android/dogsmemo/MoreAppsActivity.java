/*
 * Builds a vertical column of five IconCell views that all share one controller, and makes it the
 * content view. The controller is created in onCreate before any cell uses it, so onResume and
 * onPause can rely on it. Its a and b calls follow the activity lifecycle.
 */
package org.garvivo.android.dogsmemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import jp.maru.mrd.IconCell;

/**
 * Shows more apps as icon-ad cells, with the controller set up as in MainActivity.
 */
public class MoreAppsActivity extends Activity
{
    private jp.maru.mrd.f<Integer> adController;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        adController = new jp.maru.mrd.f<Integer>("YOUR_APP_ID", this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Five cells are created, and each is given the same controller instance.
        for (int i = 0; i < 5; i++) {
            IconCell cell = new IconCell(this);
            cell.a(adController);
            layout.addView(cell);
        }
        setContentView(layout);
        // Called after setContentView, once the cells are already in the layout.
        adController.a(600);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        adController.a();
    }

    @Override
    protected void onPause()
    {
        // Called before super.onPause, the reverse of onResume, which calls super first.
        adController.b();
        super.onPause();
    }
}
