// Stand-in for WMRouter's components.DefaultOnCompleteListener (not served): own code written from the app's calls.
package com.sankuai.waimai.router.components;

import android.widget.Toast;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

/**
 * Shows a toast with the code when a request fails.
 */
public class DefaultOnCompleteListener implements OnCompleteListener {

    public static final DefaultOnCompleteListener INSTANCE = new DefaultOnCompleteListener();

    @Override
    public void onSuccess(UriRequest request) {
    }

    @Override
    public void onError(UriRequest request, int resultCode) {
        Toast.makeText(request.getContext(), "跳转失败(" + resultCode + ")", Toast.LENGTH_SHORT).show();
    }
}
