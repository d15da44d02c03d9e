// Stand-in for AndroidX's LocalBroadcastManager, served only as an .aar: b() the instance of an
// application, c() registers a receiver for a filter, e() unregisters it.
package r0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class a_2
{
	private static a_2 instance;

	private final Map<BroadcastReceiver, List<IntentFilter>> receivers = new LinkedHashMap<>();

	public static synchronized a_2 b(Context context)
	{
		if (instance == null)
		{
			instance = new a_2();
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
}
