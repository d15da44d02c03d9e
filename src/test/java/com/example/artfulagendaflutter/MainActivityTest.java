/*
 * Launches MainActivity through Host and checks each method channel it registers.
 * artful/deviceInfo answers timezone, tablet and user-id calls, and the artful.leanplum,
 * artful.mparticle, artful.zendesk and artful.appsflyer channels pass calls to those libraries. It
 * also checks the requested orientation by screen width and that a widget click which launched the
 * app reaches Dart exactly once. Replies are read through their kind, value and error fields, and
 * messages to Dart through host.newMessages.
 */
package com.example.artfulagendaflutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.appsflyer.AppsFlyerLib;
import com.leanplum.Leanplum;
import com.mparticle.MParticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private final Host host = new Host();

	private static Intent click(Host host)
	{
		// A click carrying event id 7 and a start string with an offset.
		return new Intent(host.context, MainActivity.class).setAction("com.artfulagenda.widget.CLICK_EVENT")
				.putExtra("EVENT_ID", 7).putExtra("EVENT_START", "2026-12-14T09:00:00-05:00");
	}

	@Test
	public void startRegistersTheChannelsAndTheWidgetPlugin()
	{
		MainActivity activity = host.launch(new Intent(Intent.ACTION_MAIN));

		assertEquals("success", host.call("artful/deviceInfo", "getTimezone", null).kind);
		// An unknown method on any of these channels answers notImplemented, which shows each one
		// is registered.
		for (String channel : new String[]{"artful.leanplum", "artful.mparticle", "artful.zendesk", "artful.appsflyer", "artful.widget"})
		{
			assertEquals(channel, "notImplemented", host.call(channel, "unknown", null).kind);
		}
		assertNotNull(db.Rollbar.instance());
		// At the default width the orientation is left unspecified.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
		// A plain launch sends nothing to Dart.
		assertTrue(host.newMessages().isEmpty());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletsMayRotate()
	{
		MainActivity activity = host.launch(new Intent(Intent.ACTION_MAIN));

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());
		assertEquals(true, host.call("artful/deviceInfo", "isTablet", null).value);
	}

	@Test
	public void aClickThatLaunchedTheAppReachesDartOnce()
	{
		host.launch(click(host));

		List<rc.c_2.Message> messages = host.newMessages();
		assertEquals(1, messages.size());
		assertEquals("onClickEvent", messages.get(0).method);
		// The click that launched the app arrives once, with LAUNCHED true.
		assertEquals(Map.of("EVENT_ID", 7, "EVENT_START", "2026-12-14T09:00:00-05:00", "LAUNCHED", true), messages.get(0).arguments);

		// The replayed click is cleared: a plugin attached again sends no second one.
		host.activity.get().getFlutterEngine().q().h(new ArtfulWidgetPlugin());
		assertTrue(host.newMessages().isEmpty());
	}

	@Test
	public void deviceInfoAnswersTimezoneTabletAndStoresTheUserId()
	{
		host.launch(new Intent(Intent.ACTION_MAIN));

		// The ID of the JVM's default time zone.
		assertEquals(TimeZone.getDefault().getID(), host.call("artful/deviceInfo", "getTimezone", null).value);
		assertEquals(false, host.call("artful/deviceInfo", "isTablet", null).value);
		rc.c_2.Reply reply = host.call("artful/deviceInfo", "setUserId", "user-42");
		assertEquals("success", reply.kind);
		// setUserId stores the id where ArtfulWidgetService reads it.
		assertEquals("user-42", ArtfulWidgetService.getUserId(host.context));
		// Unknown methods get no reply at all.
		assertNull(host.call("artful/deviceInfo", "unknown", null).kind);
	}

	@Test
	public void leanplumSendsThePricingGroupOnFetchChangeAndStart()
	{
		host.launch(new Intent(Intent.ACTION_MAIN));
		// Server values that the channel reports as pricingGroup.
		Leanplum.setServerValues(Map.of("pricingGroupForTest2024", "monthly"));

		// setUserId sets the library's user and pushes one variablesChanged message with the
		// pricing group.
		host.call("artful.leanplum", "setUserId", "user-42");
		assertEquals("user-42", Leanplum.getUserId());
		List<rc.c_2.Message> messages = host.newMessages();
		assertEquals(1, messages.size());
		assertEquals("variablesChanged", messages.get(0).method);
		assertEquals(Map.of("pricingGroup", "monthly"), messages.get(0).arguments);

		// fetchVariables replies success with no value; the variables arrive as a message instead.
		rc.c_2.Reply reply = host.call("artful.leanplum", "fetchVariables", null);
		assertEquals("success", reply.kind);
		assertNull(reply.value);
		assertEquals(Map.of("pricingGroup", "monthly"), host.newMessages().get(0).arguments);

		// Starting the library pushes variablesChanged again.
		Leanplum.start(false);
		messages = host.newMessages();
		assertEquals(1, messages.size());
		assertEquals("variablesChanged", messages.get(0).method);
	}

	@Test
	public void mParticleAnswersTheKitsAttributesAndAFailingCallAnError()
	{
		host.launch(new Intent(Intent.ACTION_MAIN));
		// Attributes stored for kit 42; below they are read back only with an Integer id.
		MParticle.getInstance().setIntegrationAttributes(42, Map.of("client_id", "abc"));

		// A kit id that is no Integer fails the handler's cast: the channel answers an error and runs on.
		rc.c_2.Reply failed = host.call("artful.mparticle", "fetchIntegrationAttributes", "42");
		assertEquals("error", failed.kind);
		assertEquals("error", failed.errorCode);
		assertTrue(failed.errorMessage.contains("Integer"));
		// The same call with an Integer succeeds after the failed one.
		assertEquals(Map.of("client_id", "abc"), host.call("artful.mparticle", "fetchIntegrationAttributes", 42).value);
	}

	@Test
	public void zendeskInitializesLogsOutAndOpensTheChat()
	{
		MainActivity activity = host.launch(new Intent(Intent.ACTION_MAIN));

		// No user is logged in, so the logout fails; the call still completes.
		rc.c_2.Reply reply = host.call("artful.zendesk", "initialize", null);
		assertEquals("success", reply.kind);
		pf.c_2.e().loginUser("user-42");
		// A second initialize with a user logged in also succeeds.
		assertEquals("success", host.call("artful.zendesk", "initialize", null).kind);

		// showChat starts the chat activity from MainActivity.
		assertEquals("success", host.call("artful.zendesk", "showChat", null).kind);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(gh.a_2.ChatActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void zendeskInitErrorAnswersAnError()
	{
		host.launch(new Intent(Intent.ACTION_MAIN));
		// The init error makes initialize answer zendesk_init_error with the exception's message.
		pf.c_2.setInitError(new IOException("settings unreachable"));

		rc.c_2.Reply reply = host.call("artful.zendesk", "initialize", null);
		assertEquals("error", reply.kind);
		assertEquals("zendesk_init_error", reply.errorCode);
		assertEquals("settings unreachable", reply.errorMessage);
	}

	@Test
	public void appsFlyerConsentCountsANonBooleanAsNo()
	{
		host.launch(new Intent(Intent.ACTION_MAIN));

		// dataUsage true is kept, but "yes" is not a Boolean and counts as false.
		assertEquals("success", host.call("artful.appsflyer", "registerGdprConsent", Map.of("dataUsage", true, "adsPersonalization", "yes")).kind);
		var consent = AppsFlyerLib.getInstance().getConsentData();
		assertTrue(consent.gdprUser);
		assertTrue(consent.dataUsage);
		assertFalse(consent.adsPersonalization);

		// registerNoGdpr marks the user as outside GDPR.
		host.call("artful.appsflyer", "registerNoGdpr", null);
		assertFalse(AppsFlyerLib.getInstance().getConsentData().gdprUser);
	}
}
