// Stand-in for WMRouter's common.DefaultRootUriHandler (not served): own code written from the app's calls.
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.regex.IRegexAnnotationInit;
import com.sankuai.waimai.router.regex.RegexAnnotationHandler;
import com.sankuai.waimai.router.service.ServiceLoader;

/**
 * The root of the routing: a request goes to its page route, else to the first regex handler
 * that takes it, else it completes with CODE_NOT_FOUND. The global listener hears how each ends.
 */
public class DefaultRootUriHandler {

    private final UriAnnotationHandler uriAnnotationHandler;

    private final RegexAnnotationHandler regexAnnotationHandler = new RegexAnnotationHandler();

    private OnCompleteListener globalOnCompleteListener;

    private boolean initialized;

    /** context is not kept: each request brings its own. */
    public DefaultRootUriHandler(Context context, String scheme, String host) {
        uriAnnotationHandler = new UriAnnotationHandler(scheme, host);
    }

    public void setGlobalOnCompleteListener(OnCompleteListener listener) {
        globalOnCompleteListener = listener;
    }

    /** Loads every registered route table once, in registration order. */
    public synchronized void lazyInit() {
        if (initialized) return;
        initialized = true;
        for (IUriAnnotationInit init : ServiceLoader.load(IUriAnnotationInit.class).getAll()) {
            init.init(uriAnnotationHandler);
        }
        for (IRegexAnnotationInit init : ServiceLoader.load(IRegexAnnotationInit.class).getAll()) {
            init.init(regexAnnotationHandler);
        }
    }

    public void startUri(UriRequest request) {
        lazyInit();
        UriCallback done = new UriCallback() {
            @Override
            public void onNext() {
            }

            @Override
            public void onComplete(int resultCode) {
                Debugger.i(request.getUriString() + " -> " + resultCode);
                if (globalOnCompleteListener == null) return;
                if (resultCode == UriResult.CODE_SUCCESS) {
                    globalOnCompleteListener.onSuccess(request);
                } else {
                    globalOnCompleteListener.onError(request, resultCode);
                }
            }
        };
        // Only these two handlers are tried, whereas WMRouter's root also has a page-annotation
        // handler and a last handler that starts the uri as a plain intent; here an unregistered
        // uri ends with CODE_NOT_FOUND even if some app could open it.
        if (!uriAnnotationHandler.handle(request, done) && !regexAnnotationHandler.handle(request, done)) {
            done.onComplete(UriResult.CODE_NOT_FOUND);
        }
    }
}
