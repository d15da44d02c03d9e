// Stand-in for the Flutter engine's method channel (MethodChannel): e() sets the handler of the
// calls that Dart makes on this channel, c() sends a method to Dart.
package rc;

import androidx.annotation.NonNull;

public class k_2
{
	private final rc.c_2 messenger;
	private final String name;

	public k_2(rc.c_2 messenger, String name)
	{
		this.messenger = messenger;
		this.name = name;
	}

	public void e(c_2 handler)
	{
		messenger.setHandler(name, handler);
	}

	public void c(String method, Object arguments)
	{
		// Arguments are kept unencoded; Flutter's standard codec throws on values it cannot
		// encode.
		messenger.toDart(name, method, arguments);
	}

	/** Handles the method calls that Dart makes. */
	public interface c_2
	{
		void onMethodCall(@NonNull j_2 call, @NonNull d_2 result);
	}

	/** The reply to one call: a() success, b() error, c() not implemented. */
	public interface d_2
	{
		void a(Object result);

		void b(String errorCode, String errorMessage, Object errorDetails);

		void c();
	}
}
