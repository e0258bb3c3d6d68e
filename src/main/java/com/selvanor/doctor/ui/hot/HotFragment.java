/*
 * Shows the same paged HotBean list inside a fragment with a fixed filter of 1, 0 and minprice,
 * and opens DetailsActivity for a tapped item. Refresh, load-more and the first load call the
 * four-argument HotPresenter.getHot, and only the page changes between calls. return_Data clears
 * homeBeanList for page 1 and appends otherwise, and onErrorSuccess steps page back after a failed
 * load-more. The list and the page counter are the state these paths share.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseFragment;
import com.selvanor.doctor.modelbean.HotBean;
import com.selvanor.doctor.modelbean.UserBean;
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
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment<HotPresenter> implements HotContract.View {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Accumulates all loaded pages; the adapter receives the whole list each time.
     */
    private List<HotBean.ListBean> homeBeanList = new ArrayList<>();
    private BaseQuickAdapter<HotBean.ListBean, BaseViewHolder> homeAdapter;
    /**
     * One-based; a value of 1 makes the next response replace the list.
     */
    private int page = 1;
    /**
     * Set from AppTools on each item tap.
     */
    private UserBean userBean;

    @Override
    public void initPresenter() {
        // Registers this fragment with the presenter as its HotContract.View.
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle(R.string.trade);
        // Hides the left icon and the left text of the title bar.
        toolbarTitleView.setLeftIconVisibility(false);
        toolbarTitleView.setLeftTextVisibility(false);
        // Rows bind the thumbnail, title, subtitle and market price; a tap on home_item_ll opens
        // DetailsActivity with the item's id.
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
                        userBean = AppTools.getUserBean(context);
                        startActivity(DetailsActivity.class, DetailsActivity.startJump(item.getId()));

                    }
                });
            }
        };

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter goes up before the request, so the next page is appended.
                page++;
                // Example: from page 1, a load-more sends page "2".
                mPresenter.getHot("1", "0", "minprice", page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is enabled again before page 1 is requested.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                mPresenter.getHot("1", "0", "minprice", page + "");
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        homeAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Inflated with no parent and shown by the adapter while the list is empty.
        View view = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        homeAdapter.setEmptyView(view);
        recyclerView.setAdapter(homeAdapter);
        // The first request uses the same fixed filter as refresh and load-more, with page still
        // at 1.
        mPresenter.getHot("1", "0", "minprice", page + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public void return_Data(HotBean body) {
        LogUtils.i(new Gson().toJson(body));
        // Example: pages 1 to 3 of ten items give 30 rows; a refresh that returns page 1 brings
        // the list back to ten.
        if (page == 1) {
            homeBeanList.clear();
        }
        homeBeanList.addAll(body.getList());
        homeAdapter.replaceData(homeBeanList);
        // Both indicators are finished on every response, whichever one started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onErrorSuccess(int code, String message, boolean success, boolean isShowToast) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more asks for the same page next time.
        if (page > 1) {
            // Example: page 4 fails and drops to 3, so the next load-more retries 4; page 1 stays
            // at 1.
            page--;
        }
        // A toast is shown only when one was requested and success is false.
        if (isShowToast && !success) {
            ToastTool.error(message);
        }
    }
}
