/*
 * Produces device identifier strings and a local IPv4 address through static methods that keep no
 * state. getUid picks a strategy. The telephony path returns the device id, or builds a UUID from
 * hashes of the device id, the SIM serial and the Android id when that id is blank. Any failure on
 * that path falls back to generateUid. generateUid joins a digit string from build fields, the
 * Android id and a random UUID, then hashes the result with CryptoUtil.sha256BigHex.
 */
package app.identity;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import e.a.a.a.a0.crypto.CryptoUtil;
import app.logging.LogFacade;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

public class UidUtilities {

    public static String getUid(final Context context, final boolean tryTelephonyFirst) {
        if (tryTelephonyFirst) {
            // The telephony path catches its own exceptions and falls back to generateUid.
            return getTelephonyUid(context);
        }
        return generateUid(context);
    }

    public static String getTelephonyUid(Context context) {
        String mId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            mId = telephonyManager.getDeviceId();
            // Only a null or empty device id leads to the derived UUID; a non-empty one is
            // returned unchanged.
            if ((mId == null) || (mId.length() == 0)) {
                // Build a UUID from the android id, device id and SIM serial
                long mostSigBits = 0;
                long leastSigBits = 0;
                // The empty-string prefix turns a null into the text "null", so a null value still
                // hashes to a fixed number instead of throwing.
                final String tmDevice = "" + telephonyManager.getDeviceId();
                final String tmSerial = "" + telephonyManager.getSimSerialNumber();
                final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                mostSigBits = androidId.hashCode();
                leastSigBits = tmDevice.hashCode();
                // Moves the device id hash into the upper 32 bits before the SIM serial hash is
                // ORed in.
                leastSigBits = leastSigBits << 32;
                leastSigBits = leastSigBits | tmSerial.hashCode();
                UUID deviceUuid = new UUID(mostSigBits, leastSigBits);
                mId = deviceUuid.toString();
            }
        } catch (Exception e) {
            LogFacade.logThrowable("UIDUtilities", e);
            mId = getUid(context, false);
        }
        return mId;
    }

    public static String generateUid(Context context) {
        String guPi = "";
        String tmDevice = "";
        String androidId = "";
        String random = "";
        try {
            // Seven digits, one per build field, each that field's length modulo 10; a
            // 12-character BOARD contributes 2.
            final String deviceTypeGenerated = "" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) +
                    (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
                    (Build.PRODUCT.length() % 10);
            tmDevice = "" + deviceTypeGenerated;
        } catch (Exception e) {
            tmDevice = "";
            LogFacade.logThrowable("UIDUtilities", e);
        }
        try {
            androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            androidId = "";
            LogFacade.logThrowable("UIDUtilities", e);
        }
        try {
            // The random UUID makes every call return a different id.
            random = "" + UUID.randomUUID().toString();
        } catch (Exception e) {
            random = "";
            LogFacade.logThrowable("UIDUtilities", e);
        }
        LogFacade.error("UIDUtilities", "GUPI");
        LogFacade.info("UIDUtilities", "GUPI - deviceTypeGenerated: " + tmDevice);
        LogFacade.info("UIDUtilities", "GUPI - androidId: " + androidId);
        LogFacade.info("UIDUtilities", "GUPI - Random: " + random);
        // Parts left empty by failed steps only shorten the input, which is hashed either way.
        final String finalForm = tmDevice + androidId + random;
        guPi = CryptoUtil.sha256BigHex(finalForm);
        LogFacade.debug("UIDUtilities", "GUPI - finalForm: " + finalForm);
        LogFacade.error("UIDUtilities", "GUPI - Generated Id: " + guPi);
        return guPi;
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // The first non-loopback IPv4 address in enumeration order wins; IPv6
                    // addresses are skipped.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no address matches or the enumeration throws a SocketException.
        return "";
    }
}
