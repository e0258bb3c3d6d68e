// Stand-in for the RongCloud IM SDK: one message of a conversation (its type and target id) with
// its content and direction.
package io.rong.imlib.model;

public class Message {

    public enum MessageDirection {
        SEND, RECEIVE
    }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private MessageDirection messageDirection = MessageDirection.SEND;

    /** An outgoing message of content to targetId in a conversation of the given type. */
    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }
}
