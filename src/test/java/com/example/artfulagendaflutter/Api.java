/*
 * Creates a temporary folder holding events.json and a 40 by 20 PNG cover. It starts an EventsApi
 * on the app's api_url that serves both and expects TOKEN, then stores that token and the cover
 * URL in the preferences the widgets read. Each call to event rewrites the whole file, so the
 * server always serves every event added so far. close stops the server.
 */
package com.example.artfulagendaflutter;

import android.content.Context;
import android.graphics.Bitmap;

import com.artfulagenda.app.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import webapi.EventsApi;

/** The web API stand-in for a test, serving events it writes relative to today, and a cover image. */
class Api implements AutoCloseable
{
	static final String TOKEN = "test-token";

	final Path folder;
	final Path events;
	final EventsApi server;
	/**
	 * Every event added so far, kept so each write holds all of them.
	 */
	final JSONArray written = new JSONArray();

	Api(Context context) throws Exception
	{
		folder = Files.createTempDirectory("api");
		events = folder.resolve("events.json");
		// An empty list until the first event call.
		Files.writeString(events, "[]");
		Bitmap cover = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		cover.eraseColor(0xFF2E7D32);
		try (var out = new FileOutputStream(folder.resolve("cover.png").toFile()))
		{
			cover.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		server = new EventsApi(context.getString(R.string.api_url), events, TOKEN, folder);
		ArtfulWidgetService.setAccessToken(context, TOKEN);
		context.getSharedPreferences("ArtfulWidgetService", Context.MODE_PRIVATE).edit().putString("cover_url", coverUrl(context)).commit();
	}

	static String coverUrl(Context context)
	{
		return context.getString(R.string.api_url) + "/covers/cover.png";
	}

	/** Adds an event starting the given days from today at the hour, lasting the hours. */
	Api event(int id, String title, int day, int hour, int hours, boolean allDay, String color, String calendarColor) throws Exception
	{
		// Today's local midnight plus the days and hours. Day 1 and hour 9 give tomorrow at 09:00
		// with the device's offset, and negative days reach into the past.
		ZonedDateTime start = ZonedDateTime.now(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS).plusDays(day).plusHours(hour);
		written.put(new JSONObject().put("id", id).put("title", title).put("start", start.toOffsetDateTime().toString())
				.put("end", start.plusHours(hours).toOffsetDateTime().toString()).put("allDay", allDay)
				.put("color", color == null ? JSONObject.NULL : color)
				.put("calendar", new JSONObject().put("color", calendarColor == null ? JSONObject.NULL : calendarColor)));
		Files.writeString(events, written.toString());
		return this;
	}

	long eventRequests()
	{
		// The prefix with ? counts only events list requests, not /api/events/syncToken.
		return server.requests.stream().filter(request -> request.startsWith("/api/events?")).count();
	}

	@Override
	public void close() throws IOException
	{
		server.stop();
	}
}
