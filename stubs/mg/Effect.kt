// Stand-in for the Zendesk messaging SDK's effect, process result and action types, its effect
// mapper, its access level builder and its connectivity observer (served only as .aar archives).
package mg

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import lg.Event
import lg.Result
import zendesk.conversationkit.android.model.AuthenticationPolicy
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.ProactiveMessage
import zendesk.conversationkit.android.model.User

/** What an SDK operation produced, for the effect processor to turn into state. */
sealed class Effect {
    data object Ignored : Effect()
    data object Unhandled : Effect()
    data object NoEffect : Effect()
    data class AccessLevelEffect(val result: Result<Any?>) : Effect()
    data class CreateUser(val result: Result<User>, val text: String? = null) : Effect()
    data class LoginUser(val result: Result<User>) : Effect()
    data class FetchUser(val result: Result<User>) : Effect()
    data class FetchResult(val result: Result<Any?>) : Effect()
    data class CheckPersistedUser(val user: User?, val result: Result<Any?>) : Effect()
    data class UserEvent(val user: Result<User>, val conversation: Conversation? = null) : Effect()
    data class ConversationFetched(val result: Result<Conversation>, val user: User) : Effect()
    data class ConversationEvent(val result: Result<Conversation>, val shouldNotify: Boolean) : Effect()
    data class ConversationLoaded(val result: Result<Conversation>) : Effect()
    data class ConversationUpdated(val result: Result<Conversation>, val shouldNotify: Boolean) : Effect()
    data class ConversationCreated(val result: Result<Conversation>) : Effect()
    data class ConnectionStatus(val status: lg.ConnectionStatus) : Effect()
    data class RealtimeConnection(val status: lg.ConnectionStatus) : Effect()
    data class AnalyticsEvent(
        val isEnabled: Boolean,
        val type: String,
        val eventName: String,
        val properties: Map<String, Any?> = emptyMap(),
    ) : Effect()
    data class MessageUpdate(val result: Result<Message>) : Effect()
    data class MessagesLoaded(val result: Result<List<Message>>) : Effect()
    data class StringEffect(val value: String) : Effect()
    data class StringFetched(val result: Result<String>) : Effect()
    data class StringResult(val result: Result<String>) : Effect()
    data class Loaded(val value: Any) : Effect()
    data class ProactiveMessageReceived(val value: ProactiveMessage) : Effect()
    data class ProactiveMessageFetched(val result: Result<ProactiveMessage>) : Effect()
    data class ClearEffect(val value: String?) : Effect()
    data class Failed(val result: Result.Failure) : Effect()
}

/** What the processor hands back: new conversation state, or a response to act on. */
sealed class ProcessResult {
    data class ConversationState(
        val accessLevel: AccessLevel? = null,
        val events: List<Event> = emptyList(),
        val actions: List<Action> = emptyList(),
        val result: Result<Any?>? = null,
    ) : ProcessResult()

    data class ResponseState(
        val events: List<Event> = emptyList(),
        val action: Action,
        val actions: List<Action> = emptyList(),
    ) : ProcessResult()
}

sealed class Action {
    data object Available : Action()
    data object RealtimeConnected : Action()
    data class Text(val text: String) : Action()
    data class ConversationId(val id: String) : Action()
    data class UserLoaded(val user: User) : Action()
    data class DeviceLocale(val locale: String) : Action()
    data class Analytic(val type: String, val eventName: String) : Action()
    data class AnalyticWithProperties(val propertyMap: Map<String, Any?>, val eventName: String) : Action()
    data class Cleared(val value: String) : Action()
}

/** Turns an effect into the events it stands for; most effects stand for none. */
class EffectMapper {
    fun map(effect: Effect): List<Event> = when (effect) {
        is Effect.ConnectionStatus -> listOf(Event.ConnectionStatusChanged(effect.status))
        is Effect.RealtimeConnection -> listOf(Event.ConnectionStatusChanged(effect.status))
        is Effect.UserEvent -> listOfNotNull((effect.user as? Result.Success)?.let { Event.UserUpdated(it.value) })
        is Effect.FetchUser -> listOfNotNull((effect.result as? Result.Success)?.let { Event.UserUpdated(it.value) })
        is Effect.FetchResult -> listOf(Event.Fetched(effect.result))
        is Effect.ConversationEvent -> conversationEvents(effect.result)
        is Effect.ConversationUpdated -> conversationEvents(effect.result)
        is Effect.ConversationLoaded -> conversationEvents(effect.result)
        is Effect.ConversationCreated -> conversationEvents(effect.result)
        is Effect.MessageUpdate -> listOfNotNull((effect.result as? Result.Success)?.let { Event.MessageUpdated(it.value) })
        else -> emptyList()
    }

    private fun conversationEvents(result: Result<Conversation>) =
        listOfNotNull((result as? Result.Success)?.let { Event.ConversationUpdated(it.value) })
}

/** What a user may do: an authenticated user is known by its id, anyone else is anonymous. */
data class AccessLevel(val userId: String?, val authenticated: Boolean)

class AccessLevelBuilder {
    suspend fun build(user: User): AccessLevel =
        AccessLevel(user.id, user.authentication is AuthenticationPolicy.Jwt)

    fun defaultLevel(): AccessLevel = AccessLevel(null, false)
}

/** Whether the device is online; waitForConnection() suspends while it is not. */
class ConnectivityObserver(online: Boolean = true) {
    /**
     * The state changes only through setOnline(), so waitForConnection() returns at once while it
     * is true and suspends until a call sets it true; nothing here follows the device's network,
     * unlike the SDK's observer, which tracks the device's connectivity.
     */
    private val state = MutableStateFlow(online)

    fun setOnline(online: Boolean) {
        state.value = online
    }

    suspend fun waitForConnection() {
        state.first { it }
    }
}
