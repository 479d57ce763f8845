package network;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.dialog.click.DialogDispatcher;

import com.cb.http.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one reply of the backend. Every reply, success or error code, goes to onSuccess and
 * onResponse (a subclass overrides one of them); a failed transport goes to onError, which by default
 * hands it to onFailure. The extra is what the caller attached to the request, if anything; when it is a Bundle,
 * an error code of the reply opens the pop-up of that code with it (DialogDispatcher; "isFilter" keeps it shut).
 */
public abstract class ResponseCallback<T> implements Observer<BaseResponse<T>> {
    private final Object extra;

    public ResponseCallback() {
        this(null);
    }

    public ResponseCallback(Object extra) {
        this.extra = extra;
    }

    public Object getExtra() {
        return extra;
    }

    public void onSuccess(BaseResponse<T> response) {
    }

    public void onResponse(BaseResponse<T> response) {
    }

    public void onFailure(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (extra instanceof Bundle && response != null && !response.isSuccess()) {
            DialogDispatcher.showDialogForCode((Bundle) extra, response.getErrorCode());
        }
        onSuccess(response);
        onResponse(response);
    }

    @Override
    public void onError(@Nullable Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }
}
