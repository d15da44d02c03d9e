// Stand-in for AndroidX's LocalBroadcastManager, served only as an .aar: b() the instance of an
// application, c() registers a receiver for a filter, e() unregisters it, d() sends an intent to the
// registered receivers whose filter matches it, on the main thread.
package r0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2
{
	private static a_2 instance;

	private final Context context;
	private final Map<BroadcastReceiver, List<IntentFilter>> receivers = new LinkedHashMap<>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	private a_2(Context context)
	{
		this.context = context;
	}

	public static synchronized a_2 b(Context context)
	{
		if (instance == null)
		{
			instance = new a_2(context.getApplicationContext());
		}
		return instance;
	}

	public synchronized void c(BroadcastReceiver receiver, IntentFilter filter)
	{
		receivers.computeIfAbsent(receiver, r -> new ArrayList<>()).add(filter);
	}

	public synchronized void e(BroadcastReceiver receiver)
	{
		receivers.remove(receiver);
	}

	public synchronized boolean d(Intent intent)
	{
		List<BroadcastReceiver> matching = new ArrayList<>();
		for (Map.Entry<BroadcastReceiver, List<IntentFilter>> entry : receivers.entrySet())
		{
			for (IntentFilter filter : entry.getValue())
			{
				if (filter.match(context.getContentResolver(), intent, false, "LocalBroadcastManager") >= 0)
				{
					matching.add(entry.getKey());
					break;
				}
			}
		}
		for (BroadcastReceiver receiver : matching)
		{
			handler.post(() -> receiver.onReceive(context, intent));
		}
		return !matching.isEmpty();
	}
}
