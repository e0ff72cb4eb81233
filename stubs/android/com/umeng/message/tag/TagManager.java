// Stand-in for Umeng push tags: without the push service every tag call fails, reported through the callback.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.List;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    public void addTags(TCallBack callBack, String... tags) {
        callBack.onMessage(false, null);
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        callBack.onMessage(false, null);
    }

    public void getTags(TagListCallBack callBack) {
        callBack.onMessage(false, null);
    }
}
