/*
 * Turns any request it is given into an ACTION_VIEW intent for the request's uri and reports
 * success or not-found to the router callback.
 */
package com.dalnetra.lib_base.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

/**
 * Opens the uri with ACTION_VIEW (the system browser for web links). The regex it is registered
 * with decides which uris come here.
 */
public class SystemBrowserHandler extends UriHandler {

    @Override
    public boolean shouldHandle(UriRequest request) {
        return true;
    }

    @Override
    public void handle(UriRequest request, UriCallback callback) {
        Context context = request.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri());
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK or the call throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            callback.onComplete(UriResult.CODE_SUCCESS);
        } catch (ActivityNotFoundException e) {
            // No installed app can view the uri; the router hears CODE_NOT_FOUND instead of an
            // exception.
            callback.onComplete(UriResult.CODE_NOT_FOUND);
        }
    }
}
