/*
 * Builds the dark search bar widget, whose background tap opens MainActivity with action and extra
 * "widget". onUpdate rebuilds and pushes the views for each given id; onReceive also accepts a
 * custom "updateWidget" broadcast, collects every id bound to this provider and reruns onUpdate,
 * passing other intents to the base class.
 */
package com.quavenor.app.internetbrowser.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.quavenor.app.internetbrowser.activities.MainActivity;
import com.quavenor.internetbrowser.R;

public class SearchBarDarkProvider extends AppWidgetProvider {

	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {			
		for (int appWidgetId : appWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.search_widget_dark);
			Intent intent = new Intent(context, MainActivity.class);
			intent.putExtra("start_widget", "widget");
			intent.setAction("widget");
            // Request code 0 plus FLAG_UPDATE_CURRENT gives every instance one shared
            // PendingIntent, with its extras overwritten rather than a new one made per widget.
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0,intent, PendingIntent.FLAG_UPDATE_CURRENT); 
            remoteViews.setOnClickPendingIntent(R.id.simple_bar_background, pendingIntent);  
			// Tell the widget manager
			appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
		}
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {	
		if ("updateWidget".equals(intent.getAction())) {
			final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			// With no placed widgets the id array is empty and onUpdate does nothing.
			onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(
				context, getClass()))
			);
		} else {
			super.onReceive(context, intent);
		}
	}
}
