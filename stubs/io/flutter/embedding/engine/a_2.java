// Stand-in for the Flutter engine (FlutterEngine): its plugin registry q() and its Dart executor j(),
// whose messenger k() carries the method channels. No Dart code runs; the host's part plays it
// through the messenger.
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jc.a_2.b_2;

public class a_2
{
	private final Context context;
	private final rc.c_2 messenger = new rc.c_2();
	private final Plugins plugins = new Plugins();
	private final DartExecutor dartExecutor = new DartExecutor();

	public a_2(Context context)
	{
		this.context = context;
	}

	public Plugins q()
	{
		return plugins;
	}

	public DartExecutor j()
	{
		return dartExecutor;
	}

	public class Plugins
	{
		private final List<jc.a_2> attached = new ArrayList<>();

		/** Adds a plugin and attaches it to this engine. */
		public void h(jc.a_2 plugin)
		{
			attached.add(plugin);
			plugin.onAttachedToEngine(new b_2(context.getApplicationContext(), messenger));
		}

		/** Detaches every plugin, as the engine does when it is destroyed. */
		public void a()
		{
			for (jc.a_2 plugin : attached)
			{
				plugin.onDetachedFromEngine(new b_2(context.getApplicationContext(), messenger));
			}
			attached.clear();
		}
	}

	public class DartExecutor
	{
		public rc.c_2 k()
		{
			return messenger;
		}
	}
}
