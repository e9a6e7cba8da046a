/*
 * Holds the single base address that API paths and uploaded-file URLs are appended to.
 */
package com.velrania.teacher.config;

/**
 * 服务器地址。它是一项设置：系统属性 server.url（如 http://127.0.0.1:8080/，以 / 结尾），
 * 由测试和启动命令设置；未设置时没有可用的主机。接口与网页都是这个地址上的路径。
 */
public class ServerUrls {

    public static final String webBaseUrl = System.getProperty("server.url", "http://localhost/");
}
