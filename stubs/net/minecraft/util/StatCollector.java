// Stand-in for Minecraft 1.7.10's StatCollector (host program, not rebuilt): translations read from
// assets/<domain>/lang/<language>.lang on the classpath.
package net.minecraft.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StatCollector {

    private static final Map<String, String> TRANSLATIONS = new HashMap<>();

    /** The key itself when it has no translation. */
    public static String func_74838_a(String key) {
        return TRANSLATIONS.getOrDefault(key, key);
    }

    public static boolean func_94522_b(String key) {
        return TRANSLATIONS.containsKey(key);
    }

    /** Loads a domain's en_US, then the chosen language over it, as Minecraft does. */
    public static void load(String domain, String language) {
        read("/assets/" + domain + "/lang/en_US.lang");
        read("/assets/" + domain + "/lang/" + language + ".lang");
    }

    private static void read(String resource) {
        InputStream in = StatCollector.class.getResourceAsStream(resource);
        if (in == null) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                // Values are kept exactly as written; Minecraft's loader also turns %d and %f
                // format codes into %s.
                if (eq > 0 && !line.startsWith("#")) TRANSLATIONS.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
