// The library parts as a caller uses them: one styleable table and an index into it, two effects
// through the messaging SDK's effect processor, and the SDK's repository creating a conversation and
// sending a message over its data sources.
package start

import app.resources.ResourceIds
import bh.LocaleProvider
import kotlinx.coroutines.runBlocking
import lg.ConnectionStatus
import lg.Result
import mg.AccessLevelBuilder
import mg.ConnectivityObserver
import mg.Effect
import mg.EffectMapper
import mg.EffectProcessor
import xg.UserActionInMemoryDataSource
import xg.UserActionLocalDataSource
import xg.UserActionProcessorRepository
import xg.UserActionRemoteDataSource
import yg.ConversationKitConfig
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.MessageStatus
import zendesk.conversationkit.android.model.User

/**
 * runBlocking holds the calling thread until the whole block has run, so the lines print in the
 * order they are written.
 */
fun main() = runBlocking {
    val table = ResourceIds.ATTRS_7F040041_27
    val index = ResourceIds.ATTRS_7F040041_27_INDEX_3
    // table[index] reads the id at position INDEX_3 of the same table, so the index must be below
    // table.size or the lookup throws.
    println("ATTRS_7F040041_27 holds ${table.size} ids; INDEX_3 = $index names ${table[index]}")

    val user = User("user-1", locale = "en-US")
    // The remote source gets the user, and the in-memory source is built with the same user, so
    // both start from one user.
    val remote = UserActionRemoteDataSource().apply { addUser(user) }
    val local = UserActionLocalDataSource()
    val memory = UserActionInMemoryDataSource(user)
    val config = ConversationKitConfig(ConversationKitConfig.App(true), ConversationKitConfig.Integration(true))
    val repository = UserActionProcessorRepository(memory, local, remote, config, ConnectivityObserver())

    val processor = EffectProcessor(EffectMapper(), AccessLevelBuilder(), LocaleProvider())
    println("ConnectionStatus(CONNECTED) -> " + processor.processEffect(Effect.ConnectionStatus(ConnectionStatus.CONNECTED)))

    val conversation = repository.createConversation(null, mapOf("source" to "example"))
    println("created ${conversation.id}")
    // The repository's current user is wrapped in Result.Success to form a CreateUser effect that
    // carries the text "Hello".
    println("CreateUser -> " + processor.processEffect(Effect.CreateUser(Result.Success(repository.getCurrentUser()), "Hello")))

    // The message starts with an empty id and Pending status; the next lines print the id and
    // status class of the message that sendMessage gives back.
    val pending = repository.createPendingMessage(conversation.id, Message("", "key-1", MessageContent.Text("Hello there"), MessageStatus.Pending, 1.0))
    val sent = repository.sendMessage(pending, conversation.id)
    println("sent ${sent.id}: ${sent.status.javaClass.simpleName}")
    // Reading the local source afterwards shows what the create and send steps left persisted
    // there.
    println("persisted conversation: ${local.getPersistedConversation(conversation.id)}")
    println("persisted user: ${local.getPersistedUser()}")
}
