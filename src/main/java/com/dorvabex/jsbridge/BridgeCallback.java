/*
 * Receives the reply to a message sent through the bridge.
 */
package com.dorvabex.jsbridge;

/**
 * 收到对方的回应数据
 */
public interface BridgeCallback {

    void onCallBack(String data);
}
