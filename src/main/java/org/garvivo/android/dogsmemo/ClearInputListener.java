/*
 * Dialog button handler that closes the dialog, empties the given EditText and then calls
 * MainActivity.saveMemo, so the save runs after the text is cleared.
 */
package org.garvivo.android.dogsmemo;

import android.content.DialogInterface;
import android.widget.EditText;

class ClearInputListener
        implements DialogInterface.OnClickListener
{
    ClearInputListener(MainActivity mainActivity, EditText editText)
    {
        this.activity = mainActivity;
        this.input = editText;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.dismissDialog();
        // Cleared before saveMemo so the save sees the empty text.
        this.input.setText("");
        this.activity.saveMemo();
    }

    final MainActivity activity;
    private final EditText input;
}
