// Stand-in for XRefreshView (com.huxq17.xrefreshview), which no registry here serves: the one
// text helper the app's header calls.
package com.andview.refreshview.utils;

public class Utils {
    /** Fills a "%d" pattern such as "%d minutes ago" with the count. */
    public static String format(String pattern, int count) {
        return String.format(pattern, count);
    }
}
