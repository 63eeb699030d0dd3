/*
 * Stand-in for the search dialog's text helper (ir.mirrajabi.searchdialog.StringsHelper), from a
 * search-dialog library not served by any reachable Maven repository. Written from the app's
 * caller, with only the member it uses.
 */
package ir.mirrajabi.searchdialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text helpers for search results.
 */
public class StringsHelper {

    /**
     * Returns the text with its longest common substring with the query (ignoring case) drawn in
     * the given colour, so a search result shows the part that matched. Without a common part the
     * text is returned unmarked.
     */
    public static CharSequence highlightLCS(String text, String query, int color) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (text == null || query == null || text.isEmpty() || query.isEmpty()) return result;
        String a = text.toLowerCase();
        String b = query.toLowerCase();
        int[][] len = new int[a.length() + 1][b.length() + 1];
        int best = 0;
        int end = 0;
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                if (a.charAt(i - 1) == b.charAt(j - 1)) {
                    len[i][j] = len[i - 1][j - 1] + 1;
                    if (len[i][j] > best) {
                        best = len[i][j];
                        end = i;
                    }
                }
            }
        }
        if (best > 0 && end <= text.length()) {
            result.setSpan(new ForegroundColorSpan(color), end - best, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
