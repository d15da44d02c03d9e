/*
 * Coordinates an in-memory source, a local persisted source and a remote source for the current
 * user's conversations, messages, proactive messages and login state. Reads check memory first and
 * fall back to local storage, copying local hits into memory. Network results are stored whole in
 * memory, while local storage only ever gets copies whose messages are filtered to
 * MessageStatus.Sent. Remote calls are built from the in-memory current user (getUserId() and id)
 * plus the client id and push token held by the local source. Message sending and conversation
 * refresh run under a shared one-minute timeout.
 */
package xg

import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withTimeout
import mg.ConnectivityObserver
import og.AuthenticationException
import og.ConversationAccessException
import og.ConversationCreationDisabledException
import og.ConversationNotAllowedException
import og.ConversationNotFoundException
import og.ConversationNotReadException
import og.EmptyMessageException
import og.ProactiveMessageNotFoundException
import wg.getUserId
import yg.ActivityEvent
import yg.ActivityType
import yg.ConversationKitConfig
import yg.MessagingChannel
import yg.ProactiveCampaign
import zendesk.conversationkit.android.model.ActivityRole
import zendesk.conversationkit.android.model.AuthenticationPolicy
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageList
import zendesk.conversationkit.android.model.MessageStatus
import zendesk.conversationkit.android.model.ProactiveMessage
import zendesk.conversationkit.android.model.User

/**
 * config is read only by createConversation to gate extra conversations, and connectivityObserver
 * is used only by refreshConversation.
 */
class UserActionProcessorRepository(
    private val userActionProcessorInMemoryDataSource: UserActionInMemoryDataSource,
    private val userActionProcessorLocalDataSource: UserActionLocalDataSource,
    private val userActionProcessorRemoteDataSource: UserActionRemoteDataSource,
    private val config: ConversationKitConfig,
    private val connectivityObserver: ConnectivityObserver,
) {
    @Throws(ConversationNotFoundException::class)
    suspend fun processActivityEventReceived(activityEvent: ActivityEvent): Conversation? {
        // The lookup always runs, so a conversation stored only locally is copied into memory
        // before the read handling below updates the in-memory source.
        val conversation = getPersistedConversation(activityEvent.conversationId)
        // Any type other than CONVERSATION_READ returns the lookup result unchanged, which is null
        // when the conversation is unknown.
        if (activityEvent.type != ActivityType.CONVERSATION_READ) {
            return conversation
        }
        return processConversationReadActivity(activityEvent)
    }

    /**
     * The fetch and its retry share one 60,000 ms withTimeout, so a slow first attempt leaves less
     * time for the retry. The saveConversation call sits outside the timeout.
     */
    suspend fun refreshConversation(conversationId: String): Conversation =
        withTimeout(cacheTimeoutMillis) {
            try {
                connectivityObserver.waitForConnection()
                userActionProcessorRemoteDataSource.getConversation(
                    userActionProcessorInMemoryDataSource.getCurrentUser().getUserId(),
                    conversationId,
                    userActionProcessorInMemoryDataSource.getCurrentUser().id,
                )
            } catch (exception: UnknownHostException) {
                // Wait until the connection is back and retry once
                connectivityObserver.waitForConnection()
                // Only UnknownHostException triggers this retry, and only once. A second
                // UnknownHostException, or any other exception, propagates to the caller.
                userActionProcessorRemoteDataSource.getConversation(
                    userActionProcessorInMemoryDataSource.getCurrentUser().getUserId(),
                    conversationId,
                    userActionProcessorInMemoryDataSource.getCurrentUser().id,
                )
            }
        }.saveConversation()

    /**
     * The remote user fully replaces the in-memory user through saveUser, and local storage gets
     * the copy with only sent messages.
     */
    suspend fun refreshUser(): User {
        val inMemoryUser = userActionProcessorInMemoryDataSource.getCurrentUser()
        val remoteUser = userActionProcessorRemoteDataSource.getUser(
            inMemoryUser.getUserId(),
            userActionProcessorInMemoryDataSource.getCurrentUser().authentication,
        )

        saveUser(remoteUser)
        return remoteUser
    }

    suspend fun deleteConversationLocally(conversationId: String) {
        // Only local storage is touched, so getPersistedConversation can still return the
        // in-memory copy afterwards.
        userActionProcessorLocalDataSource.deleteConversation(conversationId)
    }

    suspend fun sendActivityData(
        activityType: ActivityType,
        conversationId: String,
    ) {
        // Reports the activity type's string form. No local or in-memory state changes.
        userActionProcessorRemoteDataSource.sendActivity(
            getCurrentUser().getUserId(),
            conversationId,
            getCurrentUser().id,
            userActionProcessorLocalDataSource.getClientId(),
            userActionProcessorLocalDataSource.getPushToken(),
            activityType.type,
        )
    }

    suspend fun sendMessage(message: Message, conversationId: String): Message {
        // Fails before any network work when the conversation is found neither in memory nor
        // locally.
        getPersistedConversation(conversationId) ?: throw ConversationNotFoundException()

        return try {
            // The timeout covers only the network request, not the bookkeeping that follows it.
            withTimeout(cacheTimeoutMillis) {
                sendMessageRestRequest(message, conversationId)
            }.also {
                // The server's returned message replaces the one stored under the original
                // message.key. The updated conversation is then persisted, followed by the user.
                userActionProcessorInMemoryDataSource.updateMessage(conversationId, it, message.key).saveSentMessages()
                saveUserWithSentMessages(userActionProcessorInMemoryDataSource.getCurrentUser())
            }
        } catch (exception: Throwable) {
            message.copy(status = MessageStatus.fromError(exception)).also {
                userActionProcessorInMemoryDataSource.updateMessage(conversationId, it, message.key)
            }
            throw exception
        }
    }

    suspend fun sendPostbackAction(postback: String, conversationId: String) {
        // Sends the postback remotely without changing any local or in-memory state.
        userActionProcessorRemoteDataSource.sendPostback(
            getCurrentUser().getUserId(),
            postback,
            getCurrentUser().id,
            userActionProcessorLocalDataSource.getClientId(),
            userActionProcessorLocalDataSource.getPushToken(),
            conversationId,
        )
    }

    suspend fun saveProactiveMessage(proactiveMessage: ProactiveMessage) {
        userActionProcessorLocalDataSource.saveProactiveMessage(proactiveMessage)
    }

    suspend fun deleteProactiveMessage(channelId: String) {
        userActionProcessorLocalDataSource.deleteProactiveMessage(channelId)
    }

    suspend fun saveProactiveCampaign(proactiveCampaign: ProactiveCampaign) {
        userActionProcessorLocalDataSource.saveProactiveCampaign(proactiveCampaign)
    }

    /**
     * The authenticated flag lives only in the in-memory source. login sets it to true after a
     * successful remote login.
     */
    suspend fun isAuthenticated(): Boolean = userActionProcessorInMemoryDataSource.isAuthenticated()

    suspend fun updateAppUserLocale(locale: String) {
        // Only the remote user is updated; the in-memory user's locale, which login reads, is left
        // as it was.
        userActionProcessorRemoteDataSource.updateAppUserLocale(getCurrentUser().getUserId(), locale)
    }

    /**
     * Merges a single message into the in-memory conversation and persists the user, then the
     * conversation, each with sent messages only. Throws ConversationNotFoundException when no
     * conversation is found.
     */
    @Throws(ConversationNotFoundException::class, ConversationAccessException::class)
    suspend fun updateConversation(conversationId: String, message: Message): Conversation =
        getPersistedConversation(conversationId)?.let { conversation ->
            userActionProcessorInMemoryDataSource
                .updateConversation(conversationId, listOf(message), conversation.isRead)
                .also {
                    saveUserWithSentMessages(getCurrentUser())
                    it.saveSentMessages()
                }
        } ?: throw ConversationNotFoundException()

    suspend fun updateConversationMetadata(conversationId: String, metaData: Map<String, Any?>?) {
        val clientId = userActionProcessorLocalDataSource.getClientId()
        val pushToken = userActionProcessorLocalDataSource.getPushToken()
        val userId = userActionProcessorInMemoryDataSource.getCurrentUser().getUserId()
        // The remote call returns the updated conversation, which goes through saveConversation so
        // memory and local storage both reflect the new metadata.
        userActionProcessorRemoteDataSource.updateConversationMetadata(
            clientId,
            pushToken,
            userId,
            conversationId,
            metaData,
            userActionProcessorInMemoryDataSource.getCurrentUser().id,
        ).saveConversation()
    }

    suspend fun updatePushToken(token: String) {
        val userId = getCurrentUser().getUserId()
        // The new token is sent remotely but not stored. Later calls still read the push token
        // from the local source.
        userActionProcessorRemoteDataSource.updatePushToken(
            userId,
            userActionProcessorLocalDataSource.getClientId(),
            token,
        )
    }

    suspend fun setAuthenticated(isAuthenticated: Boolean) {
        userActionProcessorInMemoryDataSource.setAuthenticated(isAuthenticated)
    }

    suspend fun setUnreadCount(unreadCount: Int) {
        userActionProcessorLocalDataSource.setUnreadCount(unreadCount)
    }

    suspend fun clearLocalCache() {
        userActionProcessorLocalDataSource.clearCache()
    }

    /**
     * The creation gates apply only when the user already has at least one conversation. Example:
     * with multi-conversations enabled but canUserCreateMoreConversations false, the call throws
     * ConversationNotAllowedException. With both flags false, the disabled check wins and
     * ConversationCreationDisabledException is thrown. A user with no conversations always
     * proceeds.
     */
    @Throws(ConversationNotAllowedException::class, ConversationCreationDisabledException::class)
    suspend fun createConversation(
        proactiveCampaignId: Int?,
        metaData: Map<String, Any?>?,
    ): Conversation {
        val currentUser = userActionProcessorInMemoryDataSource.getCurrentUser()

        if (currentUser.conversations.isNotEmpty()) {
            val isConversationCreationAllowed = config.integration.canUserCreateMoreConversations
            val isConversationCreationEnabled = config.app.isMultiConversationsEnabled
            when {
                !isConversationCreationEnabled -> throw ConversationCreationDisabledException()
                !isConversationCreationAllowed -> throw ConversationNotAllowedException()
            }
        }

        // The campaign id is turned into the stored proactive message's content and sent as
        // clientId. A null id or a missing proactive message sends null, and the channel stays
        // PERSONAL.
        return createConversationFromNetwork(
            clientId = getProactiveCampaignData(proactiveCampaignId),
            metadata = metaData,
        ).saveConversation()
    }

    @Throws(
        ConversationNotFoundException::class,
        ConversationAccessException::class,
        EmptyMessageException::class,
    )
    suspend fun createPendingMessage(conversationId: String, message: Message): Message {
        // The blank-text check runs before the lookup. Text "   " therefore throws
        // EmptyMessageException even for an unknown conversation, while non-text content skips the
        // check.
        when {
            message.content is MessageContent.Text &&
                (message.content as MessageContent.Text).text.isBlank() -> throw EmptyMessageException()
            getPersistedConversation(conversationId) == null -> throw ConversationNotFoundException()
        }

        // The pending message is created in memory only. It reaches local storage only once a
        // later save sees it with a Sent status.
        return userActionProcessorInMemoryDataSource.createPendingMessage(conversationId, message)
    }

    /**
     * Unlike refreshConversation, there is no timeout, connectivity wait or retry here. The result
     * is still saved through saveConversation.
     */
    suspend fun getConversationRemotely(conversationId: String): Conversation {
        val user = getCurrentUser()
        val userId = user.getUserId()
        val appId = getCurrentUser().id
        return userActionProcessorRemoteDataSource.getConversation(userId, conversationId, appId).saveConversation()
    }

    /**
     * Returns the remote page without storing anything in memory or locally.
     */
    suspend fun getConversations(limit: Int): ConversationsPagination {
        val user = userActionProcessorInMemoryDataSource.getCurrentUser()
        val userId = user.getUserId()
        val appId = getCurrentUser().id
        return userActionProcessorRemoteDataSource.getConversations(userId, appId, limit)
    }

    /**
     * A null id returns null without touching either source. A local hit is copied into memory, so
     * it carries only the sent messages that local storage keeps.
     */
    suspend fun getPersistedConversation(conversationId: String?): Conversation? =
        conversationId?.let {
            userActionProcessorInMemoryDataSource.getConversation(it)
                ?: userActionProcessorLocalDataSource.getPersistedConversation(it)?.also {
                    userActionProcessorInMemoryDataSource.saveConversation(it)
                }
        }

    @Throws(ProactiveMessageNotFoundException::class)
    suspend fun getProactiveMessage(channelId: Int): ProactiveMessage {
        return userActionProcessorLocalDataSource.getProactiveMessage(channelId)
            ?: throw ProactiveMessageNotFoundException()
    }

    /**
     * The clientId argument and the local source's client id are passed as separate values. The
     * campaign id is resolved through getProactiveCampaignData.
     */
    suspend fun getProactiveMessageConversation(campaignId: Int?, clientId: String): Conversation {
        val userId = userActionProcessorInMemoryDataSource.getCurrentUser().getUserId()
        val clientCampaignId = getProactiveCampaignData(campaignId)
        return userActionProcessorRemoteDataSource.getProactiveConversation(
            userId,
            clientId,
            clientCampaignId,
            userActionProcessorInMemoryDataSource.getCurrentUser().id,
            userActionProcessorLocalDataSource.getClientId(),
            userActionProcessorLocalDataSource.getPushToken(),
        )
            .saveConversation()
    }

    /**
     * Every other method takes the current user from the in-memory source, either through this
     * method or directly.
     */
    suspend fun getCurrentUser(): User = userActionProcessorInMemoryDataSource.getCurrentUser()

    suspend fun getProactiveCampaign(): ProactiveCampaign {
        return userActionProcessorLocalDataSource.getProactiveCampaign()
    }

    @Throws(
        ConversationNotReadException::class,
        ConversationNotFoundException::class,
        ConversationAccessException::class,
    )
    /**
     * Requires a known conversation whose isRead is true. An unread conversation throws
     * ConversationNotReadException, and an unknown one throws ConversationNotFoundException.
     */
    suspend fun loadMoreMessages(
        conversationId: String,
        beforeTimeStamp: Double,
    ): MessageList {
        getPersistedConversation(conversationId)?.let { conversation ->
            if (conversation.isRead) {
                return userActionProcessorRemoteDataSource.loadMoreMessages(
                    getCurrentUser().getUserId(),
                    conversationId,
                    beforeTimeStamp,
                ).also {
                    // A null hasMore is treated as false. The caller still receives the remote
                    // MessageList unchanged, while memory and local storage get the merged result.
                    val hasMore = it.hasMore ?: false
                    userActionProcessorInMemoryDataSource
                        .updateConversation(conversationId, it.messages, hasMore)
                        .also { updatedConversation ->
                            saveUserWithSentMessages(getCurrentUser())
                            updatedConversation.saveSentMessages()
                        }
                }
            } else {
                throw ConversationNotReadException()
            }
        } ?: throw ConversationNotFoundException()
    }

    @Throws(AuthenticationException::class)
    suspend fun login(jwt: String): User {
        val currentUser = getCurrentUser()
        // Rejects the call before any network work when the current user's externalId equals the
        // given jwt while the user is not authenticated.
        if (currentUser.externalId == jwt && !isAuthenticated()) {
            throw AuthenticationException()
        }

        val clientId = userActionProcessorLocalDataSource.getClientId()
        val pushToken = userActionProcessorLocalDataSource.getPushToken()
        // This is null when no user has been persisted locally.
        val previousAppUserId = userActionProcessorLocalDataSource.getPersistedUser()?.id
        return userActionProcessorRemoteDataSource.login(
            jwt,
            clientId,
            previousAppUserId,
            pushToken,
            getCurrentUser().locale,
        ).also {
            // Nothing is saved and the flag is left unchanged if the remote login throws, because
            // these steps only run on success.
            saveUser(it)
            // After a successful login the user is authenticated.
            setAuthenticated(true)
        }
    }

    /**
     * Makes the remote logout call only for a JWT authentication policy; any other policy returns
     * immediately. The in-memory user, the authenticated flag and local storage are not changed
     * here.
     */
    suspend fun logout() {
        val currentUser = getCurrentUser()

        val authenticationPolicy = currentUser.authentication
        if (authenticationPolicy !is AuthenticationPolicy.Jwt) {
            return
        }

        val jwt = authenticationPolicy.token
        val appUserId = getCurrentUser().id
        userActionProcessorRemoteDataSource.logout(
            jwt,
            appUserId,
            userActionProcessorLocalDataSource.getClientId(),
            userActionProcessorLocalDataSource.getPushToken(),
        )
    }

    @Throws(ConversationNotFoundException::class)
    private suspend fun processConversationReadActivity(activityEvent: ActivityEvent): Conversation {
        // A missing role throws IllegalArgumentException, not the declared
        // ConversationNotFoundException.
        val role = activityEvent.role
            ?: throw IllegalArgumentException("Unable to process conversation read activity the activity role is null")

        val conversation = when (role) {
            // A user read passes the event's userId and timestamp, while a business read passes
            // only the timestamp.
            ActivityRole.USER -> userActionProcessorInMemoryDataSource.readConversationForUser(
                activityEvent.conversationId,
                activityEvent.userId,
                activityEvent.timestamp
            )
            ActivityRole.BUSINESS -> userActionProcessorInMemoryDataSource.readConversationForBusiness(
                activityEvent.conversationId, activityEvent.timestamp
            )
        }.also {
            // The user and the read conversation are written locally with their sent messages
            // only.
            getCurrentUser().also {
                saveUserWithSentMessages(it)
            }
            it.saveSentMessages()
        }
        return conversation
    }

    /**
     * Memory stores the full conversation, including pending and failed messages. The user and
     * then the receiver conversation are persisted with sent messages only, and the value returned
     * by the in-memory source is what callers get back.
     */
    private suspend fun Conversation.saveConversation(): Conversation =
        userActionProcessorInMemoryDataSource.saveConversation(this).also {
            getCurrentUser().also {
                saveUserWithSentMessages(it)
            }
            this@saveConversation.saveSentMessages()
        }

    // Only messages that were already sent are persisted locally
    private suspend fun Conversation.saveSentMessages() {
        // Example: a conversation with 5 messages of which 2 have status Sent is stored locally
        // with those 2 messages, while memory keeps all 5.
        copy(
            messages = messages.filter { it.status is MessageStatus.Sent }
        )
            .also {
                userActionProcessorLocalDataSource.saveConversation(it)
            }
    }

    /**
     * Memory gets the full user first, then local storage gets the filtered copy.
     */
    private suspend fun saveUser(user: User) {
        userActionProcessorInMemoryDataSource.saveUser(user)
        saveUserWithSentMessages(user)
    }

    /**
     * Only messages are filtered; every conversation is kept. A conversation with no sent messages
     * is therefore persisted with an empty message list.
     */
    private suspend fun saveUserWithSentMessages(user: User) {
        user.copy(
            conversations = user.conversations.map {
                it.copy(
                    messages = it.messages.filter { it.status is MessageStatus.Sent }
                )
            }
        ).also {
            userActionProcessorLocalDataSource.saveUser(it)
        }
    }

    private suspend fun sendMessageRestRequest(
        message: Message,
        conversationId: String,
    ): Message {
        // FileUpload content goes through uploadFile, and all other content goes through
        // sendMessage. Both calls carry the message's createdAt and key.
        return if (message.content is MessageContent.FileUpload) {
            val userId = getCurrentUser().getUserId()
            val createdAt = message.createdAt
            val messageKey = message.key
            val content = message.content
            val appUserId = getCurrentUser().id
            val clientId = userActionProcessorLocalDataSource.getClientId()
            val pushToken = userActionProcessorLocalDataSource.getPushToken()
            userActionProcessorRemoteDataSource.uploadFile(
                userId,
                conversationId,
                appUserId,
                createdAt,
                messageKey,
                clientId,
                pushToken,
                content as MessageContent.FileUpload,
                message,
            )
        } else {
            val userId = getCurrentUser().getUserId()
            val createdAt = message.createdAt
            val messageKey = message.key
            val appUserId = getCurrentUser().id
            val clientId = userActionProcessorLocalDataSource.getClientId()
            val pushToken = userActionProcessorLocalDataSource.getPushToken()
            userActionProcessorRemoteDataSource.sendMessage(
                userId, conversationId, createdAt, messageKey, message, appUserId, clientId, pushToken
            )
        }
    }

    /**
     * Here clientId is the value resolved from a proactive campaign and may be null, while the
     * local source's client id is passed separately.
     */
    private suspend fun createConversationFromNetwork(
        channel: MessagingChannel = MessagingChannel.PERSONAL,
        clientId: String? = null,
        metadata: Map<String, Any?>? = null,
    ): Conversation {
        val inMemoryUser = userActionProcessorInMemoryDataSource.getCurrentUser()

        val userId = inMemoryUser.getUserId()
        return userActionProcessorRemoteDataSource.createConversation(
            userId,
            channel,
            clientId,
            metadata,
            userActionProcessorLocalDataSource.getClientId(),
            userActionProcessorLocalDataSource.getPushToken(),
            userActionProcessorInMemoryDataSource.getCurrentUser().id,
        )
    }

    /**
     * Returns null when campaignId is null or when no proactive message is stored for it.
     * Otherwise returns that message's content.
     */
    private suspend fun getProactiveCampaignData(campaignId: Int?): String? {
        return campaignId?.let {
            userActionProcessorLocalDataSource.getProactiveMessage(it)?.content
        }
    }

    companion object {
        /**
         * Equals 60,000 ms and bounds both refreshConversation and the request in sendMessage.
         */
        private val cacheTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(1)
    }
}
