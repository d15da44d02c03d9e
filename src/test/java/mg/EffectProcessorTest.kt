/*
 * Checks how EffectProcessor turns each Effect into a ProcessResult: ConversationState for effects
 * that carry conversation data, ResponseState for analytics and for a connection status that
 * matches its effect kind. The processor gets a LocaleProvider fixed to de-DE, so the locale
 * checks compare a user's locale against that value. Each test goes through process, which runs
 * the suspending processEffect to completion on the test thread.
 */
package mg

import bh.LocaleProvider
import java.util.Locale
import kotlinx.coroutines.runBlocking
import lg.ConnectionStatus
import lg.Event
import lg.Reason
import lg.Result.Failure
import lg.Result.Success
import org.junit.Assert.assertEquals
import org.junit.Test
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageStatus
import zendesk.conversationkit.android.model.User

class EffectProcessorTest {
    /**
     * The device locale de-DE matches the user below, so only a user with another locale leads to
     * DeviceLocale.
     */
    private val processor = EffectProcessor(EffectMapper(), AccessLevelBuilder(), object : LocaleProvider() {
        override fun current(): Locale = Locale.forLanguageTag("de-DE")
    })

    /**
     * The id serves as key and text as well, so each message is told apart by that one string.
     */
    private fun message(id: String) = Message(id, id, MessageContent.Text(id), MessageStatus.Sent, 1.0)
    /**
     * One active conversation whose latest message is m1; the user holding it has the device's
     * locale.
     */
    private val conversation = Conversation("c1", messages = listOf(message("m1")), isActive = true)
    private val user = User("u1", locale = "de-DE", conversations = listOf(conversation))
    private fun process(effect: Effect) = runBlocking { processor.processEffect(effect) }

    @Test
    fun aPersistedUserIsLoadedWithItsAccessLevel() {
        val result = Success(Unit)
        // A persisted user gives an AccessLevel built from its id and false, then UserLoaded
        // followed by Available; a null user gives only the result.
        assertEquals(
            ProcessResult.ConversationState(AccessLevel("u1", false), actions = listOf(Action.UserLoaded(user), Action.Available), result = result),
            process(Effect.CheckPersistedUser(user, result)),
        )
        assertEquals(ProcessResult.ConversationState(result = result), process(Effect.CheckPersistedUser(null, result)))
    }

    @Test
    fun availableNeedsConversationsAndTextComesAfterIt() {
        val empty = user.copy(conversations = emptyList())
        // Available comes before Text only when the created user has conversations; a failed
        // creation carries just the failure.
        assertEquals(listOf(Action.Available, Action.Text("hi")), (process(Effect.CreateUser(Success(user), "hi")) as ProcessResult.ConversationState).actions)
        assertEquals(listOf(Action.Text("hi")), (process(Effect.CreateUser(Success(empty), "hi")) as ProcessResult.ConversationState).actions)
        assertEquals(ProcessResult.ConversationState(result = Failure(Reason.Unknown)), process(Effect.CreateUser(Failure(Reason.Unknown), "hi")))
        // Logging in a user with no conversations yields no actions.
        assertEquals(emptyList<Action>(), (process(Effect.LoginUser(Success(empty))) as ProcessResult.ConversationState).actions)

        // ConversationFetched wants exactly one conversation.
        val two = user.copy(conversations = listOf(conversation, conversation.copy(id = "c2")))
        // A user holding only c1 yields Available; two conversations, or a failed fetch, yield
        // nothing.
        assertEquals(listOf(Action.Available), (process(Effect.ConversationFetched(Success(conversation), user)) as ProcessResult.ConversationState).actions)
        assertEquals(emptyList<Action>(), (process(Effect.ConversationFetched(Success(conversation), two)) as ProcessResult.ConversationState).actions)
        assertEquals(emptyList<Action>(), (process(Effect.ConversationFetched(Failure(Reason.Unknown), user)) as ProcessResult.ConversationState).actions)
    }

    @Test
    fun conversationIdOnlyOnSuccessWithNotify() {
        val events = listOf(Event.ConversationUpdated(conversation))
        // Both effect kinds put a ConversationUpdated event in events, the conversation's id in
        // actions, and keep the Success as result.
        assertEquals(
            ProcessResult.ConversationState(events = events, actions = listOf(Action.ConversationId("c1")), result = Success(conversation)),
            process(Effect.ConversationEvent(Success(conversation), shouldNotify = true)),
        )
        assertEquals(
            ProcessResult.ConversationState(events = events, actions = listOf(Action.ConversationId("c1")), result = Success(conversation)),
            process(Effect.ConversationUpdated(Success(conversation), shouldNotify = true)),
        )
        // Without notify, or on failure, the id is not sent.
        assertEquals(emptyList<Action>(), (process(Effect.ConversationUpdated(Success(conversation), shouldNotify = false)) as ProcessResult.ConversationState).actions)
        assertEquals(emptyList<Action>(), (process(Effect.ConversationEvent(Failure(Reason.Unknown), shouldNotify = true)) as ProcessResult.ConversationState).actions)
    }

    @Test
    fun userEventsCompareTheLatestMessageAndTheLocale() {
        fun actions(effect: Effect) = (process(effect) as ProcessResult.ConversationState).actions
        // The first conversation is not the active one.
        val two = user.copy(conversations = listOf(Conversation("c0", messages = listOf(message("m0"))), conversation))
        // Same latest message as the active conversation, same locale: nothing to do.
        assertEquals(emptyList<Action>(), actions(Effect.UserEvent(Success(two), conversation)))
        // Another latest message: the id is the first conversation's.
        val updated = conversation.copy(messages = listOf(message("m1"), message("m2")))
        // m2 differs from the active conversation's latest message m1, so an action is due.
        assertEquals(listOf(Action.ConversationId("c0")), actions(Effect.UserEvent(Success(two), updated)))
        val noneActive = user.copy(conversations = listOf(conversation.copy(isActive = false)))
        // With no active conversation an id is sent even though both sides end in m1; c1 is the
        // first and only conversation.
        assertEquals(listOf(Action.ConversationId("c1")), actions(Effect.UserEvent(Success(noneActive), conversation)))
        // A null conversation skips the message check; en-US against the device's de-DE gives
        // DeviceLocale with the device value.
        assertEquals(listOf(Action.DeviceLocale("de-DE")), actions(Effect.UserEvent(Success(user.copy(locale = "en-US")), null)))
        assertEquals(ProcessResult.ConversationState(result = Failure(Reason.Unknown)), process(Effect.UserEvent(Failure(Reason.Unknown), updated)))
    }

    @Test
    fun analyticsAreDetailedOnlyWhenEnabled() {
        val properties = mapOf<String, Any?>("screen" to "chat")
        // Enabled: the detailed action carries the properties and the plain Analytic follows in
        // actions. Disabled: only the plain one, with the properties dropped.
        assertEquals(
            ProcessResult.ResponseState(action = Action.AnalyticWithProperties(properties, "opened"), actions = listOf(Action.Analytic("view", "opened"))),
            process(Effect.AnalyticsEvent(true, "view", "opened", properties)),
        )
        assertEquals(ProcessResult.ResponseState(action = Action.Analytic("view", "opened")), process(Effect.AnalyticsEvent(false, "view", "opened", properties)))
    }

    @Test
    fun connectionStatusesAndIgnoredEffects() {
        val connected = listOf(Event.ConnectionStatusChanged(ConnectionStatus.CONNECTED))
        // ResponseState comes only when the status matches the effect, CONNECTED for
        // ConnectionStatus and CONNECTED_REALTIME for RealtimeConnection; a crossed pair keeps the
        // event in a ConversationState with no action.
        assertEquals(ProcessResult.ResponseState(events = connected, action = Action.Available), process(Effect.ConnectionStatus(ConnectionStatus.CONNECTED)))
        val realtime = listOf(Event.ConnectionStatusChanged(ConnectionStatus.CONNECTED_REALTIME))
        assertEquals(ProcessResult.ResponseState(events = realtime, action = Action.RealtimeConnected), process(Effect.RealtimeConnection(ConnectionStatus.CONNECTED_REALTIME)))
        assertEquals(ProcessResult.ConversationState(events = realtime), process(Effect.ConnectionStatus(ConnectionStatus.CONNECTED_REALTIME)))
        assertEquals(ProcessResult.ConversationState(events = connected), process(Effect.RealtimeConnection(ConnectionStatus.CONNECTED)))
        // Ignored ends as a failure with Reason.Unknown.
        assertEquals(ProcessResult.ConversationState(result = Failure(Reason.Unknown)), process(Effect.Ignored))
    }

    @Test
    fun fetchesDropTheirEventsWhereTheyFail() {
        // A fetched user stands for an event, which the state drops.
        assertEquals(ProcessResult.ConversationState(result = Success(user)), process(Effect.FetchUser(Success(user))))
        assertEquals(ProcessResult.ConversationState(result = Failure(Reason.Unknown)), process(Effect.FetchResult(Failure(Reason.Unknown))))
        val fetched = listOf(Event.Fetched(Success(1)))
        // A successful FetchResult adds AccessLevel(null, false) and a Fetched event, while a
        // failed one keeps only the failure.
        assertEquals(ProcessResult.ConversationState(AccessLevel(null, false), fetched, result = Success(1)), process(Effect.FetchResult(Success(1))))
        // ClearEffect turns into a Cleared action for its id, with no result.
        assertEquals(ProcessResult.ConversationState(actions = listOf(Action.Cleared("c1"))), process(Effect.ClearEffect("c1")))
    }
}
