// Stand-in for the Leanplum SDK's variable, a hosted service served only as an .aar: define() gives
// a variable with its default; value() is the default until the service's answer sets it.
package com.leanplum;

public class Var<T>
{
	private T value;

	private Var(T defaultValue)
	{
		this.value = defaultValue;
	}

	public static <T> Var<T> define(String name, T defaultValue)
	{
		Var<T> variable = new Var<>(defaultValue);
		Leanplum.variables.put(name, variable);
		return variable;
	}

	public T value()
	{
		return value;
	}

	@SuppressWarnings("unchecked")
	void set(Object newValue)
	{
		value = (T)newValue;
	}
}
