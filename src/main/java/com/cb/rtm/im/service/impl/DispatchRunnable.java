/*
 * Stores up to three untyped arguments and a task code, then on run casts them and calls one
 * static helper. Code 0 calls ConversationServiceImpl.queryConversationsInPeerIds, code 1 calls
 * UserServiceImpl.updateUserByNetAndSave, and any other code calls EventDispatcher.d.
 */
package com.cb.rtm.im.service.impl;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import callback.ConversationListCallback;
import callback.UserResultCallback;

import chat.ConversationRecord;

import java.util.Collection;

/* Runs one of several deferred calls, selected by taskType. */
public final class DispatchRunnable implements Runnable {
    public final int taskType;
    /**
     * Argument slots whose meaning depends on taskType. run casts them, so a value of the wrong
     * type fails with ClassCastException only when the task runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                ConversationServiceImpl.queryConversationsInPeerIds((String) this.first, (Collection) this.second, (ConversationListCallback) this.third);
                return;
            case 1:
                UserServiceImpl.updateUserByNetAndSave((UserServiceImpl) this.first, (ConversationRecord) this.second, (UserResultCallback) this.third);
                return;
            default:
                // Every code other than 0 and 1, negative ones included, lands here.
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.first,
                        (MediaSourceEventListener) this.second, (MediaLoadData) this.third);
                return;
        }
    }
}
