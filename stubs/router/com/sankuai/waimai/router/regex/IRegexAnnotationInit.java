// Stand-in for WMRouter's regex.IRegexAnnotationInit (not served): own code written from the app's calls.
package com.sankuai.waimai.router.regex;

/**
 * A generated regex route table (RegexAnnotationInit_*), registered through ServiceLoader.
 */
public interface IRegexAnnotationInit {
    void init(RegexAnnotationHandler register);
}
