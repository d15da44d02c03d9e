// Stand-in for the Flutter engine's new-intent listener (NewIntentListener).
package rc;

import android.content.Intent;

public interface n_2
{
	boolean onNewIntent(Intent intent);
}
