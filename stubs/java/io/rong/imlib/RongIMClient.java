// Stand-in for the RongCloud IM SDK: the callback and result codes of connecting and sending.
package io.rong.imlib;

/**
 * The SDK's enums hold many more codes than these.
 */
public class RongIMClient {

    /** Result of RongIM.connect. */
    public static abstract class ConnectCallback {
        /** Connected; the argument is the token that was given. */
        public abstract void onSuccess(String s);

        public abstract void onError(ConnectionErrorCode connectionErrorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public enum ConnectionErrorCode {
        /** The token is empty. */
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ErrorCode {
        /** The message content's type is not registered, or its bytes could not be decoded. */
        PARAMETER_ERROR
    }
}
