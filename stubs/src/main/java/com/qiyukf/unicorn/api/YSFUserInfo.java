// Stand-in for the Qiyu SDK's user info (com.qiyukf.unicorn is not served by any registry): the user id and
// the JSON array text of the user's fields.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
