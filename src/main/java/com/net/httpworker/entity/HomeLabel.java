package com.net.httpworker.entity;

/** One feed label (tab) of the home screen; the app reads none of its fields. */
public class HomeLabel {
}
