/*
 * Adds a chat input-bar plugin for confirming a prescription. A tap posts the appointment id to
 * the patient-confirm endpoint. On a reply with code "1", it sends a "ghcg" CustomizeMessage in
 * the private conversation and then opens the order page for that appointment in WebViewActivity.
 * Any other code shows the server's "msg" as an info toast. Parse errors are only printed, and
 * request failures show the exception message.
 */
package com.selvanor.doctor.ui.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.selvanor.doctor.R;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.WebViewActivity;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.StringCallback;
import com.veni.tools.LogUtils;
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

public class MyPlugin3 implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_wancheng);
    }

    @Override
    public String obtainTitle(Context context) {
        return "确认处方";
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {
        // No dialog guards this request, so each tap posts it again.
        OkHttpUtils.post("https://clinic-api.example/doctor/api/patient_confirm_prescribe" + "?appo_id=" + AppTools.getAppo_id())
                .tag(currentFragment.getContext())
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // Both the message and the page launch depend on this code. A reply
                            // without "code" throws into the catch, and neither happens.
                            if (object.getString("code").equals("1")) {
                                // The type string "ghcg" is passed first, the confirmation text is
                                // repeated as the last argument, and the middle three strings are
                                // fixed filler.
                                CustomizeMessage customizeMessage = CustomizeMessage.obtain("ghcg", "患者已确认处方","诊断2","诊断3","诊断4", "患者已确认处方");
                                // The message goes to a one-to-one conversation whose target id
                                // comes from AppTools.getYourID.
                                Message message = Message.obtain(AppTools.getYourID(), Conversation.ConversationType.PRIVATE, customizeMessage);
                                // Sending is asynchronous, and its result is only logged. The
                                // order page below opens right after the send is started, without
                                // waiting for it to succeed.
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
                                // The order page is opened with the same appointment id that was
                                // confirmed, so the two stay tied to one appointment.
                                WebViewActivity.startActivity(currentFragment.getContext(), "https://clinic-api.example/index.php/patient/prescribe/sup_order" + "?appo_id=" + AppTools.getAppo_id());
                            } else {
                                // A non-"1" code skips both the message and the page, and only the
                                // server's text is shown.
                                ToastTool.info(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or HTTP errors reach the user only as the exception message.
                        ToastTool.error(e.getMessage());
                    }
                });
    }

    /**
     * The web page is launched without a request code, so this has nothing to handle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
