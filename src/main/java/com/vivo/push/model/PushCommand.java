/*
 * Command bean that adds an app id, a client id, an enable flag, a result code and a timeout to
 * BaseCommand, each read and written through plain accessors.
 */
package com.vivo.push.model;

public class PushCommand extends BaseCommand {
    private String appId;
    private String clientId;
    /**
     * Until set, this defaults to false, and resultCode and timeout default to 0.
     */
    private boolean enable;
    private int resultCode;
    private int timeout;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getClientId() {
        return this.clientId;
    }

    public boolean isEnable() {
        return this.enable;
    }
}
