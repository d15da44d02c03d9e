// Stand-in for Glide's preconditions (Preconditions): e() is checkNotNull.
package x2;

public final class j_2
{
	public static <T> T e(T argument, String message)
	{
		if (argument == null)
		{
			throw new NullPointerException(message);
		}
		return argument;
	}
}
