// Stand-in for WMRouter's regex.RegexAnnotationHandler (not served): own code written from the app's calls.
package com.sankuai.waimai.router.regex;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Handlers chosen by a regex over the whole uri as the caller wrote it (a bare app path such as
 * "/stock" has no "://"), tried by descending priority when no page route matched.
 */
public class RegexAnnotationHandler {

    private final List<Entry> entries = new ArrayList<>();

    /** exported is not used: this app takes no requests from outside. */
    public void register(String regex, UriHandler handler, boolean exported, int priority) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority >= priority) i++;
        entries.add(i, new Entry(Pattern.compile(regex), handler, priority));
    }

    /** Gives the request to the first matching handler that takes it; false when none does. */
    public boolean handle(UriRequest request, UriCallback done) {
        for (Entry entry : entries) {
            if (entry.pattern.matcher(request.getUriString()).matches() && entry.handler.shouldHandle(request)) {
                entry.handler.handle(request, done);
                return true;
            }
        }
        return false;
    }

    private static class Entry {
        final Pattern pattern;
        final UriHandler handler;
        final int priority;

        Entry(Pattern pattern, UriHandler handler, int priority) {
            this.pattern = pattern;
            this.handler = handler;
            this.priority = priority;
        }
    }
}
