package com.cb.base.framework;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter bound to a screen: the screen is its view and its lifecycle owner. The screen attaches it
 * before its views are built, starts it once they are, and detaches it when it is destroyed.
 */
public abstract class BaseUIPresenter<V> {
    private V view;
    private LifecycleOwner lifecycleOwner;
    private boolean eventBusRegistered;

    public void attach(V view, LifecycleOwner lifecycleOwner) {
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void detach() {
        unRegisterEventBus();
        onDetach();
        view = null;
        lifecycleOwner = null;
    }

    public V getView() {
        return view;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public Lifecycle getLifecycle() {
        return lifecycleOwner == null ? null : lifecycleOwner.getLifecycle();
    }

    /** Subscribes this presenter's @Subscribe methods until it is detached. */
    public void registerEventBus() {
        if (!eventBusRegistered) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    public void unRegisterEventBus() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
    }

    public abstract void start();

    public abstract void onDetach();
}
