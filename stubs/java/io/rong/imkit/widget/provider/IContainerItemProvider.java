// Stand-in for the RongCloud IM SDK: draws the messages of one content class in the conversation
// list (registered with RongIM.registerMessageTemplate, class named by its @ProviderTag).
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        /** Builds the view of one row's content (once per row). */
        public abstract View newView(Context context, ViewGroup group);

        /** Fills v, made by newView, with content. */
        public abstract void bindView(View v, int position, T content, UIMessage message);

        /**
         * The SDK's provider also has a long-click callback, absent here.
         */
        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        /** A short text for the content, as in conversation lists. */
        public abstract Spannable getContentSummary(T content);
    }
}
