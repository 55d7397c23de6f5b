// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout): the layout as
// its header and listener see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Only finishRefresh is declared here; the library's interface has many more.
 */
public interface RefreshLayout {

    /** Ends a running refresh. */
    RefreshLayout finishRefresh();
}
