package com.selvanor.doctor.ui.rongyun;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.selvanor.doctor.tools.AppTools;
import com.veni.tools.widget.TitleView;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * The chat screen, opened through rong://com.selvanor.doctor/conversation/{private|group}?targetId=…&title=….
 * It stores the conversation's target in AppTools (your id and consultation kind "0" for a private
 * chat, the group and consultation kind "1" for a group chat), titles the bar and shows the
 * conversation with CustomMsgAdapter.
 */
public class ConversationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Uri data = getIntent().getData();
        String targetId = data.getQueryParameter("targetId");
        String title = data.getQueryParameter("title");
        Conversation.ConversationType type;
        if ("group".equals(data.getLastPathSegment())) {
            type = Conversation.ConversationType.GROUP;
            // A group chat stores the group and kind "1". This branch leaves the stored private id
            // as it was.
            AppTools.setGroup(targetId);
            AppTools.setConsultationKind("1");
        } else {
            type = Conversation.ConversationType.PRIVATE;
            // A private chat stores the other party as your id and resets the kind to "0".
            AppTools.setYourID(targetId);
            AppTools.setConsultationKind("0");
        }

        TitleView titleView = findViewById(R.id.toolbar_title_view);
        titleView.setTitle(title);
        titleView.setLeftFinish(context);

        // Only on first creation. After a restore the fragment manager brings the old fragment
        // back, and adding another would stack a second chat.
        if (savedInstanceState == null) {
            ConversationFragment fragment = new CustomConversationFragment();
            fragment.setArguments(ConversationFragment.args(type, targetId));
            getSupportFragmentManager().beginTransaction().add(R.id.conversation, fragment).commit();
        }
    }

    /**
     * The conversation fragment drawing its messages with CustomMsgAdapter.
     */
    public static class CustomConversationFragment extends ConversationFragment {

        /**
         * Kept public, static and without arguments so the fragment manager can recreate it after
         * a restore.
         */
        public CustomConversationFragment() {
        }

        /**
         * Every message in this chat is drawn by CustomMsgAdapter because of this override.
         */
        @Override
        protected MessageListAdapter onResolveAdapter(Context context) {
            return new CustomMsgAdapter(context);
        }
    }
}
