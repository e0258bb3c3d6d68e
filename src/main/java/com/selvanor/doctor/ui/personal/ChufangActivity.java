/*
 * Shows a pull-to-refresh list of goods rows, each with a thumbnail, title and price, and opens
 * DetailsActivity for a row's gid when that row is tapped. initView sets up the adapter, the
 * refresh listener, the layout manager and an empty view. Refresh and load-more both ask
 * ZujPresenter for data by the stored user's mid. The presenter reports back through return_Data
 * or onErrorSuccess, and each of these ends both loading states. ChufangActivity_ViewBinding fills
 * the three annotated view fields.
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

/**
 * Implements ZujContract.View so that initPresenter can hand this activity to the presenter as the
 * receiver of its results.
 */
public class ChufangActivity extends BaseActivity<ZujPresenter> implements ZujContract.View {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    private List<HomeBean.GoodsBean> homeBeanList = new ArrayList<>();
    private BaseQuickAdapter<HomeBean.GoodsBean, BaseViewHolder> homeAdapter;
    /**
     * Holds 1 after a refresh and goes up by one on each load-more. For example, a refresh
     * followed by two load-mores leaves it at 3.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zuji;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view, so results from getZuj can reach
        // return_Data and onErrorSuccess.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("处方");
        toolbarTitleView.setLeftFinish(context);

        // The user is read once here. Each request reads userBean again when it is sent, so a
        // later reassignment, such as the one in the row click, changes the mid that is used.
        userBean = AppTools.getUserBean(context);
        // Each row inflates fragment_home_item. The adapter calls convert for every position it
        // binds, with that position's GoodsBean.
        homeAdapter = new BaseQuickAdapter<HomeBean.GoodsBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, HomeBean.GoodsBean item) {
                ImageView image = helper.getView(R.id.picture);
                // Glide loads the thumbnail into the row image. It shows the holder drawable while
                // loading and the error drawable if the load fails, scaled with fitCenter.
                Glide.with(context)
                        .load(item.getThumb())
                        .apply(new RequestOptions().error(R.mipmap.ic_error_imageload).placeholder(R.mipmap.ic_holder_imageload).fitCenter())
                        .into(image);
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.price, item.getPrice());
                // The listener is set again on every bind, so a recycled row opens the item it
                // shows now, not the item it showed before.
                helper.setOnClickListener(R.id.home_item_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads the stored user before leaving, so the next refresh or load-more
                        // sends whichever mid is stored then.
                        userBean = AppTools.getUserBean(context);
                        // Opens DetailsActivity with the value that DetailsActivity.startJump
                        // builds from this item's gid.
                        startActivity(DetailsActivity.class, DetailsActivity.startJump(item.getGid()));
                    }
                });
            }
        };
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves the page counter up by one. Refresh puts it back to 1. The
                // presenter asks for the user's whole list by mid alone.
                page++;
                // If no user is stored, an empty string is sent in place of the mid.
                mPresenter.getZuj(userBean == null ? "" : userBean.getMid());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more back on whenever the list is reloaded, in case it had been
                // disabled.
                homeSmartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                mPresenter.getZuj(userBean == null ? "" : userBean.getMid());
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Makes rows animate as the adapter shows them.
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
        // The empty view is inflated with no parent. The adapter shows it in place of rows
        // whenever its data list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        homeAdapter.setEmptyView(emptyView);
    }

    @Override
    public void return_Data(Object s) {
        // Logs the result as JSON, serialized with Gson.
        LogUtils.i(new Gson().toJson(s));
        // Ends both refresh and load-more, because this callback cannot tell which of the two
        // started the request.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean success, boolean show) {
        // The code, message and flags go unused. Only the loading states are ended, so the list
        // keeps what it already showed.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
    }
}
