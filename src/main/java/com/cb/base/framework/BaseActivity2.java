package com.cb.base.framework;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import mvp.BaseView;

/**
 * Activity that owns a presenter: createPresenter runs first in onCreate, and the presenter is attached
 * with this activity as its view, so subclasses can use it while they build their views.
 */
public abstract class BaseActivity2<P extends BaseUIPresenter<V>, V extends BaseView> extends AppCompatActivity {
    private P presenter;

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
