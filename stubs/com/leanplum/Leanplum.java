// Stand-in for the Leanplum SDK, a hosted service served only as an .aar. It keeps the defined
// variables, the user id and the handlers. The service's answers are played by the host through
// start() and setServerValues(): forceContentUpdate() applies the values the service holds and calls
// the variables-changed handlers; start() does the same, then calls the start-response handlers.
package com.leanplum;

import com.leanplum.callbacks.StartCallback;
import com.leanplum.callbacks.VariablesChangedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Leanplum
{
	static final Map<String, Var<?>> variables = new HashMap<>();
	private static final Map<String, Object> serverValues = new HashMap<>();
	private static final List<VariablesChangedCallback> changedHandlers = new ArrayList<>();
	private static final List<StartCallback> startHandlers = new ArrayList<>();
	private static String userId;

	public static void setUserId(String id)
	{
		userId = id;
	}

	public static String getUserId()
	{
		return userId;
	}

	public static void forceContentUpdate()
	{
		serverValues.forEach((name, value) -> {
			if (variables.containsKey(name))
			{
				variables.get(name).set(value);
			}
		});
		for (VariablesChangedCallback handler : new ArrayList<>(changedHandlers))
		{
			handler.variablesChanged();
		}
	}

	public static void addVariablesChangedHandler(VariablesChangedCallback handler)
	{
		changedHandlers.add(handler);
	}

	public static void addStartResponseHandler(StartCallback handler)
	{
		startHandlers.add(handler);
	}

	/** The service's values for the variables, as it would answer them. */
	public static void setServerValues(Map<String, Object> values)
	{
		serverValues.clear();
		serverValues.putAll(values);
	}

	/**
	 * Real Leanplum.start takes a context and asks the service; here the caller says whether the
	 * start succeeded.
	 */
	public static void start(boolean succeeded)
	{
		if (succeeded)
		{
			forceContentUpdate();
		}
		for (StartCallback handler : new ArrayList<>(startHandlers))
		{
			handler.onResponse(succeeded);
		}
	}
}
