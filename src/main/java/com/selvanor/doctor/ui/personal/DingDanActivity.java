/*
 * Shows a pull-to-refresh list of goods rows, each with a thumbnail, title and price, requested
 * page by page through DingdanPresenter. A status is chosen from four views. The refresh listener
 * and onViewClicked share the page and status fields. Refresh resets page to 1 and load-more
 * raises it. Each filter click sets status to a value from 0 to 3 and restarts at page 1. All
 * three request paths send the stored user's mid with page and status converted to strings.
 * Results and failures come back to return_Data and onErrorSuccess, and each of these ends both
 * loading states.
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.tools.HomeBean;
import com.selvanor.doctor.ui.personal.contract.DingdanContract;
import com.selvanor.doctor.ui.personal.presenter.DingdanPresenter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.LogUtils;
import com.veni.tools.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class DingDanActivity extends BaseActivity<DingdanPresenter> implements DingdanContract.View {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    private List<HomeBean.GoodsBean> homeBeanList = new ArrayList<>();
    private BaseQuickAdapter<HomeBean.GoodsBean, BaseViewHolder> homeAdapter;
    /**
     * Sent with each request as a string. For example, after a refresh and two load-mores it is
     * sent as "3".
     */
    private int page = 1;
    /**
     * Status filter sent with every request. Only onViewClicked changes it, and it starts at 0,
     * the same value the a view selects.
     */
    private int status = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dingdan;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.show_login8);
        toolbarTitleView.setLeftFinish(context);

        // Read once here. Every request below takes the mid from this field at the moment it is
        // sent.
        userBean = AppTools.getUserBean(context);
        // convert fills only the image, title and price, so rows on this screen have no click
        // action.
        homeAdapter = new BaseQuickAdapter<HomeBean.GoodsBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, HomeBean.GoodsBean item) {
                ImageView image = helper.getView(R.id.picture);
                Glide.with(context)
                        .load(item.getThumb())
                        .apply(new RequestOptions().error(R.mipmap.ic_error_imageload).placeholder(R.mipmap.ic_holder_imageload).fitCenter())
                        .into(image);
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.price, item.getPrice());
            }
        };
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // page is raised before the request, so the first load-more after a refresh asks
                // for page 2.
                mPresenter.getDingdan(userBean == null ? "" : userBean.getMid(), page + "", status + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                homeSmartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                // The current status is kept, so pulling down reloads the selected filter from
                // page 1.
                mPresenter.getDingdan(userBean == null ? "" : userBean.getMid(), page + "", status + "");
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        homeRecyclerView.setAdapter(homeAdapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        homeAdapter.setEmptyView(emptyView);
    }

    @Override
    public void return_Data(Object s) {
        // Logs the result as JSON, then ends whichever loading state started the request.
        LogUtils.i(new Gson().toJson(s));
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean success, boolean show) {
        // On failure only the loading states end, and the list keeps its current rows.
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
    }

    /**
     * The a view sets status 0, b sets 1, c sets 2 and d sets 3.
     */
    @OnClick({R.id.a, R.id.b, R.id.c, R.id.d})
    public void onViewClicked(View view) {
        // Each filter view restarts at page 1 with its status, then asks for that list.
        switch (view.getId()) {
            case R.id.a:
                page = 1;
                status = 0;
                break;
            case R.id.b:
                page = 1;
                status = 1;
                break;
            case R.id.c:
                page = 1;
                status = 2;
                break;
            case R.id.d:
                page = 1;
                status = 3;
                break;
        }
        // Sent directly rather than through the refresh layout, so a filter change starts no
        // refresh header. Its result still arrives at return_Data.
        mPresenter.getDingdan(userBean == null ? "" : userBean.getMid(), page + "", status + "");
    }
}
