// Stand-in for the Rollbar error reporter, a hosted service served only as an .aar: init() creates
// the one notifier (a second init keeps it), setPersonData() names the user of later items, and the
// error b() and log a() items are written to the log instead of being sent.
package db;

import android.content.Context;
import android.util.Log;

public final class Rollbar
{
	private static Rollbar notifier;

	private final String environment;
	private String personId = "";

	private Rollbar(String environment)
	{
		this.environment = environment;
	}

	/**
	 * Ignores token and flags; Rollbar registers a crash handler when asked.
	 */
	public static synchronized Rollbar init(Context context, String accessToken, String environment,
			boolean registerExceptionHandler, boolean includeLogcat)
	{
		if (notifier == null)
		{
			notifier = new Rollbar(environment);
		}
		return notifier;
	}

	public static Rollbar instance()
	{
		return notifier;
	}

	public void setPersonData(String id, String username, String email)
	{
		personId = id;
	}

	/** An error item with its description. */
	public void b(Throwable error, String description)
	{
		Log.e("Rollbar", "[" + environment + "] person " + personId + ": " + description, error);
	}

	/** A log item. */
	public void a(String message)
	{
		Log.i("Rollbar", "[" + environment + "] person " + personId + ": " + message);
	}
}
