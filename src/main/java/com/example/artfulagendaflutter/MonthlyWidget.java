/*
 * Drives a home-screen month calendar widget: the provider reacts to update, resize and button
 * broadcasts, keeps the shown month and the loaded events in static fields shared by every widget
 * instance, and rebuilds each instance's RemoteViews from them. onUpdate schedules a repeating
 * alarm broadcast, redraws each instance and calls requestEvents, whose background task fetches a
 * date range over HTTP only when the sync token, the range start or the stored events require it,
 * then parses the reply and redraws every instance. updateWidget sizes a week-by-week grid from
 * the widget's reported height, draws an event that occupies adjacent day slots as one wider cell,
 * and replaces cells in the last visible row with "+N" counts when rows are hidden. Next and
 * previous button broadcasts move the static month and send a full update broadcast, so the redraw
 * and refetch run through onUpdate.
 */
package com.example.artfulagendaflutter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.artfulagenda.app.R;
import com.bumptech.glide.Glide;

import d2.j_2;

import db.Rollbar;

import java.io.IOException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import s3.DateUtils;
import s3.FontViews;

import t3.CalendarEvent;

import ya.WidgetContext;

/**
 * Implementation of App Widget functionality.
 */
public class MonthlyWidget extends AppWidgetProvider {

    /**
     * Null stands for the start of today's month and is resolved by getCurrentMonth, so read it
     * through that method. Being static, it is shared by all instances and resets when the process
     * is restarted.
     */
    private static Date currentMonth; // this month by default
    /**
     * Stays null until loadEvents or parseEvents runs; parseEvents replaces the whole list rather
     * than merging into it.
     */
    private static ArrayList<CalendarEvent> events; // preloaded calendar events
    /**
     * Non-null once onUpdate has scheduled the repeating alarm in this process, which keeps the
     * alarm from being registered again on every update.
     */
    private static PendingIntent pendingIntent;

    /**
     * Keyed by app widget id; updateWidget records the row count and week count it laid out for
     * that widget.
     */
    public static HashMap<Integer, MonthlyGridInfo> gridInfos = new HashMap<>();

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    /**
     * Lazy: the first call seeds the list from the stored JSON. If that JSON lacks "data" or fails
     * to parse, the empty list set here remains, so later calls return it without reading storage
     * again.
     */
    public static ArrayList<CalendarEvent> loadEvents(Context context) {
        if (events == null) {
            events = new ArrayList<CalendarEvent>();
            parseEvents(context, ArtfulWidgetService.getMonthlyEvents(context));
        }
        return events;
    }

    /**
     * The default is computed on each call and not stored, so the month follows the clock until a
     * navigation method sets currentMonth.
     */
    public static Date getCurrentMonth() {
        return currentMonth == null ? DateUtils.startOfMonth(new Date()) : currentMonth;
    }

    /**
     * Orders by start time, then by end time; equal pairs return 0, and List.sort is stable, so
     * such events keep their JSON order.
     */
    private static int compareEvents(CalendarEvent a, CalendarEvent b) {
        if (!a.startTime.isEqual(b.startTime))
            return a.startTime.compareTo(b.startTime);
        if (!a.endTime.isEqual(b.endTime))
            return a.endTime.compareTo(b.endTime);
        return 0;
    }

    /**
     * Only a reply containing "data" is persisted, and it is stored before the array is parsed. On
     * any exception the in-memory list is left as it was and the error is reported to Rollbar with
     * the user id attached.
     */
    public static void parseEvents(Context context, String eventsJson) {
        try {
            JSONObject rootObj = new JSONObject(eventsJson);

            // A response without "data" (an error reply) replaces neither the stored events nor
            // the in-memory list.
            if (!rootObj.has("data")) {
                Log.d("MonthlyWidget", "Missing event data");
                return;
            }

            ArtfulWidgetService.setMonthlyEvents(context, eventsJson);

            // Replaces the list wholesale, so events outside the newly fetched range are dropped.
            events = CalendarEvent.fromJsonArray(rootObj.getJSONArray("data"));

            // sort by start date
            events.sort((a, b) -> compareEvents(a, b));

            Log.d("MonthlyWidget", "got " + events.size() + " events");
        } catch (Exception e) {
            Log.e("MonthlyWidget", "Error parsing events");
            e.printStackTrace();
            // The reporter is initialised here as well because this static method can be called
            // without passing through one of the provider callbacks that initialise it.
            Rollbar.init(context, context.getString(R.string.rollbar_token), context.getString(R.string.rollbar_environment), true, true);
            Rollbar.instance().setPersonData(ArtfulWidgetService.getUserId(context), "", "");
            Rollbar.instance().b(e, "MonthlyWidget: Error parsing events");
        }
    }

    /**
     * Forcing day 1 before adding a month keeps the result in the following month, e.g. March 1
     * plus one month gives April 1, and startOfMonth then normalises the time of day.
     */
    public static void moveToNextMonth() {
        Date curr = getCurrentMonth();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curr);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);

        currentMonth = DateUtils.startOfMonth(calendar.getTime());

    }

    /**
     * Stepping back one day from the first of the month lands in the previous month, e.g. March 1
     * becomes Feb 29 in 2024, and startOfMonth turns that into Feb 1.
     */
    public static void moveToPreviousMonth() {
        Date curr = getCurrentMonth();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curr);
        calendar.add(Calendar.DATE, -1);

        currentMonth = DateUtils.startOfMonth(calendar.getTime());
    }

    /**
     * Worked range for March 2024: March 1 minus a day is Feb 29, whose month start is Feb 1, and
     * minus 7 days gives Jan 25. The end is March 1 plus two months, May 1, plus 7 days, May 8.
     * The task receives (start, end) as params[0] and params[1].
     */
    public void requestEvents(Context context) {
        // fetch from a week before the previous month up to a week after the next month
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.startOfMonth(getCurrentMonth()));
        calendar.add(Calendar.DATE, -1);

        calendar.setTime(DateUtils.startOfMonth(calendar.getTime()));
        calendar.add(Calendar.DATE, -7);
        Date startDate = calendar.getTime();

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(DateUtils.startOfMonth(getCurrentMonth()));
        endCalendar.add(Calendar.MONTH, 2);
        endCalendar.add(Calendar.DATE, 7);
        Date endDate = endCalendar.getTime();

        LoadEventsTask eventsTask = new LoadEventsTask(context);
        // AsyncTask runs doInBackground off the main thread and delivers its result to
        // onPostExecute on the main thread.
        eventsTask.execute(startDate, endDate);
    }

    /**
     * Non-static inner class, so onPostExecute can call the enclosing provider's updateWidget. Its
     * result is the raw response body, or null when nothing was fetched.
     */
    public class LoadEventsTask extends AsyncTask<Date, Void, String> {

        private Context context;

        public LoadEventsTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Date... params) {

            Log.d("MonthlyWidget", "fetchEvents(" + params[0] + ", " + params[1] + ")");

            String syncToken = "";

            try {
                // On failure syncToken stays empty, which forces a full fetch in the checks below.
                syncToken = ArtfulWidgetService.fetchSyncToken(this.context, "monthly");
            } catch (Exception e) {
                Log.e("MonthlyWidget", "Error fetching syncToken");
                e.printStackTrace();
            }

            String oldSyncToken = ArtfulWidgetService.getMonthlySyncToken(context);
            String oldMonthlyEvents = ArtfulWidgetService.getMonthlyEvents(context);
            String lastFetchStart = ArtfulWidgetService.getMonthlyLastFetchStart(context);

            // if there are no events, we'll just do the full fetch
            boolean needFetch = false;

            // Only this exact text counts as the stored empty reply; an empty list formatted any
            // other way does not force a fetch by this check.
            if (oldMonthlyEvents == null || oldMonthlyEvents.isEmpty() || oldMonthlyEvents.equals("{\"data\": [] }")) {
                needFetch = true;
            }

            // A different range start, e.g. after moving to another month, forces a fetch even
            // when the sync tokens match.
            if (!params[0].toString().equals(lastFetchStart)) {
                needFetch = true;
            }

            // A fetch can be skipped only when both tokens are non-empty and equal, the range
            // start is unchanged and stored events exist.
            if (oldSyncToken == null || oldSyncToken.isEmpty() || syncToken == null || syncToken.isEmpty()) {
                needFetch = true;
            } else if (!oldSyncToken.equals(syncToken)) {
                needFetch = true;
            }

            Log.d("MonthlyWidget","syncToken: " + oldSyncToken);
            Log.d("MonthlyWidget","newSyncToken: " + syncToken);
            Log.d("MonthlyWidget","lastFetchStart: " + lastFetchStart);

            if (!needFetch) {
                // syncTokens match and we haven't moved weeks
                Log.d("MonthlyWidget", "Skipping sync - tokens match");
                // Null makes onPostExecute return early, so the stored events and the current
                // views are kept.
                return null;
            }


            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Accepts both modern TLS and cleartext connections, with five-minute limits on
            // connecting, reading and writing.
            OkHttpClient client = builder
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .build();

            String responseBody = null;
            // The Z pattern writes an offset such as +0100; Uri.encode percent-escapes the '+' and
            // ':' so the timestamp survives as a query value.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

            String urlString = this.context.getString(R.string.api_url) + "/api/events" +
                    "?start=" + Uri.encode(dateFormat.format(params[0])) +
                    "&end=" + Uri.encode(dateFormat.format(params[1])) +
                    "&widget=monthly";

            // The bearer token is read from storage on every fetch.
            Request request = new Request.Builder()
                    .url(urlString)
                    .addHeader("Authorization", "Bearer " + ArtfulWidgetService.getAccessToken(this.context))
                    .addHeader("Accept", "application/json")
                    .build();

            try {
                // The body is read whole into a string; the HTTP status is not checked here, so a
                // reply without "data" is turned away later by parseEvents.
                responseBody = client.newCall(request).execute().body().string();

                // The token and range start are saved only once the events arrived, so a failed
                // fetch is retried on the next run.
                if (syncToken != null && !syncToken.isEmpty())
                    ArtfulWidgetService.setMonthlySyncToken(this.context, syncToken);
                ArtfulWidgetService.setMonthlyLastFetchStart(context, params[0]);
                // Byte length in the default charset, reported with decimal thresholds, e.g.
                // 2,500,000 bytes logs as 2mb and 999 as 999b.
                int len = responseBody.getBytes().length;
                if (len < 1000)
                    Log.d("MonthlyWidget", "Response length: " + len + "b");
                else if (len < 1000000)
                    Log.d("MonthlyWidget", "Response length: " + (len/1000) + "kb");
                else
                    Log.d("MonthlyWidget", "Response length: " + (len/1000000) + "mb");

            } catch (UnknownHostException e) {
                Log.e("MonthlyWidget", "Error fetching events (UnknownHostException) \u2013 ignoring");
            } catch (IOException e) {
                Log.e("MonthlyWidget", "Error fetching events");
                e.printStackTrace();
            }

            // Null on a skipped sync or any IO failure; otherwise the raw body, even when it
            // carries an error message.
            return responseBody;
        }

        @Override
        protected void onPostExecute(final String response) {
            super.onPostExecute(response);

            if (response == null)
                return;

            // errored or returned early because of matching tokens
            if (response.isEmpty())
                return;

            // Every instance is redrawn after parsing, including when parseEvents rejected the
            // body and left the previous events in place.
            parseEvents(this.context, response);

            // update widget with new events
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Looks up all instances of this provider so each one shows the new events, not only
            // the one that triggered the fetch.
            ComponentName thisWidget = new ComponentName(context, MonthlyWidget.class);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("MonthlyWidget", "onReceive");
        super.onReceive(context, intent);

        Rollbar.init(context, context.getString(R.string.rollbar_token), context.getString(R.string.rollbar_environment), true, true);
        Rollbar.instance().setPersonData(ArtfulWidgetService.getUserId(context), "", "");

        // Initialised on every broadcast because the process may have been restarted since the
        // last one.
        WidgetContext.init(context);

        boolean needsReload = false;

        // The action strings here must match those set on the button intents in updateWidget
        // exactly, or the buttons do nothing.
        if (intent.getAction().equals("com.artfulagenda.widget.NEXT_MONTH")) {
            needsReload = true;
            moveToNextMonth();
        }

        if (intent.getAction().equals("com.aftfulagenda.widget.PREV_MONTH")) {
            needsReload = true;
            moveToPreviousMonth();
        }

        // Only the intent built in onUpdate carries this extra, both for the repeating alarm and
        // for the immediate broadcast sent there.
        boolean alarm = intent.getBooleanExtra("alarm_intent", false);

        Log.d("MonthlyWidget", "alarm_intent -> " + alarm + " for action " + intent.getAction());
        Log.d("MonthlyWidget", "currentMonth: " + getCurrentMonth());
        Log.d("MonthlyWidget", "needsReload: " + needsReload);

        // A full update broadcast is sent instead of redrawing directly, so the request comes back
        // through onReceive to onUpdate, which redraws every instance and fetches events for the
        // newly shown month.
        if (needsReload || alarm) {
            Intent updateIntent = new Intent(context, MonthlyWidget.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            int[] ids = widgetManager.getAppWidgetIds(
                    new ComponentName(context, MonthlyWidget.class));

            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(updateIntent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("MonthlyWidget", "onUpdate");

        // Only logs; the method carries on, so the alarm setup and the event request still run.
        if (appWidgetIds.length == 0) {
            Log.d("MonthlyWidget", "onUpdate - appWidgetIds empty, exit");
        }

        Rollbar.init(context, context.getString(R.string.rollbar_token), context.getString(R.string.rollbar_environment), true, true);
        Rollbar.instance().setPersonData(ArtfulWidgetService.getUserId(context), "", "");

        WidgetContext.init(context);

        // Runs once per process. FLAG_UPDATE_CURRENT refreshes the extras of a matching existing
        // PendingIntent, and ELAPSED_REALTIME alarms do not wake a sleeping device, so a missed
        // fire waits until the device wakes.
        if (pendingIntent == null) {
            Log.d("MonthlyWidget", "pendingIntent is null");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // create a new pending intent that trigger the actual logic
            Intent intent = new Intent(context, MonthlyWidget.class);
            intent.setAction("com.artfulagenda.widget.AUTO_UPDATE");
            intent.putExtra("alarm_intent", true);
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            Log.d("MonthlyWidget", "Interval: " + context.getResources().getInteger(R.integer.agendaUpdateFrequencyMillis));

            // The first alarm fires one interval from now and then repeats at that interval, taken
            // from the integer resource.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + context.getResources().getInteger(R.integer.agendaUpdateFrequencyMillis),
                    context.getResources().getInteger(R.integer.agendaUpdateFrequencyMillis),
                    pendingIntent
            );

            // The same intent is also broadcast now, and because it carries alarm_intent=true,
            // onReceive answers with a second update broadcast right away.
            context.sendBroadcast(intent);
        }

        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }

        // The cover is loaded only when no bitmap is held yet; updateWidget draws a cover only
        // once it exists.
        if (ArtfulWidgetService.getCoverBitmap() == null)
            new ArtfulWidgetService.CoverLoadTask(context).execute();

        // special request for future events
        requestEvents(context);
    }

    /**
     * Plain holder for the grid size that updateWidget stores in gridInfos for each widget id.
     */
    public static class MonthlyGridInfo {
        public int eventRows, weekCount;

        MonthlyGridInfo(int eventRows, int weekCount) {
            this.eventRows = eventRows;
            this.weekCount = weekCount;
        }
    }

    /**
     * dayCount picks the layout whose weight spans that many day columns; values outside 2 to 7,
     * including 1, fall back to the single-day layout. The colour comes from the event, then its
     * calendar, then black.
     */
    RemoteViews createEventView(Context context, CalendarEvent event, int dayCount) {

        int layout;

        switch (dayCount) {
            case 2:
                layout = R.layout.monthly_event_layout_weight_2;
                break;
            case 3:
                layout = R.layout.monthly_event_layout_weight_3;
                break;
            case 4:
                layout = R.layout.monthly_event_layout_weight_4;
                break;
            case 5:
                layout = R.layout.monthly_event_layout_weight_5;
                break;
            case 6:
                layout = R.layout.monthly_event_layout_weight_6;
                break;
            case 7:
                layout = R.layout.monthly_event_layout_weight_7;
                break;
            default:
                layout = R.layout.monthly_event_layout_weight_1;
        }

        String eventFontName = ArtfulWidgetService.getFontName(context);
        int eventTextView = FontViews.textViewId(eventFontName);

        RemoteViews view = new RemoteViews(context.getPackageName(), layout);
        view.setTextViewText(eventTextView, event.title);
        view.setViewVisibility(eventTextView, View.VISIBLE);

        String color = event.colorHex;

        if (color == null || color.isEmpty()) {
            color = event.calendar.color;
        }

        if (color == null || color.isEmpty()) {
            color = "#000000";
        }

        // All-day events and events covering more than one day get a filled background; single-day
        // timed events get coloured text only.
        if (event.allDay || MonthlyWidgetViewsFactory.eventDays(event).size() > 1) {
            // all-day or multi-day events get a colored background
            try {
                // Color.parseColor throws on text it cannot read, e.g. a missing '#', and black is
                // used instead.
                view.setInt(R.id.monthly_event_background, "setBackgroundColor", Color.parseColor(color));
            } catch (Exception e) {
                Log.d("MonthlyWidget", "Unknown color: " + color);
                view.setInt(R.id.monthly_event_background, "setBackgroundColor", Color.BLACK);
            }
        } else {
            // other events get colored text
            try {
                view.setInt(eventTextView, "setTextColor", Color.parseColor(color));
            } catch (Exception e) {
                Log.d("MonthlyWidget", "Unknown color: " + color);
                view.setInt(eventTextView, "setTextColor", Color.BLACK);
            }
        }

        return view;
    }

    /**
     * Builds the whole widget tree from the static month and events, then hands it to the
     * AppWidgetManager; each call rebuilds every view from scratch, because RemoteViews are sent
     * whole.
     */
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Log.d("MonthlyWidget", "updateAppWidgetForId " + appWidgetId);
        boolean mondayStart = ArtfulWidgetService.isMondayStart(context);
        Log.d("MonthlyWidget", "mondayStart: " + mondayStart);

        String eventFontName = ArtfulWidgetService.getFontName(context);
        Log.d("MonthlyWidget", "fontName: " + eventFontName);
        int eventTextView = FontViews.textViewId(eventFontName);

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.monthly_widget);
        Calendar cal = Calendar.getInstance();
        cal.setTime(getCurrentMonth());

        // Header year and month name come from the shown month, with the month name in the
        // device's default locale.
        views.setTextViewText(R.id.current_year_text, cal.get(Calendar.YEAR) + "");
        views.setTextViewText(R.id.current_month_text, cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));

        // cover
        if (ArtfulWidgetService.getCoverBitmap() != null) {
            int width = 0;
            int height = 0;

            // determine bounds based on orientation
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

            if (portrait) {
                // width should be the smaller of the two
                width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
                height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
            } else {
                width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
                height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            }

            // Converts dp to pixels, e.g. 300dp at density 2.75 gives 825px.
            float widthPx = width * context.getResources().getDisplayMetrics().density;
            float heightPx = height * context.getResources().getDisplayMetrics().density;

            Log.d("MonthlyWidget", "converted size: " + widthPx + " x " + heightPx);

            // Integer.MIN_VALUE keeps the original size
            int targetWidth = (widthPx > 0 ? (int) Math.ceil(widthPx) : Integer.MIN_VALUE);
            int targetHeight = (heightPx > 0 ? (int) Math.ceil(heightPx) : Integer.MIN_VALUE);

            int[] coverImages = {R.id.monthlyCoverImage0, R.id.monthlyCoverImage1};

            // Both cover image views receive the same image, each requested at full width and half
            // height, e.g. 825px tall becomes 412px.
            for (int i = 0; i < 2; i ++) {
                Log.d("MonthlyWidget", "set image " + i);

                ArtfulWidgetService.CoverWidgetTarget coverTarget = new ArtfulWidgetService.CoverWidgetTarget(
                        context,
                        targetWidth,
                        targetHeight,
                        coverImages[i],
                        views,
                        appWidgetId
                );

                Glide.with(context)
                        .l()
                        .load(ArtfulWidgetService.getCoverUrl(context))
                        .f()
                        .override(targetWidth, Math.floorDiv(targetHeight, 2))
                        .j(j_2.a)
                        .into(coverTarget);
            }
        }

        // The grid starts at the week start on or before the first of the month, e.g. Feb 25 for
        // March 2024 with Sunday-start weeks.
        Date firstDate = DateUtils.startOfWeek(DateUtils.startOfMonth(getCurrentMonth()), mondayStart);

        // last day of month
        Calendar calendar = Calendar.getInstance();
        // Steps from the month start to the last day of the month and zeroes the time, e.g. March
        // 31 00:00 for March 2024.
        calendar.setTime(DateUtils.startOfMonth(getCurrentMonth()));
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);

        Log.d("MonthlyWidget", "endOfMonth: " + calendar.getTime());

        // add a week to get to the next month
        calendar.add(Calendar.DATE, 7);

        Log.d("MonthlyWidget", "plus a week: " + calendar.getTime());

        // Adding a week and taking the week start, then subtracting one second, gives the end of
        // the week that contains the month's last day, e.g. March 31 plus 7 is April 7, whose week
        // start is April 7, so the end is April 6 23:59:59.
        Date lastDate = DateUtils.startOfWeek(calendar.getTime(), mondayStart);

        calendar.setTime(lastDate);
        calendar.add(Calendar.SECOND, -1);
        lastDate = calendar.getTime();

        Log.d("MonthlyWidget", "end of prev week: " + calendar.getTime());

        // The division is on longs, so for Feb 25 to April 6 23:59:59 the 41.99 days truncate to
        // 41, and adding 1 gives 42.
        int daysToShow = (int) Math.ceil((lastDate.getTime() - firstDate.getTime()) / (1000L * 60 * 60 * 24)) + 1; // +1 for inclusive range

        Log.d("MonthlyWidget", firstDate + " - " + lastDate);
        Log.d("MonthlyWidget", "daysToShow: " + daysToShow);

        int daysPerGrid = 7;
        // The division is on ints, e.g. 42 days gives 6 weeks.
        int weekCount = (int) Math.ceil(daysToShow / daysPerGrid);

        // height of the widget available for laying out event rows in each day
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        boolean portrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Height in dp, chosen by orientation the same way as for the cover.
        int height = 0;

        if (portrait)
            height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        else
            height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

        Log.d("MonthlyWidget", "height: " + height);

        // subtract heights of header and padding
        int headerHeight = 80;
        // Worked sizing: 400dp minus the 80dp header is 320, split over 6 weeks gives 53 per week,
        // minus 10 for the day number leaves 43, and 43 / 20 gives 2 event rows; Math.max keeps at
        // least one row.
        int headerHeightPadded = height - headerHeight;

        Log.d("MonthlyWidget", "monthAreaHeight: " + headerHeightPadded);

        int boxHeight = headerHeightPadded / weekCount;

        Log.d("MonthlyWidget", "boxHeight: " + boxHeight);

        // subtract height of day text and padding
        int availHeight = boxHeight - 10;

        Log.d("MonthlyWidget", "eventAreaHeight: " + availHeight);

        // use heights of event rows to determine how many rows to display
        int eventRowHeight = 20;

        int eventRows = Math.max(availHeight / eventRowHeight, 1);

        Log.d("MonthlyWidget", "eventRows: " + eventRows);

        // One entry per week; each week is a list of rows and each row holds seven day slots, each
        // an event or null, as built by buildWeekRows.
        ArrayList<ArrayList<ArrayList<CalendarEvent>>> weeks = new ArrayList<ArrayList<ArrayList<CalendarEvent>>>();

        for (int week = 0; week < weekCount; week++) {
            calendar.setTime(firstDate);
            calendar.add(Calendar.DATE, week * 7);

            Date firstDay = calendar.getTime();

            calendar.add(Calendar.DATE, 7);
            // subtract one second so we're not including events starting at midnight
            calendar.add(Calendar.SECOND, -1);
            Date lastDay = calendar.getTime();

            weeks.add(MonthlyWidgetViewsFactory.buildWeekRows(context, firstDay, lastDay, mondayStart));
        }

        // The root list is cleared, since otherwise the views added below would stack on top of
        // those from the previous update.
        views.removeAllViews(R.id.monthly_list_view);

        for (int week = 0; week < weekCount; week++) {
            RemoteViews weekView = new RemoteViews(context.getPackageName(), R.layout.monthly_week_layout);
            ArrayList<ArrayList<CalendarEvent>> eventRowColumns = weeks.get(week);

            // need to clear in case we've changed grid from last time
            weekView.removeAllViews(R.id.monthly_week_event_rows);

            // Only eventRows rows are drawn; rows beyond the ones built for the week are filled
            // with blank placeholders so every week keeps the same height.
            for (int eventRowIndex = 0; eventRowIndex < eventRows; eventRowIndex++) {
                RemoteViews eventRowView = new RemoteViews(context.getPackageName(), R.layout.monthly_week_event_row);

                if (eventRowColumns.size() > eventRowIndex) {
                    ArrayList<CalendarEvent> columnEvents = eventRowColumns.get(eventRowIndex);

                    int weekDayIndex = 0;

                    // need to clear in case we've changed grid from last time
                    eventRowView.removeAllViews(R.id.monthly_week_event_row_events);

                    while (weekDayIndex < 7) {
                        // An empty slot draws a blank cell, except in the last visible row, where
                        // it shows "+N" if the hidden rows hold events on that day.
                        if (columnEvents.get(weekDayIndex) == null) {
                            // add dummy view
                            RemoteViews dummyView = new RemoteViews(context.getPackageName(), R.layout.monthly_event_layout_weight_1);
                            dummyView.setTextViewText(eventTextView, " ");
                            dummyView.setViewVisibility(eventTextView, View.VISIBLE);

                            if (eventRowIndex == eventRows - 1) {
                                // add "more events" affordance based on number of events in the hidden rows
                                int day = weekDayIndex;
                                // This sublist holds the rows that are not drawn, e.g. with 4 rows
                                // built and 2 visible it counts rows 2 and 3. It is only reached
                                // when the week has at least eventRows rows, so the sublist bounds
                                // are valid.
                                int count = eventRowColumns.subList(eventRows, eventRowColumns.size()).stream().filter(row -> row.get(day) != null).toArray().length;

                                if (count > 0) {
                                    dummyView = new RemoteViews(context.getPackageName(), R.layout.monthly_more_events);
                                    dummyView.setTextViewText(eventTextView, "+" + count);
                                    dummyView.setViewVisibility(eventTextView, View.VISIBLE);
                                }
                            }
                            eventRowView.addView(R.id.monthly_week_event_row_events, dummyView);

                            weekDayIndex ++;
                            continue;
                        }

                        int dayCount = 1;

                        // Slots holding the same event object (compared with ==) merge into one
                        // span, capped at the end of the week, e.g. one event in slots 2 to 4
                        // gives dayCount 3 and the three-day layout.
                        while (weekDayIndex + dayCount < 7 && columnEvents.get(weekDayIndex + dayCount) == columnEvents.get(weekDayIndex)) {
                            dayCount++;
                        }

                        CalendarEvent event = columnEvents.get(weekDayIndex);

                        RemoteViews eventView = createEventView(context, event, dayCount);

                        // In the last visible row, if any day under the span has hidden events,
                        // the event itself is not drawn; each of its days gets a "+N" cell, where
                        // addMoreEventsView adds one to count the event replaced, e.g. hidden
                        // counts [0, 2] show "+1" and "+3".
                        if (eventRowIndex == eventRows - 1) {
                            // add "more events" affordance based on number of events in the hidden rows
                            ArrayList<Integer> counts = new ArrayList<>();

                            for (int i = 0; i < dayCount; i++) {
                                int day = weekDayIndex + i;

                                int count = eventRowColumns.subList(eventRows, eventRowColumns.size()).stream().filter(row -> row.get(day) != null).toArray().length;

                                counts.add(count);
                            }

                            if (counts.stream().anyMatch(c -> c > 0)) {
                                counts.forEach(c -> addMoreEventsView(context, eventTextView, eventRowView, c));
                            } else {
                                eventRowView.addView(R.id.monthly_week_event_row_events, eventView);
                            }
                        } else {
                            eventRowView.addView(R.id.monthly_week_event_row_events, eventView);
                        }

                        // Skips the days this span covered, so the inner loop adds exactly as many
                        // day columns as the span needs.
                        weekDayIndex += dayCount;
                    }
                } else {
                    // add dummy view
                    RemoteViews dummyView = new RemoteViews(context.getPackageName(), R.layout.monthly_event_layout_weight_1);
                    dummyView.setTextViewText(eventTextView, " ");
                    dummyView.setViewVisibility(eventTextView, View.VISIBLE);
                    eventRowView.addView(R.id.monthly_week_event_row_events, dummyView);
                }

                weekView.addView(R.id.monthly_week_event_rows, eventRowView);
            }

            // need to clear in case we've changed grid from last time
            weekView.removeAllViews(R.id.monthly_week_layout);

            // Second layer of seven day cells carrying the date numbers, each padded with the same
            // number of blank rows as the event layer.
            for (int i = 0; i < 7; i ++) {
                RemoteViews weekDayView = new RemoteViews(context.getPackageName(), R.layout.monthly_week_day_layout);
                Calendar monthlyCal = Calendar.getInstance();
                monthlyCal.setTime(firstDate);
                // The cell date is firstDate plus week*7+i days, e.g. week 1, i 2 for March 2024
                // is Feb 25 + 9 = March 5.
                monthlyCal.add(Calendar.DATE, (week * 7) + i);

                weekDayView.setTextViewText(R.id.monthDayNumber, monthlyCal.get(Calendar.DATE) + "");
                weekDayView.setTextViewText(R.id.monthDayNumberCurrent, monthlyCal.get(Calendar.DATE) + "");

                // highlight current day
                Date calDate = monthlyCal.getTime();
                // The comparison is exact to the millisecond, so only a cell whose computed time
                // equals today's start-of-day instant is highlighted.
                if (calDate.equals(DateUtils.startOfDay(new Date()))) {
                    weekDayView.setViewVisibility(R.id.monthDayNumberCurrent, View.VISIBLE);
                    weekDayView.setViewVisibility(R.id.monthDayNumber, View.GONE);
                }

                weekView.addView(R.id.monthly_week_layout, weekDayView);

                // need to clear in case we've changed grid from last time
                weekDayView.removeAllViews(R.id.month_week_day_event_list);

                // add event rows to app
                for (int j = 0; j < eventRows; j++) {
                    RemoteViews eventView = new RemoteViews(context.getPackageName(), R.layout.monthly_event_layout_weight_1);
                    eventView.setTextViewText(eventTextView, " ");
                    eventView.setViewVisibility(eventTextView, View.VISIBLE);

                    weekDayView.addView(R.id.month_week_day_event_list, eventView);
                }
            }

            views.addView(R.id.monthly_list_view, weekView);
        }

        // Two header labels, one at each end of the weekday row, cover the Sunday column; only one
        // is visible, depending on which day the week starts on.
        if (mondayStart) {
            views.setViewVisibility(R.id.textDay0, View.GONE);
            views.setViewVisibility(R.id.textDay7, View.VISIBLE);
        } else {
            views.setViewVisibility(R.id.textDay0, View.VISIBLE);
            views.setViewVisibility(R.id.textDay7, View.GONE);
        }

        // register for monthly_widget_container
        Intent monthlyClickIntent = new Intent(context, MainActivity.class);
        // Activity and broadcast intents all use request code 0, but their actions differ, so each
        // button keeps its own PendingIntent.
        PendingIntent monthlyPendingIntent = PendingIntent.getActivity(context, 0, monthlyClickIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.monthly_widget_container, monthlyPendingIntent);

        // register for next and prev buttons
        Intent nextIntentActual = new Intent(context, MonthlyWidget.class);
        nextIntentActual.setAction("com.artfulagenda.widget.NEXT_MONTH");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, 0, nextIntentActual, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.nextButton, nextPendingIntent);

        Intent prevIntentActual = new Intent(context, MonthlyWidget.class);
        prevIntentActual.setAction("com.aftfulagenda.widget.PREV_MONTH");
        PendingIntent prevPendingIntent = PendingIntent.getBroadcast(context, 0, prevIntentActual, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.prevButton, prevPendingIntent);

        try {
            Intent svcIntent = new Intent(context, MonthlyWidgetViewService.class);
            svcIntent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId
            );

            // Putting the intent's own URI in its data makes the intent differ for each widget id,
            // because extras are ignored when the system compares intents, so each widget gets its
            // own adapter.
            svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)));

            views.setRemoteAdapter(R.id.monthly_event_grid, svcIntent);

            // Stored before the update and the data-change notice are sent for this widget id.
            MonthlyWidget.gridInfos.put(appWidgetId, new MonthlyGridInfo(eventRows, weekCount));

            Intent monthlyGridIntent = new Intent(context, MainActivity.class);
            // The template must be mutable so the click intents filled in for each grid item can
            // be merged into it.
            PendingIntent monthlyTemplate = PendingIntent.getActivity(context, 0, monthlyGridIntent, PendingIntent.FLAG_MUTABLE);
            views.setPendingIntentTemplate(R.id.monthly_event_grid, monthlyTemplate);

            appWidgetManager.updateAppWidget(appWidgetId, views);
            // Asks the grid's adapter to reload its data after the new layout is in place.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.monthly_event_grid);
        } catch (IllegalArgumentException e) {
            Log.e("MonthlyWidget", "IllegalArgumentException for appWidgetId: " + appWidgetId);
            e.printStackTrace();
        }
    }

    /**
     * Shows c + 1 to count the event whose cell this label replaces as well as the hidden ones.
     */
    private static void addMoreEventsView(Context context, int eventTextView, RemoteViews eventRowView, Integer c) {
        RemoteViews moreEventsView = new RemoteViews(context.getPackageName(), R.layout.monthly_more_events);
        moreEventsView.setTextViewText(eventTextView, "+" + (c + 1));
        moreEventsView.setViewVisibility(eventTextView, View.VISIBLE);
        eventRowView.addView(R.id.monthly_week_event_row_events, moreEventsView);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Log.d("MonthlyWidget", "onAppWidgetOptionsChanged");

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        Rollbar.init(context, context.getString(R.string.rollbar_token), context.getString(R.string.rollbar_environment), true, true);
        Rollbar.instance().setPersonData(ArtfulWidgetService.getUserId(context), "", "");

        WidgetContext.init(context);

        updateWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
