/*
 * Holds the start-screen advert payload: a wrapper around one advert_detail object whose fields
 * give the image URL, a jump switch, a jump URL, a show flag and the number of seconds to show.
 * StartAdActivity receives it as an Intent extra, which is why both classes implement
 * Serializable.
 */
package com.velrania.teacher.module.start.entity;

import java.io.Serializable;

public class StartAd implements Serializable {

    private StartAdInfo advert_detail;

    public StartAdInfo getAdvert_detail() {
        return advert_detail;
    }

    public void setAdvert_detail(StartAdInfo advert_detail) {
        this.advert_detail = advert_detail;
    }

    /**
     * This is a non-static inner class, so serializing an instance also serializes its enclosing
     * StartAd. StartAdActivity compares advert_jump_switch with 1 to decide whether a tap opens
     * advert_jump_url.
     */
    public class StartAdInfo implements Serializable {

        private String advert_img_url;
        private int advert_jump_switch;
        private String advert_jump_url;
        private int advert_show;
        /**
         * StartAdActivity uses this as the countdown length; for example, 3 gives a 3000 ms timer
         * that ticks every second.
         */
        private int advert_show_seconds;

        public String getAdvert_img_url() {
            return advert_img_url;
        }

        public int getAdvert_jump_switch() {
            return advert_jump_switch;
        }

        public String getAdvert_jump_url() {
            return advert_jump_url;
        }

        public int getAdvert_show() {
            return advert_show;
        }

        public int getAdvert_show_seconds() {
            return advert_show_seconds;
        }

        public void setAdvert_img_url(String advert_img_url) {
            this.advert_img_url = advert_img_url;
        }

        public void setAdvert_jump_switch(int advert_jump_switch) {
            this.advert_jump_switch = advert_jump_switch;
        }

        public void setAdvert_jump_url(String advert_jump_url) {
            this.advert_jump_url = advert_jump_url;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
        }

        public void setAdvert_show_seconds(int advert_show_seconds) {
            this.advert_show_seconds = advert_show_seconds;
        }
    }
}
