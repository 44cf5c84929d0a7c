package org.garvivo.android.dogsmemo;

import android.app.Activity;
import android.app.Dialog;

/**
 * Base of MainActivity. It keeps the dialog the activity shows now, so that the dialog listeners
 * can close it before they act.
 */
public class BaseActivity extends Activity
{
    Dialog dialog;

    final void dismissDialog()
    {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    /**
     * Closes what is shown over the activity before a click is handled.
     */
    final void closeOverlays()
    {
        dismissDialog();
    }
}
