// Stand-in for the Qiyu SDK's chat-screen look (com.qiyukf.unicorn is not served by any registry).
package com.qiyukf.unicorn.api;

public class UICustomization {
    public boolean titleCenter;
}
