// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout): the states the
// layout reports to its header.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library's enum has more states than these, such as loading ones.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
