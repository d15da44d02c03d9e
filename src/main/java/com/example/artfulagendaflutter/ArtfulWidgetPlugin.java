/*
 * Connects the home-screen widgets to the Dart side over a channel named artful.widget. When the
 * engine attaches, initialize does four things in order: it stores the context, builds the channel
 * with this object as its call handler, replays any intent left by setPendingIntent, and registers
 * this object for CLICK_EVENT and CLICK_DAY with both the system and the local broadcast manager.
 * Calls from Dart store widget settings or the access token through ArtfulWidgetService, and
 * set_options and update_now then ask every AgendaWidget and MonthlyWidget to redraw. Click
 * intents, whether broadcast or passed to onNewIntent, become onClickEvent or onClickDay maps sent
 * back over the channel, so both paths need initialize to have run first.
 */
package com.example.artfulagendaflutter;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.artfulagenda.app.R;

import db.Rollbar;

import java.util.HashMap;

import rc.c_2;
import rc.j_2;
import rc.k_2;
import rc.n_2;

public class ArtfulWidgetPlugin extends BroadcastReceiver implements k_2.c_2, n_2, jc.a_2
{
	/**
	 * Static so that an intent set before any plugin is attached survives until initialize replays
	 * it. It is cleared after one replay, so it is delivered only once.
	 */
	private static Intent pendingIntent;

	private Context context;
	private k_2 channel;

	ArtfulWidgetPlugin() { }

	/** Intent to deliver once the plugin is attached to the engine. */
	public static void setPendingIntent(Intent intent)
	{
		ArtfulWidgetPlugin.pendingIntent = intent;
	}

	private void initialize(Context context, c_2 messenger)
	{
		this.context = context;
		this.channel = new k_2(messenger, "artful.widget");
		this.channel.e(this);
		// The channel and its handler are set up first because onReceive sends through channel.
		// Replaying through onReceive rather than onNewIntent adds LAUNCHED true to the payload.
		if (ArtfulWidgetPlugin.pendingIntent != null)
		{
			this.onReceive(this.context, ArtfulWidgetPlugin.pendingIntent);
			setPendingIntent(null);
		}

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.artfulagenda.widget.CLICK_EVENT");
		intentFilter.addAction("com.artfulagenda.widget.CLICK_DAY");
		// Registered twice so that clicks arrive whether they are sent as a system or a local
		// broadcast; onDetachedFromEngine removes both registrations.
		this.context.registerReceiver(this, intentFilter);
		LocalBroadcastManager.getInstance(this.context).registerReceiver(this, intentFilter);
	}

	/**
	 * Sends each provider an explicit ACTION_APPWIDGET_UPDATE carrying all ids currently bound to
	 * it, so every placed instance of both widget types redraws.
	 */
	public void updateWidgets()
	{
		Intent agendaIntent = new Intent(context, AgendaWidget.class);
		agendaIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		int[] agendaIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, AgendaWidget.class));
		agendaIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, agendaIds);
		context.sendBroadcast(agendaIntent);

		Intent monthlyIntent = new Intent(context, MonthlyWidget.class);
		monthlyIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		int[] monthlyIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, MonthlyWidget.class));
		monthlyIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, monthlyIds);
		context.sendBroadcast(monthlyIntent);
	}

	@Override
	public void onAttachedToEngine(@NonNull jc.a_2.b_2 binding)
	{
		initialize(binding.a(), binding.b());
	}

	@Override
	public void onDetachedFromEngine(@NonNull jc.a_2.b_2 binding)
	{
		LocalBroadcastManager.getInstance(binding.a()).unregisterReceiver(this);
		binding.a().unregisterReceiver(this);
	}

	@Override
	public void onMethodCall(@NonNull j_2 call, @NonNull k_2.d_2 result)
	{
		// Below API N every call is answered as not implemented.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
		{
			Log.d("ArtfulWidgetPlugin", "Unsupported android sdk: " + Build.VERSION.SDK_INT);
			result.c();
			return;
		}
		switch (call.a)
		{
			case "set_options": {
				// Arguments arrive as a map keyed cover_url, font_name and monday_start. The
				// values are stored before updateWidgets runs, so the redraw already uses them.
				var settings = (HashMap<String, Object>)call.b;
				ArtfulWidgetService.setCoverUrl(context, (String)settings.get("cover_url"));
				ArtfulWidgetService.setFontName(context, (String)settings.get("font_name"));
				ArtfulWidgetService.setMondayStart(context, (Boolean)settings.get("monday_start"));
				updateWidgets();
				result.a(null);
				break;
			}
			case "update_now": {
				updateWidgets();
				result.a(null);
				break;
			}
			case "send_logs": {
				// Rollbar is initialised on each send_logs call from string resources. It is
				// tagged with the user id that MainActivity stored through setUserId before the
				// fixed text is passed to the instance.
				Rollbar.init(context, context.getString(R.string.rollbar_token), context.getString(R.string.rollbar_environment), true, true);
				String userId = ArtfulWidgetService.getUserId(context);
				Rollbar.instance().setPersonData(userId, "", "");
				Rollbar.instance().a("Widget Rollbar Logs");
				result.a(null);
				break;
			}
			case "set_access_token": {
				// Here the argument is the token string itself, not a map.
				var accessToken = (String)call.b;
				ArtfulWidgetService.setAccessToken(context, accessToken);
				result.a(null);
				break;
			}
			default:
				result.c();
				break;
		}
	}

	@Override
	public boolean onNewIntent(Intent intent)
	{
		// Returns true only for the two widget click actions. EVENT_ID falls back to -1 when the
		// extra is missing, and unlike onReceive no LAUNCHED key is sent.
		final String action = intent.getAction();
		if (action == null)
		{
			return false;
		}
		Log.d("ArtfulWidgetPlugin", "onNewIntent: " + action);

		if (action.equals("com.artfulagenda.widget.CLICK_EVENT"))
		{
			var changes = new HashMap<String, Object>();
			changes.put("EVENT_ID", intent.getIntExtra("EVENT_ID", -1));
			changes.put("EVENT_START", intent.getStringExtra("EVENT_START"));
			channel.c("onClickEvent", changes);
			return true;
		}
		else if (action.equals("com.artfulagenda.widget.CLICK_DAY"))
		{
			var changes = new HashMap<String, Object>();
			changes.put("EVENT_DAY", intent.getStringExtra("EVENT_DAY"));
			channel.c("onClickDay", changes);
			return true;
		}
		return false;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Sends the same payloads as onNewIntent plus LAUNCHED true. This path serves both
		// broadcasts and the pending intent that initialize replays.
		final String action = intent.getAction();
		if (action == null)
		{
			return;
		}

		if (action.equals("com.artfulagenda.widget.CLICK_EVENT"))
		{
			var changes = new HashMap<String, Object>();
			changes.put("EVENT_ID", intent.getIntExtra("EVENT_ID", -1));
			changes.put("EVENT_START", intent.getStringExtra("EVENT_START"));
			changes.put("LAUNCHED", true);
			channel.c("onClickEvent", changes);
		}
		else if (action.equals("com.artfulagenda.widget.CLICK_DAY"))
		{
			var changes = new HashMap<String, Object>();
			changes.put("EVENT_DAY", intent.getStringExtra("EVENT_DAY"));
			changes.put("LAUNCHED", true);
			channel.c("onClickDay", changes);
		}
	}
}
