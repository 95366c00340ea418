package com.galronix.shoppingguide.util.html;

/**
 * Wraps an HTML fragment into a page that fits the screen width.
 */
public class HtmlUtil {
    public static String toHtml(String content) {
        return "<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>"
                + content + "</body></html>";
    }
}
