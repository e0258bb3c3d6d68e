package com.selvanor.doctor.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvanor.doctor.modelbean.UserBean;
import com.veni.tools.base.mvp.BasePresenter;
import com.veni.tools.base.ui.AlertDialogBuilder;
import com.veni.tools.base.ui.JumpOptions;
import com.veni.tools.util.ActivityTManager;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every screen: sets the layout, binds the views, creates the presenter named by the type
 * argument, then calls initPresenter() and initView().
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    public Activity context;
    public UserBean userBean;
    public P mPresenter;
    public CompositeDisposable mRxManager;
    public AntiShake antiShake;
    private Unbinder unbinder;
    private boolean swipeClose;
    /** X of the touch that started at the left edge, or -1. */
    private float swipeStartX = -1;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityTManager.get().addActivity(this);
        setContentView(getLayoutId());
        // Must follow setContentView, or the views are not there yet to find.
        unbinder = ButterKnife.bind(this);
        mRxManager = new CompositeDisposable();
        antiShake = new AntiShake();
        // Created before initPresenter(), which subclasses use to hand it the view. A screen
        // extending the raw class gets null and must not touch mPresenter.
        mPresenter = newPresenter(this);
        initPresenter();
        initView(savedInstanceState);
    }

    /**
     * An instance of the class given as the first type argument of owner's superclass, or null when
     * there is none (a screen extending the raw base class).
     */
    @SuppressWarnings("unchecked")
    static <T> T newPresenter(Object owner) {
        // Only the direct superclass is read: a screen whose parent is a non-generic subclass of
        // BaseActivity gets null.
        Type type = owner.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A type variable, as in a generic intermediate base, is not a Class and also yields null.
        if (!(arg instanceof Class)) return null;
        try {
            // Needs an accessible no-argument constructor; any failure is rethrown unchecked, so
            // onCreate fails at once.
            return (T) ((Class<?>) arg).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes this screen's subscriptions and leaves the container usable.
        mRxManager.clear();
        unbinder.unbind();
        ActivityTManager.get().removeActivity(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void startActivity(Class<?> cls, JumpOptions options) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(options.getBundle());
        startActivity(intent);
    }

    public void startActivityFinish(Class<?> cls) {
        startActivity(cls);
        finish();
    }

    public AlertDialogBuilder creatDialogBuilder() {
        return new AlertDialogBuilder(context);
    }

    public String getResString(int id) {
        return getString(id);
    }

    /**
     * Lets a swipe to the right that starts within 24dp of the left edge and travels more than a
     * third of the width close this screen.
     */
    public void swipeDragToClose() {
        swipeClose = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeClose) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // 24dp in pixels: at density 3, only a down touch with x under 72 px starts a
                // swipe.
                boolean edge = ev.getX() < 24 * getResources().getDisplayMetrics().density;
                swipeStartX = edge ? ev.getX() : -1;
            } else if (action == MotionEvent.ACTION_UP && swipeStartX >= 0) {
                // On a 1080 px wide screen the finger must end more than 360 px right of where it
                // started.
                boolean far = ev.getX() - swipeStartX > getResources().getDisplayMetrics().widthPixels / 3f;
                swipeStartX = -1;
                if (far) {
                    finish();
                    // Consumed, so views under the finger get no up event from a closing screen.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Translucent status bar; titleView, when given, is padded down by the status bar height.
     */
    public void immersive(View titleView, boolean dark) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (titleView != null) {
            // Looked up by name; when the resource is missing the height is 0 and the padding
            // stays as it was.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            // Adds to the current top padding, so a second call pads the title twice.
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + height,
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
    }
}
