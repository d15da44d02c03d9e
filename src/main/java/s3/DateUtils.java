package s3;

import java.util.Calendar;
import java.util.Date;

/**
 * Day, week and month starts in the device's time zone, each at midnight.
 */
public class DateUtils
{
	public static Date startOfDay(Date date)
	{
		return midnight(date).getTime();
	}

	public static Date startOfMonth(Date date)
	{
		var calendar = midnight(date);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTime();
	}

	/** The Sunday, or with mondayStart the Monday, on or before the date. */
	public static Date startOfWeek(Date date, boolean mondayStart)
	{
		var calendar = midnight(date);
		int firstDay = mondayStart ? Calendar.MONDAY : Calendar.SUNDAY;
		// Days back to the week's first day, e.g. a Wednesday (4) with mondayStart: (4 - 2 + 7) %
		// 7 = 2; a Sunday (1) with mondayStart: 6.
		int back = (calendar.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
		calendar.add(Calendar.DATE, -back);
		return calendar.getTime();
	}

	private static Calendar midnight(Date date)
	{
		// getInstance uses the device's default time zone, so each start is local midnight.
		var calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}
}
