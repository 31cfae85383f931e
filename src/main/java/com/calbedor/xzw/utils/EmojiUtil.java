/*
 * Walks a string by code point, replacing each unbroken run of emoji with a single "*" and copying
 * everything else. null gives null and "" gives "".
 */
package com.calbedor.xzw.utils;

/**
 * Keeps emoji out of comments: each run of emoji becomes one "*".
 */
public class EmojiUtil {

    public static String maskEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(source.length());
        boolean inEmoji = false;
        for (int i = 0; i < source.length(); ) {
            // codePointAt joins a surrogate pair into one code point and charCount skips both
            // halves, so emoji above U+FFFF are seen whole.
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                if (!inEmoji) {
                    builder.append('*');
                }
                // Joiners and selectors count as emoji, so a joined sequence stays one run. "a😀😀b"
                // becomes "a*b", while a keycap keeps its digit and comes out as "1*".
                inEmoji = true;
            } else {
                builder.appendCodePoint(codePoint);
                inEmoji = false;
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    /**
     * Pictographs, symbols and dingbats, flags, and the joiners, variation selectors and tags
     * that build emoji sequences.
     */
    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F)
                || codePoint == 0x200D
                || codePoint == 0x20E3;
    }
}
