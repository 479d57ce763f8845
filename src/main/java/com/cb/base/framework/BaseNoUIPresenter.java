package com.cb.base.framework;

import mvp.BaseView;

/** Presenter that talks to its screen through LiveData rather than a view interface. */
public abstract class BaseNoUIPresenter extends BaseUIPresenter<BaseView> {
}
