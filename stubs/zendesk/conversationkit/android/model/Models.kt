// Stand-in for the Zendesk messaging SDK's models (served only as .aar archives): the user, its
// conversations and their messages, as the bundled SDK parts read and copy them.
package zendesk.conversationkit.android.model

data class User(
    val id: String,
    val externalId: String? = null,
    val locale: String? = null,
    val conversations: List<Conversation> = emptyList(),
    val authentication: AuthenticationPolicy = AuthenticationPolicy.Unauthenticated,
)

data class Conversation(
    val id: String,
    val isRead: Boolean = true,
    val messages: List<Message> = emptyList(),
    /** The conversation the user has open. */
    val isActive: Boolean = false,
    val hasPrevious: Boolean = false,
    val metadata: Map<String, Any?>? = null,
    val businessLastRead: Double? = null,
)

data class Message(
    val id: String,
    val key: String,
    val content: MessageContent,
    val status: MessageStatus,
    val createdAt: Double,
)

sealed class MessageContent {
    data class Text(val text: String) : MessageContent()
    data class FileUpload(val uri: String, val name: String) : MessageContent()
}

sealed class MessageStatus {
    data object Pending : MessageStatus()
    data object Sent : MessageStatus()
    data class Failed(val reason: String?) : MessageStatus()

    companion object {
        fun fromError(error: Throwable): MessageStatus = Failed(error.message ?: error.javaClass.simpleName)
    }
}

data class MessageList(val messages: List<Message>, val hasMore: Boolean?)

data class ConversationsPagination(val conversations: List<Conversation>, val hasMore: Boolean)

data class ProactiveMessage(val id: Int, val content: String)

sealed class AuthenticationPolicy {
    data object Unauthenticated : AuthenticationPolicy()
    data class Jwt(val token: String) : AuthenticationPolicy()
}

enum class ActivityRole { USER, BUSINESS }
