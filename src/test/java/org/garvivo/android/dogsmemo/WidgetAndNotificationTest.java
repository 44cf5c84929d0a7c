/*
 * Robolectric tests for the home-screen widget, the memo 0 notification and the settings screen.
 * Widgets are created through ShadowAppWidgetManager, whose getViewFor returns the views last
 * pushed for an id. Notifications are read from the shadow NotificationManager. SettingsStore is
 * initialized before each test, so values put in a test are what the provider, MainActivity and
 * WidgetUpdater read.
 */
package org.garvivo.android.dogsmemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetAndNotificationTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    private final SettingsStore settings = SettingsStore.getInstance();
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp()
    {
        settings.init(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    private String widgetText(int id)
    {
        // Reads the right-facing text view, so it only gives the memo for a widget whose angle is
        // 0.
        return ((TextView)widgets.getViewFor(id).findViewById(R.id.TextMemoRight)).getText().toString();
    }

    private List<Notification> notifications()
    {
        return shadowOf((NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static void saveMemo(MainActivity activity, String memo)
    {
        ((EditText)activity.findViewById(R.id.EditMemo)).setText(memo);
        activity.findViewById(R.id.ButtonOK).performClick();
    }

    @Test
    public void eachWidgetDrawsTheMemoOfItsOwnId()
    {
        // Two widgets, of which only the second gets stored settings. The first falls back to
        // defaults and shows the hint.
        int[] ids = widgets.createWidgets(PesoWidgetProvider.class, R.layout.widget, 2);
        settings.putString("pref_key_memo" + ids[1], "walk at six");
        settings.putInt("pref_key_angle" + ids[1], 1);
        settings.putInt("pref_key_back" + ids[1], 4);
        // Calls onUpdate directly, with no broadcast.
        new PesoWidgetProvider().onUpdate(app, AppWidgetManager.getInstance(app), ids);

        assertEquals(app.getString(R.string.hint), widgetText(ids[0]));
        View second = widgets.getViewFor(ids[1]);
        TextView left = second.findViewById(R.id.TextMemoLeft);
        // Angle 1 faces left, so the right text view is gone and the memo shows in the left one.
        assertEquals(View.GONE, second.findViewById(R.id.TextMemoRight).getVisibility());
        assertEquals("walk at six", left.getText().toString());
        // Back index 4 is dark, so the text is white.
        assertEquals(0xFFFFFFFF, left.getCurrentTextColor());
    }

    @Test
    public void widgetOpensItsMemoAndRedrawsWhenMainActivityPauses()
    {
        int id = widgets.createWidget(PesoWidgetProvider.class, R.layout.widget);
        // Clicking the widget fires its PendingIntent. The started intent carries the widget id in
        // its data URI.
        widgets.getViewFor(id).findViewById(R.id.LayoutWidget).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ContentUris.withAppendedId(ResourceTables.CONTENT_URI, id), open.getData());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        // An activity opened from a widget saves under that widget's id. Memo 0 stays empty and no
        // notification is posted.
        saveMemo(controller.get(), "feed the dog");
        assertEquals("feed the dog", settings.getString("pref_key_memo" + id, null));
        assertEquals("", settings.getString("pref_key_memo0", ""));
        assertTrue(notifications().isEmpty());

        // Pausing sends the change broadcast. The looper is drained so it is delivered before the
        // widget is read again.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("feed the dog", widgetText(id));
    }

    @Test
    public void memoZeroNotificationFollowsTheSettingsScreen()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Saving memo 0 posts the notification, with the memo as its text.
        saveMemo(activity, "vet on friday");
        assertEquals(1, notifications().size());
        assertEquals("vet on friday", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        activity.findViewById(R.id.ButtonPref).performClick();
        Intent pref = shadowOf(app).getNextStartedActivity();
        PrefActivity prefActivity = Robolectric.buildActivity(PrefActivity.class, pref).setup().get();
        // The settings screen's only content is the check box, which starts checked.
        CheckBox box = (CheckBox)((ViewGroup)prefActivity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(box.isChecked());
        // Unchecking cancels the notification, and a memo saved while it is off posts nothing.
        box.performClick();
        assertTrue(notifications().isEmpty());
        saveMemo(activity, "not shown");
        assertTrue(notifications().isEmpty());
        // Checking again posts the memo 0 text saved while notifications were off.
        box.performClick();
        assertEquals("not shown", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void notificationTapShowsTheHintOnceAndItsLayoutOpensSettings()
    {
        settings.putString("pref_key_memo0", "memo");
        // Posts the notification directly so that its PendingIntent can be inspected.
        WidgetUpdater.update(app);
        // getSavedIntent returns the intent held inside the notification's PendingIntent.
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("notification_flag", false));

        // A launch with notification_flag shows the hint dialog. Clicking its view opens
        // PrefActivity.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.notification_hint_message), shadowOf(hint).getMessage().toString());
        ((View)shadowOf(hint).getView()).performClick();
        assertEquals(PrefActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Clears the record of shown dialogs, so a null below means the second launch showed no
        // hint.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
