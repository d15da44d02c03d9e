/*
 * Turns each incoming Effect into a ProcessResult. Every effect is first converted to a list of
 * events by the effect mapper, then a when over the effect's subtype sends it to a handler. The
 * handlers build either a ConversationState (access level, a list of actions, a result and events)
 * or a ResponseState (one main action, events, and sometimes extra actions). The access level
 * builder either derives a level from a user or supplies a default, and the locale provider gives
 * the device language tag that user events are checked against. Calls share no state beyond these
 * collaborators, so effects can be processed in any order.
 */
package mg

import bh.LocaleProvider
import lg.ConnectionStatus
import lg.Event
import lg.Reason
import lg.Result.Failure
import lg.Result.Success

/**
 * All three collaborators are read-only references, and the class keeps no other fields, so one
 * instance can handle effects one after another.
 */
internal class EffectProcessor(
    private val effectMapper: EffectMapper,
    private val accessLevelBuilder: AccessLevelBuilder,
    private val localeProvider: LocaleProvider,
) {
    /**
     * Events are mapped before dispatch, so the mapper runs for every effect, including those
     * whose branch drops the events: Ignored, Failed, CreateUser, LoginUser, FetchUser,
     * CheckPersistedUser, ConversationFetched and ClearEffect.
     */
    suspend fun processEffect(effect: Effect): ProcessResult {
        val events = effectMapper.map(effect)
        return when (effect) {
            Effect.Ignored -> {
                // Ignored is reported as a failure with Reason.Unknown rather than as an empty
                // state, so callers see it on their failure path.
                val result = Failure(Reason.Unknown)
                ProcessResult.ConversationState(result = result)
            }
            is Effect.AccessLevelEffect -> processAccessLevelEffect(effect, events)
            is Effect.CreateUser -> processCreateUserResult(effect)
            is Effect.LoginUser -> processLoginUserResult(effect)
            is Effect.FetchUser -> mapUserResultState(effect)
            is Effect.FetchResult -> processFetchResult(effect, events)
            is Effect.Unhandled -> ProcessResult.ConversationState(events = events)
            is Effect.CheckPersistedUser -> processCheckForPersistedUserResult(effect)
            is Effect.UserEvent -> processUserEvent(effect, events)
            is Effect.ConversationFetched -> processConversationResult(effect)
            is Effect.ConversationEvent -> processConversationEvent(effect, events)
            is Effect.ConversationLoaded -> {
                ProcessResult.ConversationState(events = events, result = effect.result)
            }
            is Effect.ConnectionStatus -> processConnectionStatus(effect, events)
            is Effect.RealtimeConnection -> processRealtimeConnection(effect, events)
            is Effect.AnalyticsEvent -> processAnalyticsEvent(effect, events)
            is Effect.MessageUpdate -> processMessageUpdate(effect, events)
            is Effect.StringEffect -> processStringEffect(effect, events)
            is Effect.NoEffect -> processNoEffect(events)
            is Effect.Loaded -> {
                // Loaded and ProactiveMessageReceived carry a bare value that is wrapped in
                // Success here, while the neighbouring branches pass on a result the effect
                // already holds.
                ProcessResult.ConversationState(events = events, result = Success(effect.value))
            }
            is Effect.MessagesLoaded -> ProcessResult.ConversationState(events = events, result = effect.result)
            is Effect.ProactiveMessageReceived -> {
                ProcessResult.ConversationState(events = events, result = Success(effect.value))
            }
            is Effect.ProactiveMessageFetched ->
                ProcessResult.ConversationState(events = events, result = effect.result)
            is Effect.ConversationUpdated -> processConversationUpdated(effect, events)
            is Effect.ClearEffect -> processClearEffect(effect)
            is Effect.ConversationCreated -> ProcessResult.ConversationState(events = events, result = effect.result)
            is Effect.StringFetched -> ProcessResult.ConversationState(events = events, result = effect.result)
            is Effect.Failed -> ProcessResult.ConversationState(result = effect.result)
            is Effect.StringResult -> ProcessResult.ConversationState(events = events, result = effect.result)
            else -> ProcessResult.ConversationState(events = events)
        }
    }

    /**
     * Both branches build the same state with only the result, so a fetched user, unlike a
     * logged-in or created one, gets no access level and no actions.
     */
    private fun mapUserResultState(effect: Effect.FetchUser) = when (val result = effect.result) {
        is Failure -> ProcessResult.ConversationState(result = result)
        is Success -> ProcessResult.ConversationState(result = result)
    }

    /**
     * A null user returns early with a null access level, empty actions and the effect's own
     * result. Otherwise UserLoaded is always the first action, followed by Available when there
     * are conversations.
     */
    private suspend fun processCheckForPersistedUserResult(effect: Effect.CheckPersistedUser): ProcessResult {
        val actions = mutableListOf<Action>()
        val user = effect.user
            ?: return ProcessResult.ConversationState(accessLevel = null, actions = actions, result = effect.result)
        // The access level is built from the user before any action is added, and since build
        // suspends, this whole path suspends too.
        val accessLevel = accessLevelBuilder.build(user)
        actions += Action.UserLoaded(user)
        // Available is emitted only when the user has at least one conversation.
        if (user.conversations.isNotEmpty()) {
            actions += Action.Available
        }
        return ProcessResult.ConversationState(accessLevel, actions = actions, result = effect.result)
    }

    private fun processConversationResult(effect: Effect.ConversationFetched): ProcessResult {
        // Unlike the other user paths, Available here needs exactly one conversation: with zero or
        // two or more entries no action is emitted.
        val actions = if (effect.result is Success && effect.user.conversations.size == 1) listOf(Action.Available) else emptyList()
        return ProcessResult.ConversationState(result = effect.result, actions = actions)
    }

    /**
     * Any non-Success result returns a null access level and no actions. On success the actions
     * come in a fixed order: a user with two conversations and text "hi" yields [Available,
     * Text("hi")], while zero conversations and null text yield an empty list.
     */
    private suspend fun processCreateUserResult(effect: Effect.CreateUser): ProcessResult {
        val actions = mutableListOf<Action>()
        val result = effect.result
        if (result !is Success) {
            return ProcessResult.ConversationState(accessLevel = null, result = result, actions = actions)
        }
        val user = result.value

        val accessLevel = accessLevelBuilder.build(user)

        if (user.conversations.isNotEmpty()) {
            actions.add(Action.Available)
        }
        effect.text?.let { actions.add(Action.Text(it)) }
        return ProcessResult.ConversationState(accessLevel = accessLevel, result = result, actions = actions)
    }

    /**
     * A ConversationId action is produced only when the result is Success and shouldNotify is
     * true. A failure, or shouldNotify set to false, still passes on the events and result, but
     * with no actions.
     */
    private fun processConversationEvent(
        effect: Effect.ConversationEvent,
        events: List<Event>,
    ): ProcessResult {
        val conversationResult = effect.result
        val actions = if (conversationResult is Success && effect.shouldNotify) {
            listOf(Action.ConversationId(conversationResult.value.id))
        } else {
            emptyList()
        }
        return ProcessResult.ConversationState(events = events, result = conversationResult, actions = actions)
    }

    /**
     * Follows the create-user path but never adds a Text action. On Failure only the result is
     * kept, so no access level, events or actions are supplied.
     */
    private suspend fun processLoginUserResult(effect: Effect.LoginUser): ProcessResult = when (val result = effect.result) {
        is Failure -> ProcessResult.ConversationState(result = result)
        is Success -> {
            val user = result.value
            val accessLevel = accessLevelBuilder.build(user)
            val actions = mutableListOf<Action>()
            if (user.conversations.isNotEmpty()) {
                actions.add(Action.Available)
            }
            ProcessResult.ConversationState(accessLevel = accessLevel, result = result, actions = actions)
        }
    }

    /**
     * Only a successful fetch carries the default access level and the mapped events. A failure
     * keeps only the result and drops the events.
     */
    private fun processFetchResult(
        effect: Effect.FetchResult,
        events: List<Event>,
    ): ProcessResult {
        return when (effect.result) {
            is Failure -> ProcessResult.ConversationState(result = effect.result)
            is Success -> {
                ProcessResult.ConversationState(
                    accessLevel = accessLevelBuilder.defaultLevel(),
                    events = events,
                    result = effect.result,
                )
            }
        }
    }

    /**
     * The plain Analytic action is emitted in both branches. When analytics is enabled it moves
     * into the actions list, and AnalyticWithProperties with the effect's property map becomes the
     * main action. When disabled, the properties are not sent at all.
     */
    private fun processAnalyticsEvent(
        effect: Effect.AnalyticsEvent,
        events: List<Event>,
    ): ProcessResult {
        return if (effect.isEnabled) {
            val analytic =
                Action.AnalyticWithProperties(
                    propertyMap = effect.properties,
                    eventName = effect.eventName,
                )
            ProcessResult.ResponseState(
                events = events,
                action = analytic,
                actions =
                listOf(
                    Action.Analytic(effect.type, effect.eventName),
                ),
            )
        } else {
            ProcessResult.ResponseState(
                events = events,
                action = Action.Analytic(effect.type, effect.eventName),
            )
        }
    }

    /**
     * Only CONNECTED yields a ResponseState with Available. Every other status falls back to a
     * ConversationState that holds just the events.
     */
    private fun processConnectionStatus(
        effect: Effect.ConnectionStatus,
        events: List<Event>,
    ): ProcessResult {
        return if (effect.status == ConnectionStatus.CONNECTED) {
            ProcessResult.ResponseState(events = events, action = Action.Available)
        } else {
            ProcessResult.ConversationState(events = events)
        }
    }

    /**
     * Uses the same rule as processConversationEvent: the conversation id is emitted only for a
     * Success with shouldNotify set.
     */
    private fun processConversationUpdated(effect: Effect.ConversationUpdated, events: List<Event>): ProcessResult {
        val conversationResult = effect.result
        val actions = if (conversationResult is Success && effect.shouldNotify) {
            listOf(Action.ConversationId(conversationResult.value.id))
        } else {
            emptyList()
        }
        return ProcessResult.ConversationState(result = conversationResult, actions = actions, events = events)
    }

    private fun processStringEffect(
        effect: Effect.StringEffect,
        events: List<Event>,
    ): ProcessResult =
        ProcessResult.ResponseState(action = Action.Text(effect.value), events = events)

    private fun processNoEffect(events: List<Event>): ProcessResult =
        ProcessResult.ConversationState(events = events)

    /**
     * A null value gives an empty action list and a non-null one gives a single Cleared action.
     * Neither events nor a result are attached.
     */
    private fun processClearEffect(effect: Effect.ClearEffect): ProcessResult =
        ProcessResult.ConversationState(actions = effect.value?.let { listOf(Action.Cleared(it)) } ?: emptyList())

    /**
     * Only CONNECTED_REALTIME produces a ResponseState with RealtimeConnected. Any other status
     * returns the events alone.
     */
    private fun processRealtimeConnection(
        effect: Effect.RealtimeConnection,
        events: List<Event>,
    ): ProcessResult =
        if (effect.status == ConnectionStatus.CONNECTED_REALTIME) {
            ProcessResult.ResponseState(events = events, action = Action.RealtimeConnected)
        } else {
            ProcessResult.ConversationState(events = events)
        }

    private fun processUserEvent(effect: Effect.UserEvent, events: List<Event>): ProcessResult {
        val actions = mutableListOf<Action>()
        // The device tag is read on every call, even when the user result turns out not to be
        // Success and the tag goes unused.
        val currentLocale = localeProvider.current().toLanguageTag()
        val userResult = effect.user
        if (userResult is Success) {
            val user = userResult.value
            if (user.conversations.isNotEmpty()) {
                // The active conversation is the first conversation that is active; it may be null, in
                // which case its latest message counts as null.
                val activeConversation = user.conversations.firstOrNull { it.isActive }
                val effectConversation = effect.conversation
                // Emit the first conversation's id when the incoming conversation's latest message
                // differs from the latest message of the active conversation
                if (effectConversation != null && effectConversation.messages.isNotEmpty()) {
                    // When no conversation is active, this is null and the comparison below is
                    // against null. In that case the id is emitted unless the incoming last
                    // message is itself null.
                    val activeConversationLatestMessage = activeConversation?.messages?.lastOrNull()

                    // last() is safe here because messages was checked as non-empty just above.
                    val updatedLatestMessage = effectConversation.messages.last()
                    if (activeConversationLatestMessage != updatedLatestMessage) {
                        // The id comes from the first conversation, which is not necessarily the
                        // active conversation found above.
                        actions.add(Action.ConversationId(user.conversations.first().id))
                    }
                }
            }

            // A DeviceLocale action is added whenever the user's locale differs from the device tag,
            // for example a stored "en-US" against a device tag of "de-DE".
            if (user.locale != currentLocale) {
                actions.add(Action.DeviceLocale(currentLocale))
            }
        }

        // The effect's user result is passed on whether it succeeded or failed. When both actions
        // fire, ConversationId always comes before DeviceLocale.
        return ProcessResult.ConversationState(events = events, actions = actions, result = effect.user)
    }

    private fun processMessageUpdate(
        effect: Effect.MessageUpdate,
        events: List<Event>,
    ): ProcessResult {
        // Message updates are passed through unchanged: the mapped events plus the effect's
        // result, with no actions and no access level.
        return ProcessResult.ConversationState(events = events, result = effect.result)
    }

    private fun processAccessLevelEffect(
        effect: Effect.AccessLevelEffect,
        events: List<Event>,
    ): ProcessResult {
        // The default level is used whatever the effect carries, so the effect contributes only
        // its result to the state.
        val accessLevel = accessLevelBuilder.defaultLevel()
        return ProcessResult.ConversationState(accessLevel, events = events, result = effect.result)
    }
}
