// Stand-in for the mParticle SDK, a hosted service served only as an .aar: one instance that keeps
// each kit's integration attributes by kit id.
package com.mparticle;

import java.util.HashMap;
import java.util.Map;

public final class MParticle
{
	private static final MParticle instance = new MParticle();

	private final Map<Integer, Map<String, String>> integrationAttributes = new HashMap<>();

	public static MParticle getInstance()
	{
		return instance;
	}

	public void setIntegrationAttributes(int kitId, Map<String, String> attributes)
	{
		integrationAttributes.put(kitId, new HashMap<>(attributes));
	}

	public Map<String, String> getIntegrationAttributes(int kitId)
	{
		return integrationAttributes.getOrDefault(kitId, new HashMap<>());
	}
}
