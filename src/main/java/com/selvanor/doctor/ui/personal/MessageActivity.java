/*
 * Shows a list of goods cards with pull-to-refresh and load-more, and asks ZujPresenter for data
 * through getZuj with the current user's mid, or "" when no user is stored. The presenter answers
 * through return_Data or onErrorSuccess, and both stop the refresh and load-more indicators.
 * initView creates the adapter, reads the user and wires the refresh listener. The presenter's
 * view must be set in initPresenter before any request is made.
 */
package com.selvanor.doctor.ui.personal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.tools.HomeBean;
import com.selvanor.doctor.ui.home.DetailsActivity;
import com.selvanor.doctor.ui.personal.contract.ZujContract;
import com.selvanor.doctor.ui.personal.presenter.ZujPresenter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.LogUtils;
import com.veni.tools.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<ZujPresenter>
        implements ZujContract.View{

    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    /**
     * Created in initView, so it is null before that runs; each GoodsBean is bound to one
     * fragment_home_item row.
     */
    private BaseQuickAdapter<HomeBean.GoodsBean, BaseViewHolder> homeAdapter;
    private List<HomeBean.GoodsBean> homeBeanList = new ArrayList<>();
    /**
     * Paging counter: set back to 1 on every pull-to-refresh and raised by one on every load-more.
     */
    private int page = 1;



    @Override
    public int getLayoutId() {
        return R.layout.activity_zuji;
    }
    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so that results come back through
        // return_Data and onErrorSuccess.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.trade);
        toolbarTitleView.setLeftFinish(context);
        // The user is read once here; both refresh callbacks use its mid, or an empty string when
        // it is null.
        userBean = AppTools.getUserBean(context);
        homeAdapter = new BaseQuickAdapter<HomeBean.GoodsBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, HomeBean.GoodsBean item) {
                ImageView ivImg = helper.getView(R.id.picture);
                // A placeholder image shows while the thumbnail loads, and an error image shows if
                // it fails.
                Glide.with(context).load(item.getThumb())
                        .apply(new RequestOptions().error(R.mipmap.ic_error_imageload)
                                .placeholder(R.mipmap.ic_holder_imageload)
                                .fitCenter())
                        .into(ivImg);
                helper.setText(R.id.title,item.getTitle());
                helper.setText(R.id.price,item.getPrice());
                // The listener sits on the whole row, so a tap anywhere on it opens
                // DetailsActivity for that item's gid.
                helper.setOnClickListener(R.id.home_item_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored user is read again on each tap, so a user saved after
                        // initView is picked up before navigating.
                        userBean = AppTools.getUserBean(context);
                        startActivity(DetailsActivity.class,DetailsActivity.startJump(item.getGid()));
                    }
                });
            }
        };
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is advanced before the request goes out. A load-more on page 1 asks
                // with page at 2.
                page++;
                mPresenter.getZuj(userBean == null ? "" : userBean.getMid());
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Load-more is turned back on here, and paging starts again from page 1.
                homeSmartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                mPresenter.getZuj(userBean == null ? "" : userBean.getMid());
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
        // The view is inflated with no parent; the adapter shows it in place of rows while the
        // list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view,null,false);
        homeAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean success, boolean show) {
        // Either gesture may have started the request, so both indicators are stopped.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void return_Data(Object data) {
        // The payload is turned into JSON with Gson only to be logged.
        LogUtils.i(new Gson().toJson(data));
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
    }

}
