// Stand-in for the Glide image loader, served only as an .aar: with(context).l() asks for a bitmap,
// load(url) names it, f() centre-crops it, override(w, h) sizes it (Integer.MIN_VALUE keeps the
// original size), j() takes a disk cache strategy (this stand-in keeps no disk cache), and into(target)
// downloads the URL with okhttp3 in the background, decodes and crops it, and hands the bitmap to the
// target on the main thread. A failed load leaves the target as it is.
package com.bumptech.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Glide
{
	private static final OkHttpClient client = new OkHttpClient();

	public static Glide with(Context context)
	{
		return new Glide();
	}

	public BitmapRequest l()
	{
		return new BitmapRequest();
	}

	public static class BitmapRequest
	{
		private String url;
		private boolean centerCrop;
		private int width = Integer.MIN_VALUE;
		private int height = Integer.MIN_VALUE;

		public BitmapRequest load(String url)
		{
			this.url = url;
			return this;
		}

		public BitmapRequest f()
		{
			centerCrop = true;
			return this;
		}

		public BitmapRequest override(int width, int height)
		{
			this.width = width;
			this.height = height;
			return this;
		}

		public BitmapRequest j(d2.j_2 strategy)
		{
			return this;
		}

		@SuppressLint("StaticFieldLeak")
		public <T extends u2.c_2<Bitmap>> T into(T target)
		{
			// An override that is no size falls back to the target's size.
			if (!validSize(width, height))
			{
				width = target.width;
				height = target.height;
			}
			new AsyncTask<Void, Void, Bitmap>()
			{
				@Override
				protected Bitmap doInBackground(Void... voids)
				{
					try (Response response = client.newCall(new Request.Builder().url(url).build()).execute())
					{
						InputStream stream = response.body().byteStream();
						Bitmap bitmap = BitmapFactory.decodeStream(stream);
						return bitmap == null ? null : size(bitmap);
					}
					catch (Exception e)
					{
						Log.d("Glide", "Load failed for " + url + ": " + e);
						return null;
					}
				}

				@Override
				protected void onPostExecute(Bitmap bitmap)
				{
					// A failed or undecodable load never reaches the target, unlike Glide, which
					// calls the target's onLoadFailed.
					if (bitmap != null)
					{
						target.f(bitmap, null);
					}
				}
			}.execute();
			return target;
		}

		private static boolean validSize(int width, int height)
		{
			return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
		}

		private Bitmap size(Bitmap source)
		{
			int targetWidth = width == Integer.MIN_VALUE ? source.getWidth() : width;
			int targetHeight = height == Integer.MIN_VALUE ? source.getHeight() : height;
			if (!centerCrop || (targetWidth == source.getWidth() && targetHeight == source.getHeight()))
			{
				return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
			}
			float scale = Math.max((float)targetWidth / source.getWidth(), (float)targetHeight / source.getHeight());
			int cropWidth = Math.min(source.getWidth(), Math.round(targetWidth / scale));
			int cropHeight = Math.min(source.getHeight(), Math.round(targetHeight / scale));
			Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
					(source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
			return Bitmap.createScaledBitmap(cropped, targetWidth, targetHeight, true);
		}
	}
}
