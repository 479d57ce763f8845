package com.net.httpworker.entity;

/** One feed label (tab) of the home screen; the app reads no fields of it yet. */
public class HomeLabel {
}
