// Stand-in for the Zendesk messaging SDK's result, failure reason, event and connection status types
// (served only as .aar archives).
package lg

import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.User

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(val reason: Reason) : Result<Nothing>()
}

sealed class Reason {
    data object Unknown : Reason()
}

enum class ConnectionStatus { CONNECTING, CONNECTED, CONNECTED_REALTIME, DISCONNECTED }

/** What the SDK tells its listeners. */
sealed class Event {
    data class ConnectionStatusChanged(val status: ConnectionStatus) : Event()
    data class UserUpdated(val user: User) : Event()
    data class ConversationUpdated(val conversation: Conversation) : Event()
    data class MessageUpdated(val message: Message) : Event()
    data class Fetched(val result: Result<Any?>) : Event()
}
