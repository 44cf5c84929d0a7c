/*
 * Task that puts insertion into text at a character index and writes the result to the EditText
 * with the cursor right after the inserted part.
 */
package org.garvivo.android.dogsmemo;

import android.widget.EditText;

class InsertTextTask
        implements Task
{
    InsertTextTask(MainActivity mainActivity, int cursor, String text, String insertion, EditText editText)
    {
        this.activity = mainActivity;
        this.cursor = cursor;
        this.text = text;
        this.insertion = insertion;
        this.input = editText;
    }

    public void execute()
    {
        String before = "";
        String after = "";

        // With cursor -1, before and after stay empty, so the field ends up holding only the
        // insertion and the old text is dropped.
        if (this.cursor != -1) {
            // Any other cursor must lie in 0 to text.length(), or substring throws
            // StringIndexOutOfBoundsException.
            before = this.text.substring(0, this.cursor);
            after = this.text.substring(this.cursor, this.text.length());
        }
        String head = before + this.insertion;

        this.input.setText(head + after);

        // Example: text "abcd", cursor 2, insertion "X" gives "abXcd" with the cursor at 3.
        this.input.setSelection(head.length());
    }

    final MainActivity activity;
    private final int cursor;
    private final String text;
    private final String insertion;
    private final EditText input;
}
