// Stand-in for the Zendesk messaging SDK's configuration and activity types (served only as an .aar).
package yg

import zendesk.conversationkit.android.model.ActivityRole

data class ConversationKitConfig(val app: App, val integration: Integration) {
    data class App(val isMultiConversationsEnabled: Boolean)
    data class Integration(val canUserCreateMoreConversations: Boolean)
}

enum class ActivityType(val type: String) {
    TYPING_START("typing:start"),
    TYPING_STOP("typing:stop"),
    CONVERSATION_READ("conversation:read"),
}

data class ActivityEvent(
    val conversationId: String,
    val type: ActivityType,
    val role: ActivityRole?,
    val userId: String?,
    val timestamp: Double?,
)

enum class MessagingChannel { PERSONAL }

data class ProactiveCampaign(val campaignId: Int, val name: String)
