// Stand-in for the Zendesk SDK's messaging factory (DefaultMessagingFactory): it creates the
// messaging, whose a() starts the chat screen.
package gh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class a_2
{
	public Messaging create()
	{
		return new Messaging();
	}

	public static class Messaging
	{
		public void a(Context context)
		{
			Intent intent = new Intent(context, ChatActivity.class);
			if (!(context instanceof Activity))
			{
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		}
	}

	/** The chat screen that the SDK shows. */
	public static class ChatActivity extends Activity
	{
	}
}
