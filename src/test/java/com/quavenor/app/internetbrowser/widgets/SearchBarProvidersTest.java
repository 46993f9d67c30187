/*
 * Robolectric tests checking that the dark and light search bar providers each draw their own
 * layout into the widgets bound to them, and that tapping a bar's background starts MainActivity
 * with action and extra "widget". Widgets are first bound to a provider by id, then redrawn by an
 * update intent or a broadcast, and each is checked through the shadow of the shared
 * AppWidgetManager.
 */
package com.quavenor.app.internetbrowser.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quavenor.app.internetbrowser.activities.MainActivity;
import com.quavenor.internetbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchBarProvidersTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

	@Test
	public void homeScreenUpdateDrawsEachProvidersOwnBar() {
		place(1, SearchBarDarkProvider.class);
		place(2, SearchBarDarkProvider.class);
		place(3, SearchBarLightProvider.class);
		Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// The same intent is reused, so the next putExtra replaces the ids and the light provider
		// receives only {3}.
		new SearchBarDarkProvider().onReceive(app, update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1, 2}));
		new SearchBarLightProvider().onReceive(app, update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {3}));
		assertBarOpensMainActivity(1, R.layout.search_widget_dark);
		assertBarOpensMainActivity(2, R.layout.search_widget_dark);
		assertBarOpensMainActivity(3, R.layout.search_widget_light);
	}

	@Test
	public void updateWidgetBroadcastRedrawsOnlyEachProvidersOwnWidgets() {
		place(1, SearchBarLightProvider.class);
		place(2, SearchBarDarkProvider.class);
		place(3, SearchBarLightProvider.class);
		app.sendBroadcast(new Intent("updateWidget"));
		// The broadcast is only queued, so the main looper must be idled to deliver it before the
		// asserts run.
		shadowOf(Looper.getMainLooper()).idle();
		assertBarOpensMainActivity(1, R.layout.search_widget_light);
		assertBarOpensMainActivity(2, R.layout.search_widget_dark);
		assertBarOpensMainActivity(3, R.layout.search_widget_light);
	}

	private void place(int id, Class<?> provider) {
		// Binding ties the id to that provider, so getViewFor later renders whatever that provider
		// drew.
		manager.bindAppWidgetIdIfAllowed(id, new ComponentName(app, provider));
	}

	private void assertBarOpensMainActivity(int id, int layout) {
		View bar = shadowOf(manager).getViewFor(id);
		assertEquals(layout, bar.getSourceLayoutResId());
		bar.findViewById(R.id.simple_bar_background).performClick();
		// Each call takes the next started intent off the queue, so every check consumes exactly
		// one click's start.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(new ComponentName(app, MainActivity.class), started.getComponent());
		assertEquals("widget", started.getAction());
		assertEquals("widget", started.getStringExtra("start_widget"));
	}
}
