// Stand-in for the Qiyu SDK's ConsultSource (com.qiyukf.unicorn is not served by any registry): where a
// service chat was opened from (page uri, page title, custom text).
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public ConsultSource(String uri, String title, String custom) {
    }
}
