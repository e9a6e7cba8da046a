/*
 * Carries a page's request as WebActivity's REQUEST_URL handler parses it from JSON: a path
 * relative to the server base URL, a loading flag, a login flag and form parameters.
 */
package com.velrania.teacher.module.web.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * 请求h5接口
 */

public class RequestUrlVO implements Serializable{

    private String url;
    private boolean loading;
    private boolean login;
    /**
     * May be null; the handler then starts from an empty map.
     */
    private Map<String, String> param;

    public Map<String, String> getParam() {
        return param;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
