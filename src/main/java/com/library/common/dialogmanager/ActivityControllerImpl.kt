package com.library.common.dialogmanager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Follows a screen's lifecycle on behalf of the dialog manager. */
class ActivityControllerImpl(val controllerLifecycle: Lifecycle?) : LifecycleObserver
