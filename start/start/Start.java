// The start: runs the app under Robolectric from a session file of steps (see the README), with the
// web API stand-in serving the session's events, token and covers. It prints each reply, each method
// sent to Dart and what each widget shows, and saves each widget as a PNG.
package start;

import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.artfulagenda.app.R;
import com.example.artfulagendaflutter.AgendaWidget;
import com.example.artfulagendaflutter.ArtfulWidgetService;
import com.example.artfulagendaflutter.MonthlyWidget;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	/** What the start prints; Robolectric's own prints to System.out are dropped unless -Dlog=true. */
	private final PrintStream out = System.out;
	/**
	 * One host serves the whole run, so each step sees the activity, widgets and messages left by
	 * the steps before it.
	 */
	private final Host host = new Host();
	/**
	 * Widget id to {width, height}, filled when a widget is placed and read by show to size its
	 * PNG.
	 */
	private final Map<Integer, int[]> sizes = new HashMap<>();
	private Path folder;
	private Path output;
	private Path events;

	@Test
	public void run() throws Exception
	{
		// The session path comes from -Dsession; its folder is the base for the events and covers
		// names inside it.
		Path session = Paths.get(System.getProperty("session", "start/sample/session.json")).toAbsolutePath();
		folder = session.getParent();
		JSONObject config = new JSONObject(Files.readString(session));
		if (config.has("timezone"))
		{
			TimeZone.setDefault(TimeZone.getTimeZone(config.getString("timezone")));
		}
		output = Paths.get(config.optString("output", "target/start")).toAbsolutePath();
		Files.createDirectories(output);
		events = output.resolve("events.json");
		serve(config.getString("events"));
		if (!Boolean.getBoolean("log"))
		{
			System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		}
		var api = new webapi.EventsApi(host.context.getString(R.string.api_url), events, config.getString("token"),
				folder.resolve(config.getString("covers")));
		try
		{
			JSONArray steps = config.getJSONArray("steps");
			for (int i = 0; i < steps.length(); i++)
			{
				JSONObject step = steps.getJSONObject(i);
				out.println("> " + step);
				// The request count before the step marks where this step's own requests begin in
				// the shared list.
				int requests = api.requests.size();
				step(step);
				api.requests.subList(requests, api.requests.size()).forEach(request -> out.println("  API GET " + request));
				// Messages to Dart can only be read once a launch step has created the activity.
				if (host.activity != null)
				{
					host.newMessages().forEach(message -> out.println("  to Dart: " + message));
				}
			}
		}
		finally
		{
			// In finally, so the API is stopped and System.out restored even when a step throws.
			api.stop();
			System.setOut(out);
		}
	}

	private void step(JSONObject step) throws Exception
	{
		switch (step.getString("step"))
		{
			case "launch":
				// A launch with a click object starts from that intent; otherwise it starts from a
				// plain ACTION_MAIN intent.
				host.launch(step.has("click") ? click(step.getJSONObject("click")) : new Intent(Intent.ACTION_MAIN));
				out.println("  launched " + host.activity.get().getLocalClassName());
				break;
			case "call":
				Object arguments = step.opt("arguments");
				// JSON objects become maps, JSONObject.NULL becomes null, and numbers, strings or
				// arrays pass through unchanged.
				arguments = arguments instanceof JSONObject ? toMap((JSONObject)arguments) : arguments == JSONObject.NULL ? null : arguments;
				out.println("  reply: " + host.call(step.getString("channel"), step.getString("method"), arguments));
				// getNextStartedActivity takes the intent off the queue, so each started activity
				// is printed once, by the step that started it.
				Intent started = shadowOf(host.activity.get()).getNextStartedActivity();
				if (started != null)
				{
					out.println("  started " + started.getComponent().getClassName());
				}
				if (step.getString("channel").equals("artful.appsflyer"))
				{
					out.println("  consent: " + com.appsflyer.AppsFlyerLib.getInstance().getConsentData());
				}
				break;
			case "leanplum":
				// The Leanplum service's answer to the app's start: these variable values.
				com.leanplum.Leanplum.setServerValues(toMap(step.getJSONObject("values")));
				com.leanplum.Leanplum.start(true);
				break;
			case "mparticle":
				var attributes = new HashMap<String, String>();
				// Each value becomes text through String.valueOf, so 5 is sent as "5" and a JSON
				// null as "null".
				toMap(step.getJSONObject("attributes")).forEach((key, value) -> attributes.put(key, String.valueOf(value)));
				com.mparticle.MParticle.getInstance().setIntegrationAttributes(step.getInt("kit"), attributes);
				break;
			case "place":
				// Any widget name other than "agenda" places a MonthlyWidget.
				Class<? extends AppWidgetProvider> provider = step.getString("widget").equals("agenda") ? AgendaWidget.class : MonthlyWidget.class;
				int id = host.place(provider, step.getInt("width"), step.getInt("height"));
				sizes.put(id, new int[]{step.getInt("width"), step.getInt("height")});
				out.println("  placed " + step.getString("widget") + " widget " + id);
				break;
			case "update":
				host.update(step.getString("widget").equals("agenda") ? AgendaWidget.class : MonthlyWidget.class);
				break;
			case "tap":
				// Any button other than "next" taps the previous button.
				host.tap(step.getInt("widget"), step.getString("button").equals("next") ? R.id.nextButton : R.id.prevButton);
				break;
			case "click":
				out.println("  click: " + host.clickRow(step.getInt("widget"), step.getInt("row")));
				break;
			case "intent":
				host.open(click(step.getJSONObject("click")));
				break;
			case "broadcast":
				host.context.sendBroadcast(click(step.getJSONObject("click")));
				// The broadcast's work runs only when pending tasks are run, so this makes its
				// effects visible before the next step.
				host.runPending();
				break;
			case "service":
				// The service is created and sent one start command with flags 0 and start id 1.
				Robolectric.buildService(ArtfulWidgetService.class).create().startCommand(0, 1);
				host.runPending();
				break;
			case "events":
				serve(step.getString("file"));
				break;
			case "show":
				show(step.getInt("widget"));
				break;
			default:
				throw new IllegalArgumentException("Unknown step " + step);
		}
	}

	/** Serves an events file, each @TODAY+n or @TODAY-n in it replaced by the date n days from today. */
	private void serve(String file) throws Exception
	{
		// The sign is part of the group, so @TODAY-1 gives parseInt("-1") and yesterday's date in
		// ISO yyyy-MM-dd form.
		Matcher day = Pattern.compile("@TODAY([+-]\\d+)").matcher(Files.readString(folder.resolve(file)));
		StringBuilder served = new StringBuilder();
		while (day.find())
		{
			day.appendReplacement(served, LocalDate.now().plusDays(Integer.parseInt(day.group(1))).toString());
		}
		day.appendTail(served);
		// The file is overwritten whole, so each serve replaces the previous events.
		Files.writeString(events, served);
	}

	private void show(int widgetId) throws Exception
	{
		out.println("  widget " + widgetId + " shows: " + Host.texts(host.view(widgetId)));
		RemoteViewsService.RemoteViewsFactory rows = host.rows(widgetId);
		// Monthly widgets are printed as a grid of seven items per line; agenda widgets as one
		// item per line.
		boolean grid = shadowOf(host.widgets).getAppWidgetProviderFor(widgetId) instanceof MonthlyWidget;
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < rows.getCount(); i++)
		{
			RemoteViews row = rows.getViewAt(i);
			Intent click = Host.fillInIntent(row);
			// Each item is the row's texts, its click action without the com.artfulagenda.widget.
			// prefix, then either the event id and start or the day.
			String item = Host.texts(host.applyRow(row)) + " " + click.getAction().replace("com.artfulagenda.widget.", "") + " "
					+ (click.hasExtra("EVENT_ID") ? click.getIntExtra("EVENT_ID", -1) + " " + click.getStringExtra("EVENT_START") : click.getStringExtra("EVENT_DAY"));
			// Grid items drop their first three characters; line items are joined with " | ".
			line.append(line.length() == 0 ? "" : " | ").append(grid ? item.substring(3) : item);
			// For a grid, i = 6 prints grid row 0 and i = 13 grid row 1; agenda rows print at
			// once.
			if (!grid || i % 7 == 6)
			{
				out.println("  " + (grid ? "grid row " + i / 7 : "row " + i) + ": " + line);
				line.setLength(0);
			}
		}
		// The widget must have been placed earlier in this run, since only place records its size.
		int[] size = sizes.get(widgetId);
		String png = output.resolve("widget-" + widgetId + ".png").toString();
		host.savePng(widgetId, size[0], size[1], png);
		out.println("  saved " + png);
	}

	private Intent click(JSONObject click) throws Exception
	{
		// Every such intent targets MainActivity, with the action taken from the click object.
		Intent intent = new Intent(host.context, com.example.artfulagendaflutter.MainActivity.class);
		intent.setAction(click.getString("action"));
		for (Iterator<String> keys = click.keys(); keys.hasNext(); )
		{
			String key = keys.next();
			Object value = click.get(key);
			// Integer values become int extras and everything else becomes string extras, so
			// {"EVENT_ID": 7} gives an int 7; the action key is not added as an extra.
			if (value instanceof Integer)
			{
				intent.putExtra(key, (Integer)value);
			}
			else if (!key.equals("action"))
			{
				intent.putExtra(key, value.toString());
			}
		}
		return intent;
	}

	private static Map<String, Object> toMap(JSONObject json) throws Exception
	{
		Map<String, Object> map = new HashMap<>();
		for (Iterator<String> keys = json.keys(); keys.hasNext(); )
		{
			String key = keys.next();
			// Nested objects and arrays stay as JSON values here; only the top level becomes a
			// map.
			map.put(key, json.get(key) == JSONObject.NULL ? null : json.get(key));
		}
		return map;
	}
}
