/*
 * Builds the light-layout search bar widget, its background tap launching MainActivity with the
 * "widget" action and "start_widget" extra. onUpdate sets the click target and pushes fresh views
 * per id; an "updateWidget" broadcast makes onReceive fetch all ids of this provider class and
 * call onUpdate, while any other intent goes to the base provider.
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

public class SearchBarLightProvider extends AppWidgetProvider {

	@Override
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {			
		for (int appWidgetId : appWidgetIds) {
			RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.search_widget_light);
			Intent intent = new Intent(context, MainActivity.class);
			intent.putExtra("start_widget", "widget");
			intent.setAction("widget");
            // Request code 0 and FLAG_UPDATE_CURRENT reuse one matching PendingIntent across
            // widgets, replacing its extras.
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
			onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(
				context, getClass()))
			);
		} else {
			// Standard widget broadcasts, such as the system update, are dispatched by the base
			// class.
			super.onReceive(context, intent);
		}
	}
}
