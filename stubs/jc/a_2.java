// Stand-in for the Flutter engine's plugin interface (FlutterPlugin) and its binding: the
// application context a() and the messenger b().
package jc;

import android.content.Context;

import androidx.annotation.NonNull;

public interface a_2
{
	void onAttachedToEngine(@NonNull b_2 binding);

	void onDetachedFromEngine(@NonNull b_2 binding);

	class b_2
	{
		private final Context context;
		private final rc.c_2 messenger;

		public b_2(Context context, rc.c_2 messenger)
		{
			this.context = context;
			this.messenger = messenger;
		}

		public Context a()
		{
			return context;
		}

		public rc.c_2 b()
		{
			return messenger;
		}
	}
}
