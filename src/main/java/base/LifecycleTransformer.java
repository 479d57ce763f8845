/*
 * Adds lifecycle binding to ThreadTransformer's thread switching: takeUntil cuts the threaded
 * stream short on a signal that fires at ON_DESTROY, or at once if the lifecycle is already
 * destroyed.
 */
package base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rx.ThreadTransformer;

/**
 * ThreadTransformer that also ends the call when the lifecycle is destroyed, so no result reaches a
 * screen that is gone. A null lifecycle binds nothing.
 */
public class LifecycleTransformer<T> extends ThreadTransformer<T> {
    private final Lifecycle lifecycle;

    public LifecycleTransformer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Observable.wrap turns the parent's ObservableSource back into an Observable so that
        // takeUntil can be chained on it.
        Observable<T> threaded = Observable.wrap(super.apply(upstream));
        return lifecycle == null ? threaded : threaded.takeUntil(destroyed(lifecycle));
    }

    private static Observable<Boolean> destroyed(Lifecycle lifecycle) {
        return Observable.<Boolean>create(emitter -> {
            // A lifecycle that is already destroyed sends no further ON_DESTROY, so the signal is
            // emitted right away.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(true);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(true);
                }
            };
            lifecycle.addObserver(observer);
            // When the call ends or is disposed, the observer is removed, so the lifecycle no
            // longer holds the emitter.
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread()).unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
