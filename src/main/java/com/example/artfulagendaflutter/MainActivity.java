/*
 * Configures the Flutter engine in r. It registers the generated plugins, starts Rollbar tagged
 * with the stored user id, initialises WidgetContext, creates ArtfulWidgetPlugin with the launch
 * intent pending, and opens five channels (artful/deviceInfo, artful.leanplum, artful.mparticle,
 * artful.zendesk, artful.appsflyer), each routed to its handle method. The Leanplum channel is
 * also sent the pricingGroup value whenever Leanplum reports changed variables or a start
 * response. Intents that arrive later go through onNewIntent to the widget plugin, so widget
 * clicks reach Dart while the app is running.
 */
package com.example.artfulagendaflutter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConsent;
import com.appsflyer.AppsFlyerLib;
import com.artfulagenda.app.R;
import com.leanplum.Leanplum;
import com.leanplum.Var;
import com.leanplum.callbacks.StartCallback;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.mparticle.MParticle;

import db.Rollbar;

import io.flutter.embedding.android.c_2;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.HashMap;
import java.util.TimeZone;

import rc.j_2;
import rc.k_2;

import ya.WidgetContext;

public class MainActivity extends c_2
{
	private static final String TAG = "Artful.MainActivity";

	private ArtfulWidgetPlugin widgetPlugin;

	/**
	 * Static so that handleLeanplumCall and both Leanplum callbacks read the same variable; yearly
	 * is its value until Leanplum supplies another.
	 */
	public static Var<String> pricingGroupVar = Var.define("pricingGroupForTest2024", "yearly");

	private void handleDeviceInfoCall(@NonNull j_2 call, @NonNull k_2.d_2 result)
	{
		if (call.a.equals("getTimezone"))
		{
			result.a(TimeZone.getDefault().getID());
		}
		else if (call.a.equals("isTablet"))
		{
			result.a(getResources().getBoolean(R.bool.isTablet));
		}
		else if (call.a.equals("setUserId"))
		{
			// The id goes to Rollbar now and to ArtfulWidgetService, where r and the widget
			// plugin's send_logs read it back later.
			Rollbar.instance().setPersonData((String)call.b, "", "");
			ArtfulWidgetService.setUserId(getApplicationContext(), (String)call.b);
			result.a(null);
		}
	}

	private static void handleLeanplumCall(@NonNull k_2 channel, @NonNull j_2 call, @NonNull k_2.d_2 result)
	{
		if (call.a.equals("setUserId"))
		{
			Leanplum.setUserId((String)call.b);
			Leanplum.forceContentUpdate();
			result.a(null);
		}
		else if (call.a.equals("fetchVariables"))
		{
			// Same payload the Leanplum callbacks push, so Dart can ask for the current value
			// instead of waiting for a change.
			var changes = new HashMap<String, String>();
			changes.put("pricingGroup", pricingGroupVar.value());
			channel.c("variablesChanged", changes);
			result.a(null);
		}
		else
		{
			result.c();
		}
	}

	private static void handleMParticleCall(@NonNull j_2 call, @NonNull k_2.d_2 result)
	{
		if (call.a.equals("fetchIntegrationAttributes"))
		{
			result.a(MParticle.getInstance().getIntegrationAttributes((Integer)call.b));
		}
		else
		{
			result.c();
		}
	}

	/**
	 * Runs after a successful initialise and replies only once logout ends. Both listeners reply
	 * with null, so the Dart initialize call completes whether logout succeeds or fails.
	 */
	private void onZendeskInitialized(@NonNull k_2.d_2 result, pf.c_2 zendesk)
	{
		Log.i(TAG, "Initialization successful");
		Log.i(TAG, "Logout Zendesk User");
		pf.c_2.e().i(new LogoutSuccessListener(this, result), new LogoutFailureListener(this, result));
	}

	private static void onZendeskInitError(k_2.d_2 result, Throwable error)
	{
		Log.e(TAG, "Messaging failed to initialize", error);
		result.b("zendesk_init_error", error.getMessage(), null);
	}

	private void handleZendeskCall(@NonNull j_2 call, @NonNull k_2.d_2 result)
	{
		if (call.a.equals("initialize"))
		{
			// The reply to initialize is deferred: onZendeskInitialized or onZendeskInitError
			// answers result once initialisation finishes.
			pf.c_2.g(
					this,
					"eyJzZXR0aW5nc191cmwiOiJodHRwczovL2FydGZ1bGFnZW5kYWhlbHAuemVuZGVzay5jb20vbW9iaWxlX3Nka19hcGkvc2V0dGluZ3MvMDFITkU3RjlRRFJCQzI3SDkzQlhaV1ZFTUcuanNvbiJ9",
					zendesk -> onZendeskInitialized(result, zendesk),
					error -> onZendeskInitError(result, error),
					new gh.a_2()
			);
		}
		else if (call.a.equals("showChat"))
		{
			pf.c_2.e().f().a(this);
			result.a(null);
		}
		else
		{
			result.c();
		}
	}

	private static void handleAppsFlyerCall(@NonNull j_2 call, @NonNull k_2.d_2 result)
	{
		if (call.a.equals("registerGdprConsent"))
		{
			Log.d(TAG, "registerGdprConsent");
			// Boolean.TRUE.equals turns a missing or non-boolean argument into false instead of
			// throwing.
			var dataUsage = Boolean.TRUE.equals(call.a("dataUsage"));
			var adsPersonalization = Boolean.TRUE.equals(call.a("adsPersonalization"));
			AppsFlyerLib.getInstance().setConsentData(AppsFlyerConsent.forGDPRUser(dataUsage, adsPersonalization));
			result.a(null);
		}
		else if (call.a.equals("registerNoGdpr"))
		{
			Log.d(TAG, "registerNoGdpr");
			AppsFlyerLib.getInstance().setConsentData(AppsFlyerConsent.forNonGDPRUser());
			result.a(null);
		}
		else
		{
			result.c();
		}
	}

	@Override
	protected void onNewIntent(@NonNull Intent intent)
	{
		super.onNewIntent(intent);
		Log.d(TAG, "onNewIntent: " + intent);
		// widgetPlugin is set only after r has run; before that, intents are not forwarded.
		if (widgetPlugin != null)
		{
			widgetPlugin.onNewIntent(intent);
		}
	}

	@Override
	public void r(@NonNull io.flutter.embedding.engine.a_2 flutterEngine)
	{
		GeneratedPluginRegistrant.registerWith(flutterEngine);

		// Start Rollbar
		Rollbar.init(this, this.getString(R.string.rollbar_token), this.getString(R.string.rollbar_environment), true, true);
		String userId = ArtfulWidgetService.getUserId(this);
		Rollbar.instance().setPersonData(userId, "", "");

		WidgetContext.init(this);

		// Register the widget plugin
		widgetPlugin = new ArtfulWidgetPlugin();
		// Stored before the plugin is given to the engine, because initialize reads and clears it
		// on attachment, so a launch from a widget click still reaches Dart.
		ArtfulWidgetPlugin.setPendingIntent(getIntent());
		flutterEngine.q().h(widgetPlugin);

		// Register device info
		var channel = new k_2(flutterEngine.j().k(), "artful/deviceInfo");
		channel.e(this::handleDeviceInfoCall);

		// Register Leanplum
		var leanplumChannel = new k_2(flutterEngine.j().k(), "artful.leanplum");
		// The lambda captures leanplumChannel so that fetchVariables can push variablesChanged
		// back on the same channel.
		leanplumChannel.e((call, result) -> handleLeanplumCall(leanplumChannel, call, result));
		Leanplum.addVariablesChangedHandler(new VariablesChangedCallback()
		{
			@Override
			public void variablesChanged()
			{
				var changes = new HashMap<String, String>();
				changes.put("pricingGroup", pricingGroupVar.value());
				leanplumChannel.c("variablesChanged", changes);
			}
		});
		Leanplum.addStartResponseHandler(new StartCallback()
		{
			@Override
			public void onResponse(boolean succeeded)
			{
				var changes = new HashMap<String, String>();
				changes.put("pricingGroup", pricingGroupVar.value());
				leanplumChannel.c("variablesChanged", changes);
			}
		});

		var mParticleChannel = new k_2(flutterEngine.j().k(), "artful.mparticle");
		mParticleChannel.e(MainActivity::handleMParticleCall);

		// Register Zendesk
		var zendeskChannel = new k_2(flutterEngine.j().k(), "artful.zendesk");
		zendeskChannel.e(this::handleZendeskCall);

		// Register AppsFlyer
		var appsflyerChannel = new k_2(flutterEngine.j().k(), "artful.appsflyer");
		appsflyerChannel.e(MainActivity::handleAppsFlyerCall);

		Log.d(TAG, "R.bool.isTablet: " + getResources().getBoolean(R.bool.isTablet));
		// Only tablets release the orientation to the user's choice.
		if (getResources().getBoolean(R.bool.isTablet))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		}
	}
}
