/*
 * Sets the placeholder and rounding on the view's existing drawee hierarchy, then starts loading
 * the url, so every image load goes through one call.
 */
package com.dalnetra.lib_image.fresco.util;

import com.dalnetra.lib_image.fresco.library.FrescoImageView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;

public class FrescoHelper {

    /**
     * Loads url into the view, showing placeholderRes until it arrives, with the given rounding
     * (null for none).
     */
    public static void loadFrescoImage(FrescoImageView view, String url, int placeholderRes, RoundingParams roundingParams) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        hierarchy.setPlaceholderImage(placeholderRes);
        // Passing null clears rounding left from an earlier load on a reused view.
        hierarchy.setRoundingParams(roundingParams);
        view.setImageURI(url);
    }
}
