// Stand-in for the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout): how a header
// moves. Only Translate (the header moves down with the content) is used and supported.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library also has Scale and fixed styles; only Translate exists here.
 */
public enum SpinnerStyle {
    Translate
}
