// Stand-in for Glide's disk cache strategy (DiskCacheStrategy); a = ALL. The Glide stand-in keeps no
// disk cache, so the strategy changes nothing.
package d2;

public final class j_2
{
	public static final j_2 a = new j_2();
}
