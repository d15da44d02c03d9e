// Stand-in for the Flutter engine's activity (FlutterActivity); the engine and the Dart side can't
// be had here. onCreate creates the engine and hands it to r(engine), the configure hook; onDestroy
// detaches the plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.a_2;

public class c_2 extends Activity
{
	private a_2 flutterEngine;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		flutterEngine = new a_2(this);
		r(flutterEngine);
	}

	@Override
	protected void onDestroy()
	{
		flutterEngine.q().a();
		super.onDestroy();
	}

	/** Configures the engine once it exists. */
	public void r(@NonNull a_2 flutterEngine)
	{
	}

	public a_2 getFlutterEngine()
	{
		return flutterEngine;
	}
}
