// Stand-in for umeng share's UMWeb (the umeng share SDK is not served by any registry): a web page to share,
// with its title, thumbnail and description.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
