/*
 * Adds a chat input-bar plugin with its own icon and title which, when tapped, asks the server
 * whether the diagnosis page may be opened for the current appointment. The tap posts the
 * appointment id with type=1 to the check endpoint. The JSON reply is read in the success
 * callback: an "is_diagnosis" flag of "1" under "info" opens the diagnosis page in
 * WebViewActivity, and a "code" of "0" shows the server's "msg" as an error toast. JSON parse
 * failures are only printed, and network failures become an error toast.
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
import com.veni.tools.util.ToastTool;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_zhenduan);
    }

    @Override
    public String obtainTitle(Context context) {
        return "诊断";
    }

    @Override
    public void onClick(final Fragment currentFragment, RongExtension extension) {
        // The query is built by string concatenation, and type=1 picks this check; the
        // prescription plugin sends type=2 to the same endpoint. The request is tagged with the
        // hosting activity.
        OkHttpUtils.post("https://clinic-api.example/doctor/api/check_button" + "?appo_id=" + AppTools.getAppo_id() + "&type=1")
                .tag(currentFragment.getActivity())
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            JSONObject object = new JSONObject(s);
                            // This check and the code check below are independent. A reply whose
                            // info.is_diagnosis is "1" and whose code is "0" both opens the page
                            // and shows the toast. A reply without "info" goes straight to the
                            // code check.
                            if (object.has("info") && object.getJSONObject("info").getString("is_diagnosis").equals("1"))
                            {
                                WebViewActivity.startActivity(currentFragment.getContext(), "https://clinic-api.example/index.php/doctor/Prescription/disgnosis" +
                                        "?appo_id=" + AppTools.getAppo_id());
                            }
                            // A reply with no "code" key throws here, after the page may already
                            // have been opened. The exception is caught below and only printed, so
                            // the user sees nothing.
                            if (object.getString("code").equals("0")) {
                                ToastTool.error(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport or HTTP failures surface only as the exception message in a
                        // toast.
                        ToastTool.error(e.getMessage());
                    }
                });

    }

    /**
     * Nothing is started for a result here, so this callback has no work.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
