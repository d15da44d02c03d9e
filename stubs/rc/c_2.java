// Stand-in for the Flutter engine's messenger (BinaryMessenger), playing the Dart side: it keeps one
// handler per channel name, lets the host send a method call on a channel as Dart would and read the
// reply, and keeps, in order, every method that the Android side sends to Dart.
package rc;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class c_2
{
	private final Map<String, k_2.c_2> handlers = new HashMap<>();
	private final List<Message> toDart = new ArrayList<>();

	void setHandler(String channel, k_2.c_2 handler)
	{
		handlers.put(channel, handler);
	}

	void toDart(String channel, String method, Object arguments)
	{
		toDart.add(new Message(channel, method, arguments));
	}

	/** Every method the Android side has sent to Dart, oldest first. */
	public List<Message> sentToDart()
	{
		return toDart;
	}

	/**
	 * Calls a method on a channel as Dart would; the reply fills in when the handler answers. A
	 * RuntimeException out of the handler is logged and answered as an error with code "error".
	 */
	public Reply send(String channel, String method, Object arguments)
	{
		k_2.c_2 handler = handlers.get(channel);
		// Throws here, unlike Flutter, which answers a channel without a handler with an empty
		// reply.
		if (handler == null)
		{
			throw new IllegalStateException("No handler on channel " + channel);
		}
		Reply reply = new Reply();
		try
		{
			handler.onMethodCall(new j_2(method, arguments), reply);
		}
		catch (RuntimeException e)
		{
			Log.e("MethodChannel#" + channel, "Failed to handle method call", e);
			reply.b("error", e.getMessage(), null);
		}
		return reply;
	}

	public static final class Message
	{
		public final String channel;
		public final String method;
		public final Object arguments;

		Message(String channel, String method, Object arguments)
		{
			this.channel = channel;
			this.method = method;
			this.arguments = arguments;
		}

		@Override
		public String toString()
		{
			return channel + " " + method + " " + arguments;
		}
	}

	/**
	 * Answers may repeat here, the last one winning; Flutter throws on a second reply.
	 */
	public static final class Reply implements k_2.d_2
	{
		/** null while no answer came, then "success", "error" or "notImplemented". */
		public String kind;
		public Object value;
		public String errorCode;
		public String errorMessage;

		@Override
		public void a(Object result)
		{
			kind = "success";
			value = result;
		}

		@Override
		public void b(String errorCode, String errorMessage, Object errorDetails)
		{
			kind = "error";
			this.errorCode = errorCode;
			this.errorMessage = errorMessage;
			value = errorDetails;
		}

		@Override
		public void c()
		{
			kind = "notImplemented";
		}

		@Override
		public String toString()
		{
			if (kind == null)
			{
				return "no reply";
			}
			return "error".equals(kind) ? "error " + errorCode + ": " + errorMessage : kind + " " + value;
		}
	}
}
