package io.agora.rtm;

/** Stand-in for Agora RTM's ResultCallback (part of the RTM stand-in, see RtmClient). */
public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
