/*
 * Static string helpers for encoding and hashing: a challenge-keyed XOR with Base64 output, a
 * fixed single-byte XOR that restores its input when applied twice, MD5 and SHA-256 hex digests,
 * and a pass-through for names. No state is kept between calls. Failures are not thrown: the
 * digests fall back to null or to the input, and the XOR encoder to null.
 */
package e.a.a.a.a0.crypto;

import android.util.Base64;

import app.logging.LogFacade;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtil {
    // XORs the password with the repeating challenge bytes and Base64-encodes the result without line wraps.
    public static String xorEncodeBase64(String challenge, String normalPsw) {
        try {
            byte[] challengeByte = challenge.getBytes("UTF-8");
            byte[] courseByte = normalPsw.getBytes("UTF-8");
            byte[] bytesEncrypt = new byte[courseByte.length];
            int j = 0;
            for (int i = 0; i < courseByte.length; i++) {
                // The challenge repeats over the password: with a 3-byte challenge, password bytes
                // 0, 3 and 6 use challenge byte 0; an empty challenge throws
                // ArrayIndexOutOfBoundsException on the first byte.
                if (j == challengeByte.length) {
                    j = 0;
                }
                bytesEncrypt[i] = (byte) (courseByte[i] ^ challengeByte[j]);
                j++;
            }
            return new String(Base64.encode(bytesEncrypt, 2), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    public static String applyXor(String truePsw) {
        return xorText(truePsw);
    }

    public static String digestHex(String content) {
        try {
            // getBytes() here uses the platform default charset, not UTF-8.
            byte[] afterDigest = MessageDigest.getInstance("MD5").digest(content.getBytes());
            StringBuffer result = new StringBuffer();
            for (int i = 0; i < afterDigest.length; i++) {
                // OR-ing 256 forces three hex digits so substring(1, 3) keeps a leading zero: byte
                // 0x0a becomes "10a", then "0a".
                result.append(Integer.toHexString((afterDigest[i] & 255) | 256).substring(1, 3));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String sha256BigHex(String original) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.reset();
            md.update(original.getBytes("UTF-8"));
            // BigInteger.toString drops leading zeros, so this result can be shorter than the 64
            // characters of sha256Hex.
            return new BigInteger(1, md.digest()).toString(16);
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
            return original;
        }
    }

    public static String sha256Hex(String text) {
        try {
            MessageDigest dig = MessageDigest.getInstance("SHA-256");
            dig.reset();
            dig.update(text.getBytes("UTF-8"));
            return toHex(dig.digest()).toLowerCase();
        } catch (Exception e2) {
            LogFacade.logStackTrace(e2);
            // On failure the input text is returned in place of a digest.
            return text;
        }
    }

    // Symmetric byte-wise XOR with 0x10; applying it twice restores the text.
    public static String xorText(String text) {
        byte[] b = text.getBytes();
        for (int i = 0; i < b.length; i++) {
            // XOR with 16 flips one bit per byte, so 'A' (0x41) becomes 'Q' (0x51) and back again.
            b[i] = (byte) (b[i] ^ 16);
        }
        return new String(b);
    }

    public static String toggleXor(String content) {
        return xorText(content);
    }

    private static String toHex(byte[] buf) {
        char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();
        char[] result = new char[(buf.length * 2)];
        for (int i = 0; i < buf.length; i++) {
            int v = buf[i] & 255;
            // High nibble first, then low nibble: 0x3F gives "3F".
            result[i * 2] = HEX_CHARS[v >>> 4];
            result[(i * 2) + 1] = HEX_CHARS[v & 15];
        }
        return new String(result);
    }

    public static String identity(String onJsonData, String key) {
        // Returns the first argument unchanged; key is not read.
        return onJsonData;
    }
}
