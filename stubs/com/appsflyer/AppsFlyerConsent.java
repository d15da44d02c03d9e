// Stand-in for the AppsFlyer SDK's consent data, a hosted service served only as an .aar.
package com.appsflyer;

public final class AppsFlyerConsent
{
	public final boolean gdprUser;
	public final boolean dataUsage;
	public final boolean adsPersonalization;

	private AppsFlyerConsent(boolean gdprUser, boolean dataUsage, boolean adsPersonalization)
	{
		this.gdprUser = gdprUser;
		this.dataUsage = dataUsage;
		this.adsPersonalization = adsPersonalization;
	}

	public static AppsFlyerConsent forGDPRUser(boolean hasConsentForDataUsage, boolean hasConsentForAdsPersonalization)
	{
		return new AppsFlyerConsent(true, hasConsentForDataUsage, hasConsentForAdsPersonalization);
	}

	@Override
	public String toString()
	{
		return gdprUser ? "GDPR user, data usage " + dataUsage + ", ads personalization " + adsPersonalization : "non-GDPR user";
	}

	public static AppsFlyerConsent forNonGDPRUser()
	{
		return new AppsFlyerConsent(false, false, false);
	}
}
