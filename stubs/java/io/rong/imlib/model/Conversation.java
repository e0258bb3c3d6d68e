// Stand-in for the RongCloud IM SDK: the kinds of conversation the app opens.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        /**
         * The SDK has more types, such as CHATROOM and SYSTEM.
         */
        PRIVATE, GROUP
    }
}
