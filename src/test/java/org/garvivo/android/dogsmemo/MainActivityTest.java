package org.garvivo.android.dogsmemo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void launchShowsHintForEmptyMemo()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView right = activity.findViewById(R.id.TextMemoRight);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(activity.getString(R.string.hint), right.getText().toString());
    }
}
