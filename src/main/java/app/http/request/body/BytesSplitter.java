/*
 * Splits a byte buffer into two UTF-8 strings: the first runs from the first "<FXTrade" opening
 * tag through the end of the first closing tag, the second holds whatever follows after one
 * skipped byte. Both tag positions come from a Knuth-Morris-Pratt byte search driven by a prefix
 * table.
 */
package app.http.request.body;

import java.io.UnsupportedEncodingException;

public class BytesSplitter {
    public String[] split(String controller, byte[] originalBytes) throws UnsupportedEncodingException {
        int firstParagraphStart = indexOfPattern(originalBytes, "<FXTrade".getBytes("UTF-8"));
        // Adding 10, the byte length of "</FXTrade>", moves the end just past the closing tag; a
        // tag found at 40 gives an end of 50.
        int firstParagraphEnd = indexOfPattern(originalBytes, "</FXTrade>".getBytes("UTF-8")) + 10;
        int secondParagraphStart = firstParagraphEnd + 1;
        int remainBodySize = originalBytes.length - secondParagraphStart;
        // When no bytes remain past the skipped byte, the second element is the empty string
        // rather than a read with zero or negative length.
        return new String[]{new String(originalBytes, firstParagraphStart, firstParagraphEnd - firstParagraphStart, "UTF-8"), remainBodySize > 0 ? new String(originalBytes, secondParagraphStart, remainBodySize, "UTF-8") : ""};
    }

    // Knuth-Morris-Pratt search; returns the start index of the first match or -1.
    private int indexOfPattern(byte[] data, byte[] pattern) {
        int[] failure = computeFailure(pattern);
        int j = 0;
        for (int i = 0; i < data.length; i++) {
            // On a mismatch the match length falls back to the next shorter border instead of
            // restarting, so no data byte is rescanned from scratch.
            while (j > 0 && pattern[j] != data[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == data[i]) {
                j++;
            }
            if (j == pattern.length) {
                // i is the match's last byte, so for a 10-byte pattern ending at 59 this returns
                // 50.
                return (i - pattern.length) + 1;
            }
        }
        return -1;
    }

    /**
     * failure[i] is the length of the longest proper prefix of pattern that is also a suffix of
     * pattern[0..i]; for "abab" it is {0,0,1,2}.
     */
    private int[] computeFailure(byte[] pattern) {
        int[] failure = new int[pattern.length];
        int j = 0;
        for (int i = 1; i < pattern.length; i++) {
            while (j > 0 && pattern[j] != pattern[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == pattern[i]) {
                j++;
            }
            failure[i] = j;
        }
        return failure;
    }
}
