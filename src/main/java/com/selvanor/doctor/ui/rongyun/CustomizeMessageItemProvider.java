/*
 * Draws CustomizeMessage entries as centred cards without portraits, as the ProviderTag asks.
 * newView inflates activity_custom1, looks up its views once and stores them in a ViewHolder as
 * the view's tag. bindView takes that holder back and fills the title, labels and texts according
 * to the message type, the user's role and the consultation kind. Clicks do nothing, and every
 * message gets the same list summary.
 */
package com.selvanor.doctor.ui.rongyun;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanor.doctor.ApplicationRMedal;
import com.selvanor.doctor.R;
import com.selvanor.doctor.tools.AppTools;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 创建自定义消息，继承 IContainerItemProvider.MessageProvider ,实现其中的方法
 * newView 方法，传入自定义的layout布局
 */
@ProviderTag(messageContent = CustomizeMessage.class, showPortrait = false,
        centerInHorizontal = true)
public class CustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {

    /**
     * Holds the views that newView looks up; messagen1 to messagen4 are the row labels, and
     * message1 to message4 show content1 to content4.
     */
    class ViewHolder {

        TextView content;
        TextView title;
        TextView messagen1;
        TextView messagen2;
        TextView messagen3;
        TextView messagen4;
        TextView message1;
        TextView message2;
        TextView message3;
        TextView message4;
        ImageView imageView;
        LinearLayout layout;
    }

    @Override
    public void bindView(View v, int position, CustomizeMessage content, UIMessage message) {
        // The tag is set by newView, so the view passed here must come from it.
        ViewHolder holder = (ViewHolder) v.getTag();
        // zdwc and cf show the four-row layout with their own labels, while qrcf, ghcg and ghcg1
        // hide it and show only the content line.
        if (content.type.equals("zdwc")) {
            holder.title.setText("诊断完成");
            holder.imageView.setImageResource(R.mipmap.ic_main_homepage);
            holder.messagen1.setText("主\t    诉：");
            holder.messagen2.setText("主要症状：");
            holder.messagen3.setText("诊\t    断：");
            holder.messagen4.setText("证\t    型：");
            // ContextCompat.getColor works below API 23 too, where Context.getColor(int) is missing.
            holder.message4.setTextColor(ContextCompat.getColor(ApplicationRMedal.getInstance(), R.color.alpha_80_black));
            holder.layout.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.mipmap.iczasz);
            holder.content.setText("诊断成功");
        } else if (content.type.equals("cf")) {
            holder.title.setText("处方");
            holder.imageView.setImageResource(R.mipmap.ic_main_personal);
            holder.messagen1.setText("组\t    成：");
            holder.messagen2.setText("数\t    量：");
            holder.messagen3.setText("用\t    法：");
            holder.messagen4.setText("价\t    格：");
            // For cf the fourth row holds the price and is drawn in red, whereas zdwc draws that
            // row in alpha_80_black.
            holder.message4.setTextColor(ContextCompat.getColor(ApplicationRMedal.getInstance(), R.color.red));
            holder.layout.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.mipmap.sa);
            // Patients get text pointing them to the + button, and any other role gets a success
            // line.
            if (AppTools.getRole().equals("patient")) {
                holder.content.setText("请点击右下角“+”，在功能栏中确认处方，完善资料并付费");
            }else {
                holder.content.setText("开处方成功");
            }
        } else if (content.type.equals("qrcf")) {
            // A consultation kind of "0" picks the single-consultation wording; any other value
            // shows the consultation-ended text.
            if (AppTools.getConsultationKind().equals("0")) {
                if (AppTools.getRole().equals("patient")) {
                    holder.content.setText("诊疗已结束，医生收不到您的聊天信息");
                }else {
                    holder.content.setText("诊疗完成");
                }
            } else {
                holder.content.setText("会诊结束");
            }
            // Hiding the layout leaves only the content line; the fixed texts the decoder put in
            // content1 to content4 are still bound below but stay out of sight.
            holder.layout.setVisibility(View.GONE);
        } else if (content.type.equals("ghcg")) {
            // ghcg and ghcg1 show content5, which the byte[] constructor fills with a fixed line
            // for each type.
            holder.content.setText(content.content5);
            holder.layout.setVisibility(View.GONE);
        }else if (content.type.equals("ghcg1")) {
            holder.content.setText(content.content5);
            holder.layout.setVisibility(View.GONE);
        }else {
            // Unknown types clear the content text but leave the title, image, labels and layout
            // visibility as the reused view last had them.
            holder.content.setText("");
        }
        // Values are bound for every type after the branches, so each bind overwrites what a
        // reused view showed before.
        holder.message1.setText(content.content1);
        if (content.type.equals("cf")) {
            // For cf, content2 is a count: "3" shows as 3付, and an empty string shows 无中药饮片
            // instead.
            if (content.content2.isEmpty()) {
                holder.message2.setText("无中药饮片");
            } else {
                holder.message2.setText(content.content2 + "付");
            }
        } else {
            holder.message2.setText(content.content2);
        }
        holder.message3.setText(content.content3);
        holder.message4.setText(content.content4);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The view is inflated with no parent, so the list attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_custom1, null);
        ViewHolder holder = new ViewHolder();
        holder.title = view.findViewById(R.id.title);
        holder.imageView = view.findViewById(R.id.imageView);
        holder.messagen1 = view.findViewById(R.id.textn1);
        holder.messagen2 = view.findViewById(R.id.textn2);
        holder.messagen3 = view.findViewById(R.id.textn3);
        holder.messagen4 = view.findViewById(R.id.textn4);
        holder.message1 = view.findViewById(R.id.text1);
        holder.message2 = view.findViewById(R.id.text2);
        holder.message3 = view.findViewById(R.id.text3);
        holder.message4 = view.findViewById(R.id.text4);
        holder.content = view.findViewById(R.id.content);
        holder.layout = view.findViewById(R.id.layout);
        // The tag connects this inflation to later bindView calls on the same view.
        view.setTag(holder);
        return view;
    }

    /**
     * Taps on the card are ignored.
     */
    @Override
    public void onItemClick(View view, int position, CustomizeMessage content, UIMessage message) {

    }

    /**
     * 消息体内容摘要，用于会话列表及消息内容搜索摘要等场景下的展示。
     *
     * @param content 消息内容。
     */
    @Override
    public Spannable getContentSummary(CustomizeMessage content) {
        // The same fixed summary is returned for every type, so list previews do not differ
        // between card kinds.
        return new SpannableString("这是一条自定义消息CustomizeMessage");
    }

}
