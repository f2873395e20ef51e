package ixmerex.skssf.cyberwing;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.Toast;

/**
 * Home-screen widget that shows a count and has two tap targets: a counter button and an image
 * that opens FullscreenActivity.
 */
public class TallyCounter extends AppWidgetProvider {
    private static final String COUNTER_BUTTON_CLICK = "myOnClickTag1";
    /**
     * Nothing here changes this field, and each broadcast gets a new provider instance, so every
     * update draws "0".
     */
    String count = "0";
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, TallyCounter.class))) {
            // Create an Intent to launch FullscreenActivity
            Intent intent = new Intent(context,FullscreenActivity.class);
            // Ids come from the manager rather than the appWidgetIds argument, so every placed
            // instance is redrawn. Identical intents with request code 0 share one PendingIntent
            // across all instances.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);


            // Get the layout for the App Widget and attach an on-click listener
            // to the button
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.tally_counter);
            views.setOnClickPendingIntent(R.id.button7, getPendingSelfIntent(context,COUNTER_BUTTON_CLICK));
            views.setOnClickPendingIntent(R.id.imageView6, pendingIntent);
            views.setTextViewText(R.id.count_text,count);
            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);


        }
    }

    /**
     * Builds an explicit broadcast back to this provider with a custom action, so onReceive can
     * tell the button tap apart from system widget broadcasts.
     */
    protected PendingIntent getPendingSelfIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches standard widget actions such as update. The custom action
        // passes through it unhandled and is checked next.
        super.onReceive(context, intent);
        if(COUNTER_BUTTON_CLICK.equals(intent.getAction())) {
            Toast.makeText(context,"Sorry, will be added soon", Toast.LENGTH_SHORT).show();
        }
    }

}
