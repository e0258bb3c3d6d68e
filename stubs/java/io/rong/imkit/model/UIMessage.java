// Stand-in for the RongCloud IM SDK: a message as one row of the conversation list.
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private Message message;
    private SpannableStringBuilder textMessageContent;

    public static UIMessage obtain(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.message = message;
        return uiMessage;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    /** The text to show for a text message; null unless set. */
    public SpannableStringBuilder getTextMessageContent() {
        return textMessageContent;
    }

    public void setTextMessageContent(SpannableStringBuilder textMessageContent) {
        this.textMessageContent = textMessageContent;
    }
}
