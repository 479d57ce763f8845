/*
 * Stores one string and a task code, acting on them when run. Code 0 passes the string to
 * ConversationServiceImpl.clearAllUnReadCountTask. Any other code treats the string as a
 * notification ID and cancels that notification through NotificationManagerCompat, using the
 * context held in AppContextHolder.appContext.
 */
package com.cb.rtm.im.service.impl;

import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.cb.videocall.CallNotificationUtils;
import com.cb.videocall.CommonCallManager;

import db.AppContextHolder;

import kotlin.Lazy;

public final class StringTaskRunnable implements Runnable {
    public final int taskType;
    public final String value;

    public StringTaskRunnable(String value, int taskType) {
        this.taskType = taskType;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ConversationServiceImpl.clearAllUnReadCountTask(this.value);
                return;
            default:
                String str = this.value;
                Lazy lazy = CommonCallManager.instance;
                // getValue forces the lazily created CallNotificationUtils instance to exist
                // before any cancel.
                CallNotificationUtils callNotificationUtils = (CallNotificationUtils) CallNotificationUtils.instance.getValue();
                callNotificationUtils.getClass();
                try {
                    // Null and empty strings count as empty, and the task then cancels nothing.
                    boolean isEmpty = true;
                    if (!(str == null || str.length() == 0)) {
                        isEmpty = false;
                    }
                    // The string is a notification id; cancel that notification.
                    if (!isEmpty && TextUtils.isDigitsOnly(str)) {
                        // A digits-only string too large for an int, such as 99999999999, makes
                        // parseInt throw NumberFormatException. The catch below prints that
                        // exception and ends the task.
                        NotificationManagerCompat.from(AppContextHolder.appContext).cancel(Integer.parseInt(str));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
