/*
 * Checks three things. The first is CustomizeMessage's encode/decode and Parcel round trips. The
 * second is the text CustomizeMessageItemProvider puts into one reused view for each type, role
 * and consultation kind. The third is when CustomMsgAdapter shows a row's sender name. The role
 * and consultation kind are read from AppTools, so each test sets them right before the binding or
 * getView call they should affect.
 */
package com.selvanor.doctor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.rongyun.CustomMsgAdapter;
import com.selvanor.doctor.ui.rongyun.CustomizeMessage;
import com.selvanor.doctor.ui.rongyun.CustomizeMessageItemProvider;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: CustomizeMessage's codec and parcel, its provider's text per type and role, CustomMsgAdapter's name rules. */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void codec() {
        // Each row is a type and its fields after a round trip, joined with "|". zdwc and cf keep
        // the four given fields, quote included, and lose content5, which shows as null. qrcf
        // replaces all four with 诊断完成. ghcg and ghcg1 fill all five fields with one fixed text.
        String[][] cases = {
                {"zdwc", "zdwc|主\"诉|症状|诊断|证型|null"},
                {"cf", "cf|主\"诉|症状|诊断|证型|null"},
                {"qrcf", "qrcf|诊断完成|诊断完成|诊断完成|诊断完成|null"},
                {"ghcg", "ghcg|患者已确认处方|患者已确认处方|患者已确认处方|患者已确认处方|患者已确认处方"},
                {"ghcg1", "ghcg1|挂号成功，赶紧开始对话吧！|挂号成功，赶紧开始对话吧！|挂号成功，赶紧开始对话吧！|挂号成功，赶紧开始对话吧！|挂号成功，赶紧开始对话吧！"}};
        for (String[] c : cases) {
            CustomizeMessage m = CustomizeMessage.obtain(c[0], "主\"诉", "症状", "诊断", "证型", "内容");
            // Decodes through the constructor that takes the encoded bytes.
            assertEquals(c[1], String.join("|", fields(new CustomizeMessage(m.encode()))));
            Parcel p = Parcel.obtain();
            m.writeToParcel(p, 0);
            // Rewinds the parcel so CREATOR reads from the start.
            p.setDataPosition(0);
            // The parcel copy matches the obtained message field by field, content5 included,
            // unlike the encoded copy for zdwc, cf and qrcf.
            assertEquals(fields(m), fields(CustomizeMessage.CREATOR.createFromParcel(p)));
        }
    }

    @Test
    public void provider() {
        CustomizeMessageItemProvider p = new CustomizeMessageItemProvider();
        // One view with no parent, bound again for every case below.
        View v = p.newView(app, null);
        // bind puts 组成 in content1 and the count in content2; the role is AppTools' default until
        // the switch to doctor below.
        bind(p, v, "ghcg", "1");
        assertEquals("患者已确认处方 | 患者已确认处方", text(v, R.id.content) + " | " + text(v, R.id.text1));
        // ghcg hides the detail layout; zdwc with count 3 shows it.
        assertEquals(View.GONE, v.findViewById(R.id.layout).getVisibility());
        bind(p, v, "zdwc", "3");
        assertEquals("诊断完成 诊断成功 组成 3", text(v, R.id.title) + " " + text(v, R.id.content) + " " + text(v, R.id.text1) + " " + text(v, R.id.text2));
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout).getVisibility());
        // An empty count shows 无中药饮片 in text2.
        bind(p, v, "cf", "");
        assertEquals("处方 请点击右下角“+”，在功能栏中确认处方，完善资料并付费 无中药饮片",
                text(v, R.id.title) + " " + text(v, R.id.content) + " " + text(v, R.id.text2));
        bind(p, v, "qrcf", "");
        assertEquals("诊疗已结束，医生收不到您的聊天信息", text(v, R.id.content));
        assertEquals(View.GONE, v.findViewById(R.id.layout).getVisibility());
        bind(p, v, "ghcg1", "");
        assertEquals("挂号成功，赶紧开始对话吧！", text(v, R.id.content));
        // An unknown type leaves content empty.
        bind(p, v, "x", "");
        assertEquals("", text(v, R.id.content));
        // With the doctor role, cf shows 开处方成功 and the count followed by 付. qrcf shows 诊疗完成, or
        // 会诊结束 once the consultation kind is "1".
        AppTools.setRole("doctor");
        bind(p, v, "cf", "3");
        assertEquals("开处方成功 3付", text(v, R.id.content) + " " + text(v, R.id.text2));
        bind(p, v, "qrcf", "");
        assertEquals("诊疗完成", text(v, R.id.content));
        AppTools.setConsultationKind("1");
        bind(p, v, "qrcf", "");
        assertEquals("会诊结束", text(v, R.id.content));
    }

    @Test
    public void names() {
        AppTools.setConsultationKind("1");
        CustomMsgAdapter a = new CustomMsgAdapter(app);
        // Three rows: a sent message, a received message with no text content, and a received
        // message with text.
        add(a, Message.MessageDirection.SEND, "hi");
        add(a, Message.MessageDirection.RECEIVE, null);
        add(a, Message.MessageDirection.RECEIVE, "hi");
        ListView list = new ListView(app);
        // With consultation kind "1", only the received row that has text shows a name.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE), Arrays.asList(name(a, 0, list), name(a, 1, list), name(a, 2, list)));
        // getView is called again after the change, so kind "0" also hides the name on that row.
        AppTools.setConsultationKind("0");
        assertEquals(View.GONE, name(a, 2, list));
    }

    private static List<String> fields(CustomizeMessage m) {
        // String.valueOf makes a null content5 compare as "null".
        return Arrays.asList(m.type, m.content1, m.content2, m.content3, m.content4, String.valueOf(m.content5));
    }

    private static void bind(CustomizeMessageItemProvider p, View v, String type, String count) {
        // Re-decodes the encoded message, so the provider sees only what an encode round trip
        // keeps; the fifth field is empty.
        p.bindView(v, 0, new CustomizeMessage(CustomizeMessage.obtain(type, "组成", count, "用法", "价格", "").encode()), null);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void add(CustomMsgAdapter a, Message.MessageDirection d, String text) {
        Message m = Message.obtain("d1", Conversation.ConversationType.PRIVATE, CustomizeMessage.obtain("ghcg1", "", "", "", "", ""));
        m.setMessageDirection(d);
        UIMessage u = UIMessage.obtain(m);
        // A null leaves the text content unset.
        u.setTextMessageContent(text == null ? null : new SpannableStringBuilder(text));
        a.add(u);
    }

    private static int name(CustomMsgAdapter a, int i, ListView list) {
        // With no view to reuse, getView builds a new row whose tag is the adapter's ViewHolder.
        return ((MessageListAdapter.ViewHolder) a.getView(i, null, list).getTag()).nameView.getVisibility();
    }
}
