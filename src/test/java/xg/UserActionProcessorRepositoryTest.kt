/*
 * Drives UserActionProcessorRepository against in-memory user, local and remote sources, checking
 * what it keeps in memory, what it persists locally and what reaches the remote side. The
 * repository helper registers the user with the shared remote source and builds a
 * ConversationKitConfig from two flags, so each test can choose whether multiple conversations are
 * allowed and whether more may be created. remote and local are fields so tests can inspect them
 * after the repository's calls.
 */
package xg

import java.io.IOException
import kotlinx.coroutines.runBlocking
import mg.ConnectivityObserver
import og.AuthenticationException
import og.ConversationCreationDisabledException
import og.ConversationNotAllowedException
import og.ConversationNotFoundException
import og.ConversationNotReadException
import og.EmptyMessageException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import yg.ActivityEvent
import yg.ActivityType
import yg.ConversationKitConfig
import zendesk.conversationkit.android.model.ActivityRole
import zendesk.conversationkit.android.model.AuthenticationPolicy
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageStatus
import zendesk.conversationkit.android.model.ProactiveMessage
import zendesk.conversationkit.android.model.User

class UserActionProcessorRepositoryTest {
    private val remote = UserActionRemoteDataSource()
    private val local = UserActionLocalDataSource()

    /**
     * Each call adds its user to the same remote source, so two repositories in one test both find
     * their users there.
     */
    private fun repository(user: User, multiConversations: Boolean = true, canCreateMore: Boolean = true): UserActionProcessorRepository {
        remote.addUser(user)
        val config = ConversationKitConfig(ConversationKitConfig.App(multiConversations), ConversationKitConfig.Integration(canCreateMore))
        return UserActionProcessorRepository(UserActionInMemoryDataSource(user), local, remote, config, ConnectivityObserver())
    }

    /**
     * A Pending text message with an empty id, whose key doubles as its text unless text is given.
     */
    private fun text(key: String, text: String = key) = Message("", key, MessageContent.Text(text), MessageStatus.Pending, 1.0)

    /**
     * runBlocking returns the block's value, so a test that ends in assertThrows adds a final Unit
     * to keep the JUnit method void.
     */
    private fun <T> run(block: suspend () -> T) = runBlocking { block() }

    @Test
    fun aConversationIsCreatedAndOnlySentMessagesArePersisted() = run {
        val repository = repository(User("u1"))
        val conversation = repository.createConversation(null, null)

        val pending = repository.createPendingMessage(conversation.id, text("k1", "Hello"))
        repository.createPendingMessage(conversation.id, text("k2", "Still typing"))
        assertEquals(MessageStatus.Pending, pending.status)
        val sent = repository.sendMessage(pending, conversation.id)

        assertEquals(MessageStatus.Sent, sent.status)
        // In memory both pending messages remain, in creation order.
        assertEquals(listOf("Hello", "Still typing"), repository.getPersistedConversation(conversation.id)!!.messages.map { (it.content as MessageContent.Text).text })
        // Locally and remotely only the sent one appears, so Pending messages are not persisted.
        assertEquals(listOf(sent), local.getPersistedConversation(conversation.id)!!.messages)
        assertEquals(listOf(sent), local.getPersistedUser()!!.conversations.single().messages)
        assertEquals(listOf(sent), repository.getConversationRemotely(conversation.id).messages)
    }

    @Test
    fun pendingMessagesAreCheckedBeforeTheLookup() = run {
        val repository = repository(User("u1"))
        // Blank text fails with EmptyMessageException even for an unknown conversation, so the
        // content check runs before the lookup.
        assertThrows(EmptyMessageException::class.java) { run { repository.createPendingMessage("unknown", text("k", "  ")) } }
        assertThrows(ConversationNotFoundException::class.java) { run { repository.createPendingMessage("unknown", text("k")) } }
        // sendMessage also looks the conversation up and fails on an unknown id.
        assertThrows(ConversationNotFoundException::class.java) { run { repository.sendMessage(text("k"), "unknown") } }
        Unit
    }

    @Test
    fun aFailedSendMarksTheMessageAndRethrows() = run {
        val repository = repository(User("u1"))
        val conversation = repository.createConversation(null, null)
        // The path does not exist, so sending this upload fails with IOException.
        val upload = Message("", "k1", MessageContent.FileUpload("/no/such/file.png", "file.png"), MessageStatus.Pending, 1.0)
        repository.createPendingMessage(conversation.id, upload)

        assertThrows(IOException::class.java) { run { repository.sendMessage(upload, conversation.id) } }
        // In memory the message stays with a Failed status, while nothing reaches local
        // persistence.
        val failed = repository.getPersistedConversation(conversation.id)!!.messages.single()
        assertTrue(failed.status is MessageStatus.Failed)
        assertEquals(emptyList<Message>(), local.getPersistedConversation(conversation.id)!!.messages)
    }

    @Test
    fun theFirstConversationIsAlwaysAttemptedAndDisabledWins() = run {
        // With a single conversation allowed and no creation, the first still succeeds and the
        // second is refused as disabled.
        val first = repository(User("u1"), multiConversations = false, canCreateMore = false)
        first.createConversation(null, null)
        assertThrows(ConversationCreationDisabledException::class.java) { run { first.createConversation(null, null) } }

        // With multiple conversations allowed but no more creation, the second fails with
        // ConversationNotAllowedException instead.
        val second = repository(User("u2"), multiConversations = true, canCreateMore = false)
        second.createConversation(null, null)
        assertThrows(ConversationNotAllowedException::class.java) { run { second.createConversation(null, null) } }
        Unit
    }

    @Test
    fun aProactiveCampaignSendsItsMessageContent() = run {
        val repository = repository(User("u1"))
        repository.saveProactiveMessage(ProactiveMessage(5, "Need help?"))

        // Creating with 5 uses the saved message's text as the only message; 6, with nothing
        // saved, starts empty.
        val conversation = repository.createConversation(5, null)
        assertEquals(MessageContent.Text("Need help?"), conversation.messages.single().content)
        assertTrue(repository.createConversation(6, null).messages.isEmpty())
    }

    @Test
    fun moreMessagesLoadOnlyForReadConversations() = run {
        val old = (1..3).map { Message("m$it", "m$it", MessageContent.Text("old $it"), MessageStatus.Sent, it.toDouble()) }
        val read = Conversation("read", messages = old, hasPrevious = true)
        val unread = Conversation("unread", isRead = false)
        val repository = repository(User("u1", conversations = listOf(read, unread)))

        // Asking with 3.0 returns m1 and m2 and leaves m3 out.
        val more = repository.loadMoreMessages("read", 3.0)
        assertEquals(listOf("m1", "m2"), more.messages.map { it.id })
        // The server leaves hasMore out at the end of the history, which counts as none.
        assertFalse(repository.getPersistedConversation("read")!!.hasPrevious)
        // An unread conversation refuses with ConversationNotReadException, an unknown id with
        // ConversationNotFoundException.
        assertThrows(ConversationNotReadException::class.java) { run { repository.loadMoreMessages("unread", 3.0) } }
        assertThrows(ConversationNotFoundException::class.java) { run { repository.loadMoreMessages("unknown", 3.0) } }
        Unit
    }

    @Test
    fun loginAndLogoutFollowTheAuthentication() = run {
        val anonymous = repository(User("u1", externalId = "jwt-1"))
        // Not yet authenticated, login fails with AuthenticationException even for the user's own
        // token, and logout does not throw.
        assertThrows(AuthenticationException::class.java) { run { anonymous.login("jwt-1") } }
        anonymous.logout()

        // Once authenticated, login stores Jwt with the new token on the user and persists that
        // user locally.
        anonymous.setAuthenticated(true)
        val user = anonymous.login("jwt-2")
        assertEquals(AuthenticationPolicy.Jwt("jwt-2"), user.authentication)
        assertTrue(anonymous.isAuthenticated())
        assertEquals(user.id, local.getPersistedUser()!!.id)

        // A JWT user is logged out on the server, which then refuses that token.
        anonymous.logout()
        // Calling the remote logout again with that token throws IOException, showing the
        // repository's logout reached the server.
        assertThrows(IOException::class.java) { run { remote.logout("jwt-2", user.id, "client", null) } }
        Unit
    }

    @Test
    fun readActivitiesDependOnTheRole() = run {
        val messages = listOf(Message("m1", "m1", MessageContent.Text("sent"), MessageStatus.Sent, 1.0), text("k2"))
        val repository = repository(User("u1", conversations = listOf(Conversation("c1", isRead = false, messages = messages))))
        fun event(type: ActivityType, role: ActivityRole?) = ActivityEvent("c1", type, role, "u1", 5.0)

        // TYPING_START returns the conversation still unread; an unknown conversation gives null.
        assertFalse(repository.processActivityEventReceived(event(ActivityType.TYPING_START, ActivityRole.USER))!!.isRead)
        assertNull(repository.processActivityEventReceived(ActivityEvent("unknown", ActivityType.TYPING_START, null, null, null)))
        // A read by the USER role marks the conversation read both in memory and in the local
        // copy.
        assertTrue(repository.processActivityEventReceived(event(ActivityType.CONVERSATION_READ, ActivityRole.USER))!!.isRead)
        assertTrue(local.getPersistedConversation("c1")!!.isRead)
        // Only the sent message is kept locally.
        assertEquals(listOf("m1"), local.getPersistedConversation("c1")!!.messages.map { it.key })
        assertEquals(listOf("m1"), local.getPersistedUser()!!.conversations.single().messages.map { it.key })
        // A read by the BUSINESS role stores the event's 5.0 as businessLastRead.
        assertEquals(5.0, repository.processActivityEventReceived(event(ActivityType.CONVERSATION_READ, ActivityRole.BUSINESS))!!.businessLastRead)
        // A read with no role is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { run { repository.processActivityEventReceived(event(ActivityType.CONVERSATION_READ, null)) } }
        Unit
    }
}
