// Stand-in for AndroidThreeTen's initialiser, served only as an .aar: threetenbp's jar carries its own
// time-zone data, so init() only loads the zone rules once, before the widgets format dates.
package ya;

import android.content.Context;

import org.threeten.bp.zone.ZoneRulesProvider;

public final class WidgetContext
{
	private static boolean initialized;

	/**
	 * Unlike AndroidThreeTen, this ignores the context.
	 */
	public static synchronized void init(Context context)
	{
		if (!initialized)
		{
			ZoneRulesProvider.getAvailableZoneIds();
			initialized = true;
		}
	}
}
