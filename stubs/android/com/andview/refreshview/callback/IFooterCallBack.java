// Stand-in for XRefreshView: what a custom load-more footer view may implement to show the load-more state.
package com.andview.refreshview.callback;

public interface IFooterCallBack {

    /** Idle: more can be loaded. */
    void onStateReady();

    void onStateRefreshing();

    /** Everything is loaded. */
    void onStateComplete();
}
