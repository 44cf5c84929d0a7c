/*
 * A settings screen with one check box, initialized from the stored notification flag. Each change
 * saves the flag and then calls WidgetUpdater.update, which posts or cancels the status-bar memo.
 */
package org.garvivo.android.dogsmemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Settings screen: turns the status-bar memo on and off, and the notification follows at once.
 */
public class PrefActivity extends Activity implements CompoundButton.OnCheckedChangeListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The store must be initialized before isNotificationEnabled is read below.
        SettingsStore.getInstance().init(getApplicationContext());
        CheckBox notification = new CheckBox(this);
        notification.setText(R.string.notification_hint_title);
        notification.setChecked(SettingsStore.getInstance().isNotificationEnabled());
        notification.setOnCheckedChangeListener(this);
        setContentView(notification);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // The flag is saved first because WidgetUpdater.update reads it to decide between posting
        // and cancelling.
        SettingsStore.getInstance().setNotification(isChecked);
        WidgetUpdater.update(getApplicationContext());
    }
}
