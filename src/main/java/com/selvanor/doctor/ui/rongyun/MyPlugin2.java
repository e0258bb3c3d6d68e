/*
 * Adds a chat input-bar plugin that closes the consultation after the doctor confirms it in a
 * dialog. On confirm, the consultation kind stored in AppTools picks the path. Kind "0" posts the
 * appointment id to the appointment over_appo endpoint and then messages the patient privately.
 * Any other kind posts the consultation id to the conapi over_appo endpoint and then messages the
 * group. Both paths send the same "qrcf" CustomizeMessage only after the server replies with code
 * "1", and the outcome of the send is only logged. Any other code shows the server's "msg" as an
 * info toast.
 */
package com.selvanor.doctor.ui.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.selvanor.doctor.R;
import com.selvanor.doctor.tools.AppTools;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.StringCallback;
import com.veni.tools.LogUtils;
import com.veni.tools.base.ui.AlertDialogBuilder;
import com.veni.tools.util.ToastTool;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPlugin2 implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_wancheng);
    }

    @Override
    public String obtainTitle(Context context) {
        return "完成问诊";
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {
        // No request is made until the left (confirm) button is pressed. The right button has no
        // listener here.
        new AlertDialogBuilder(currentFragment.getContext())
                .setDialog_title("温馨提示")
                .setDialog_message("您是否确认完成问诊?")
                .setDialog_Left("确认").setLeftlistener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored kind must be non-null, since equals is called on it directly. Only
                // the exact string "0" takes the appointment path, and every other value,
                // including an empty string, takes the consultation path.
                if (AppTools.getConsultationKind().equals("0"))
                {
                    // The appointment path closes the record by appointment id. The request is
                    // tagged with the fragment's context.
                    OkHttpUtils.post("https://clinic-api.example/doctor/api/over_appo" + "?appo_id=" + AppTools.getAppo_id())
                            .tag(currentFragment.getContext())
                            .cacheMode(CacheMode.DEFAULT)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        // Success is code "1" here, unlike the check plugins,
                                        // which only act on code "0" as an error. A missing "code"
                                        // key throws into the catch below.
                                        if (object.getString("code").equals("1")) {
                                            // The first argument "qrcf" and the two end strings
                                            // are what CustomizeMessage carries. The middle three
                                            // are fixed filler values.
                                            CustomizeMessage customizeMessage = CustomizeMessage.obtain("qrcf", "诊疗完成","诊断2","诊断3","诊断4", "诊疗完成");
                                            // The message goes to a one-to-one conversation whose
                                            // target id comes from AppTools.getYourID.
                                            Message message = Message.obtain(AppTools.getYourID(), Conversation.ConversationType.PRIVATE, customizeMessage);
                                            // The send is asynchronous. The callbacks only log, so
                                            // a failed send leaves the server record closed with
                                            // no message in the chat and nothing shown to the
                                            // user.
                                            RongIM.getInstance().sendMessage(message, "自定义消息", "自定义消息", new IRongCallback.ISendMessageCallback() {
                                                @Override
                                                public void onAttached(Message message) {
                                                }

                                                @Override
                                                public void onSuccess(Message message) {
                                                    LogUtils.e("发送自定义消息成功");
                                                }

                                                @Override
                                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                                    LogUtils.e("发送自定义消息失败" + errorCode);
                                                }
                                            });

                                        } else {
                                            // A non-"1" code leaves the consultation open and
                                            // shows the server's explanation.
                                            ToastTool.info(object.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // Network or HTTP failures show only the exception text. No
                                    // message is sent.
                                    ToastTool.error(e.getMessage());
                                }
                            });
                }else {
                    // The consultation path closes the record by consultation id on the conapi
                    // endpoint, not by appointment id.
                    OkHttpUtils.post("https://clinic-api.example/doctor/conapi/over_appo" + "?con_id=" + AppTools.getConid())
                            .tag(currentFragment.getContext())
                            .cacheMode(CacheMode.DEFAULT)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        if (object.getString("code").equals("1")) {
                                            CustomizeMessage customizeMessage = CustomizeMessage.obtain("qrcf", "诊疗完成","诊断2","诊断3","诊断4", "诊疗完成");
                                            // The same message content is sent as a GROUP
                                            // conversation message to the id from
                                            // AppTools.getGroup, matching the consultation path.
                                            Message message = Message.obtain(AppTools.getGroup(), Conversation.ConversationType.GROUP, customizeMessage);
                                            RongIM.getInstance().sendMessage(message, "自定义消息", "自定义消息", new IRongCallback.ISendMessageCallback() {
                                                @Override
                                                public void onAttached(Message message) {
                                                }

                                                @Override
                                                public void onSuccess(Message message) {
                                                    LogUtils.e("发送自定义消息成功");
                                                }

                                                @Override
                                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                                    // The error code is appended to the log line, and
                                                    // that log is the only trace of a failed group send.
                                                    LogUtils.e("发送自定义消息失败" + errorCode);
                                                }
                                            });

                                        } else {
                                            ToastTool.info(object.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // A failed request leaves the consultation open and shows the
                                    // exception message.
                                    ToastTool.error(e.getMessage());
                                }
                            });
                }

            }
        }).setDialog_Right("取消")
                .builder()
                .show();

    }

    /**
     * The plugin starts nothing for a result, so this stays empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
