// Stand-in for WMRouter's core.UriRequest (not served): own code written from the app's calls.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/**
 * One request to open a uri: the uri as the caller gave it (a path like "/stock?stock_id=1" or a
 * full url), the context to start from, and the extras, intent flags and request code to start with.
 */
public class UriRequest {

    private final Context context;

    private final String uriString;

    protected final Bundle extras = new Bundle();

    protected int intentFlags;

    protected Integer requestCode;

    public UriRequest(Context context, String uri) {
        this.context = context;
        this.uriString = uri;
    }

    public Context getContext() {
        return context;
    }

    public String getUriString() {
        return uriString;
    }

    public Uri getUri() {
        return Uri.parse(uriString);
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getIntentFlags() {
        return intentFlags;
    }

    /** The request code for startActivityForResult, or null when the page is just started. */
    public Integer getRequestCode() {
        return requestCode;
    }
}
