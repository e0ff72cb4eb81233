// Stand-in for Umeng Share: a WeChat mini-program card: the web page (the fallback link, title, description, thumbnail) plus the program id and page path.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {

    private String mUserName;
    private String mPath;

    public UMMin(String url) {
        super(url);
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
