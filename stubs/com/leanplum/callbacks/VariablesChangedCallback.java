// Stand-in for the Leanplum SDK's variables-changed handler.
package com.leanplum.callbacks;

public abstract class VariablesChangedCallback
{
	public abstract void variablesChanged();
}
