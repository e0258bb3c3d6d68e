// Stand-in for the RongCloud IM SDK: the conversation screen's content, built in code: the list of
// the conversation's messages and, below it, the "+" bar with one button per plugin of the
// registered extension modules.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment {
    private static final String ARG_TYPE = "conversationType";
    private static final String ARG_TARGET_ID = "targetId";

    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter adapter;
    private ListView listView;
    private RongExtension extension;

    /** The arguments of a fragment showing that conversation. */
    public static Bundle args(Conversation.ConversationType type, String targetId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type.name());
        bundle.putString(ARG_TARGET_ID, targetId);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conversationType = Conversation.ConversationType.valueOf(getArguments().getString(ARG_TYPE));
        targetId = getArguments().getString(ARG_TARGET_ID);
        Context context = getActivity();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        adapter = onResolveAdapter(context);
        for (Message message : RongIM.getInstance().getMessages(conversationType, targetId)) {
            adapter.add(UIMessage.obtain(message));
        }
        listView = new ListView(context);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Unlike the RongCloud kit, whose RongExtension has a text input and opens its plugins
        // from a "+" panel, this bar is only a row of buttons that is always shown, one for each
        // plugin, with no text input.
        extension = new RongExtension(context);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (final IPluginModule plugin : module.getPluginModules(conversationType)) {
                Button button = new Button(context);
                button.setText(plugin.obtainTitle(context));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        plugin.onClick(ConversationFragment.this, extension);
                    }
                });
                extension.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RongIM.getInstance().addOpenConversation(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeOpenConversation(this);
        super.onDestroyView();
    }

    /** The adapter of the message list; subclasses return their own. */
    protected MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public MessageListAdapter getAdapter() {
        return adapter;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Adds a message of this conversation to the list and scrolls to it. */
    public void showMessage(Message message) {
        adapter.add(UIMessage.obtain(message));
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }
}
