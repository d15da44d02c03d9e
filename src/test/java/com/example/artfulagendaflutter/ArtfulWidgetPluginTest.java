/*
 * Tests the artful.widget channel and widget clicks after launching MainActivity. set_options,
 * update_now, send_logs and set_access_token are called through host.call and checked by their
 * reply kind and by what the widgets and stored settings show afterwards. Clicks arrive either as
 * intents opening MainActivity or as broadcasts, and each test reads the messages sent to Dart
 * with host.newMessages.
 */
package com.example.artfulagendaflutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.artfulagenda.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class ArtfulWidgetPluginTest
{
	private final Host host = new Host();

	private static Map<String, Object> options(String font, boolean mondayStart)
	{
		var options = new HashMap<String, Object>();
		options.put("cover_url", "http://localhost:8765/covers/cover.png");
		options.put("font_name", font);
		options.put("monday_start", mondayStart);
		return options;
	}

	@Test
	public void setOptionsStoresThemReloadsTheCoverAndRedrawsEveryWidget() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			api.event(1, "Dentist", 0, 9, 1, false, "#D81B60", null);
			host.launch(new Intent(Intent.ACTION_MAIN));
			int agenda = host.place(AgendaWidget.class, 300, 360);
			int monthly = host.place(MonthlyWidget.class, 360, 420);
			// Before the options are set, the monthly grid shows textDay0.
			assertEquals(View.VISIBLE, host.view(monthly).findViewById(R.id.textDay0).getVisibility());

			// Lora as the font, with weeks starting on Monday.
			assertEquals("success", host.call("artful.widget", "set_options", options("Lora", true)).kind);

			assertEquals("Lora", ArtfulWidgetService.getFontName(host.context));
			assertTrue(ArtfulWidgetService.isMondayStart(host.context));
			assertEquals("http://localhost:8765/covers/cover.png", ArtfulWidgetService.getCoverUrl(host.context));
			assertNotNull(ArtfulWidgetService.getCoverBitmap());
			// After set_options the monthly grid hides textDay0 and shows textDay7, and the agenda
			// row switches to the Lora view.
			assertEquals(View.GONE, host.view(monthly).findViewById(R.id.textDay0).getVisibility());
			assertEquals(View.VISIBLE, host.view(monthly).findViewById(R.id.textDay7).getVisibility());
			assertEquals(View.VISIBLE, host.applyRow(host.rows(agenda).getViewAt(0)).findViewById(R.id.event_text_lora).getVisibility());
		}
	}

	@Test
	public void updateNowAsksEveryPlacedWidgetToUpdate() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			host.launch(new Intent(Intent.ACTION_MAIN));
			int agenda = host.place(AgendaWidget.class, 300, 360);
			int monthly = host.place(MonthlyWidget.class, 360, 420);
			// Cleared so the list holds only the broadcasts update_now sends.
			shadowOf(host.context).clearBroadcastIntents();

			assertEquals("success", host.call("artful.widget", "update_now", null).kind);

			List<Intent> broadcasts = shadowOf(host.context).getBroadcastIntents();
			// One broadcast per widget class, agenda first, each carrying its own placed id first
			// in EXTRA_APPWIDGET_IDS.
			assertEquals(AgendaWidget.class.getName(), broadcasts.get(0).getComponent().getClassName());
			assertEquals(agenda, broadcasts.get(0).getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);
			assertEquals(MonthlyWidget.class.getName(), broadcasts.get(1).getComponent().getClassName());
			assertEquals(monthly, broadcasts.get(1).getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);
		}
	}

	@Test
	public void sendLogsSendsTheLogItemAndOtherMethodsAreNotImplemented()
	{
		host.launch(new Intent(Intent.ACTION_MAIN));

		assertEquals("success", host.call("artful.widget", "send_logs", null).kind);
		// send_logs writes an info entry under the Rollbar tag, while get_options is not handled
		// by the channel.
		assertTrue(ShadowLog.getLogsForTag("Rollbar").stream().anyMatch(log -> log.type == Log.INFO && log.msg.endsWith("Widget Rollbar Logs")));
		assertEquals("notImplemented", host.call("artful.widget", "get_options", null).kind);
	}

	@Test
	public void theAccessTokenIsStoredAndSentToTheApi() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			api.event(1, "Dentist", 0, 9, 1, false, "#D81B60", null);
			host.launch(new Intent(Intent.ACTION_MAIN));
			// A token the server refuses, so the first fetch gets no events.
			host.call("artful.widget", "set_access_token", "wrong-token");
			host.place(AgendaWidget.class, 300, 360);
			assertTrue(AgendaWidget.getEvents(host.context).isEmpty());

			assertEquals("success", host.call("artful.widget", "set_access_token", Api.TOKEN).kind);
			assertEquals(Api.TOKEN, ArtfulWidgetService.getAccessToken(host.context));
			// With the right token stored, an update fetches the one event.
			host.update(AgendaWidget.class);
			assertEquals(1, AgendaWidget.getEvents(host.context).size());
		}
	}

	@Test
	public void clicksWhileRunningReachDartWithoutLaunched()
	{
		host.launch(new Intent(Intent.ACTION_MAIN));

		// Four opens: an event click, a day click, an unknown action and no action. Only the first
		// two reach Dart.
		host.open(new Intent(host.context, MainActivity.class).setAction("com.artfulagenda.widget.CLICK_EVENT").putExtra("EVENT_START", "2026-12-14"));
		host.open(new Intent(host.context, MainActivity.class).setAction("com.artfulagenda.widget.CLICK_DAY").putExtra("EVENT_DAY", "2026-12-15"));
		host.open(new Intent(host.context, MainActivity.class).setAction("com.artfulagenda.widget.OTHER"));
		host.open(new Intent(host.context, MainActivity.class));

		List<rc.c_2.Message> messages = host.newMessages();
		// The argument maps carry no LAUNCHED key for clicks that open the running app.
		assertEquals(2, messages.size());
		assertEquals("onClickEvent", messages.get(0).method);
		// A click without an event id carries -1.
		assertEquals(Map.of("EVENT_ID", -1, "EVENT_START", "2026-12-14"), messages.get(0).arguments);
		assertEquals("onClickDay", messages.get(1).method);
		assertEquals(Map.of("EVENT_DAY", "2026-12-15"), messages.get(1).arguments);
	}

	@Test
	public void broadcastClicksCarryLaunchedUntilThePluginIsDetached()
	{
		host.launch(new Intent(Intent.ACTION_MAIN));
		Intent day = new Intent("com.artfulagenda.widget.CLICK_DAY").putExtra("EVENT_DAY", "2026-12-15");

		// Sent both as a system broadcast and through LocalBroadcastManager, and each reaches Dart
		// with LAUNCHED true.
		host.context.sendBroadcast(day);
		host.runPending();
		List<rc.c_2.Message> messages = host.newMessages();
		assertEquals(1, messages.size());
		assertEquals(Map.of("EVENT_DAY", "2026-12-15", "LAUNCHED", true), messages.get(0).arguments);
		LocalBroadcastManager.getInstance(host.context).sendBroadcast(day);
		host.runPending();
		assertEquals(Map.of("EVENT_DAY", "2026-12-15", "LAUNCHED", true), host.newMessages().get(0).arguments);

		// Once the activity is destroyed, neither kind of broadcast reaches Dart.
		host.activity.pause().stop().destroy();
		host.context.sendBroadcast(day);
		LocalBroadcastManager.getInstance(host.context).sendBroadcast(day);
		host.runPending();
		assertTrue(host.newMessages().isEmpty());
	}
}
