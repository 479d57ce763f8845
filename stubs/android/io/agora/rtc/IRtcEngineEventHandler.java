package io.agora.rtc;

/** Stand-in for Agora's engine event handler: the stand-in engine reports no events. */
public abstract class IRtcEngineEventHandler {
}
