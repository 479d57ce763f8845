package com.cb.base.framework;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import mvp.BaseView;

/**
 * Fragment that owns a presenter, as BaseMvpActivity does for activities: once its layout is inflated it
 * creates the presenter, binds the views (initViewBinding), then sets them up (initView, initData).
 * It extends AndroidX's Fragment under the support library's name, which ARouter's fragment routes need.
 */
public abstract class BaseMvpFragment<P extends BaseUIPresenter<V>, V extends BaseView> extends android.support.v4.app.Fragment {
    private P presenter;
    private long resumedAt;
    private boolean needEventBus;

    public abstract int getLayoutResId();

    public abstract void initViewBinding(View view);

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    /** Makes the presenter and attaches it; the fragment is its view when it implements V. */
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

    /** Set in initView: the fragment's @Subscribe methods then receive EventBus events while its view lives. */
    public void setNeedEventBus(boolean needEventBus) {
        this.needEventBus = needEventBus;
    }

    /** Seconds the fragment has been shown since it last came to the front. */
    public long getStayDuration() {
        return resumedAt == 0 ? 0 : (SystemClock.elapsedRealtime() - resumedAt) / 1000;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        initViewBinding(view);
        initView(savedInstanceState);
        initData();
        if (needEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }
}
