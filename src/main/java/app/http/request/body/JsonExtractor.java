package app.http.request.body;

import java.io.UnsupportedEncodingException;

/**
 * Recovers JSON text from a masked byte buffer by flipping the low bit of every byte and cutting
 * out the bracketed span; the str argument is not read.
 */
public class JsonExtractor {
    // Unmasks the buffer in place (XOR 1) and returns the span from the first '{' or '[' to its last matching closing bracket.
    public String extract(String str, byte[] buf) throws UnsupportedEncodingException {
        char c = '0';
        int firstBracket = -1;
        int lastBracket = -1;
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (buf[i] ^ 1);
            // Only the first opening bracket fixes the kind; later '{' or '[' bytes do not move
            // the start.
            if (firstBracket == -1) {
                if (buf[i] == '{') {
                    firstBracket = i;
                    c = '{';
                }
                if (buf[i] == '[') {
                    firstBracket = i;
                    c = '[';
                }
            }
            // Each later closer of the same kind overwrites lastBracket, so for "{a}{b}" the span
            // ends at the final '}'.
            if (i > lastBracket && c == '{' && buf[i] == '}') {
                lastBracket = i;
            }
            if (i > lastBracket && c == '[' && buf[i] == ']') {
                lastBracket = i;
            }
        }
        return new String(buf, firstBracket, (lastBracket - firstBracket) + 1, "UTF-8");
    }
}
