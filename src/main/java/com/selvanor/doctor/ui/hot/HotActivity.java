/*
 * Shows a paged, filterable list of HotBean items with pull-to-refresh and load-more, and opens
 * DetailsActivity for a tapped item. Every request goes through HotPresenter.getHot with the
 * current filter strings, the page as a string, and the title and id extras that match startJump's
 * keys. Refresh, load-more and the three tabs only set page and the filter fields, then ask. The
 * answer arrives in return_Data, which replaces or appends to homeBeanList depending on page, or
 * in onErrorSuccess, which rolls back a failed page.
 */
package com.selvanor.doctor.ui.hot;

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
import com.selvanor.doctor.modelbean.HotBean;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.home.DetailsActivity;
import com.selvanor.doctor.ui.hot.contract.HotContract;
import com.selvanor.doctor.ui.hot.presenter.HotPresenter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.LogUtils;
import com.veni.tools.base.ui.JumpOptions;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class HotActivity extends BaseActivity<HotPresenter> implements HotContract.View {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds every item loaded since the last page-1 response; the adapter is given this whole list
     * each time, not only the new page.
     */
    private List<HotBean.ListBean> homeBeanList = new ArrayList<>();
    private BaseQuickAdapter<HotBean.ListBean, BaseViewHolder> homeAdapter;
    /**
     * One-based page counter, sent as a string; 1 means the next response replaces the list,
     * anything higher means it is appended.
     */
    private int page = 1;

    /**
     * The current filter is reused by refresh and load-more, and only the tab handlers change it. It
     * starts as the first load's filter, 推荐.
     */
    private String isrecommand = "1";
    /**
     * Forms a flag pair with isrecommand: 推荐 sends 1/0, while 热度 and 销量 both send 0/1.
     */
    private String ishot = "0";
    /**
     * Sort key sent with each request: minprice for the first two tabs, salesreal for 销量.
     */
    private String order = "minprice";

    /**
     * Builds the launch options for this screen; the title and id keys match the extras read and
     * passed along in every getHot call here.
     */
    public static JumpOptions startJump(String title,String id) {
        return new JumpOptions().setBundle("title", title).setBundle("id", id);
    }

    @Override
    public void initPresenter() {
        // Registers this activity with the presenter as its HotContract.View, the target of
        // return_Data and onErrorSuccess.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.trade);

        // Each row shows the thumbnail, title, subtitle and market price; a tap on home_item_ll
        // opens DetailsActivity with that item's id.
        homeAdapter = new BaseQuickAdapter<HotBean.ListBean, BaseViewHolder>(R.layout.fragment_home_item2) {
            @Override
            protected void convert(BaseViewHolder helper, final HotBean.ListBean item) {
                ImageView imageView = helper.getView(R.id.picture);
                Glide.with(context)
                        .load(item.getThumb())
                        .apply(new RequestOptions()
                                .error(R.mipmap.ic_error_imageload)
                                .placeholder(R.mipmap.ic_holder_imageload)
                                .fitCenter())
                        .into(imageView);
                helper.setText(R.id.title, item.getTitle());
                helper.setText(R.id.content, item.getSubtitle());
                helper.setText(R.id.price, item.getMarketprice());
                helper.setOnClickListener(R.id.home_item_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the user from AppTools into the inherited userBean field before
                        // navigating; the details screen receives only the item id.
                        userBean = AppTools.getUserBean(context);
                        startActivity(DetailsActivity.class, DetailsActivity.startJump(item.getId()));

                    }
                });
            }
        };

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter goes up before the request, so load-more asks for the next page and
                // return_Data appends because page is no longer 1.
                page++;
                // Example: on page 2 with the 销量 filter, this sends 0, 1, salesreal, 3.
                mPresenter.getHot(isrecommand, ishot, order, page + "",getIntent().getStringExtra("title"),getIntent().getStringExtra("id"));
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched back on at every refresh, before the first page is
                // requested again.
                refreshLayout.setEnableLoadMore(true);
                // Resetting to 1 makes return_Data clear the list before adding the fresh
                // results.
                page = 1;
                mPresenter.getHot(isrecommand, ishot, order, page + "",getIntent().getStringExtra("title"),getIntent().getStringExtra("id"));
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        homeAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Inflated with no parent; the adapter shows it while the list is empty.
        View view = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        homeAdapter.setEmptyView(view);
        recyclerView.setAdapter(homeAdapter);
        // The first load passes literal values, the same as the fields' initial values; the fields
        // keep them until a tab is tapped.
        mPresenter.getHot("1", "0", "minprice", page + "",getIntent().getStringExtra("title"),getIntent().getStringExtra("id"));
    }

    @OnClick({R.id.one, R.id.two, R.id.three})
    public void onViewClicked(View view) {
        // Each tab restarts at page 1, so its list replaces the old one, and stores its filter so
        // later refresh and load-more reuse it, then requests.
        page = 1;
        switch (view.getId()) {
            case R.id.one://推荐
                isrecommand = "1";
                ishot = "0";
                order = "minprice";
                // Sends literals equal to the fields just set, so a later refresh repeats exactly
                // this request.
                mPresenter.getHot("1", "0", "minprice", page + "",getIntent().getStringExtra("title"),getIntent().getStringExtra("id"));
                break;
            case R.id.two://热度
                isrecommand = "0";
                ishot = "1";
                order = "minprice";
                mPresenter.getHot("0", "1", "minprice", page + "",getIntent().getStringExtra("title"),getIntent().getStringExtra("id"));
                break;
            case R.id.three://销量
                isrecommand = "0";
                ishot = "1";
                order = "salesreal";
                mPresenter.getHot("0", "1", "salesreal", page + "",getIntent().getStringExtra("title"),getIntent().getStringExtra("id"));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot2;
    }

    @Override
    public void return_Data(HotBean body) {
        LogUtils.i(new Gson().toJson(body));
        // Example: after pages 1 and 2 of ten items each the list holds 20; a refresh returns page
        // 1 and it drops back to that page's ten.
        if (page == 1) {
            homeBeanList.clear();
        }
        homeBeanList.addAll(body.getList());
        // Both finish calls run for every response, so whichever indicator started the request is
        // stopped.
        homeAdapter.replaceData(homeBeanList);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onErrorSuccess(int code, String message, boolean success, boolean isShowToast) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more asks for the same page next time.
        if (page > 1) {
            // Example: load-more raised page from 2 to 3 and then failed, so page goes back to 2
            // and the next load-more asks for 3 again; page 1 is never lowered.
            page--;
        }
        if (isShowToast && !success) {
            ToastTool.error(message);
        }
    }
}
