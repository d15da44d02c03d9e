// Stand-in for the Zendesk SDK's failure callback (FailureCallback).
package pf;

import androidx.annotation.NonNull;

public interface a_2<T>
{
	void onFailure(@NonNull T error);
}
