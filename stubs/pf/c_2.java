// Stand-in for the Zendesk SDK's entry point (Zendesk), a hosted service served only as an .aar.
// g() initializes it with a channel key, which it treats as an opaque string that must not be
// empty, and fails while the host has the service answer an error; e() is the initialized instance;
// f() its messaging, which opens the chat screen; i() logs the current user out, which fails while no
// user is logged in.
package pf;

import android.content.Context;

import kotlin.Unit;

public final class c_2
{
	private static c_2 instance;
	private static Throwable initError;

	private final gh.a_2.Messaging messaging;
	private String userId;

	private c_2(gh.a_2.Messaging messaging)
	{
		this.messaging = messaging;
	}

	public static void g(Context context, String channelKey, b_2<c_2> success, a_2<Throwable> failure,
			gh.a_2 messagingFactory)
	{
		if (channelKey == null || channelKey.trim().isEmpty())
		{
			failure.onFailure(new IllegalArgumentException("Invalid channel key"));
			return;
		}
		if (initError != null)
		{
			failure.onFailure(initError);
			return;
		}
		instance = new c_2(messagingFactory.create());
		success.onSuccess(instance);
	}

	/** The error the service answers the next initializations with, null when it answers. */
	public static void setInitError(Throwable error)
	{
		initError = error;
	}

	public static c_2 e()
	{
		if (instance == null)
		{
			throw new IllegalStateException("Zendesk is not initialized");
		}
		return instance;
	}

	public gh.a_2.Messaging f()
	{
		return messaging;
	}

	/** Logs a user in; the app itself never does, its Dart side may. */
	public void loginUser(String userId)
	{
		this.userId = userId;
	}

	public void i(b_2<Unit> success, a_2<Throwable> failure)
	{
		if (userId == null)
		{
			failure.onFailure(new IllegalStateException("No user is logged in"));
			return;
		}
		userId = null;
		success.onSuccess(Unit.INSTANCE);
	}
}
