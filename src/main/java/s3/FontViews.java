package s3;

import com.artfulagenda.app.R;

/**
 * The event layouts hold one text view per font, hidden until chosen; this picks the one for a
 * font name, Raleway for any other name.
 */
public class FontViews
{
	public static int textViewId(String fontName)
	{
		// Case-sensitive; null or any other name gives Raleway.
		if ("Lora".equals(fontName))
		{
			return R.id.event_text_lora;
		}
		return R.id.event_text_raleway;
	}
}
