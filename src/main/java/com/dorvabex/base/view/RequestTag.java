package com.dorvabex.base.view;

/**
 * The screen a request works for: its requests carry its tag, and the request callbacks show the
 * loading state and messages on it only while it is alive.
 */
public interface RequestTag {

    /** Tag put on this screen's requests, to cancel them together. */
    Object getHttpTag();

    /** Whether the screen can still show results (not finishing or destroyed). */
    boolean isAlive();

    void showLoading();

    void dissLoading();

    void toast(String msg);

    void toast(int msgId);

    /** A message with a title; type picks its style. */
    void toastNew(String title, String msg, int type);

    void toastNew(int titleId, int msgId, int type);

    /** The request failed for lack of network. */
    void showNetError();
}
