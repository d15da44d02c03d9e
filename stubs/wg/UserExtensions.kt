// Stand-in for the Zendesk messaging SDK's user helpers (served only as an .aar): the id a user is
// known by on the server, its external id when it has one.
package wg

import zendesk.conversationkit.android.model.User

fun User.getUserId(): String = externalId ?: id
