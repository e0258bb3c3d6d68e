package com.selvanor.doctor.api;

import com.veni.tools.base.mvp.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observer of the presenters' API calls: results and failures reach the subclass only while the
 * presenter still has its view. A failure carries the HTTP status, or -1 when there is none, and the
 * server's "msg" when its answer has one.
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
        // A result that arrives after the presenter lost its view is dropped, so a closed screen
        // is never touched.
        if (presenter.mView != null) {
            _onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.mView != null) {
            // Network and parse failures carry no status and report -1.
            int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
            onErrorSuccess(code, message(e), false);
        }
    }

    private static String message(Throwable e) {
        if (e instanceof HttpException) {
            try {
                // A refusal body such as {"msg":"wrong code"} yields "wrong code"; a JSON body
                // without msg keeps the exception message.
                return new JSONObject(((HttpException) e).response().errorBody().string()).optString("msg", e.getMessage());
            } catch (IOException | JSONException notJson) {
                // the refusal has no readable JSON body: its status line stands
            }
        }
        return e.getMessage();
    }

    @Override
    public void onComplete() {
    }
}
