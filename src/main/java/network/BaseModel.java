package network;

import androidx.lifecycle.Lifecycle;

import com.cb.http.BaseResponse;

import base.LifecycleTransformer;
import base.NoOpObserver;
import io.reactivex.Observable;

/** Runs a backend call off the main thread and delivers its reply on it while the lifecycle lasts. */
public class BaseModel {
    public <T> void execute(Observable<BaseResponse<T>> observable, Lifecycle lifecycle, ResponseCallback<T> callback) {
        if (observable == null) {
            return;
        }
        observable.compose(new LifecycleTransformer<>(lifecycle))
                .subscribe(callback != null ? callback : new NoOpObserver<>());
    }
}
