// Stand-in for the Zendesk messaging SDK's exceptions (served only as an .aar).
package og

class AuthenticationException : Exception("Already logged in with this id")
class ConversationAccessException : Exception("No access to the conversation")
class ConversationCreationDisabledException : Exception("Conversation creation is disabled")
class ConversationNotAllowedException : Exception("No more conversations may be created")
class ConversationNotFoundException : Exception("Conversation not found")
class ConversationNotReadException : Exception("Conversation not read")
class EmptyMessageException : Exception("Message is empty")
class ProactiveMessageNotFoundException : Exception("Proactive message not found")
