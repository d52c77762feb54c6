// Stand-in for the book reader's GalleLio: the renderer is not rebuilt, so opening a book logs
// the request and keeps it for getLastOpened().
package com.gallelio;

import android.util.Log;

public class GalleLio {
    private static GalleLio instance;
    private Config config;
    private String lastOpened;

    public static synchronized GalleLio get() {
        if (instance == null) {
            instance = new GalleLio();
        }
        return instance;
    }

    public void setConfig(Config config, boolean overrideConfig) {
        if (overrideConfig || this.config == null) {
            this.config = config;
        }
    }

    public void openBookWithBookMarkDbId(String path, int page, int chapter, String userId, String token,
                                         String bookDbId, String bookmarkDbId) {
        lastOpened = path + " page " + page + " chapter " + chapter + " user " + userId + " book "
                + bookDbId + " bookmark " + bookmarkDbId + " direction "
                + (config == null ? null : config.allowedDirection);
        Log.i("GalleLio", "open " + lastOpened);
    }

    /** The last book request, e.g. "/sdcard/b1 page 3 chapter 1 user u1 book 7 bookmark 9 direction ONLY_HORIZONTAL". */
    public String getLastOpened() {
        return lastOpened;
    }
}
