// Stand-in for the Flutter engine's method call (MethodCall): the method name a and its arguments b.
package rc;

import java.util.Map;

public final class j_2
{
	public final String a;
	public final Object b;

	public j_2(String method, Object arguments)
	{
		this.a = method;
		this.b = arguments;
	}

	/** The named argument when the arguments are a map, else null. */
	@SuppressWarnings("unchecked")
	public <T> T a(String key)
	{
		// Flutter throws ClassCastException for arguments that are neither null, a Map nor a
		// JSONObject.
		return b instanceof Map ? (T)((Map<?, ?>)b).get(key) : null;
	}
}
