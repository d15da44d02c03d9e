// Stand-in for the Zendesk messaging SDK's data sources (served only as .aar archives): the in-memory
// store of the current user and its conversations, the local store of what is persisted, and the
// messaging server, which keeps users, conversations and messages on its side.
package xg

import java.io.File
import java.io.IOException
import java.util.UUID
import og.ConversationNotFoundException
import wg.getUserId
import yg.MessagingChannel
import yg.ProactiveCampaign
import zendesk.conversationkit.android.model.AuthenticationPolicy
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageList
import zendesk.conversationkit.android.model.MessageStatus
import zendesk.conversationkit.android.model.ProactiveMessage
import zendesk.conversationkit.android.model.User

/** The current user, its conversations (pending messages included) and whether it is authenticated. */
class UserActionInMemoryDataSource(private var user: User) {
    private var authenticated = false

    suspend fun getCurrentUser(): User = user

    suspend fun saveUser(user: User) {
        this.user = user
    }

    suspend fun isAuthenticated(): Boolean = authenticated

    suspend fun setAuthenticated(isAuthenticated: Boolean) {
        authenticated = isAuthenticated
    }

    suspend fun getConversation(conversationId: String): Conversation? =
        user.conversations.firstOrNull { it.id == conversationId }

    suspend fun saveConversation(conversation: Conversation): Conversation {
        val others = user.conversations.filter { it.id != conversation.id }
        val index = user.conversations.indexOfFirst { it.id == conversation.id }
        user = user.copy(
            conversations = if (index < 0) others + conversation else others.toMutableList().apply { add(index, conversation) },
        )
        return conversation
    }

    suspend fun createPendingMessage(conversationId: String, message: Message): Message {
        val pending = message.copy(status = MessageStatus.Pending)
        saveConversation(find(conversationId).let { it.copy(messages = it.messages + pending) })
        return pending
    }

    /** Replaces the message with the given key, or adds it when there is none. */
    suspend fun updateMessage(conversationId: String, message: Message, messageKey: String): Conversation {
        val conversation = find(conversationId)
        val messages = if (conversation.messages.any { it.key == messageKey }) {
            conversation.messages.map { if (it.key == messageKey) message else it }
        } else {
            conversation.messages + message
        }
        return saveConversation(conversation.copy(messages = messages))
    }

    /** Merges the messages by id, oldest first. */
    suspend fun updateConversation(conversationId: String, messages: List<Message>, hasPrevious: Boolean): Conversation {
        val conversation = find(conversationId)
        val merged = (conversation.messages.filter { old -> messages.none { it.id == old.id } } + messages)
            .sortedBy { it.createdAt }
        return saveConversation(conversation.copy(messages = merged, hasPrevious = hasPrevious))
    }

    suspend fun readConversationForUser(conversationId: String, userId: String?, timestamp: Double?): Conversation {
        val conversation = find(conversationId)
        val read = userId == null || userId == user.id
        return saveConversation(if (read) conversation.copy(isRead = true) else conversation)
    }

    suspend fun readConversationForBusiness(conversationId: String, timestamp: Double?): Conversation =
        saveConversation(find(conversationId).copy(businessLastRead = timestamp))

    private suspend fun find(conversationId: String) =
        getConversation(conversationId) ?: throw ConversationNotFoundException()
}

/** What the SDK keeps on the device. */
class UserActionLocalDataSource {
    private var user: User? = null
    private val conversations = LinkedHashMap<String, Conversation>()
    private val proactiveMessages = LinkedHashMap<Int, ProactiveMessage>()
    private var proactiveCampaign: ProactiveCampaign? = null
    private var clientId: String? = null
    /**
     * Always null in this stub, because no push token is ever stored. The SDK, by contrast, keeps
     * the token the app registers for push notifications.
     */
    private val pushToken: String? = null
    var unreadCount = 0
        private set

    suspend fun getPersistedUser(): User? = user

    suspend fun saveUser(user: User) {
        this.user = user
    }

    suspend fun getPersistedConversation(conversationId: String): Conversation? = conversations[conversationId]

    suspend fun saveConversation(conversation: Conversation) {
        conversations[conversation.id] = conversation
    }

    suspend fun deleteConversation(conversationId: String) {
        conversations.remove(conversationId)
    }

    suspend fun getClientId(): String = clientId ?: UUID.randomUUID().toString().also { clientId = it }

    suspend fun getPushToken(): String? = pushToken

    suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage) {
        proactiveMessages[proactiveMessage.id] = proactiveMessage
    }

    suspend fun getProactiveMessage(id: Int): ProactiveMessage? = proactiveMessages[id]

    suspend fun deleteProactiveMessage(id: String) {
        id.toIntOrNull()?.let { proactiveMessages.remove(it) }
    }

    suspend fun saveProactiveCampaign(proactiveCampaign: ProactiveCampaign) {
        this.proactiveCampaign = proactiveCampaign
    }

    suspend fun getProactiveCampaign(): ProactiveCampaign =
        proactiveCampaign ?: throw IllegalStateException("No proactive campaign stored")

    suspend fun setUnreadCount(unreadCount: Int) {
        this.unreadCount = unreadCount
    }

    suspend fun clearCache() {
        user = null
        conversations.clear()
        proactiveMessages.clear()
        proactiveCampaign = null
        unreadCount = 0
    }
}

/** The messaging server: it keeps users, conversations and messages, assigns ids and marks messages sent. */
class UserActionRemoteDataSource {
    private val users = LinkedHashMap<String, User>()
    private val conversations = LinkedHashMap<String, Conversation>()
    private var nextId = 1
    val activities = mutableListOf<String>()
    val postbacks = mutableListOf<String>()

    fun addUser(user: User) {
        users[user.getUserId()] = user
        user.conversations.forEach { conversations[it.id] = it }
    }

    suspend fun getUser(userId: String, authentication: AuthenticationPolicy): User =
        withConversations(userOf(userId)).copy(authentication = authentication)

    suspend fun getConversation(userId: String, conversationId: String, appUserId: String): Conversation =
        conversationOf(userId, conversationId)

    suspend fun getConversations(userId: String, appUserId: String, limit: Int): ConversationsPagination {
        val all = withConversations(userOf(userId)).conversations
        return ConversationsPagination(all.take(limit), all.size > limit)
    }

    suspend fun createConversation(
        userId: String,
        channel: MessagingChannel,
        proactiveContent: String?,
        metadata: Map<String, Any?>?,
        clientId: String,
        pushToken: String?,
        appUserId: String,
    ): Conversation {
        val user = userOf(userId)
        val conversation = Conversation(id = "conversation-${nextId++}", metadata = metadata)
        val messages = proactiveContent?.let { listOf(serverMessage(MessageContent.Text(it), "proactive-${conversation.id}", 0.0)) }
        conversations[conversation.id] = conversation.copy(messages = messages ?: emptyList())
        users[userId] = user.copy(conversations = user.conversations + conversation)
        return conversations.getValue(conversation.id)
    }

    suspend fun getProactiveConversation(
        userId: String,
        clientId: String,
        proactiveContent: String?,
        appUserId: String,
        deviceClientId: String,
        pushToken: String?,
    ): Conversation = createConversation(userId, MessagingChannel.PERSONAL, proactiveContent, null, deviceClientId, pushToken, appUserId)

    suspend fun sendMessage(
        userId: String,
        conversationId: String,
        createdAt: Double,
        messageKey: String,
        message: Message,
        appUserId: String,
        clientId: String,
        pushToken: String?,
    ): Message = store(conversationOf(userId, conversationId), serverMessage(message.content, messageKey, createdAt))

    /** Uploads the file the content names; a missing file fails as the upload would. */
    suspend fun uploadFile(
        userId: String,
        conversationId: String,
        appUserId: String,
        createdAt: Double,
        messageKey: String,
        clientId: String,
        pushToken: String?,
        content: MessageContent.FileUpload,
        message: Message,
    ): Message {
        val conversation = conversationOf(userId, conversationId)
        if (!File(content.uri).isFile) throw IOException("Upload failed: ${content.uri}")
        return store(conversation, serverMessage(content, messageKey, createdAt))
    }

    suspend fun loadMoreMessages(userId: String, conversationId: String, beforeTimeStamp: Double): MessageList {
        val older = conversationOf(userId, conversationId).messages.filter { it.createdAt < beforeTimeStamp }
        // The server leaves hasMore out once the history is complete.
        return MessageList(older.takeLast(PAGE), (older.size > PAGE).takeIf { it })
    }

    suspend fun sendActivity(userId: String, conversationId: String, appUserId: String, clientId: String, pushToken: String?, type: String) {
        conversationOf(userId, conversationId)
        activities += "$conversationId $type"
    }

    suspend fun sendPostback(userId: String, postback: String, appUserId: String, clientId: String, pushToken: String?, conversationId: String) {
        conversationOf(userId, conversationId)
        postbacks += "$conversationId $postback"
    }

    suspend fun updateAppUserLocale(userId: String, locale: String) {
        users[userId] = userOf(userId).copy(locale = locale)
    }

    suspend fun updateConversationMetadata(
        clientId: String,
        pushToken: String?,
        userId: String,
        conversationId: String,
        metadata: Map<String, Any?>?,
        appUserId: String,
    ): Conversation = conversationOf(userId, conversationId).copy(metadata = metadata).also { conversations[it.id] = it }

    /**
     * Only checks that the user exists and drops the token, unlike the SDK, which sends the
     * device's push token to the messaging server.
     */
    suspend fun updatePushToken(userId: String, clientId: String, token: String) {
        userOf(userId)
    }

    /** Logs in the user that the token names, creating it on first login. */
    suspend fun login(jwt: String, clientId: String, previousAppUserId: String?, pushToken: String?, locale: String?): User {
        val user = users.values.firstOrNull { (it.authentication as? AuthenticationPolicy.Jwt)?.token == jwt }
            ?: User(id = "user-${nextId++}", locale = locale, authentication = AuthenticationPolicy.Jwt(jwt)).also { addUser(it) }
        return withConversations(user)
    }

    suspend fun logout(jwt: String, appUserId: String, clientId: String, pushToken: String?) {
        val user = users.values.firstOrNull { it.id == appUserId && it.authentication == AuthenticationPolicy.Jwt(jwt) }
            ?: throw IOException("Logout refused for $appUserId")
        users[user.getUserId()] = user.copy(authentication = AuthenticationPolicy.Unauthenticated)
    }

    private fun userOf(userId: String) = users[userId] ?: throw IOException("Unknown user $userId")

    private fun withConversations(user: User) =
        user.copy(conversations = user.conversations.map { conversations[it.id] ?: it })

    private fun conversationOf(userId: String, conversationId: String): Conversation {
        val user = userOf(userId)
        if (user.conversations.none { it.id == conversationId }) throw ConversationNotFoundException()
        return conversations.getValue(conversationId)
    }

    private fun serverMessage(content: MessageContent, key: String, createdAt: Double) =
        Message(id = "message-${nextId++}", key = key, content = content, status = MessageStatus.Sent, createdAt = createdAt)

    private fun store(conversation: Conversation, message: Message): Message {
        conversations[conversation.id] = conversation.copy(messages = conversation.messages + message)
        return message
    }

    private companion object {
        const val PAGE = 20
    }
}
