/*
 * Failure callback for the logout started in MainActivity.onZendeskInitialized; it ignores the
 * error and replies with null, just as LogoutSuccessListener does.
 */
package com.example.artfulagendaflutter;

import androidx.annotation.NonNull;

import rc.k_2;

class LogoutFailureListener implements pf.a_2<Throwable>
{
	final MainActivity activity;
	final k_2.d_2 result;

	LogoutFailureListener(MainActivity activity, k_2.d_2 result)
	{
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void onFailure(@NonNull Throwable error)
	{
		result.a(null);
	}
}
