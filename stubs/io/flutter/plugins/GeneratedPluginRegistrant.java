// Stand-in for the registrant that the Flutter tool generates from the Dart packages; none of those
// packages' Android plugins are in this repository, so it registers no plugin.
package io.flutter.plugins;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.a_2;

public final class GeneratedPluginRegistrant
{
	public static void registerWith(@NonNull a_2 flutterEngine)
	{
	}
}
