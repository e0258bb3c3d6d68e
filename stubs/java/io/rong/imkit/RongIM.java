// Stand-in for the RongCloud IM SDK: the kit's entry point. There is no IM server: connecting only
// checks the token, and sent messages stay on this device, kept per conversation and shown by an
// open ConversationFragment of that conversation.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Registered content classes by their MessageTag value. */
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** Registered providers by the content class they draw. */
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> providers = new HashMap<>();
    /** Messages of each conversation, keyed by type + ":" + target id. */
    private static final Map<String, List<Message>> conversations = new HashMap<>();
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private static final List<ConversationFragment> openFragments = new ArrayList<>();
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static UserInfo currentUserInfo;
    private static boolean connected;

    /** Supplies the info of users not in the cache. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Start of the app: forgets everything kept from an earlier start (messages, registrations, session). */
    public static void init(Context context) {
        // Only clears state here; the real init(Context) also reads the app key from the manifest.
        messageTypes.clear();
        providers.clear();
        conversations.clear();
        userInfoCache.clear();
        openFragments.clear();
        userInfoProvider = null;
        currentUserInfo = null;
        connected = false;
        RongExtensionManager.getInstance().clear();
    }

    /** Makes the class (annotated with MessageTag) decodable from received bytes. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    /** Draws the messages of the provider's ProviderTag.messageContent class with it. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        providers.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    /** The provider registered for that content class, or null. */
    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return providers.get(type);
    }

    /** A non-empty token connects (onSuccess(token)); an empty one is refused. Results come on the main thread. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                } else {
                    connected = true;
                    callback.onSuccess(token);
                }
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Ends the IM session. */
    public void logout() {
        // Only clears the flag; the real logout disconnects from the server and stops push
        // messages.
        connected = false;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** The cached info of userId, else the provider's answer (cached when asked to), else null. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    /** Opens the app's conversation screen: rong://<package>/conversation/private?targetId=…&title=… */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getApplicationInfo().packageName)
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends the message the way the other side would get it: its content is encoded and rebuilt
     * through the registered type's (byte[]) constructor. The rebuilt message is stored in its
     * conversation, then onAttached and onSuccess are called and an open fragment of that
     * conversation shows it, all on the main thread. An unregistered type gets onError.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here; the real SDK uses them for the receiver's
        // push notification.
        MessageContent content = message.getContent();
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type = tag == null ? null : messageTypes.get(tag.value());
        MessageContent received = null;
        if (type != null) {
            try {
                received = type.getConstructor(byte[].class).newInstance((Object) content.encode());
            } catch (Exception e) {
                received = null;
            }
        }
        if (received == null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(message, RongIMClient.ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        final Message sent = Message.obtain(message.getTargetId(), message.getConversationType(), received);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                String key = key(sent.getConversationType(), sent.getTargetId());
                if (!conversations.containsKey(key)) {
                    conversations.put(key, new ArrayList<Message>());
                }
                conversations.get(key).add(sent);
                callback.onAttached(sent);
                callback.onSuccess(sent);
                for (ConversationFragment fragment : new ArrayList<>(openFragments)) {
                    if (fragment.getConversationType() == sent.getConversationType()
                            && fragment.getTargetId().equals(sent.getTargetId())) {
                        fragment.showMessage(sent);
                    }
                }
            }
        });
    }

    /** The messages of a conversation, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = conversations.get(key(type, targetId));
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    /** Called by ConversationFragment while its views exist, so new messages reach it. */
    public void addOpenConversation(ConversationFragment fragment) {
        openFragments.add(fragment);
    }

    public void removeOpenConversation(ConversationFragment fragment) {
        openFragments.remove(fragment);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }
}
