package com.net.httpworker.entity;

/** App lifecycle events the main screen sends to the app initializers. */
public enum LifeEvent {
    ON_CREATE,
    ON_RESUME
}
