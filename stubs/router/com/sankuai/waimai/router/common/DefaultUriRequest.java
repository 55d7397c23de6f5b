// Stand-in for WMRouter's common.DefaultUriRequest (not served): own code written from the app's calls.
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.waimai.router.core.UriRequest;

/**
 * A UriRequest with the setters the app uses.
 */
public class DefaultUriRequest extends UriRequest {

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    /** Put into the started intent's extras. */
    public DefaultUriRequest putExtra(String key, Bundle value) {
        extras.putBundle(key, value);
        return this;
    }

    public DefaultUriRequest setIntentFlags(int flags) {
        intentFlags = flags;
        return this;
    }

    /** Starts the page with startActivityForResult when the context is an Activity. */
    public DefaultUriRequest activityRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
