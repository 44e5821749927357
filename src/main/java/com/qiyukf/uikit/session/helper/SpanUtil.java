/*
 * Turns plain text into a SpannableStringBuilder with clickable web links. The replaceWebLinks
 * overloads copy the input into a new builder. addWebLinks then asks WebLinkParser for each link's
 * URL and range and attaches a CustomURLSpan in the given color over it.
 */
package com.qiyukf.uikit.session.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.qiyukf.unicorn.util.link.WebLinkParser;

import java.util.List;

public class SpanUtil {
    private static final int DEFAULT_COLOR = 0;

    private static void addWebLinks(Context context, SpannableStringBuilder spannableStringBuilder, int color) {
        List<WebLinkParser.WebLink> links = WebLinkParser.parse(spannableStringBuilder.toString());
        // With no links found the copy is returned unchanged.
        if (links.size() == 0) {
            return;
        }
        for (WebLinkParser.WebLink link : links) {
            // Offsets come from parsing this same builder's text, so they line up with the spans
            // set here.
            spannableStringBuilder.setSpan(new CustomURLSpan(context, link.url, color), link.start, link.end, 33);
        }
    }

    public static SpannableStringBuilder replaceWebLinks(Context context, CharSequence charSequence) {
        // Uses color 0 for the link spans.
        return replaceWebLinks(context, charSequence, 0);
    }

    public static SpannableStringBuilder replaceWebLinks(Context context, CharSequence charSequence, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        addWebLinks(context, spannableStringBuilder, color);
        return spannableStringBuilder;
    }
}
