// Stand-in for the Leanplum SDK's start-response handler.
package com.leanplum.callbacks;

public abstract class StartCallback
{
	public abstract void onResponse(boolean succeeded);
}
