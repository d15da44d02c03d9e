package t3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import java.util.ArrayList;

/**
 * One event of the web API's events list, e.g. {"id": 7, "title": "Dentist", "start":
 * "2026-12-14T09:00:00-05:00", "end": "...", "allDay": false, "color": "#D81B60", "calendar":
 * {"color": "#3949AB"}}.
 */
public class CalendarEvent
{
	public static class Calendar
	{
		public String color;
	}

	public int id;
	public String title;
	public String colorHex;
	/**
	 * Never null, so readers can use calendar.color directly; color stays null when the JSON has
	 * no calendar.
	 */
	public Calendar calendar = new Calendar();
	public boolean allDay;
	/** The start as the API sent it, handed on to Flutter. */
	public String startString;
	public ZonedDateTime startTime;
	public ZonedDateTime endTime;
	/** The start's local date and time of day. */
	public LocalDate date;
	public LocalTime time;

	public static ArrayList<CalendarEvent> fromJsonArray(JSONArray array) throws JSONException
	{
		var events = new ArrayList<CalendarEvent>();
		for (int i = 0; i < array.length(); i++)
		{
			// One bad event throws, so the whole array yields no list.
			events.add(fromJson(array.getJSONObject(i)));
		}
		return events;
	}

	static CalendarEvent fromJson(JSONObject json) throws JSONException
	{
		var event = new CalendarEvent();
		// getInt throws when id is absent or not a number, failing the event.
		event.id = json.getInt("id");
		event.title = optString(json, "title");
		event.colorHex = optString(json, "color");
		var calendar = json.optJSONObject("calendar");
		if (calendar != null)
		{
			event.calendar.color = optString(calendar, "color");
		}
		event.allDay = json.optBoolean("allDay", false);
		event.startString = json.getString("start");
		// Both start and end must carry an offset or zone; otherwise parse throws.
		event.startTime = ZonedDateTime.parse(event.startString);
		event.endTime = ZonedDateTime.parse(json.getString("end"));
		// date and time are the start in the device's zone, e.g. "2026-12-14T09:00:00-05:00" on a
		// UTC device gives 14 Dec at 14:00.
		var localStart = event.startTime.withZoneSameInstant(ZoneId.systemDefault());
		event.date = localStart.toLocalDate();
		event.time = localStart.toLocalTime();
		return event;
	}

	private static String optString(JSONObject json, String name)
	{
		// isNull is true for an absent key and for JSON null, so both give null rather than a
		// string.
		return json.isNull(name) ? null : json.optString(name);
	}
}
