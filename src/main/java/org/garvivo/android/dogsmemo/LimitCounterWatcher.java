/*
 * Keeps a counter label showing how many characters remain before a 140-character limit,
 * recomputing it after every edit.
 */
package org.garvivo.android.dogsmemo;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/*
編集中の残り文字数を表示する
 */
class LimitCounterWatcher implements TextWatcher {
    final MainActivity activity;
    private final EditText editText;
    private final TextView counter;

    LimitCounterWatcher(MainActivity activity, EditText editText, TextView counter) {
        this.activity = activity;

        this.editText = editText;
        this.counter = counter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = editText.getText().toString();
        // Fills the limit string resource with the remaining count: 135 typed characters gives 5,
        // and past the limit the number goes negative.
        counter.setText(String.format(activity.getString(R.string.limit), 140 - str.length()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
