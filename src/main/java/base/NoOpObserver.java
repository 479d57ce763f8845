package base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer for a call whose result and error nobody needs. */
public class NoOpObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
