/*
 * Cleans text from the content hosts for display. Article bodies lose scripts and whole-document
 * tags but keep their markup. Titles and descriptions become plain text with their line breaks
 * kept, and channel names are put on one line. Update times are reformatted to the minute. Every
 * method is static, holds no state beyond its precompiled patterns and returns an empty string for
 * null input; the two plain-text methods share decodeEntities, which always runs after any tags
 * are gone.
 */
package com.calbedor.xzw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text clean-up for what the content hosts send: titles, channel names, bodies and update times.
 */
public class StringUtil {

    /**
     * Lazy match of one whole script element, its contents included; [\s\S] lets it span lines,
     * which a plain dot would not.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    /**
     * Removes only the tag markers themselves, so whatever sat between <head> and </head> stays in
     * the result; the (\s[^>]*)? part keeps names such as <header> from matching.
     */
    private static final Pattern DOCUMENT_TAG = Pattern.compile("<!DOCTYPE[^>]*>|</?(html|head|body)(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    /**
     * Matches <br>, <br/>, <br /> and a closing </p>; an opening <p> is left for TAG to remove.
     */
    private static final Pattern LINE_BREAK_TAG = Pattern.compile("<br\\s*/?>|</p>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /** The update times come as e.g. "2020-01-07 10:23:45"; the lists show "2020-01-07 10:23". */
    private static final String[] UPDATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm"};
    private static final String SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * An article body made ready to go into the page template: scripts and the tags of a whole
     * document (doctype, html, head, body) are taken out, so the body sits inside the template's
     * own page. Markup, styles and pictures stay, for the page's CSS and its picture taps.
     */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        String str = SCRIPT.matcher(htmlStr).replaceAll("");
        return DOCUMENT_TAG.matcher(str).replaceAll("").trim();
    }

    /**
     * Plain text of a title or a description that may carry markup: line breaks and paragraph
     * ends become new lines, other tags go, entities are decoded.
     */
    public static String replace(String str) {
        if (str == null) {
            return "";
        }
        // Line breaks become newlines before TAG runs, since TAG would otherwise delete them and
        // leave no trace.
        String text = LINE_BREAK_TAG.matcher(str).replaceAll("\n");
        text = TAG.matcher(text).replaceAll("");
        // Entities are decoded last so that text such as &lt;b&gt; comes out as a literal <b> and
        // is not stripped as a tag.
        return decodeEntities(text).trim();
    }

    /**
     * A channel name or a list title on one line: entities decoded, line breaks and tabs turned
     * into spaces.
     */
    public static String replaceChannel(String str) {
        if (str == null) {
            return "";
        }
        // Example: "News&amp;Views\r\n\tToday" becomes "News&Views Today", because a run of breaks
        // and tabs collapses to one space.
        return decodeEntities(str).replaceAll("[\\r\\n\\t]+", " ").trim();
    }

    /**
     * The update time as the lists show it, to the minute. Text in another form is shown as it
     * came.
     */
    public static String getUpdate(String updatedate) {
        if (updatedate == null) {
            return "";
        }
        String time = updatedate.trim();
        for (String pattern : UPDATE_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year. Each form is tried in turn, so "2020/01/07 10:23:45"
                // fails both dash forms, matches the third and gives "2020-01-07 10:23".
                format.setLenient(false);
                Date date = format.parse(time);
                return new SimpleDateFormat(SHOWN_PATTERN, Locale.US).format(date);
            } catch (ParseException e) {
                // not this form: try the next one
            }
        }
        // No form fits, so the trimmed text comes back unchanged, e.g. "yesterday".
        return time;
    }

    private static String decodeEntities(String str) {
        // &amp; is replaced last so that an escaped entity like &amp;lt; ends as the text &lt; and
        // is not decoded a second time into <.
        return str.replace("&nbsp;", " ")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&apos;", "'")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&ldquo;", "\u201c")
                .replace("&rdquo;", "\u201d")
                .replace("&lsquo;", "\u2018")
                .replace("&rsquo;", "\u2019")
                .replace("&mdash;", "\u2014")
                .replace("&middot;", "\u00b7")
                .replace("&hellip;", "\u2026")
                .replace("&amp;", "&");
    }
}
