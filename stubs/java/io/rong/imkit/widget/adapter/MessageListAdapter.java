// Stand-in for the RongCloud IM SDK: the rows of a conversation. Each row is the user's name above
// a frame holding the view of the provider registered for the message's content class, or a plain
// text for contents without a provider.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Builds conversation rows as the user's name above a frame holding the view of the provider
 * registered for the content class, or a bracketed type name when none is registered. Unlike
 * RongCloud's adapter, which shows sender portraits as ProviderTag.showPortrait asks and puts sent
 * messages on the right, this stub draws no portraits, ignores showPortrait, and aligns every
 * content at the start, or at the centre when centerInHorizontal is set.
 */
public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    /** Views of one row. */
    public class ViewHolder {
        public TextView nameView;
        public FrameLayout contentView;
        /** The view inside contentView and the provider that made it (null for the plain text). */
        View itemView;
        IContainerItemProvider.MessageProvider provider;
    }

    public void add(UIMessage message) {
        messages.add(message);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(context, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    /** A row: nameView above the content frame, with its ViewHolder as the tag. */
    protected View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        ViewHolder holder = new ViewHolder();
        holder.nameView = new TextView(context);
        holder.contentView = new FrameLayout(context);
        row.addView(holder.nameView);
        row.addView(holder.contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setTag(holder);
        return row;
    }

    /** Shows the user's name (this user for sent messages, the target otherwise) and the content. */
    protected void bindView(View v, int position, final UIMessage data) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        Message message = data.getMessage();
        UserInfo user = data.getMessageDirection() == Message.MessageDirection.SEND
                ? RongIM.getInstance().getCurrentUserInfo()
                : RongIM.getInstance().getUserInfo(message.getTargetId());
        holder.nameView.setText(user == null ? "" : user.getName());
        holder.nameView.setVisibility(View.VISIBLE);

        final MessageContent content = data.getContent();
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        if (holder.itemView == null || holder.provider != provider) {
            holder.contentView.removeAllViews();
            holder.provider = provider;
            holder.itemView = provider != null ? provider.newView(context, holder.contentView) : new TextView(context);
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            int gravity = tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : Gravity.START;
            holder.contentView.addView(holder.itemView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        if (provider != null) {
            provider.bindView(holder.itemView, position, content, data);
            final int row = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.provider.onItemClick(view, row, content, data);
                }
            });
        } else if (data.getTextMessageContent() != null) {
            ((TextView) holder.itemView).setText(data.getTextMessageContent());
        } else {
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            ((TextView) holder.itemView).setText("[" + (tag != null ? tag.value() : content.getClass().getSimpleName()) + "]");
        }
    }
}
