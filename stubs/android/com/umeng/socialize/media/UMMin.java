// Stand-in for Umeng Share: a WeChat mini-program card (fallback web link, title, description, thumbnail, program id and page path).
package com.umeng.socialize.media;

public class UMMin {

    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;
    private String mUserName;
    private String mPath;

    public UMMin(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
