/*
 * Supplies the cells of the monthly widget's grid. onDataSetChanged reads eventRows and weekCount
 * for this widget from MonthlyWidget.gridInfos, then packs each displayed week's events into rows
 * of seven day slots with buildWeekRows. It flattens them into gridItems: for each week, one row
 * of seven spacers followed by eventRows rows of seven cells, where a column with events in hidden
 * rows ends in a "+N more" item. getCount and getViewAt read gridItems, and createItemView turns
 * each item into RemoteViews whose fill-in intent sends CLICK_EVENT or CLICK_DAY to MainActivity,
 * which ArtfulWidgetPlugin then handles.
 */
package com.example.artfulagendaflutter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.artfulagenda.app.R;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import t3.CalendarEvent;
import s3.DateUtils;
import s3.FontViews;

import ya.WidgetContext;

public class MonthlyWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory
{
	private Context context;

	/**
	 * Read from the launching intent; it is INVALID_APPWIDGET_ID when the extra is missing.
	 */
	private int appWidgetId;
	/**
	 * Visible event rows per week and the number of weeks, both copied from
	 * MonthlyWidget.gridInfos. If no entry exists on the first refresh, both stay 0 and gridItems
	 * ends up empty.
	 */
	private int eventRows;
	private int weekCount;

	/**
	 * One grid cell. createItemView checks spacer first, and toString then checks moreCount above
	 * zero; otherwise the cell holds event, which is null for an empty day. day holds an ISO local
	 * date string, and spacers leave it null.
	 */
	static class GridItem
	{
		public CalendarEvent event;
		public String day;
		public int moreCount = 0;
		public boolean spacer = false;
		public static GridItem eventItem(CalendarEvent event, String day)
		{
			GridItem item = new GridItem();
			item.event = event;
			item.day = day;
			return item;
		}
		public static GridItem moreItem(int moreCount, String day)
		{
			GridItem item = new GridItem();
			item.moreCount = moreCount;
			item.day = day;
			return item;
		}
		public static GridItem spacerItem()
		{
			GridItem item = new GridItem();
			item.spacer = true;
			return item;
		}

		@Override
		public String toString()
		{
			if (this.spacer)
			{
				return "MonthlyWidgetViewGridItem(spacer)";
			}
			else if (this.moreCount > 0)
			{
				return "MonthlyWidgetViewGridItem(showMore: " + this.moreCount + ")";
			}
			if (this.event == null)
			{
				return "MonthlyWidgetViewGridItem(empty)";
			}
			return "MonthlyWidgetViewGridItem(id: " + this.event.id + ")";
		}
	}

	public MonthlyWidgetViewsFactory(Context context, Intent intent)
	{
		this.context = context;
		this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
		WidgetContext.init(context);
	}

	//
	// Layout calendar events
	//

	static ArrayList<ArrayList<CalendarEvent>> buildWeekRows(Context context, Date weekStart, Date weekEnd,
			boolean mondayStart)
	{
		// Packs one week's events into rows of seven day slots by first fit: each event goes into
		// the first row where all its columns are free, otherwise into a new row. Returns an empty
		// list when there are no events at all, and otherwise at least one row.
		var result = new ArrayList<ArrayList<CalendarEvent>>();
		if (MonthlyWidget.loadEvents(context).isEmpty())
		{
			return result;
		}

		// First put all overlapping events in a list.
		var events = new ArrayList<CalendarEvent>();
		for (var event : MonthlyWidget.loadEvents(context))
		{
			// Keeps events that overlap the inclusive range from weekStart to weekEnd, so an event
			// ending exactly at weekStart still passes.
			if (event.startTime.toInstant().isAfter(DateTimeUtils.toInstant(weekEnd))
					|| event.endTime.toInstant().isBefore(DateTimeUtils.toInstant(weekStart)))
			{
				continue;
			}
			events.add(event);
		}

		// Add the first row with empty slots
		var calendar = Calendar.getInstance();
		result.add(new ArrayList<>(Arrays.asList(new CalendarEvent[7])));

		for (var event : events)
		{
			var eventDays = eventDays(event);
			var eventCols = new ArrayList<Integer>();
			for (var day : eventDays)
			{
				if (day.before(weekStart) || day.after(weekEnd))
				{
					continue;
				}
				calendar.setTime(day);
				// The column is the day of week minus the first weekday, wrapped into 0 to 6. With
				// mondayStart, a Sunday gives 1 - 2 = -1, plus 7 is 6, the last column; without
				// it, Sunday gives 0.
				var start = calendar.get(Calendar.DAY_OF_WEEK);
				if (mondayStart)
				{
					start -= Calendar.MONDAY;
				}
				else
				{
					start -= Calendar.SUNDAY;
				}
				if (start < 0)
				{
					start += 7;
				}
				eventCols.add(start);
			}

			// filter has the side effect of occupying slots, and findFirst stops the lazy stream
			// at the first row that fits, so only that row is written.
			var placedRow = result.stream()
					.filter(row -> tryPlaceEvent(eventCols, event, row))
					.findFirst()
					.orElse(null);

			if (placedRow != null)
			{
				continue;
			}

			// A fresh row is empty, so all columns fit without checking.
			result.add(new ArrayList<>(Arrays.asList(new CalendarEvent[7])));
			eventCols.forEach((Integer col) -> placeInLastRow(result, event, col));
		}
		return result;
	}

	static ArrayList<Date> eventDays(CalendarEvent event)
	{
		var start = DateUtils.startOfDay(DateTimeUtils.toDate(event.startTime.toInstant()));
		// Subtracting one second keeps an event that ends at midnight off the next day. For
		// example, 10:00 on day one to 00:00 on day three yields day one and day two, and a
		// zero-length event at midnight yields no days.
		var end = DateUtils.startOfDay(DateTimeUtils.toDate(event.endTime.toInstant().minusSeconds(1L)));
		var days = new ArrayList<Date>();
		var calendar = Calendar.getInstance();
		while (!start.after(end))
		{
			days.add(start);
			calendar.setTime(start);
			calendar.add(Calendar.DAY_OF_MONTH, 1);
			start = calendar.getTime();
		}
		return days;
	}

	private static boolean isSlotFree(ArrayList<CalendarEvent> row, Integer col)
	{
		// Columns are already 0 to 6, so % 7 leaves them unchanged.
		return row.get(col % 7) == null;
	}

	private static void occupySlot(ArrayList<CalendarEvent> row, CalendarEvent event, Integer col)
	{
		row.set(col % 7, event);
	}

	private static boolean tryPlaceEvent(ArrayList<Integer> cols, CalendarEvent event, ArrayList<CalendarEvent> row)
	{
		// allMatch on an empty column list is true, so an event with no day inside this week fits
		// the first row and occupies nothing.
		var result = cols.stream().allMatch(col -> isSlotFree(row, col));
		if (result)
		{
			cols.forEach((Integer col) -> occupySlot(row, event, col));
		}
		return result;
	}

	private static void placeInLastRow(ArrayList<ArrayList<CalendarEvent>> rows, CalendarEvent event, Integer col)
	{
		rows.get(rows.size() - 1).set(col % 7, event);
	}

	private static boolean isSlotOccupied(int col, ArrayList<CalendarEvent> row)
	{
		return row.get(col) != null;
	}

	//
	// RemoteViewsFactory methods
	//

	ArrayList<GridItem> gridItems = new ArrayList<>();
	ArrayList<ArrayList<ArrayList<CalendarEvent>>> layeredWeeks = new ArrayList<>();

	@Override
	public int getCount()
	{
		return this.gridItems.size();
	}

	@Override
	public RemoteViews getLoadingView()
	{
		// The spacer layout doubles as the loading placeholder.
		return new RemoteViews(this.context.getPackageName(), R.layout.monthly_spacer);
	}

	@Override
	public RemoteViews getViewAt(int position)
	{
		if (position >= this.gridItems.size())
		{
			return null;
		}
		var item = this.gridItems.get(position);
		return createItemView(item);
	}

	RemoteViews createItemView(GridItem item)
	{
		if (item.spacer)
		{
			var views = new RemoteViews(this.context.getPackageName(), R.layout.monthly_spacer);
			var fillInIntent = new Intent(this.context, MainActivity.class);
			fillInIntent.setAction("com.artfulagenda.widget.CLICK_DAY");
			fillInIntent.putExtra("EVENT_DAY", item.day);
			views.setOnClickFillInIntent(R.id.monthly_week_spacer, fillInIntent);
			return views;
		}

		var views = new RemoteViews(this.context.getPackageName(), R.layout.monthly_event_view);
		// A text view chosen from the stored font name is given blank text and made visible.
		var fontId = FontViews.textViewId(ArtfulWidgetService.getFontName(this.context));
		views.setTextViewText(fontId, " ");
		views.setViewVisibility(fontId, View.VISIBLE);

		// Items without an event, including more items, send CLICK_DAY with their day instead of
		// an event click.
		if (item.event != null)
		{
			var fillInIntent = new Intent(this.context, MainActivity.class);
			fillInIntent.setAction("com.artfulagenda.widget.CLICK_EVENT");
			fillInIntent.putExtra("EVENT_ID", item.event.id);
			fillInIntent.putExtra("EVENT_START", item.event.startString);
			views.setOnClickFillInIntent(R.id.monthly_event_background, fillInIntent);
		}
		else
		{
			var fillInIntent = new Intent(this.context, MainActivity.class);
			fillInIntent.setAction("com.artfulagenda.widget.CLICK_DAY");
			fillInIntent.putExtra("EVENT_DAY", item.day);
			views.setOnClickFillInIntent(R.id.monthly_event_background, fillInIntent);
		}
		return views;
	}

	@Override
	public int getViewTypeCount()
	{
		// Matches the two layouts createItemView inflates, monthly_spacer and monthly_event_view.
		return 2;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public void onCreate()
	{
		Log.d("MonthlyWidgetViewsF", "onCreate: " + this.appWidgetId);
	}

	@Override
	public void onDataSetChanged()
	{
		Log.d("MonthlyWidgetViewsF", "onDataSetChanged -> " + MonthlyWidget.loadEvents(this.context).size());
		var gridInfo = MonthlyWidget.gridInfos.get(this.appWidgetId);
		if (gridInfo != null)
		{
			this.eventRows = gridInfo.eventRows;
			this.weekCount = gridInfo.weekCount;
		}

		var calendar = Calendar.getInstance();
		var mondayStart = ArtfulWidgetService.isMondayStart(this.context);

		// The grid begins at the start of the week that holds the first day of the current month,
		// so its first row may include days from the previous month.
		var firstDayOfMonth = MonthlyWidget.getCurrentMonth();
		var firstDayOfGrid = DateUtils.startOfWeek(firstDayOfMonth, mondayStart);
		this.layeredWeeks = new ArrayList<>();
		for (int row = 0; row < this.weekCount; row++)
		{
			// Add row
			calendar.setTime(firstDayOfGrid);
			// Worked example: row 2 starts 14 days after firstDayOfGrid and ends 7 days later
			// minus one second, the last moment of its seventh day.
			calendar.add(Calendar.DAY_OF_MONTH, row * 7);
			Date firstDayOfRow = calendar.getTime();
			calendar.add(Calendar.DAY_OF_MONTH, 7);
			calendar.add(Calendar.SECOND, -1);
			Date lastDayOfRow = calendar.getTime();
			this.layeredWeeks.add(MonthlyWidgetViewsFactory.buildWeekRows(this.context, firstDayOfRow, lastDayOfRow, mondayStart));
		}

		// Each week adds 7 spacers plus eventRows rows of 7 cells, so weekCount 6 and eventRows 3
		// give 6 times 28 = 168 items.
		this.gridItems.clear();
		for (int row = 0; row < this.weekCount; row++)
		{
			// Add a row of spacers above each week
			this.gridItems.add(GridItem.spacerItem());
			this.gridItems.add(GridItem.spacerItem());
			this.gridItems.add(GridItem.spacerItem());
			this.gridItems.add(GridItem.spacerItem());
			this.gridItems.add(GridItem.spacerItem());
			this.gridItems.add(GridItem.spacerItem());
			this.gridItems.add(GridItem.spacerItem());

			// Add event grid items
			var week = this.layeredWeeks.get(row);
			for (int weekRow = 0; weekRow < this.eventRows; weekRow++)
			{
				// The calendar is reset to the week's first day for every row, so each column's
				// day string matches its date.
				calendar.setTime(firstDayOfGrid);
				calendar.add(Calendar.DAY_OF_MONTH, row * 7);
				// When packing produced fewer rows than eventRows, the remaining rows are filled
				// with empty cells that still carry their day.
				if (week.size() > weekRow)
				{
					var events = week.get(weekRow);
					for (int col = 0; col < 7; col++)
					{
						if (weekRow == this.eventRows - 1)
						{
							// On the last visible row, show "+N more" when hidden rows have events in this column.
							final int colF = col;
							// Counts hidden rows, index eventRows and beyond, with an event in
							// this column. Example: 5 packed rows and eventRows 3 gives up to 2
							// hidden; an event in this row's slot is replaced and counted too.
							var moreCount = week.subList(this.eventRows, week.size()).stream().filter(hiddenRow -> isSlotOccupied(colF, hiddenRow)).toArray().length;
							if (moreCount > 0)
							{
								// The visible slot's own event is counted and replaced: two hidden
								// events plus one here give a more item of 3.
								this.gridItems.add(GridItem.moreItem(moreCount + (isSlotOccupied(col, events) ? 1 : 0), DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault()).format(DateTimeUtils.toInstant(calendar.getTime()))));
							}
							else
							{
								var event = events.get(col);
								this.gridItems.add(GridItem.eventItem(event, DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault()).format(DateTimeUtils.toInstant(calendar.getTime()))));
							}
						}
						else
						{
							var event = events.get(col);
							this.gridItems.add(GridItem.eventItem(event, DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault()).format(DateTimeUtils.toInstant(calendar.getTime()))));
						}
						// Go to the next day
						calendar.add(Calendar.DAY_OF_MONTH, 1);
					}
				}
				else
				{
					for (int col = 0; col < 7; col++)
					{
						this.gridItems.add(GridItem.eventItem(null, DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault()).format(DateTimeUtils.toInstant(calendar.getTime()))));
						// Go to next day
						calendar.add(Calendar.DAY_OF_MONTH, 1);
					}
				}
			}
		}
	}

	@Override
	public void onDestroy()
	{
	}

	@Override
	public long getItemId(int position)
	{
		// The position serves as the id.
		return position;
	}
}
