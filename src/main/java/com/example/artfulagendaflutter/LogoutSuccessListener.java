/*
 * Success callback for the logout started in MainActivity.onZendeskInitialized; it replies with
 * null so the pending Dart call completes.
 */
package com.example.artfulagendaflutter;

import kotlin.Unit;

import rc.k_2;

class LogoutSuccessListener implements pf.b_2<Unit>
{
	final MainActivity activity;
	final k_2.d_2 result;

	LogoutSuccessListener(MainActivity activity, k_2.d_2 result)
	{
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void onSuccess(Unit object)
	{
		result.a(null);
	}
}
