/*
 * Named receiver for calls the page makes over the bridge.
 */
package com.dorvabex.jsbridge;

/**
 * 处理网页发来的一条消息；有回调时用 callBack 把结果回给网页
 */
public interface BridgeHandler {

    void handle(String data, BridgeCallback callBack);
}
