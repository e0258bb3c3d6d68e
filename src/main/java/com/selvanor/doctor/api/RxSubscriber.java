package com.selvanor.doctor.api;

import com.veni.tools.base.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of the presenters' API calls: results and failures reach the subclass only while the
 * presenter still has its view. A failure carries the HTTP status, or -1 when there is none.
 */
public abstract class RxSubscriber<T> implements Observer<T> {
    private final BasePresenter presenter;

    public RxSubscriber(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public abstract void _onNext(T t);

    public abstract void onErrorSuccess(int code, String message, boolean success);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (presenter.mView != null) {
            _onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.mView != null) {
            int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
            onErrorSuccess(code, e.getMessage(), false);
        }
    }

    @Override
    public void onComplete() {
    }
}
