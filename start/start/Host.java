// The host's part of a run: Android (Robolectric) and the Dart side. It launches MainActivity, sends
// channel calls as Dart would, places widgets and taps them, asks the widgets' row factories for their
// rows as the launcher would, runs the background work the app queued, and reads back what the
// widgets show. It adds no logic of the app.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.artfulagenda.app.R;
import com.example.artfulagendaflutter.AgendaWidget;
import com.example.artfulagendaflutter.AgendaWidgetViewService;
import com.example.artfulagendaflutter.ArtfulWidgetPlugin;
import com.example.artfulagendaflutter.ArtfulWidgetService;
import com.example.artfulagendaflutter.MainActivity;
import com.example.artfulagendaflutter.MonthlyWidget;
import com.example.artfulagendaflutter.MonthlyWidgetViewService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class Host
{
	public final Application context = RuntimeEnvironment.getApplication();
	public final AppWidgetManager widgets = AppWidgetManager.getInstance(context);
	/**
	 * Work the app hands to AsyncTask waits here until runPending, so it runs only at points a
	 * test chooses.
	 */
	private final ArrayDeque<Runnable> background = new ArrayDeque<>();
	public ActivityController<MainActivity> activity;
	private int seenMessages;

	public Host()
	{
		newProcess();
		// Tasks are queued here instead of running at once.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		// Running with -Dlog=true sends the app's log to standard output.
		if (Boolean.getBoolean("log")) org.robolectric.shadows.ShadowLog.stream = System.out;
		// Robolectric hands an explicit broadcast to every manifest receiver whose filter takes its
		// action; Android hands it to the named component only. The widget providers are registered
		// again with no action, so only their component reaches them.
		for (ShadowApplication.Wrapper wrapper : new ArrayList<>(shadowOf(context).getRegisteredReceivers()))
		{
			if (wrapper.broadcastReceiver instanceof AppWidgetProvider)
			{
				context.unregisterReceiver(wrapper.broadcastReceiver);
				// An empty filter matches no action, so only broadcasts naming the provider reach
				// it.
				context.registerReceiver(wrapper.broadcastReceiver, new IntentFilter(), Context.RECEIVER_NOT_EXPORTED);
			}
		}
	}

	/**
	 * Robolectric keeps static fields from one run to the next in the same JVM; a new app process
	 * starts with none of them, so they are set back to their first values.
	 */
	private static void newProcess()
	{
		try
		{
			for (Object[] field : new Object[][]{
					{AgendaWidget.class, "events"}, {AgendaWidget.class, "updatePendingIntent"},
					{MonthlyWidget.class, "events"}, {MonthlyWidget.class, "currentMonth"}, {MonthlyWidget.class, "pendingIntent"},
					{ArtfulWidgetService.class, "coverBitmap"}, {ArtfulWidgetPlugin.class, "pendingIntent"},
					{db.Rollbar.class, "notifier"}, {androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance"}, {pf.c_2.class, "instance"}})
			{
				Field declared = ((Class<?>)field[0]).getDeclaredField((String)field[1]);
				declared.setAccessible(true);
				// Every listed field is static, so the object passed is null.
				declared.set(null, null);
			}
			// gridInfos is emptied in place, not set to null.
			MonthlyWidget.gridInfos.clear();
			for (String list : new String[]{"changedHandlers", "startHandlers"})
			{
				Field declared = com.leanplum.Leanplum.class.getDeclaredField(list);
				declared.setAccessible(true);
				((List<?>)declared.get(null)).clear();
			}
			// The handler lists are emptied above and the server values set to an empty map, as in
			// a fresh process.
			com.leanplum.Leanplum.setServerValues(new java.util.HashMap<>());
			pf.c_2.setInitError(null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs the background work queued so far and what it posts to the main thread, until none is
	 * left. A cover that can't load never leaves none: each failed load ends in an update of the
	 * agenda widgets, which starts the next load. So the host stops after a bounded number of rounds,
	 * as a device keeps going.
	 */
	public void runPending()
	{
		// Each round drains the queue, then the main looper. Work posted there can queue more
		// background work, so the queue is checked again.
		for (int round = 0; round < 50; round++)
		{
			while (!background.isEmpty())
			{
				background.poll().run();
			}
			shadowOf(Looper.getMainLooper()).idle();
			if (background.isEmpty())
			{
				return;
			}
		}
		Log.w("Host", "background work still queued after 50 rounds");
	}

	/** Starts the app as the launcher does, with the intent of a widget click when one is given. */
	public MainActivity launch(Intent intent)
	{
		activity = Robolectric.buildActivity(MainActivity.class, intent).setup();
		// A new activity has a new messenger, so counting its messages starts again.
		seenMessages = 0;
		runPending();
		return activity.get();
	}

	public rc.c_2 messenger()
	{
		return activity.get().getFlutterEngine().j().k();
	}

	/** The methods the Android side sent to Dart since the last time this was asked. */
	public List<rc.c_2.Message> newMessages()
	{
		List<rc.c_2.Message> all = messenger().sentToDart();
		// Copied out, since a subList view breaks once the backing list grows.
		List<rc.c_2.Message> fresh = new ArrayList<>(all.subList(seenMessages, all.size()));
		seenMessages = all.size();
		return fresh;
	}

	public rc.c_2.Reply call(String channel, String method, Object arguments)
	{
		rc.c_2.Reply reply = messenger().send(channel, method, arguments);
		// The reply is returned only after the work the call queued has run.
		runPending();
		return reply;
	}

	/** Places a widget of the given size in dp, as a launcher does: the provider is bound, sized, then updated. */
	public int place(Class<? extends AppWidgetProvider> provider, int widthDp, int heightDp)
	{
		// Every provider other than the agenda widget gets the monthly layout.
		int layout = provider == AgendaWidget.class ? R.layout.agenda_widget : R.layout.monthly_widget;
		int id = shadowOf(widgets).createWidget(provider, layout);
		Bundle options = new Bundle();
		// Equal minimum and maximum give the widget one exact size, 360 by 420 dp in most tests.
		options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp);
		options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, widthDp);
		options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, heightDp);
		options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, heightDp);
		// The options are set before the update, so the first update already sees the size.
		widgets.updateAppWidgetOptions(id, options);
		update(provider);
		return id;
	}

	/** The update broadcast the system sends to a provider for all of its widgets. */
	public void update(Class<? extends AppWidgetProvider> provider)
	{
		Intent intent = new Intent(context, provider).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgets.getAppWidgetIds(new android.content.ComponentName(context, provider)));
		context.sendBroadcast(intent);
		runPending();
	}

	public View view(int widgetId)
	{
		return shadowOf(widgets).getViewFor(widgetId);
	}

	/** Taps a view of a widget, such as its next or previous button. */
	public void tap(int widgetId, int viewId)
	{
		view(widgetId).findViewById(viewId).performClick();
		runPending();
	}

	/** The widget's row factory, from its RemoteViewsService as the launcher binds it, with the data loaded. */
	public RemoteViewsService.RemoteViewsFactory rows(int widgetId)
	{
		boolean agenda = shadowOf(widgets).getAppWidgetProviderFor(widgetId) instanceof AgendaWidget;
		Intent intent = new Intent(context, agenda ? AgendaWidgetViewService.class : MonthlyWidgetViewService.class);
		// The extra tells the factory which widget's rows to build.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		RemoteViewsService service = agenda
				? Robolectric.setupService(AgendaWidgetViewService.class)
				: Robolectric.setupService(MonthlyWidgetViewService.class);
		RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(intent);
		factory.onCreate();
		// Created first, then loaded, in the launcher's order; getCount and getViewAt are only
		// meaningful after this.
		factory.onDataSetChanged();
		return factory;
	}

	/** Clicks a row: the launcher fills the widget's click template with the row's fill-in intent. */
	public Intent clickRow(int widgetId, int position)
	{
		Intent click = new Intent(context, MainActivity.class);
		// With flags 0, fillIn copies only what the click intent lacks. The row's action and
		// extras are taken, and the MainActivity component stays.
		click.fillIn(fillInIntent(rows(widgetId).getViewAt(position)), 0);
		open(click);
		return click;
	}

	/** Delivers a click intent to the app: a new intent while it runs, else a launch. */
	public void open(Intent click)
	{
		if (activity == null)
		{
			launch(click);
		}
		else
		{
			activity.newIntent(click);
			runPending();
		}
	}

	/** The fill-in intent a row's views carry, as the launcher reads it. */
	public static Intent fillInIntent(RemoteViews views)
	{
		try
		{
			// The first click response found in the views gives the fill-in intent; views with
			// none give null.
			Field actions = RemoteViews.class.getDeclaredField("mActions");
			actions.setAccessible(true);
			for (Object action : (List<?>)actions.get(views))
			{
				if (action.getClass().getSimpleName().equals("SetOnClickResponse"))
				{
					Field response = action.getClass().getDeclaredField("mResponse");
					response.setAccessible(true);
					Object remoteResponse = response.get(action);
					Field fillIn = remoteResponse.getClass().getDeclaredField("mFillIntent");
					fillIn.setAccessible(true);
					return (Intent)fillIn.get(remoteResponse);
				}
			}
			return null;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The texts of the visible text views, in layout order. */
	public static List<String> texts(View view)
	{
		List<String> texts = new ArrayList<>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts)
	{
		// A hidden view is skipped with all its children.
		if (view.getVisibility() != View.VISIBLE)
		{
			return;
		}
		if (view instanceof TextView)
		{
			// Texts are trimmed and blank ones dropped, so the indexes used in tests count only
			// texts with content.
			String text = ((TextView)view).getText().toString().trim();
			if (!text.isEmpty())
			{
				texts.add(text);
			}
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
			{
				collect(((ViewGroup)view).getChildAt(i), texts);
			}
		}
	}

	/** A row's views as the launcher shows them inside the widget's list or grid. */
	public View applyRow(RemoteViews row)
	{
		// Marked as a collection child, as the launcher does for list and grid rows.
		row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
		return row.apply(context, null);
	}

	/** Lays the widget out at its size in dp, its list or grid filled from its rows, and saves it as a PNG. */
	public void savePng(int widgetId, int widthDp, int heightDp, String path) throws IOException
	{
		View view = view(widgetId);
		RemoteViewsService.RemoteViewsFactory rows = rows(widgetId);
		// An agenda widget has its day list and a monthly widget its event grid; whichever is
		// present gets the adapter.
		AbsListView list = view.findViewById(R.id.agenda_day_list_view) != null
				? view.findViewById(R.id.agenda_day_list_view)
				: view.findViewById(R.id.monthly_event_grid);
		list.setAdapter(new BaseAdapter()
		{
			@Override
			public int getCount()
			{
				return rows.getCount();
			}

			@Override
			public Object getItem(int position)
			{
				return position;
			}

			@Override
			public long getItemId(int position)
			{
				return rows.getItemId(position);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				return applyRow(rows.getViewAt(position));
			}
		});
		float density = context.getResources().getDisplayMetrics().density;
		// A 360 dp width at density 2.0 gives 720 px.
		int width = Math.round(widthDp * density);
		int height = Math.round(heightDp * density);
		// Exact specs make the view fill the size given, whatever its layout asks for.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path))
		{
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
