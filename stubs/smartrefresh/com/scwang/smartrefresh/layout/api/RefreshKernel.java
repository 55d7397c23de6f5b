// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout): the handle a
// header receives in onInitialized. No member of it is called in this app.
package com.scwang.smartrefresh.layout.api;

/**
 * Has no methods here, unlike the library's kernel.
 */
public interface RefreshKernel {
}
