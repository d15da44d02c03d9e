// Stand-in for the Zendesk SDK's success callback (SuccessCallback).
package pf;

public interface b_2<T>
{
	void onSuccess(T value);
}
