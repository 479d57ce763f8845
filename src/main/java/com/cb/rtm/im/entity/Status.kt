package com.cb.rtm.im.entity

/** Where a message is in its sending: sent (or received), failed, on its way. */
enum class Status {
    SUCCESS,
    FAIL,
    SENDING
}
