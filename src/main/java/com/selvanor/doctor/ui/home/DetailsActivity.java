/*
 * Loads and shows one item's details, and offers a dial shortcut. startJump packs the item id
 * under "id"; initView reads it back from the intent and asks the presenter for details together
 * with the user's mid, or an empty string when no user is stored. The presenter answers through
 * return_Data, which writes subtitle, price range, province and a remote thumbnail into the bound
 * views. Error callbacks are accepted but produce no UI change.
 */
package com.selvanor.doctor.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.selvanor.doctor.modelbean.DetailsBean;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.home.contract.DetailsContract;
import com.selvanor.doctor.ui.home.presenter.DetailsPresenter;
import com.google.gson.Gson;
import com.veni.tools.LogUtils;
import com.veni.tools.base.ui.JumpOptions;
import com.veni.tools.widget.TitleView;

/**
 * Detail screen; the presenter delivers a DetailsBean to return_Data, which fills the views.
 */
public class DetailsActivity extends BaseActivity<DetailsPresenter> implements DetailsContract.View {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;

    /**
     * The key "id" must match the getStringExtra call in initView; a different key would make the
     * lookup return null.
     */
    public static JumpOptions startJump(String id){
        return new JumpOptions()
                .setBundle("id",id);
    }

    @Override
    public void initPresenter() {
        // Hands this view to the presenter so it can call return_Data later; initView relies on it
        // being done first.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.show_login7);
        toolbarTitleView.setLeftFinish(context);
        userBean= AppTools.getUserBean(context);
        // A logged-out user still triggers the request, with mid sent as "".
        mPresenter.getDetails(userBean == null ? "" : userBean.getMid(), getIntent().getStringExtra("id"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void return_Data(DetailsBean detailsBean) {
        LogUtils.i(new Gson().toJson(detailsBean));
        // Assumes getList() is non-null; every field read below goes through it.
        title.setText(detailsBean.getList().getSubtitle());
        // With minprice 100 and maxprice 200 the label reads "价格：100--200".
        price.setText("价格："+detailsBean.getList().getMinprice()+"--"+detailsBean.getList().getMaxprice());
        address.setText("地址："+detailsBean.getList().getProvince());
        // The thumb value is appended to a fixed base URL, so it must be a relative path; the
        // placeholder shows while loading and the error image on failure, scaled with fitCenter.
        Glide.with(context).load("http://images.example/attachment/" + detailsBean.getList().getThumb())
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_error_imageload)
                        .placeholder(R.mipmap.ic_holder_imageload)
                        .fitCenter()).into(img);
    }

    @OnClick({R.id.commit,R.id.phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only refreshes the cached user; no request is sent from here.
            case R.id.commit:userBean= AppTools.getUserBean(context);break;
            case R.id.phone:
                // ACTION_DIAL opens the dialer with the number filled in and leaves the call to
                // the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "12345678901"));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean success, boolean show) {
    }
}
