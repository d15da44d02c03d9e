/*
 * Supplies the rows of the agenda widget's list. onDataSetChanged takes a copy of the events
 * AgendaWidget holds, and getCount and getViewAt read only that copy, so the rows stay as they
 * were until the next onDataSetChanged call. Each row is built fresh from one event: it fills the
 * day and time views, writes the title into the text view of the chosen font, colours it, and
 * attaches a click that carries the event's id and start to MainActivity.
 */
package s3;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.artfulagenda.app.R;
import com.example.artfulagendaflutter.AgendaWidget;
import com.example.artfulagendaflutter.ArtfulWidgetService;
import com.example.artfulagendaflutter.MainActivity;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;

import t3.CalendarEvent;

import ya.WidgetContext;

/**
 * The agenda widget's list: one row per event, showing its day, its time (or all day) and its
 * title in the chosen font and the event's colour.
 */
public class AgendaViewsFactory implements RemoteViewsService.RemoteViewsFactory
{
	private final Context context;
	private final int appWidgetId;
	/**
	 * Starts empty, so getCount answers zero before the first onDataSetChanged.
	 */
	private ArrayList<CalendarEvent> events = new ArrayList<>();

	public AgendaViewsFactory(Context context, Intent intent)
	{
		this.context = context;
		// Without the extra the id is INVALID_APPWIDGET_ID; it is only used in the log line.
		this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		WidgetContext.init(context);
	}

	@Override
	public void onCreate()
	{
		Log.d("AgendaViewsFactory", "onCreate: " + this.appWidgetId);
	}

	@Override
	public void onDataSetChanged()
	{
		// A new ArrayList copy, so later changes to AgendaWidget's list leave the rows alone until
		// the next call.
		this.events = new ArrayList<>(AgendaWidget.getEvents(this.context));
	}

	@Override
	public int getCount()
	{
		return this.events.size();
	}

	@Override
	public RemoteViews getViewAt(int position)
	{
		// A position past the end, such as 2 with two events, answers null.
		if (position >= this.events.size())
		{
			return null;
		}
		var event = this.events.get(position);
		var views = new RemoteViews(this.context.getPackageName(), R.layout.agenda_event_row);
		views.setTextViewText(R.id.agenda_event_day, DateTimeFormatter.ofPattern("EEE d MMM").format(event.date));
		// event.time is the start's local time of day, so a 09:00 start shows "9:00 AM".
		views.setTextViewText(R.id.agenda_event_time, event.allDay ? "All day" : DateTimeFormatter.ofPattern("h:mm a").format(event.time));

		// Only the chosen font's view gets the title and is made visible; the other font view
		// keeps its layout visibility.
		var fontId = FontViews.textViewId(ArtfulWidgetService.getFontName(this.context));
		views.setTextViewText(fontId, event.title);
		views.setViewVisibility(fontId, View.VISIBLE);
		// Colour comes from the event, then its calendar, then black, as in the monthly widget.
		var color = event.colorHex;
		if (color == null || color.isEmpty())
		{
			color = event.calendar.color;
		}
		// parseColor throws on null, empty or malformed text. An event colour of "" falls back to
		// its calendar's "#3949AB", while "bad" reaches this catch and draws black.
		try
		{
			views.setInt(fontId, "setTextColor", Color.parseColor(color));
		}
		catch (Exception e)
		{
			views.setInt(fontId, "setTextColor", Color.BLACK);
		}

		var fillInIntent = new Intent(this.context, MainActivity.class);
		fillInIntent.setAction("com.artfulagenda.widget.CLICK_EVENT");
		fillInIntent.putExtra("EVENT_ID", event.id);
		// startString is the API's text unchanged, offset included.
		fillInIntent.putExtra("EVENT_START", event.startString);
		views.setOnClickFillInIntent(R.id.agenda_event_row, fillInIntent);
		return views;
	}

	@Override
	public RemoteViews getLoadingView()
	{
		return null;
	}

	@Override
	public int getViewTypeCount()
	{
		return 1;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public void onDestroy()
	{
	}
}
