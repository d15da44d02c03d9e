// Stand-in for Glide's custom target (CustomTarget): the size asked for, i() when the resource is
// cleared, f() when it is ready.
package u2;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class c_2<T>
{
	public final int width;
	public final int height;

	public c_2(int width, int height)
	{
		// No size check here, unlike Glide, which rejects sizes neither positive nor
		// SIZE_ORIGINAL.
		this.width = width;
		this.height = height;
	}

	public abstract void i(Drawable placeholder);

	public abstract void f(@NonNull T resource, v2.b_2<? super T> transition);
}
