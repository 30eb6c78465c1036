/*
 * Rebuilds Stringifiable objects from text held either in a SharedPreferences string or in an
 * app-private file. Both paths feed parseStream, which strips an optional version line and
 * serializer line, joins the remaining lines, optionally reverses the XOR masking, creates the
 * requested class through its no-argument constructor and lets it read itself from a
 * VersionedData. The preferences path returns null on any failure, while the file path passes
 * exceptions on to the caller.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import e.a.a.a.a0.crypto.CryptoUtil;
import app.util.StringUtils;
import app.logging.LogFacade;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;

public class PreferencesReader {
    private Context context;
    private String name;
    private SharedPreferences preferences;

    private PreferencesReader(Context context, String name, SharedPreferences preferences) {
        this.preferences = preferences;
        this.context = context;
        this.name = name;
    }

    public static PreferencesReader create(Context context, String name, SharedPreferences preferences) {
        return new PreferencesReader(context, name, preferences);
    }

    /**
     * c must be a Stringifiable class with a no-argument constructor; null comes back for a
     * missing or empty key and whenever parsing or construction throws.
     */
    public Stringifiable readFromPreferences(Class c, String key, boolean obfuscate) {
        try {
            String prefValue = this.preferences.getString(key, null);
            if (StringUtils.isNotEmpty((CharSequence) prefValue)) {
                return parseStream(c, new ByteArrayInputStream(prefValue.getBytes("UTF-8")), obfuscate);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public Stringifiable readFromFile(Class c, String fileName, boolean obfuscate) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        LogFacade.info("", "readObject: " + fileName);
        // CryptoUtil.identity returns the name unchanged; openFileInput throws
        // FileNotFoundException when the file does not exist.
        return parseStream(c, this.context.openFileInput(CryptoUtil.identity(fileName, this.name)), obfuscate);
    }

    // Optional header: line 0 is a version ("NNN¢"), line 1 a serializer id ending in '$'; the rest is the content.
    private Stringifiable parseStream(Class c, InputStream in, boolean obfuscate) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder sb = new StringBuilder();
        String versionLine = "";
        String serializerLine = "";
        int lineCount = 0;
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            } else if (lineCount == 0 && line.length() == 4 && line.charAt(3) == '¢') {
                versionLine = line;
            } else if (lineCount == 1 && line.length() == 5 && line.charAt(4) == '$') {
                serializerLine = line.substring(0, 4);
            } else {
                // Content lines are joined without separators, so line breaks inside the stored
                // text are not kept.
                sb.append(line);
            }
            lineCount++;
        }
        int version = -1;
        try {
            // With no version line, substring on the empty string throws and version stays -1.
            version = Integer.parseInt(versionLine.substring(0, 3));
        } catch (Exception e) {
        }
        SerializerType type = SerializerType.fromIdentifier(serializerLine);
        in.close();
        String content = sb.toString();
        if (obfuscate) {
            content = CryptoUtil.toggleXor(content);
        }
        Constructor constructor = c.getDeclaredConstructor(new Class[0]);
        // Needed for non-public constructors such as the protected one in JsonStore.JsonEntry.
        constructor.setAccessible(true);
        Stringifiable obj = (Stringifiable) constructor.newInstance(new Object[0]);
        obj.readFromStringify(VersionedData.create(type, version, content));
        return obj;
    }
}
