/*
 * Draws each home-screen widget from settings keys that end in that widget's id. onReceive
 * initializes the settings store on every broadcast. The custom action_pref_changed broadcast
 * redraws one widget, and all other broadcasts go to AppWidgetProvider, which calls onUpdate.
 * onUpdate builds a RemoteViews for each id through buildViews and pushes it to the
 * AppWidgetManager.
 */
package org.garvivo.android.dogsmemo;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

/**
 * Home-screen widget: each widget shows the memo whose settings keys end in its widget id.
 */
public class PesoWidgetProvider extends AppWidgetProvider
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Runs before any branch so that buildViews, reached from either path, reads an
        // initialized store.
        SettingsStore.getInstance().init(context.getApplicationContext());
        // Sent by MainActivity on pause for the memo it shows; memo 0 belongs to no widget.
        if ("action_pref_changed".equals(intent.getAction())) {
            int id = intent.getIntExtra("appWidgetId", 0);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Only an id that currently belongs to one of this provider's widgets is redrawn. A
            // stale or unknown id changes nothing.
            for (int widgetId : manager.getAppWidgetIds(new ComponentName(context, PesoWidgetProvider.class))) {
                if (widgetId == id) {
                    onUpdate(context, manager, new int[] { id });
                }
            }
            // Returns so the custom action is not also handed to AppWidgetProvider.
            return;
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        for (int id : appWidgetIds) {
            appWidgetManager.updateAppWidget(id, buildViews(context, id));
        }
    }

    /**
     * The same lookups as MainActivity.refreshMemo; a tap opens MainActivity for this widget.
     */
    private static RemoteViews buildViews(Context context, int id)
    {
        SettingsStore settings = SettingsStore.getInstance();
        // An angle of 0, which is also the default, faces right. Any other stored value faces
        // left.
        boolean right = settings.getInt("pref_key_angle" + id, 0) == 0;
        // These three indexes go straight into the ResourceTables arrays below, so a value outside
        // an array's bounds throws. For example, back 4 selects memoTextColors[4], which the
        // widget test expects to be white.
        int peso = settings.getInt("pref_key_peso" + id, 0);
        int back = settings.getInt("pref_key_back" + id, 0);
        int item = settings.getInt("pref_key_item" + id, 0);
        String memo = settings.getString("pref_key_memo" + id, "");
        if ("".equals(memo)) {
            memo = context.getString(R.string.hint);
        }
        boolean jp = BrowserLauncher.isJapanese();

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        // Only the text view for the current facing is shown, and the other is set to GONE.
        int text = right ? R.id.TextMemoRight : R.id.TextMemoLeft;
        views.setViewVisibility(R.id.TextMemoRight, right ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.TextMemoLeft, right ? View.GONE : View.VISIBLE);
        views.setTextColor(text, ResourceTables.memoTextColors[back]);
        views.setTextViewText(text, memo);
        views.setImageViewResource(R.id.ImagePeso,
                (right ? ResourceTables.pesoFramesRight : ResourceTables.pesoFramesLeft)[peso]);
        views.setImageViewResource(R.id.ImageMemoBack,
                (right ? ResourceTables.memoBackFramesRight : ResourceTables.memoBackFramesLeft)[back]);
        // Item images depend on both the facing and the language, giving four tables in all.
        int[] items = right ? (jp ? ResourceTables.itemImagesRight : ResourceTables.itemImagesRightEn)
                : (jp ? ResourceTables.itemImagesLeft : ResourceTables.itemImagesLeftEn);
        views.setImageViewResource(R.id.ImageItem, items[item]);

        Intent intent = new Intent(context, MainActivity.class);
        // The per-widget data URI makes each widget's Intent distinct, so each widget gets its own
        // PendingIntent. MainActivity reads the id back from this URI.
        intent.setData(ContentUris.withAppendedId(ResourceTables.CONTENT_URI, id));
        // The widget id is also used as the request code. FLAG_UPDATE_CURRENT replaces the
        // contents of any earlier PendingIntent that matches.
        views.setOnClickPendingIntent(R.id.LayoutWidget, PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return views;
    }
}
