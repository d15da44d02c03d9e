/*
 * Keeps the widgets' shared state: settings and cached server data in the private
 * SharedPreferences file "ArtfulWidgetService", plus a cover bitmap held in memory. fetchSyncToken
 * asks the server for a widget's current sync token, and AgendaWidget compares it with the stored
 * one to decide whether to fetch events again. CoverLoadTask downloads the cover URL into the
 * bitmap and then broadcasts an update to all agenda widgets. Their updateWidget draws the cover
 * through CoverWidgetTarget only once that bitmap is set. Changing the cover URL clears the bitmap
 * and starts a new download, and starting the service does the same when no bitmap is cached.
 */
package com.example.artfulagendaflutter;

import android.annotation.SuppressLint;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.artfulagenda.app.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import x2.j_2;

public class ArtfulWidgetService extends Service {
    private static String coverUrl;
    /**
     * Held only in memory, so it is null after a process restart until a CoverLoadTask completes.
     * AgendaWidget treats null as "cover not ready".
     */
    private static Bitmap coverBitmap;
    private static boolean mondayStart;
    private static String accessToken;

    static void setCoverBitmap(Bitmap bitmap) {
        ArtfulWidgetService.coverBitmap = bitmap;
    }

    /**
     * Runs the request synchronously, so it must be called off the main thread. It returns the
     * token from a reply shaped like {"data":{"syncToken":...}}, or null on a bad URL, no network,
     * an I/O error or a reply not in that shape.
     */
    public static String fetchSyncToken(Context context, String whichWidget) {
        String syncToken = null;
        String json = null;

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

        OkHttpClient httpClient = builder
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();

        Response response;
        try {
            Request request = new Request.Builder()
                    .url(context.getString(R.string.api_url) + "/api/events/syncToken?widget=" + whichWidget)
                    .addHeader("Authorization", "Bearer " + getAccessToken(context))
                    .addHeader("Accept", "application/json")
                    .build();

            response = httpClient.newCall(request).execute();

        } catch (IllegalArgumentException iae) {
            // Request.Builder.url throws this when api_url is not a valid http or https URL.
            Log.e("ArtfulWidgetService", "IllegalArgumentException fetching syncToken");
            iae.printStackTrace();
            return null;

        } catch (UnknownHostException uhe) {
            // device doesn't have a network connection, ignore
            Log.e("ArtfulWidgetService", "Error fetching syncToken (UnknownHostException) – ignoring");
            return null;

        } catch (IOException e) {
            Log.e("ArtfulWidgetService", "Error fetching syncToken");
            e.printStackTrace();
            return null;
        }

        try {
            // The body is parsed whatever the HTTP status. An error reply without data.syncToken
            // lands in the catch and yields null, which makes AgendaWidget fetch events anyway.
            json = response.body().string();
            JSONObject obj = new JSONObject(json);
            JSONObject data = obj.getJSONObject("data");
            syncToken = data.getString("syncToken");
        } catch (Exception e) {
            Log.e("ArtfulWidgetService", "Error parsing json syncToken");
            e.printStackTrace();
            return null;
        }

        return syncToken;
    }

    /**
     * Every getter reads the same private preferences file with a fixed default. When no token is
     * stored, requests carry "Bearer " with nothing after it.
     */
    public static String getAccessToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        return prefs.getString("access_token", "");
    }

    public static String getAgendaEvents(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        // This default is the exact string FetchEventsTask treats as an empty cache, and
        // AgendaWidget.getEvents parses it to an empty list.
        return prefs.getString("agenda_events", "{\"data\": [] }");
    }

    public static String getAgendaLastFetchStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        // Holds the Date.toString() text of the last fetched window start. The empty default never
        // equals a window start, so the first run always fetches.
        return prefs.getString("agenda_last_fetch_start", "");
    }

    public static String getAgendaSyncToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        return prefs.getString("agenda_sync_token", "");
    }

    public static Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public static String getCoverUrl(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        return prefs.getString("cover_url", "");
    }

    private static String fontName = "Raleway";
    public static String getFontName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        return prefs.getString("font_name", "Raleway");
    }

    public static boolean isMondayStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        return prefs.getBoolean("monday_start", false);
    }

    public static String getMonthlyEvents(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        return prefs.getString("monthly_events", "{\"data\": [] }");
    }

    public static String getMonthlyLastFetchStart(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        return prefs.getString("monthly_last_fetch_start", "");
    }

    public static String getMonthlySyncToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        return prefs.getString("monthly_sync_token", "");
    }

    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        return prefs.getString("user_id", "");
    }

    /**
     * apply() writes to disk asynchronously, but getters in the same process see the new value at
     * once.
     */
    public static void setAccessToken(Context context, String token) {
        accessToken = token;
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("access_token", token).apply();
    }

    public static void setAgendaEvents(Context context, String eventsJson) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("agenda_events", eventsJson).apply();
    }

    /**
     * The stored text includes the time-zone name, so a new day or a time-zone change makes
     * AgendaWidget's comparison fail and forces a fetch.
     */
    public static void setAgendaLastFetchStart(Context context, Date start) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("agenda_last_fetch_start", start.toString()).apply();
    }

    public static void setAgendaSyncToken(Context context, String newSyncToken) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("agenda_sync_token", newSyncToken).apply();
    }

    /**
     * The bitmap is cleared before the download starts, so widgets drawn meanwhile skip the cover
     * instead of showing the old one. The task takes no arguments and reads the URL back from
     * preferences.
     */
    public static void setCoverUrl(Context context, String coverUrl) {
        ArtfulWidgetService.coverUrl = coverUrl;
        coverBitmap = null;
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("cover_url", coverUrl).apply();

        new ArtfulWidgetService.CoverLoadTask(context).execute();
    }

    public static void setFontName(Context context, String fontName) {
        ArtfulWidgetService.fontName = fontName;
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("font_name", fontName).apply();
    }

    public static void setMondayStart(Context context, boolean mondayStart) {
        ArtfulWidgetService.mondayStart = mondayStart;
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("monday_start", mondayStart).apply();
    }

    public static void setMonthlyEvents(Context context, String eventsJson) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("monthly_events", eventsJson).apply();
    }

    public static void setMonthlyLastFetchStart(Context context, Date start) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("monthly_last_fetch_start", start.toString()).apply();
    }

    public static void setMonthlySyncToken(Context context, String newSyncToken) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("monthly_sync_token", newSyncToken).apply();
    }

    public static void setUserId(Context context, String userId) {
        SharedPreferences prefs = context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE);
        prefs.edit().putString("user_id", userId).apply();
    }

    /**
     * Downloads the stored cover URL on a background thread through a 10 MiB disk cache under the
     * app's cache directory, so later downloads can be served from it. doInBackground returns null
     * on an invalid URL, on network failure, or when the body cannot be decoded.
     */
    @SuppressLint("StaticFieldLeak")
    public static class CoverLoadTask extends AsyncTask<String, Void, Bitmap> {
        private Context context;

        public CoverLoadTask(Context context) {
            this.context = context;
        }

        protected Bitmap doInBackground(String... params) {
            // The cache is closed in the finally block on every path, including after the return
            // inside the try.
            File httpCacheDirectory = new File(context.getCacheDir(), "http-cache");
            Cache cache = new Cache(httpCacheDirectory, 10 * 1024 * 1024);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

            OkHttpClient httpClient = builder
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .cache(cache)
                    .build();

            Bitmap result = null;
            try {
                Request request = new Request.Builder()
                        .url(ArtfulWidgetService.getCoverUrl(context))
                        .build();

                Response response = httpClient.newCall(request).execute();
                InputStream inputStream = response.body().byteStream();
                // decodeStream returns null rather than throwing when the bytes are not an image.
                // The response is closed only after decoding because the stream reads from it.
                result = BitmapFactory.decodeStream(inputStream);
                response.close();

                return result;

            } catch (IllegalArgumentException iae) {
                // Reached when the stored URL is not a valid http or https URL.
                String coverUrl = ArtfulWidgetService.getCoverUrl(context);
                Log.e("ArtfulWidgetService", "IllegalArgumentException for cover url: " + coverUrl);
                iae.printStackTrace();

            } catch (UnknownHostException uhe) {
                // device doesn't have a network connection, ignore
                Log.e("ArtfulWidgetService", "Error fetching cover (UnknownHostException) – ignoring");

            } catch (IOException e) {
                Log.e("ArtfulWidgetService", "Error fetching cover");
                e.printStackTrace();
            } finally {
                try {
                    cache.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * Stores the result even when null, then broadcasts ACTION_APPWIDGET_UPDATE with every
         * AgendaWidget id, so each instance is redrawn through onUpdate.
         */
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            ArtfulWidgetService.setCoverBitmap(result);

            // ask all agenda widgets to update
            Intent updateIntent = new Intent(context, AgendaWidget.class);
            updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetManager.getAppWidgetIds(new ComponentName(context, AgendaWidget.class)));
            updateIntent.putExtra("cover_loaded", true);
            context.sendBroadcast(updateIntent);
        }
    }

    /**
     * Writes a loaded image of the given size into one image view of a RemoteViews and pushes that
     * RemoteViews to the listed widget ids. The constructor throws IllegalArgumentException when
     * no id is given.
     */
    public static class CoverWidgetTarget extends u2.c_2<Bitmap> {
        private final int viewId;
        private final RemoteViews views;
        private final int[] widgetIds;
        private final Context context;
        private final ComponentName widgetComponent;

        public CoverWidgetTarget(Context context, int width, int height, int viewId, RemoteViews views, int ...widgetIds) {
            super(width, height);
            if (widgetIds.length == 0)
                throw new IllegalArgumentException("WidgetIds must have length > 0");

            this.context = j_2.e(context, "Context can not be null!");
            this.views = j_2.e(views, "RemoteViews object can not be null!");
            this.widgetIds = j_2.e(widgetIds, "WidgetIds can not be null!");
            this.viewId = viewId;
            widgetComponent = null;
        }

        private void showBitmap(Bitmap bitmap) {
            // AgendaWidget gives both cover targets the same RemoteViews, so each push carries
            // every image set so far along with the rest of the layout.
            views.setImageViewBitmap(viewId, bitmap);

            // A failed push is only logged. The image stays set in views and goes out with the
            // next push of the same object.
            try {
                pushWidgetUpdate();
            } catch (RemoteException e) {
                Log.d("ArtfulWidgetService", "RemoteException when setting bitmap");
            } catch (IllegalArgumentException iae) {
                Log.d("ArtfulWidgetService", "IllegalArgumentException when setting bitmap");
            }
        }

        private void pushWidgetUpdate() throws RemoteException {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);

            if (widgetComponent != null) {
                manager.updateAppWidget(widgetComponent, views);
            } else {
                manager.updateAppWidget(widgetIds, views);
            }
        }

        /**
         * Passes null to showBitmap, so the image view is set with no bitmap.
         */
        @Override
        public void i(Drawable placeholder) {
            showBitmap(null);
        }

        /**
         * Shows the delivered bitmap and does not use the transition argument.
         */
        @Override
        public void f(@NonNull Bitmap resource, v2.b_2<? super Bitmap> transition) {
            showBitmap(resource);
        }
    }

    private final IBinder binder = new ArtfulWidgetServiceBinder();

    @Override
    public void onCreate() {
    }
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Starts a cover download when no bitmap is in memory, such as after a process restart, then
     * returns the base class result.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ArtfulWidgetService", "onStartCommand");

        if (coverBitmap == null) {
            CoverLoadTask coverTask = new CoverLoadTask(this);
            coverTask.execute();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public class ArtfulWidgetServiceBinder extends Binder {

    }
}
