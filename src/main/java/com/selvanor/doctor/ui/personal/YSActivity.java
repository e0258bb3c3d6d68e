/*
 * Shows a two-column grid of experts fetched page by page from YSPresenter, and opens a private
 * chat with the one the user confirms. The caller's type string arrives as the "id" intent extra,
 * set by startJump. That string goes to getYS, with the current page number as a string, on the
 * first load, on pull-to-refresh and on load-more. Results come back through return_Data and
 * failures through onErrorSuccess; both end the refresh and load-more animations. The page field
 * is shared by these paths: refresh sets it to 1, load-more raises it before asking, and the
 * callbacks read it to decide whether to replace or append.
 */
package com.selvanor.doctor.ui.personal;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvanor.doctor.R;
import com.selvanor.doctor.base.BaseActivity;
import com.selvanor.doctor.modelbean.YSBean;
import com.selvanor.doctor.tools.AppTools;
import com.selvanor.doctor.ui.personal.contract.YSContract;
import com.selvanor.doctor.ui.personal.presenter.YSPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veni.tools.base.ui.JumpOptions;
import com.veni.tools.util.ToastTool;
import com.veni.tools.widget.TitleView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class YSActivity extends BaseActivity<YSPresenter> implements YSContract.View {
    @BindView(R.id.toolbar_title_view)
    TitleView toolbarTitleView;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_smart_refresh_layout)
    SmartRefreshLayout homeSmartRefreshLayout;

    private BaseQuickAdapter<YSBean, BaseViewHolder> homeAdapter;
    /**
     * Every page received so far, in arrival order; this is the list handed to the adapter.
     */
    private List<YSBean> homeBeanList = new ArrayList<>();
    /**
     * Page last requested, counted from 1, so the first screen is page 1.
     */
    private int page = 1;

    /**
     * Stores type under the "id" key, which initView reads back with getStringExtra for every
     * request.
     */
    public static JumpOptions startJump(String type) {
        return new JumpOptions().setBundle("id", type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zuji;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitleView.setTitle("选择专家");
        toolbarTitleView.setLeftFinish(context);
        userBean = AppTools.getUserBean(context);
        // Each cell loads the avatar with 20-pixel rounded corners and centre crop, falling back
        // to R.mipmap.icon on error, and shows title and dtitle joined with no separator.
        homeAdapter = new BaseQuickAdapter<YSBean, BaseViewHolder>(R.layout.fragment_home_item) {
            @Override
            protected void convert(BaseViewHolder helper, YSBean item) {
                ImageView imageView = helper.getView(R.id.picture);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).centerCrop();
                Glide.with(context).load("http://doctor.example" + item.getHead_img()).apply(options).error(R.mipmap.icon).into(imageView);
                helper.setText(R.id.name, item.getRealname());
                helper.setText(R.id.name2, item.getTitle() + item.getDtitle());
                helper.setOnClickListener(R.id.home_item_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm dialog shows the expert's description; only the left button
                        // gets a listener, which starts the chat, and the right button gets none
                        // here.
                        creatDialogBuilder().setDialog_title("是否沟通此专家?")
                                .setDialog_message("简介：" + item.getDescription())
                                .setDialog_Left("确定").setLeftlistener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Caches the expert's name and avatar (the same full URL as the grid's)
                                // under user_id so the chat screen can show them; this side of the chat
                                // is the logged-in user.
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(item.getUser_id(), item.getRealname(), Uri.parse("http://doctor.example" + item.getHead_img())));
                                // The current user is sent as mid and nickname with no avatar;
                                // with no stored user bean the current info is set to null.
                                RongIM.getInstance().setCurrentUserInfo(userBean == null ? null : new UserInfo(userBean.getMid(), userBean.getNickname(), null));
                                // The chat is keyed by the expert's user_id, with the real name as
                                // its title.
                                RongIM.getInstance().startPrivateChat(context, item.getUser_id(), item.getRealname());
                            }
                        }).setDialog_Right("取消").builder().show();
                    }
                });
            }
        };
        homeSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request so that return_Data sees a page above 1 and appends;
                // after page 1, for example, the next pull sends "2".
                page++;
                mPresenter.getYS(getIntent().getStringExtra("id"), page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Load-more is switched back on and page is reset to 1, so the reply replaces the
                // list instead of being appended.
                homeSmartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                mPresenter.getYS(getIntent().getStringExtra("id"), page + "");
            }
        });
        homeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        homeAdapter.openLoadAnimation();
        homeRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        homeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The default call zeroes the rect before the left offset is set.
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Only the right column gets a gap: positions 0, 2 and 4 give 0 % 2 * 20 = 0, and
                // positions 1 and 3 give 20 pixels on the left.
                outRect.left = (position % 2) * 20;
            }
        });
        homeRecyclerView.setAdapter(homeAdapter);
        View view = LayoutInflater.from(context).inflate(R.layout.v_layout_empty_view, null, false);
        // The adapter shows this view while it holds no items.
        homeAdapter.setEmptyView(view);
        // The first load runs last, after the adapter is built and attached, because return_Data
        // writes straight into homeAdapter.
        mPresenter.getYS(getIntent().getStringExtra("id"), page + "");
    }

    @Override
    public void return_Data(List<YSBean> homeBeanList) {
        // Page 1 replaces the adapter's contents; a later page (load-more) is appended to them.
        if (page == 1) {
            this.homeBeanList.clear();
        }
        this.homeBeanList.addAll(homeBeanList);
        // The adapter is given the whole accumulated list each time, so a page-3 reply leaves
        // pages 1 to 3 on screen.
        homeAdapter.replaceData(this.homeBeanList);
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onErrorSuccess(int code, String msg, boolean success, boolean show) {
        homeSmartRefreshLayout.finishRefresh();
        homeSmartRefreshLayout.finishLoadMore();
        // A failed load-more asks for the same page next time.
        if (page > 1) {
            // For example, load-more moves page from 2 to 3; if page 3 fails, page goes back to 2,
            // so the next pull sends "3" again. A failed page 1 stays at 1.
            page--;
        }
        ToastTool.error(msg);
    }
}
