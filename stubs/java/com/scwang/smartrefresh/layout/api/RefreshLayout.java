// Stand-in for com.scwang.smartrefresh (SmartRefreshLayout 1.x): what listeners see of the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
