package com.cb.base.framework;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import mvp.BaseView;

/**
 * Activity that owns a presenter: createPresenter runs first in onCreate, and the presenter is attached
 * with this activity as its view, so subclasses can use it while they build their views.
 */
public abstract class BaseMvpActivity<P extends BaseUIPresenter<V>, V extends BaseView> extends AppCompatActivity {
    private P presenter;
    private long resumedAt;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    /** Makes the presenter and attaches it; the activity is its view when it implements V. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public P initPresenter(Class<? extends P> presenterClass) {
        try {
            P created = presenterClass.getDeclaredConstructor().newInstance();
            ((BaseUIPresenter) created).attach(this, this);
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + presenterClass.getName(), e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    /** Seconds the activity has been shown since it last came to the front. */
    public long getStayDuration() {
        return resumedAt == 0 ? 0 : (SystemClock.elapsedRealtime() - resumedAt) / 1000;
    }

    /** The views are set up by now (onCreate has run): the presenter starts. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
