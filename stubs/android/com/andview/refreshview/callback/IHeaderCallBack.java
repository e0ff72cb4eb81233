// Stand-in for XRefreshView: what a custom header view may implement to show the pull-to-refresh state.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {

    /** Pulled, but not far enough to refresh. */
    void onStateNormal();

    /** Pulled far enough: releasing refreshes. */
    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);
}
