/*
 * Runs the agenda home-screen widget: it draws every placed instance, keeps one sorted event list
 * per process for the list adapter, and refreshes that list from the server. onUpdate sets up a
 * repeating alarm once per process, redraws each instance, starts a cover download when no bitmap
 * is cached and calls requestEvents. requestEvents runs FetchEventsTask over a 14-day window that
 * starts at today's midnight. The task skips the request when the cached events, the window start
 * and the sync token are all unchanged; otherwise onPostExecute passes the reply to parseEvents
 * and redraws every instance. Stored JSON, tokens and cover state are shared through
 * ArtfulWidgetService.
 */
package com.example.artfulagendaflutter;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import com.artfulagenda.app.R;
import com.bumptech.glide.Glide;

import d2.j_2;

import db.Rollbar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.io.IOException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import t3.CalendarEvent;

import ya.WidgetContext;

public class AgendaWidget extends AppWidgetProvider {
    /**
     * Event list shared by the whole process: null until the first getEvents call, then replaced
     * with a new list by each parseEvents call that succeeds.
     */
    private static ArrayList<CalendarEvent> events;

    /**
     * Reads the stored JSON only on the first call in a process, and later calls return whatever
     * list parseEvents last set. If the stored JSON lacks "data" or fails to parse, the empty list
     * created here stays in place. With nothing stored, the default "{\"data\": [] }" also yields
     * an empty list.
     */
    public static ArrayList<CalendarEvent> getEvents(Context context) {
        if (events == null) {
            events = new ArrayList<>();
            String eventsJson = ArtfulWidgetService.getAgendaEvents(context);
            parseEvents(context, eventsJson);
        }

        return events;
    }

    /**
     * Orders by date and, on equal dates, by time. Events with equal date and time give 0, and
     * because ArrayList.sort is stable they keep the order the server sent.
     */
    private static int compareEvents (CalendarEvent event1, CalendarEvent event2) {
        int result = 0;
        if (!event1.date.isEqual(event2.date)) {
            result = event1.date.compareTo(event2.date);
        } else if (!event1.time.equals(event2.time)) {
            result = event1.time.compareTo(event2.time);
        }

        return result;
    }

    /**
     * Stores the raw JSON only once it holds "data", so a response without "data" (an error
     * reply) leaves the stored events that getEvents reads next time.
     */
    public static void parseEvents (Context context, String eventsJson) {
        try {
            JSONObject json = new JSONObject(eventsJson);

            if (!json.has("data")) {
                Log.d("AgendaWidget", "Missing event data");
                return;
            }

            // store events
            ArtfulWidgetService.setAgendaEvents(context, eventsJson);

            // parse events
            events = CalendarEvent.fromJsonArray(json.getJSONArray("data"));
            events.sort((event1, event2) -> compareEvents(event1, event2));

            Log.d("AgendaWidget", "got " + events.size() + " events");
        } catch (Exception e) {
            Log.e("AgendaWidget", "Error parsing events");
            e.printStackTrace();

            // The reporter is set up here before sending, so reporting from this static method
            // does not depend on a widget callback having done it first.
            Rollbar.init(context, context.getString(R.string.rollbar_token), context.getString(R.string.rollbar_environment), true, true);
            Rollbar.instance().setPersonData(ArtfulWidgetService.getUserId(context), "", "");
            Rollbar.instance().b(e, "AgendaWidget: Error parsing events");
        }
    }

    /**
     * Fetches one event window off the main thread and must be executed with two dates, start then
     * end. doInBackground returns the response body, or null when the fetch is skipped or fails;
     * onPostExecute leaves the widgets untouched on null.
     */
    @SuppressLint("StaticFieldLeak")
    public class FetchEventsTask extends AsyncTask<Date, Void, String> {
        private Context context;

        public FetchEventsTask(Context context) {
            this.context = context;
        }

        protected String doInBackground(Date... dates) {
            Log.d("AgendaWidget", "fetchEvents(" + dates[0] + ", " + dates[1] + ")");

            // fetch syncToken
            String syncToken = "";
            String newSyncToken = "";
            // Failures here are only logged, and fetchSyncToken itself returns null on error, so a
            // missing token forces a fetch below.
            try {
                // get old syncToken
                syncToken = ArtfulWidgetService.getAgendaSyncToken(context);

                // fetch new syncToken
                newSyncToken = ArtfulWidgetService.fetchSyncToken(context, "agenda");

            } catch (Exception e) {
                Log.e("AgendaWidget", "Error fetching syncToken");
                e.printStackTrace();
            }

            // fetch previously cached events
            String previousEvents = ArtfulWidgetService.getAgendaEvents(context);
            // fetch previous last fetch start date
            String lastFetchStart = ArtfulWidgetService.getAgendaLastFetchStart(context);

            // determine if events should be fetched: new syncToken, first time, etc.
            boolean fetchEvents = true;

            // events not empty
            if (previousEvents != null &&
                    !previousEvents.isEmpty() &&
                    !previousEvents.equals("{\"data\": [] }")) {
                fetchEvents = false;
            }

            // Only the first check can turn fetching off; the later ones only turn it on. So the
            // request is skipped only when the cache holds events other than the empty default,
            // the stored start text equals this window's start, and both tokens are non-empty and
            // equal. Example: a second run on the same day with an unchanged server token returns
            // null, while the first run after midnight has a new start text and fetches.
            if (!dates[0].toString().equals(lastFetchStart)) {
                fetchEvents = true;
            }

            if (syncToken == null || syncToken.isEmpty() ||
                    newSyncToken == null || newSyncToken.isEmpty() ||
                    !syncToken.equals(newSyncToken)) {
                fetchEvents = true;
            }

            Log.d("AgendaWidget", "syncToken: " + syncToken);
            Log.d("AgendaWidget", "newSyncToken: " + newSyncToken);
            Log.d("AgendaWidget", "lastFetchStart: " + lastFetchStart);

            if (!fetchEvents) {
                Log.d("AgendaWidget", "Skipping sync - tokens match");
                return null;
            }

            // A new client is built for each fetch. CLEARTEXT is listed next to MODERN_TLS so an
            // http api_url is accepted, and each timeout allows five minutes.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

            OkHttpClient httpClient = builder
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .build();

            String json = null;
            // The Z pattern writes an offset such as +0100, and Uri.encode escapes the '+' and ':'
            // characters so they reach the server intact in the query string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            Request request = new Request.Builder()
                    .url(context.getString(R.string.api_url) + "/api/events?start=" + Uri.encode(sdf.format(dates[0])) + "&end=" + Uri.encode(sdf.format(dates[1])) + "&widget=agenda")
                    .addHeader("Authorization", "Bearer " + ArtfulWidgetService.getAccessToken(context))
                    .addHeader("Accept", "application/json")
                    .build();

            try {
                Response response = httpClient.newCall(request).execute();
                // The body is read whatever the HTTP status, so judging whether the reply holds
                // events is left to parseEvents.
                json = response.body().string();

                // The new syncToken and window start are stored only once the events arrived, so
                // a failed request is retried on the next run.
                if (newSyncToken != null && !newSyncToken.isEmpty()) {
                    ArtfulWidgetService.setAgendaSyncToken(context, newSyncToken);
                }
                ArtfulWidgetService.setAgendaLastFetchStart(context, dates[0]); // start date

                // Logging only. Integer division rounds down, so 2,500 bytes logs as "2kb" and
                // 1,500,000 as "1mb".
                int length = json.getBytes().length;
                if (length < 1000) {
                    Log.d("AgendaWidget", "Response length: " + length + "b");
                } else if (length < 1000000) {
                    Log.d("AgendaWidget", "Response length: " + length / 1000 + "kb");
                } else {
                    Log.d("AgendaWidget", "Response length: " + length / 1000000 + "mb");
                }

            } catch (UnknownHostException uhe) {
                // device doesn't have a network connection, ignore
                Log.e("AgendaWidget", "Error fetching events (UnknownHostException) – ignoring");

            } catch (IOException e) {
                Log.e("AgendaWidget", "Error fetching events");
                e.printStackTrace();
            }

            return json;
        }

        /**
         * Runs on the main thread. Only a non-empty body is parsed, and every placed instance is
         * then redrawn so its list adapter reloads.
         */
        protected void onPostExecute(String eventsJson) {
            super.onPostExecute(eventsJson);

            if (eventsJson == null) {
                return;
            }

            if (eventsJson.isEmpty()) {
                return;
            }

            // parse events
            parseEvents(context, eventsJson);

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, AgendaWidget.class));

            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    /**
     * The window runs from local midnight today to local midnight 14 days later. Example: called
     * at 15:30 on day D, start is D 00:00 and end is D+14 00:00. Because start changes only at
     * midnight, its text drives the once-a-day check in FetchEventsTask.
     */
    public void requestEvents (Context context) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        Date start = cal.getTime();

        cal.add(Calendar.DAY_OF_MONTH, 14);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);
        Date end = cal.getTime();

        FetchEventsTask eventsTask = new FetchEventsTask(context);
        eventsTask.execute(start, end);
    }

    /**
     * Rebuilds one instance's whole view (headers, covers, list adapter, click handling) and
     * pushes it. It is called from onUpdate, onAppWidgetOptionsChanged and after each event fetch
     * that returns a body.
     */
    public void updateWidget (Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Log.d("AgendaWidget", "updateAppWidgetForId " + appWidgetId);

        // create interface with RemoteViews
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.agenda_widget);

        // set current year text
        String yearText = DateTimeFormatter.ofPattern("yyyy").format(LocalDate.now());
        rv.setTextViewText(R.id.current_year_text, yearText);

        // set current month text
        String dateText = DateTimeFormatter.ofPattern("MMMM").format(LocalDate.now());
        rv.setTextViewText(R.id.current_month_text, dateText);

        // The cached bitmap only gates this block. The images themselves are loaded again from the
        // cover URL, sized to the widget's current bounds.
        if (ArtfulWidgetService.getCoverBitmap() != null) {
            final int[] imageIds = new int[]{ R.id.coverImage0, R.id.coverImage1 };
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            boolean portrait = Configuration.ORIENTATION_PORTRAIT == context.getResources().getConfiguration().orientation;

            // PORTRAIT: minWidth is Width, maxHeight is Height
            // LANDSCAPE: maxWidth is Width, minHeight is Height
            int width = portrait ? options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) : options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            int height = portrait ? options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) : options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

            // Widget options are in dp, and multiplying by density gives pixels. Example: 250 x
            // 110 dp at density 2.75 gives 687.5 x 302.5, ceiled to 688 x 303.
            float scaledSizeWidthMax = width * context.getResources().getDisplayMetrics().density;
            float scaledSizeHeightMax = height * context.getResources().getDisplayMetrics().density;
            Log.d("AgendaWidget", "converted size: " + scaledSizeWidthMax + " x " + scaledSizeHeightMax);
            int targetWidth = scaledSizeWidthMax > 0 ? (int) Math.ceil(scaledSizeWidthMax) : Integer.MIN_VALUE;
            int targetHeight = scaledSizeHeightMax > 0 ? (int) Math.ceil(scaledSizeHeightMax) : Integer.MIN_VALUE;
            // Each of the two image views gets its own target, and both share rv. The override
            // height is halved with floorDiv, so 303 becomes 151. The loads finish asynchronously
            // and push rv again after the updateAppWidget call below.
            for (int i = 0; i < imageIds.length; i++) {
                Log.d("AgendaWidget", "set image " + i);
                ArtfulWidgetService.CoverWidgetTarget coverTarget = new ArtfulWidgetService.CoverWidgetTarget(context, targetWidth, targetHeight, imageIds[i], rv, appWidgetId);
                Glide.with(context)
                        .l()
                        .load(ArtfulWidgetService.getCoverUrl(context))
                        .f()
                        .override(targetWidth, Math.floorDiv(targetHeight, 2))
                        .j(j_2.a)
                        .into(coverTarget);
            }
        }


        // Create intent linking the service to the remote adapter
        Intent adapterIntent = new Intent(context, AgendaWidgetViewService.class);
        adapterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // When intents are compared, the extras are ignored, so we need to embed the extras
        // into the data so that the extras will not be ignored.
        adapterIntent.setData(Uri.parse(adapterIntent.toUri(Intent.URI_INTENT_SCHEME)));
        rv.setRemoteAdapter(R.id.agenda_day_list_view, adapterIntent);

        Intent clickIntent = new Intent(context, MainActivity.class);

        // when clicking list item
        PendingIntent listItemClickPendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_MUTABLE);
        rv.setOnClickPendingIntent(R.id.agenda_widget_container, listItemClickPendingIntent);

        rv.setPendingIntentTemplate(R.id.agenda_day_list_view, listItemClickPendingIntent);

        try {
            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, rv);
            // Makes the list adapter reload so newly parsed events appear. If either call throws
            // IllegalArgumentException, the update for this id is logged and dropped.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.agenda_day_list_view);

        } catch (IllegalArgumentException e) {
            Log.e("AgendaWidget", "IllegalArgumentException for appWidgetId: " + appWidgetId);
            e.printStackTrace();
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    /**
     * Static, so the alarm is set up at most once per process, and a new process sets it again on
     * its first onUpdate. With the same request code and intent, FLAG_UPDATE_CURRENT makes
     * setRepeating replace the earlier alarm rather than add one.
     */
    private static PendingIntent updatePendingIntent;
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("AgendaWidget", "onUpdate");

        if (appWidgetIds.length == 0) {
            Log.d("AgendaWidget", "onUpdate - appWidgetIds empty, exit");
        }

        Rollbar.init(context, context.getString(R.string.rollbar_token), context.getString(R.string.rollbar_environment), true, true);
        Rollbar.instance().setPersonData(ArtfulWidgetService.getUserId(context), "", "");
        WidgetContext.init(context);

        if (updatePendingIntent == null) {
            Log.d("AgendaWidget", "pendingIntent is null");

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent updateIntent = new Intent(context, AgendaWidget.class);
            updateIntent.setAction("com.artfulagenda.widget.AUTO_UPDATE");
            updateIntent.putExtra("alarm_intent", true);
            updatePendingIntent = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Log.d("AgendaWidget", "Interval: " + context.getResources().getInteger(R.integer.agendaUpdateFrequencyMillis));
            // ELAPSED_REALTIME does not wake the device, so a tick that falls due during sleep
            // fires at the next wake. The first tick comes one interval from now.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + context.getResources().getInteger(R.integer.agendaUpdateFrequencyMillis),
                    context.getResources().getInteger(R.integer.agendaUpdateFrequencyMillis),
                    updatePendingIntent);

            // Fires the same intent at once. onReceive sees alarm_intent and broadcasts
            // ACTION_APPWIDGET_UPDATE, which calls onUpdate again; that call finds
            // updatePendingIntent set and does not reschedule.
            context.sendBroadcast(updateIntent);
        }

        // set any number of instances of this app...
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }

        // fetch image
        if (ArtfulWidgetService.getCoverBitmap() == null) {
            // The finished download broadcasts another update, and the covers are drawn then.
            ArtfulWidgetService.CoverLoadTask coverTask = new ArtfulWidgetService.CoverLoadTask(context);
            coverTask.execute();
        }

        // Runs on every onUpdate, including each alarm tick. FetchEventsTask decides whether the
        // network is used.
        requestEvents(context);
    }

    /**
     * Redraws only the resized instance so the cover targets get the new size. Events are not
     * fetched here.
     */
    public void onAppWidgetOptionsChanged (Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Log.d("AgendaWidget", "onAppWidgetOptionsChanged");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        Rollbar.init(context, context.getString(R.string.rollbar_token), context.getString(R.string.rollbar_environment), true, true);
        Rollbar.instance().setPersonData(ArtfulWidgetService.getUserId(context), "", "");
        WidgetContext.init(context);

        updateWidget(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AgendaWidget", "onReceive");

        // The base class dispatches standard widget actions such as ACTION_APPWIDGET_UPDATE to
        // onUpdate. The alarm's custom action is handled only by the extra check below.
        super.onReceive(context, intent);

        Rollbar errorReporter = Rollbar.instance();
        // Initializes the reporter only when no instance exists yet, whereas onUpdate initializes
        // it on every call.
        if (errorReporter == null) {
            errorReporter = Rollbar.init(context, context.getString(R.string.rollbar_token), context.getString(R.string.rollbar_environment), true, true);
        }
        errorReporter.setPersonData(ArtfulWidgetService.getUserId(context), "", "");
        WidgetContext.init(context);

        boolean alarmIntent = intent.getBooleanExtra("alarm_intent", false);
        Log.d("AgendaWidget", "alarm_intent -> "  + alarmIntent + " for action " + intent.getAction());

        // set any number of instances of this app...
        if (alarmIntent) {
            // An alarm tick becomes a regular update broadcast for every placed instance, which
            // reaches onUpdate through super.onReceive.
            Intent updateIntent = new Intent(context, AgendaWidget.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(new ComponentName(context, AgendaWidget.class)));
            context.sendBroadcast(updateIntent);
        }

    }

    @Override
    public void onRestored (Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }
}
