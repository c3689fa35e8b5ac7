// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: translates keys (on the client side only) from every assets/*/lang/en_US.lang in a class directory on the classpath, or returns the key.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class I18n {
    private static Map<String, String> _table;

    public static String func_135052_a(String key, Object... args) {
        // A dedicated server has no client classes.
        if (FMLCommonHandler.instance().getSide() == Side.SERVER) throw new NoClassDefFoundError("net/minecraft/client/resources/I18n");
        return translate(key, args);
    }

    /** Stand-in: the language table's text for key, also used by the server's translated chat. */
    public static String translate(String key, Object... args) {
        String value = table().get(key);
        if (value == null) return key;
        try {
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + value;
        }
    }

    /** Stand-in: forget the loaded tables (they are read again on next use). */
    public static void reset() { _table = null; }

    private static synchronized Map<String, String> table() {
        if (_table != null) return _table;
        Map<String, String> table = new HashMap<>();
        try {
            Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    try (Stream<Path> domains = Files.list(Paths.get(root.toURI()))) {
                        for (Path p : (Iterable<Path>) domains::iterator) {
                            Path lang = p.resolve("lang/en_US.lang");
                            if (Files.isRegularFile(lang)) read(Files.newInputStream(lang), table);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot read language files", e);
        }
        return _table = table;
    }

    private static void read(InputStream in, Map<String, String> table) throws IOException {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0) table.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
    }
}
