/*
 * Extends the chat list adapter so that, after the base binding, the sender name above a message
 * is shown only for incoming messages with text content, and only when the consultation kind is
 * not "0".
 */
package com.selvanor.doctor.ui.rongyun;

import android.content.Context;
import android.view.View;

import com.selvanor.doctor.tools.AppTools;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;

public class CustomMsgAdapter extends MessageListAdapter {

    public CustomMsgAdapter(final Context context) {
        super(context);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        // The base binding runs first, so the visibility set below is what stays on screen.
        super.bindView(v, position, data);

        ViewHolder holder = (ViewHolder) v.getTag();
        // Outgoing messages never show a name, whatever the consultation kind.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.nameView.setVisibility(View.GONE);
        } else {
            // When the consultation kind is "0", names are hidden on incoming messages as well.
            if (AppTools.getConsultationKind().equals("0")){
                holder.nameView.setVisibility(View.GONE);
            }else if (data!=null) {  //自定义消息不显示名称
                // Incoming messages without text content keep the name hidden; only those with
                // text content show it.
                if (data.getTextMessageContent()==null){
                    holder.nameView.setVisibility(View.GONE);
                }else {
                    holder.nameView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
