/*
 * Robolectric tests for the agenda widget. They cover drawing and fetching, row content, the
 * sync-token rules that decide whether to refetch, event parsing, the refresh alarm and the cover
 * image loaded by ArtfulWidgetService. Tests that need the network open an Api in
 * try-with-resources, so its server stops even when an assertion fails. Events are written
 * relative to today, so the expected fetch window holds on any run.
 */
package com.example.artfulagendaflutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.artfulagenda.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import start.Host;
import webapi.EventsApi;

@RunWith(RobolectricTestRunner.class)
public class AgendaWidgetTest
{
	private final Host host = new Host();

	private static List<String> titles(List<t3.CalendarEvent> events)
	{
		List<String> titles = new ArrayList<>();
		events.forEach(event -> titles.add(event.title));
		return titles;
	}

	@Test
	public void updateDrawsTheWidgetAndFetchesTheNextFourteenDays() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			// Day offsets are -2, 0, 0, 13 and 15. Only the three from today through day 13 are
			// kept, and sorting by start puts Early today (8:00) before Later today (15:00).
			api.event(1, "Past", -2, 9, 1, false, "#D81B60", null)
					.event(2, "Later today", 0, 15, 1, false, "#D81B60", null)
					.event(3, "Early today", 0, 8, 1, false, "#D81B60", null)
					.event(4, "In 13 days", 13, 9, 1, false, "#D81B60", null)
					.event(5, "In 15 days", 15, 9, 1, false, "#D81B60", null);

			int id = host.place(AgendaWidget.class, 300, 360);
			// A second widget, so the alarm check below sees two widgets but still one alarm.
			host.place(AgendaWidget.class, 300, 360);

			Calendar today = Calendar.getInstance();
			List<String> shown = Host.texts(host.view(id));
			assertTrue(shown.contains(String.valueOf(today.get(Calendar.YEAR))));
			assertTrue(shown.contains(new SimpleDateFormat("MMMM").format(today.getTime())));
			assertEquals(List.of("Early today", "Later today", "In 13 days"), titles(AgendaWidget.getEvents(host.context)));
			// Only T is quoted. 00:00:00 is literal, but Z formats the zone offset, such as +0000
			// in UTC, giving today's local date at midnight with the device's offset.
			String start = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00Z").format(today.getTime());
			assertTrue(api.server.requests.stream().anyMatch(request -> request.contains("start=" + start) && request.contains("&widget=agenda ")));

			// The alarm is set once per process, whatever the number of widgets.
			var alarms = shadowOf((AlarmManager)host.context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
			assertEquals(1, alarms.size());
			// 1800000 ms is thirty minutes.
			assertEquals(1800000, alarms.get(0).interval);
		}
	}

	@Test
	public void rowsShowDayTimeAndTitleInTheChosenFontAndColourWithTheirClick() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			// Dentist's empty colour falls back to its calendar's #3949AB. Holiday's "bad" colour
			// fails to parse and draws black; Holiday starts at 00:00 on day 2 and lasts 24 hours.
			api.event(7, "Dentist", 1, 9, 1, false, "", "#3949AB").event(8, "Holiday", 2, 0, 24, true, "bad", null);
			// Set before placing, so the rows use the Lora text view.
			ArtfulWidgetService.setFontName(host.context, "Lora");
			int id = host.place(AgendaWidget.class, 300, 360);

			RemoteViewsService.RemoteViewsFactory rows = host.rows(id);
			assertEquals(2, rows.getCount());
			RemoteViews first = rows.getViewAt(0);
			var view = host.applyRow(first);
			assertEquals("9:00 AM", ((TextView)view.findViewById(R.id.agenda_event_time)).getText().toString());
			TextView title = view.findViewById(R.id.event_text_lora);
			assertEquals("Dentist", title.getText().toString());
			assertEquals(Color.parseColor("#3949AB"), title.getCurrentTextColor());
			assertEquals(android.view.View.GONE, view.findViewById(R.id.event_text_raleway).getVisibility());
			Intent click = Host.fillInIntent(first);
			assertEquals("com.artfulagenda.widget.CLICK_EVENT", click.getAction());
			assertEquals(7, click.getIntExtra("EVENT_ID", -1));
			// Index 0 of the cached events is Dentist, the earlier start, and its click must carry
			// that start string unchanged.
			assertEquals(AgendaWidget.getEvents(host.context).get(0).startString, click.getStringExtra("EVENT_START"));

			var allDay = host.applyRow(rows.getViewAt(1));
			assertEquals("All day", ((TextView)allDay.findViewById(R.id.agenda_event_time)).getText().toString());
			assertEquals(Color.BLACK, ((TextView)allDay.findViewById(R.id.event_text_lora)).getCurrentTextColor());
			// One past the last row.
			assertNull(rows.getViewAt(2));
		}
	}

	@Test
	public void syncTokenRulesDecideTheFetch() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			api.event(1, "Dentist", 1, 9, 1, false, "#D81B60", null);
			host.place(AgendaWidget.class, 300, 360);
			// Requests counted after the first placement; each later check compares against this
			// count.
			long fetched = api.eventRequests();
			assertTrue(fetched > 0);

			// Same token, same window and cached events: skipped.
			host.update(AgendaWidget.class);
			assertEquals(fetched, api.eventRequests());

			// Changed data changes the token.
			api.event(2, "Gym", 1, 7, 1, false, "#43A047", null);
			// Gym at 7:00 tomorrow sorts before Dentist at 9:00.
			host.update(AgendaWidget.class);
			assertEquals(List.of("Gym", "Dentist"), titles(AgendaWidget.getEvents(host.context)));
			fetched = api.eventRequests();

			// Another window start, or the empty-data cache, fetches again.
			host.context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE).edit().putString("agenda_last_fetch_start", "yesterday").commit();
			host.update(AgendaWidget.class);
			assertTrue(api.eventRequests() > fetched);
			fetched = api.eventRequests();
			// Cached empty data is treated as nothing to show, so a fetch follows.
			ArtfulWidgetService.setAgendaEvents(host.context, "{\"data\": [] }");
			host.update(AgendaWidget.class);
			assertTrue(api.eventRequests() > fetched);

			// A changed token whose events request fails on the network is not kept: the next
			// update fetches.
			api.event(3, "Swim", 2, 7, 1, false, "#43A047", null);
			// Read while the real server still runs, so this is the token that includes Swim.
			String changed = ArtfulWidgetService.fetchSyncToken(host.context, "agenda");
			api.close();
			int port = URI.create(host.context.getString(R.string.api_url)).getPort();
			// A server on the API's port answers the sync token with the changed one but closes
			// events requests without a reply, so the events fetch fails on the network.
			HttpServer down = HttpServer.create(new InetSocketAddress("localhost", port), 0);
			down.createContext("/api/events/syncToken", exchange -> {
				byte[] body = ("{\"data\": {\"syncToken\": \"" + changed + "\"}}").getBytes();
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			down.createContext("/api/events", HttpExchange::close);
			down.start();
			host.update(AgendaWidget.class);
			down.stop(0);
			// Serves the same events file, folder and token again at the API's URL.
			EventsApi back = new EventsApi(host.context.getString(R.string.api_url), api.events, Api.TOKEN, api.folder);
			host.update(AgendaWidget.class);
			// Swim, on day 2, comes last. The failed update did not keep the changed token, so
			// this update fetched again.
			assertEquals(List.of("Gym", "Dentist", "Swim"), titles(AgendaWidget.getEvents(host.context)));

			// Without a token the sync token can't be had, so every update fetches.
			ArtfulWidgetService.setAccessToken(host.context, "wrong");
			// A token the server refuses yields no sync token.
			assertNull(ArtfulWidgetService.fetchSyncToken(host.context, "agenda"));
			back.stop();
		}
		// No server at all.
		assertNull(ArtfulWidgetService.fetchSyncToken(host.context, "agenda"));
	}

	@Test
	public void parseEventsSortsKeepsEventsWithoutDataAndReportsBadJson()
	{
		// Given out of start order: A (8:00) and B (10:00) share a day and C falls on the next
		// day, so sorting by start gives A, B, C.
		AgendaWidget.parseEvents(host.context, "{\"data\": ["
				+ "{\"id\": 1, \"title\": \"B\", \"start\": \"2026-12-15T10:00:00Z\", \"end\": \"2026-12-15T11:00:00Z\"},"
				+ "{\"id\": 2, \"title\": \"C\", \"start\": \"2026-12-16T08:00:00Z\", \"end\": \"2026-12-16T09:00:00Z\"},"
				+ "{\"id\": 3, \"title\": \"A\", \"start\": \"2026-12-15T08:00:00Z\", \"end\": \"2026-12-15T09:00:00Z\"}]}");
		assertEquals(List.of("A", "B", "C"), titles(AgendaWidget.getEvents(host.context)));

		// An error reply without data keeps the events, in memory and stored.
		AgendaWidget.parseEvents(host.context, "{\"error\": \"unauthorized\"}");
		assertEquals(List.of("A", "B", "C"), titles(AgendaWidget.getEvents(host.context)));
		assertTrue(ArtfulWidgetService.getAgendaEvents(host.context).contains("\"A\""));

		// Text that is not JSON leaves the three events in place and logs an error under the
		// Rollbar tag.
		AgendaWidget.parseEvents(host.context, "not json");
		assertEquals(3, AgendaWidget.getEvents(host.context).size());
		assertTrue(ShadowLog.getLogsForTag("Rollbar").stream().anyMatch(log -> log.type == Log.ERROR && log.msg.contains("AgendaWidget: Error parsing events")));
	}

	@Test
	public void theAlarmUpdatesEveryAgendaWidget()
	{
		// The extra marks the broadcast as coming from the alarm.
		new AgendaWidget().onReceive(host.context, new Intent("com.artfulagenda.widget.AUTO_UPDATE").putExtra("alarm_intent", true));

		// The alarm only asks for an update: the first broadcast is APPWIDGET_UPDATE addressed to
		// AgendaWidget.
		Intent update = shadowOf(host.context).getBroadcastIntents().get(0);
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
		assertEquals(AgendaWidget.class.getName(), update.getComponent().getClassName());
	}

	@Test
	public void theServiceLoadsAMissingCoverAndTheWidgetsDrawIt() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			// cover_url points at the cover.png the Api wrote, so the service has an image to
			// load.
			host.context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE).edit().putString("cover_url", Api.coverUrl(host.context)).commit();
			Robolectric.buildService(ArtfulWidgetService.class).create().startCommand(0, 1);
			// Runs the work the service queued on start, which loads the bitmap and broadcasts
			// cover_loaded.
			host.runPending();
			assertNotNull(ArtfulWidgetService.getCoverBitmap());
			Intent loaded = shadowOf(host.context).getBroadcastIntents().get(0);
			assertTrue(loaded.getBooleanExtra("cover_loaded", false));

			int id = host.place(AgendaWidget.class, 300, 360);
			ImageView cover = host.view(id).findViewById(R.id.coverImage0);
			// A widget placed after the load draws the stored bitmap.
			assertNotNull(cover.getDrawable());
		}
	}

	@Test
	public void aFailedCoverLoadClearsTheStoredBitmapAndStillUpdatesTheWidgets()
	{
		// A URL that cannot be parsed makes the load fail.
		ArtfulWidgetService.setCoverUrl(host.context, "not a url");
		// A bitmap stored while the load runs: the failed load must clear it.
		ArtfulWidgetService.setCoverBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		host.runPending();
		assertNull(ArtfulWidgetService.getCoverBitmap());
		// cover_loaded is sent as true even after the failure, so the widgets still redraw.
		assertTrue(shadowOf(host.context).getBroadcastIntents().get(0).getBooleanExtra("cover_loaded", false));
	}
}
