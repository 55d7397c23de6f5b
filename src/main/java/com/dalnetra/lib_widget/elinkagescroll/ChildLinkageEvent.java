/*
 * Callbacks reporting that a child view's content scrolled, reached its top, or reached its
 * bottom.
 */
package com.dalnetra.lib_widget.elinkagescroll;

import android.view.View;

public interface ChildLinkageEvent {

    void onContentScroll(View view);

    void onContentScrollToTop(View view);

    void onContentScrollToBottom(View view);

}
