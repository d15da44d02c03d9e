/*
 * Exercises the monthly calendar widget under Robolectric: Host places it at a size in dp, taps
 * its buttons and binds its grid factory, while an Api fake serves events and records each request
 * the widget makes. Some tests skip the network and feed reply JSON straight into
 * MonthlyWidget.parseEvents, then check the week rows MonthlyWidgetViewsFactory.buildWeekRows
 * packs from the stored events, or the colours createEventView picks. Tests that call
 * TimeZone.setDefault rely on restoreZone to put the zone back, because the expected dates here
 * are computed in the default zone.
 */
package com.example.artfulagendaflutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.artfulagenda.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import s3.DateUtils;
import start.Host;
import t3.CalendarEvent;
import webapi.EventsApi;

@RunWith(RobolectricTestRunner.class)
public class MonthlyWidgetTest
{
	/**
	 * A fresh Host per test resets the app's static fields, so stored events and grid infos from
	 * an earlier test do not leak into this one.
	 */
	private final Host host = new Host();
	/**
	 * Captured when the test instance is built, before any test changes the default, so
	 * restoreZone can return to it.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone()
	{
		TimeZone.setDefault(zone);
	}

	private static String monthName(Date date)
	{
		// The full month name in the default locale, which is how the header texts are compared
		// against the month the widget should show.
		return new SimpleDateFormat("MMMM", Locale.getDefault()).format(date);
	}

	/**
	 * Builds one event object of a reply; color is spliced in raw, so callers pass null or an
	 * already quoted string. Every event carries a calendar colour of #3949AB, which the colour
	 * fallback test expects.
	 */
	private static String event(int id, String title, String start, String end, boolean allDay, String color)
	{
		return "{\"id\": " + id + ", \"title\": \"" + title + "\", \"start\": \"" + start + "\", \"end\": \"" + end
				+ "\", \"allDay\": " + allDay + ", \"color\": " + color + ", \"calendar\": {\"color\": \"#3949AB\"}}";
	}

	/**
	 * Maps a week row to its titles, with "-" for an empty slot, so a whole row compares as one
	 * list of seven.
	 */
	private static List<String> row(ArrayList<CalendarEvent> row)
	{
		List<String> titles = new ArrayList<>();
		row.forEach(event -> titles.add(event == null ? "-" : event.title));
		return titles;
	}

	@Test
	public void placedWidgetShowsTheMonthItsEventsAndToday() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			// Events are queued on the fake server before placing, so the first update already
			// fetches them.
			api.event(1, "Dentist", 0, 9, 1, false, "#D81B60", null).event(2, "Trip", 0, 0, 48, true, "#F4511E", null);
			// 420 dp is tall enough that both titles appear among the visible texts, unlike the
			// 200 dp placement further down.
			int id = host.place(MonthlyWidget.class, 360, 420);

			View view = host.view(id);
			List<String> shown = Host.texts(view);
			Calendar today = Calendar.getInstance();
			assertTrue(shown.contains(monthName(today.getTime())));
			assertTrue(shown.contains(String.valueOf(today.get(Calendar.YEAR))));
			assertTrue(shown.contains("Dentist"));
			assertTrue(shown.contains("Trip"));
			// Position 4 of the visible texts is the first weekday label; with no Monday start set
			// it reads Sun.
			assertEquals("Sun", shown.get(4));
			List<View> current = new ArrayList<>();
			// Every day cell has a monthDayNumberCurrent view, hidden or not, but only today's may
			// be visible, so exactly one must be.
			collect(view, R.id.monthDayNumberCurrent, current);
			assertEquals(1, current.stream().filter(v -> v.getVisibility() == View.VISIBLE).count());
			TextView todayView = (TextView)current.stream().filter(v -> v.getVisibility() == View.VISIBLE).findFirst().get();
			assertEquals(String.valueOf(today.get(Calendar.DATE)), todayView.getText().toString());
			// The space after monthly makes the match stop at the end of that parameter's value
			// instead of accepting a longer one.
			assertTrue(api.server.requests.stream().anyMatch(request -> request.contains("&widget=monthly ")));
		}
	}

	/**
	 * Depth-first walk that adds every view with the id, hidden ones included, unlike Host.texts,
	 * which skips invisible branches.
	 */
	private static void collect(View view, int id, List<View> found)
	{
		if (view.getId() == id)
		{
			found.add(view);
		}
		if (view instanceof android.view.ViewGroup)
		{
			for (int i = 0; i < ((android.view.ViewGroup)view).getChildCount(); i++)
			{
				collect(((android.view.ViewGroup)view).getChildAt(i), id, found);
			}
		}
	}

	@Test
	public void nextAndPreviousMoveTheMonthAndFetchIt() throws Exception
	{
		// East of UTC the offset in the query starts with a plus.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
		try (Api api = new Api(host.context))
		{
			api.event(1, "Dentist", 0, 9, 1, false, "#D81B60", null);
			int id = host.place(MonthlyWidget.class, 360, 420);
			Calendar month = Calendar.getInstance();
			// month follows the month the widget should show, starting from the first day of the
			// current one.
			month.setTime(DateUtils.startOfMonth(new Date()));

			host.tap(id, R.id.nextButton);
			month.add(Calendar.MONTH, 1);
			assertTrue(Host.texts(host.view(id)).contains(monthName(month.getTime())));
			Calendar start = Calendar.getInstance();
			start.setTime(DateUtils.startOfMonth(new Date()));
			start.add(Calendar.DATE, -7);
			// Z prints the offset as digits, for example +0100 in Berlin winter time. Any request
			// made so far, including the one at placement, may match a start seven days before the
			// first of the current month.
			String expected = "start=" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(start.getTime());
			assertTrue(api.server.requests.stream().anyMatch(request -> request.contains(expected)));

			host.tap(id, R.id.prevButton);
			host.tap(id, R.id.prevButton);
			// Two taps back from the next month land one month before the current one, hence -2.
			month.add(Calendar.MONTH, -2);
			assertTrue(Host.texts(host.view(id)).contains(monthName(month.getTime())));

			// A move while the network is down is fetched once it is back.
			api.close();
			host.tap(id, R.id.nextButton);
			// A second fake server takes over with the same URL, events, token and folder, so the
			// fetch the widget still owes goes to it.
			EventsApi back = new EventsApi(host.context.getString(R.string.api_url), api.events, Api.TOKEN, api.folder);
			// The update broadcast is what retries the move made while offline; exactly one events
			// request must reach the new server, so the retry is neither lost nor repeated.
			host.update(MonthlyWidget.class);
			back.stop();
			assertEquals(1, back.requests.stream().filter(request -> request.startsWith("/api/events?")).count());
		}
	}

	@Test
	public void weekRowsPackEventsIntoFreeSlots()
	{
		// In UTC the Z timestamps below fall on the days they name.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		MonthlyWidget.parseEvents(host.context, "{\"data\": ["
				+ event(1, "A", "2026-12-14T09:00:00Z", "2026-12-14T10:00:00Z", false, null) + ","
				+ event(2, "B", "2026-12-14T11:00:00Z", "2026-12-14T12:00:00Z", false, null) + ","
				+ event(3, "Trip", "2026-12-15T00:00:00Z", "2026-12-18T00:00:00Z", true, null) + ","
				+ event(4, "Long", "2026-12-11T00:00:00Z", "2026-12-15T00:00:00Z", true, null) + ","
				+ event(5, "Sun", "2026-12-13T09:00:00Z", "2026-12-13T10:00:00Z", false, null) + ","
				+ event(6, "Weekend", "2026-12-20T09:00:00Z", "2026-12-20T10:00:00Z", false, null) + "]}");

		// Sunday 13 to Saturday 19 December: a multi-day event keeps its days in the week, and an
		// event that fits no row opens a new one.
		var rows = MonthlyWidgetViewsFactory.buildWeekRows(host.context, new Date(1797120000000L), new Date(1797724799000L), false);
		// Long ends at midnight on the 15th, so it fills only Sunday and Monday, and Trip fills
		// Tuesday to Thursday in the same first row because those days are free. A and B both fall
		// on Monday, so B opens a third row.
		assertEquals(3, rows.size());
		assertEquals(List.of("Long", "Long", "Trip", "Trip", "Trip", "-", "-"), row(rows.get(0)));
		assertEquals(List.of("Sun", "A", "-", "-", "-", "-", "-"), row(rows.get(1)));
		assertEquals(List.of("-", "B", "-", "-", "-", "-", "-"), row(rows.get(2)));
		// A multi-day event fills each of its days with the same object, not a copy per day.
		assertSame(rows.get(0).get(2), rows.get(0).get(4));

		// Monday 14 to Sunday 20 December with Monday first: Sunday is the last column.
		rows = MonthlyWidgetViewsFactory.buildWeekRows(host.context, new Date(1797206400000L), new Date(1797811199000L), true);
		// With Monday first, Long keeps only Monday, the Sunday 20th event lands in the last
		// column, and Sun on the 13th falls outside this week.
		assertEquals(List.of("Long", "Trip", "Trip", "Trip", "-", "-", "Weekend"), row(rows.get(0)));
		assertEquals(List.of("A", "-", "-", "-", "-", "-", "-"), row(rows.get(1)));

		// An error reply without data keeps the stored events.
		MonthlyWidget.parseEvents(host.context, "{\"error\": \"unauthorized\"}");
		// The stored reply is still the earlier one, which contains Weekend.
		assertTrue(ArtfulWidgetService.getMonthlyEvents(host.context).contains("Weekend"));
	}

	@Test
	public void hiddenRowsShowTheirCountAndTheGridItemsFollowTheRows() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			api.event(1, "First", 0, 8, 1, false, "#D81B60", null).event(2, "Second", 0, 9, 1, false, "#D81B60", null)
					.event(3, "Third", 0, 10, 1, false, "#D81B60", null);
			// 200dp leaves room for one event row in each week.
			int id = host.place(MonthlyWidget.class, 360, 200);

			List<String> shown = Host.texts(host.view(id));
			// All three events fall on today and one row shows none of them, so the cell shows the
			// count of every event of the day rather than only those past the first row.
			assertTrue(shown.contains("+3"));
			assertTrue(!shown.contains("First"));

			var factory = (MonthlyWidgetViewsFactory)host.rows(id);
			int weeks = MonthlyWidget.gridInfos.get(id).weekCount;
			assertEquals(1, MonthlyWidget.gridInfos.get(id).eventRows);
			// Each week gives 14 grid items, seven spacers followed by seven day cells, as i % 14
			// < 7 in the loop checks.
			assertEquals(weeks * 14, factory.getCount());
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			int more = -1;
			for (int i = 0; i < factory.getCount(); i++)
			{
				var item = factory.gridItems.get(i);
				assertEquals(i % 14 < 7, item.spacer);
				if (item.moreCount > 0)
				{
					more = i;
					assertEquals(3, item.moreCount);
					// The more item carries today's date, so its click opens that day.
					assertEquals(today, item.day);
				}
			}
			assertTrue(more >= 0);
			var click = Host.fillInIntent(factory.getViewAt(more));
			assertEquals("com.artfulagenda.widget.CLICK_DAY", click.getAction());
			assertEquals(today, click.getStringExtra("EVENT_DAY"));
			// Position 0 is a spacer: it still clicks as CLICK_DAY but carries no day, and a
			// position past the end gives null rather than throwing.
			assertEquals("com.artfulagenda.widget.CLICK_DAY", Host.fillInIntent(factory.getViewAt(0)).getAction());
			assertNull(Host.fillInIntent(factory.getViewAt(0)).getStringExtra("EVENT_DAY"));
			assertNull(factory.getViewAt(factory.getCount()));
		}
	}

	@Test
	public void eventCellsClickTheirEvent() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			api.event(9, "Dentist", 0, 9, 1, false, "#D81B60", null);
			int id = host.place(MonthlyWidget.class, 360, 420);

			var factory = (MonthlyWidgetViewsFactory)host.rows(id);
			int position = 0;
			// Scans to the first grid item that holds an event; the placed Dentist event ensures
			// one exists.
			while (factory.gridItems.get(position).event == null)
			{
				position++;
			}
			var click = Host.fillInIntent(factory.getViewAt(position));
			assertEquals("com.artfulagenda.widget.CLICK_EVENT", click.getAction());
			// The click carries the id the event was created with and the event's own start
			// string.
			assertEquals(9, click.getIntExtra("EVENT_ID", -1));
			assertEquals(factory.gridItems.get(position).event.startString, click.getStringExtra("EVENT_START"));
		}
	}

	@Test
	public void eventColoursFallBackFromEventToCalendarToBlack() throws Exception
	{
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		MonthlyWidget.parseEvents(host.context, "{\"data\": ["
				+ event(1, "Own", "2026-12-14T09:00:00Z", "2026-12-14T10:00:00Z", false, "\"#D81B60\"") + ","
				+ event(2, "Calendar", "2026-12-14T10:00:00Z", "2026-12-14T11:00:00Z", false, "\"\"") + ","
				+ event(3, "Bad", "2026-12-14T11:00:00Z", "2026-12-14T12:00:00Z", false, "\"bad\"") + ","
				+ event(4, "AllDay", "2026-12-15T00:00:00Z", "2026-12-16T00:00:00Z", true, "\"#F4511E\"") + "]}");
		// loadEvents returns the stored events in reply order, which the index-based checks below
		// rely on.
		var events = MonthlyWidget.loadEvents(host.context);
		MonthlyWidget widget = new MonthlyWidget();

		// Expected: the event's own colour, then the calendar's #3949AB for an empty colour, then
		// black for one that does not parse.
		int[] expected = {Color.parseColor("#D81B60"), Color.parseColor("#3949AB"), Color.BLACK};
		for (int i = 0; i < 3; i++)
		{
			// Passing 1 yields a view with a text whose colour is checked; passing 2 for the
			// all-day event yields a LinearLayout whose background holds the colour.
			View view = widget.createEventView(host.context, events.get(i), 1).apply(host.context, null);
			assertEquals(events.get(i).title, expected[i], ((TextView)view.findViewById(R.id.event_text_raleway)).getCurrentTextColor());
		}
		LinearLayout bar = (LinearLayout)widget.createEventView(host.context, events.get(3), 2).apply(host.context, null);
		assertEquals(Color.parseColor("#F4511E"), ((ColorDrawable)bar.getBackground()).getColor());
	}

	@Test
	public void mondayStartMovesSundayToTheEnd() throws Exception
	{
		try (Api api = new Api(host.context))
		{
			// The setting is stored before placement, so the first render already starts weeks on
			// Monday.
			ArtfulWidgetService.setMondayStart(host.context, true);
			int id = host.place(MonthlyWidget.class, 360, 420);

			View view = host.view(id);
			assertEquals(View.GONE, view.findViewById(R.id.textDay0).getVisibility());
			assertEquals(View.VISIBLE, view.findViewById(R.id.textDay7).getVisibility());
			// The grid starts on the Monday on or before the first of the month.
			Calendar first = Calendar.getInstance();
			first.set(Calendar.DATE, 1);
			while (first.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY)
			{
				first.add(Calendar.DATE, -1);
			}
			// Position 11 of the visible texts is the first grid cell's day number, which may
			// belong to the previous month: if the 1st is a Wednesday, the loop steps back two
			// days to Monday.
			assertEquals(String.valueOf(first.get(Calendar.DATE)), Host.texts(view).get(11));
		}
	}
}
