/*
 * Opens a top-anchored, full-width dialog that lists health entries fetched from a remote
 * endpoint. The constructor styles the window, attaches a one-line-per-item adapter to the
 * RecyclerView, then posts the request. On success the JSON "info" array is flattened into
 * "title:value" strings and swapped into the adapter; parse or network failures only show a toast,
 * leaving the list empty.
 */
package com.selvanor.doctor.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.doctor.R;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.StringCallback;
import com.veni.tools.util.ToastTool;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareDialog extends Dialog {
    private BaseQuickAdapter<String,BaseViewHolder> adapter;
    public ShareDialog(@NonNull Context context) {
        super(context, R.style.mdialog);
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_share,null);
        // The 80 is in pixels, not dp, so the gap above the list differs by screen density.
        getWindow().getDecorView().setPadding(0, 80, 0, 0);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.TOP);  // 把window设置在顶部
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // Lookup has to follow setContentView; before it the dialog has no content and this
        // returns null.
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        adapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_con){
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.title,item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Filled only inside the async callback; the lambda-free anonymous class can capture it
        // because it is never reassigned.
        List<String> list=new ArrayList<>();
        OkHttpUtils
                .post("http://doctor-api.example/doctor/api/get_health?appo_id=90")
                .tag(context)
                .cacheMode(CacheMode.DEFAULT)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONArray jsonArray=new JSONObject(s).getJSONArray("info");
                            for(int i=0;i<jsonArray.length();i++){
                                // For an element {"title":"A","value":"1"} this adds "A:1";
                                // getString throws JSONException when either key is absent.
                                list.add(jsonArray.getJSONObject(i).getString("title")+":"+jsonArray.getJSONObject(i).getString("value"));
                            }
                            // Reached only when every element parsed, so a failure partway drops
                            // the rows gathered so far and the list stays as it was.
                            adapter.replaceData(list);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastTool.error(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // e may carry a null message, in which case the toast gets null text.
                        ToastTool.error(e.getMessage());
                    }
                });
    }
}
