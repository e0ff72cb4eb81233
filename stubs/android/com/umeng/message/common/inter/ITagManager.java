// Stand-in for Umeng push: holds the tag result type.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
    }
}
