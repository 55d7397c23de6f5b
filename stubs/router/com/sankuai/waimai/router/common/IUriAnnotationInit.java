// Stand-in for WMRouter's common.IUriAnnotationInit (not served): own code written from the app's calls.
package com.sankuai.waimai.router.common;

/**
 * A generated route table (UriAnnotationInit_*), registered through ServiceLoader.
 */
public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
