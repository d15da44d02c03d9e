// Stand-in for the AppsFlyer SDK, a hosted service served only as an .aar: it keeps the consent data
// it is given.
package com.appsflyer;

public final class AppsFlyerLib
{
	private static final AppsFlyerLib instance = new AppsFlyerLib();

	private AppsFlyerConsent consentData;

	public static AppsFlyerLib getInstance()
	{
		return instance;
	}

	public void setConsentData(AppsFlyerConsent consentData)
	{
		this.consentData = consentData;
	}

	public AppsFlyerConsent getConsentData()
	{
		return consentData;
	}
}
