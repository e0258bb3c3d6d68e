// Stand-in for com.scwang.smartrefresh (SmartRefreshLayout 1.x): holds one content view; a vertical
// drag of more than 100px starting where the content cannot scroll further calls onRefresh (down)
// or onLoadMore (up). The header is shown above the content while refreshing.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Nothing moves while a finger drags: the content is not shifted and the header stays hidden until
 * release. The real layout pulls the header and content along with the finger.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int TRIGGER = 100;
    private final int touchSlop;
    private OnRefreshLoadMoreListener listener;
    private ClassicsHeader header;
    private boolean enableLoadMore = true;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Sets the finished text and hides the header in the same step, so that text is never
        // seen. The real layout shows the finished state briefly before collapsing the header.
        showHeader("刷新完成", false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Empty body: there is no footer to reset here, unlike the real layout, which shows a
        // load-more footer and hides it when loading finishes.
        return this;
    }

    private void showHeader(String state, boolean visible) {
        if (header != null) {
            ((TextView) header.getChildAt(0)).setText(state);
            header.setVisibility(visible ? VISIBLE : GONE);
            requestLayout();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0;
        int height = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        if (header != null) {
            measureChild(header, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        if (header != null && header.getVisibility() == VISIBLE) {
            top = header.getMeasuredHeight();
            header.layout(0, 0, r - l, top);
        }
        View content = content();
        if (content != null) {
            content.layout(0, top, content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    /** 1: a pull down at the top, -1: a pull up at the bottom (if load-more is on), 0: neither. */
    private int direction(float dy, int min) {
        View content = content();
        if (content == null) {
            return 0;
        }
        if (dy > min && !content.canScrollVertically(-1)) {
            return 1;
        }
        // Load-more starts only from an upward drag at the bottom; the real layout by default also
        // starts it by itself when the list is scrolled to its end.
        if (dy < -min && enableLoadMore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = direction(dy, touchSlop) != 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    int direction = direction(dy, TRIGGER);
                    if (direction == 1) {
                        showHeader("正在刷新...", true);
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else if (direction == -1 && listener != null) {
                        listener.onLoadMore(this);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }
}
