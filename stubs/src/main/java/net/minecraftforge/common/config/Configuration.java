// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: reads and writes a Forge-style cfg file (category blocks of typed key=value lines).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps categories of typed key=value lines in insertion order and loads and saves them as a cfg
 * file. It reads only single-line values and one level of categories, where Forge also reads list
 * values and nested child categories. A closing brace here just returns to the top level, so the
 * keys of a nested category are lost.
 */
public class Configuration {
    private final File _file;
    private final Map<String, Map<String, Property>> _categories = new LinkedHashMap<>();

    public Configuration(File file) { _file = file; }

    public void load() {
        _categories.clear();
        if (!_file.isFile()) return;
        try {
            String category = null;
            String comment = null;
            for (String raw : Files.readAllLines(_file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (line.startsWith("#")) {
                    String text = line.substring(1).trim();
                    comment = comment == null ? text : comment + "\n" + text;
                } else if (line.endsWith("{")) {
                    category = unquote(line.substring(0, line.length() - 1).trim());
                    comment = null;
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 0) {
                    int eq = line.indexOf('=');
                    String key = unquote(line.substring(2, eq).trim());
                    String value = line.substring(eq + 1);
                    category(category).put(key, new Property(key, value, line.charAt(0), value, comment));
                    comment = null;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read " + _file, e);
        }
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, Integer.toString(defaultValue), 'I', comment);
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, Boolean.toString(defaultValue), 'B', comment);
    }

    private Property get(String category, String key, String defaultValue, char type, String comment) {
        Map<String, Property> props = category(category);
        Property old = props.get(key);
        String value = old != null && old.getType() == type ? old.getString() : defaultValue;
        Property prop = new Property(key, value, type, defaultValue, comment);
        props.put(key, prop);
        return prop;
    }

    public void save() {
        List<String> out = new ArrayList<>();
        out.add("# Configuration file");
        for (Map.Entry<String, Map<String, Property>> cat : _categories.entrySet()) {
            out.add("");
            out.add(quote(cat.getKey()) + " {");
            for (Property p : cat.getValue().values()) {
                if (p.getComment() != null && !p.getComment().isEmpty()) {
                    for (String c : p.getComment().split("\n")) out.add("    # " + c);
                }
                out.add("    " + p.getType() + ":" + quote(p.getName()) + "=" + p.getString());
                out.add("");
            }
            out.add("}");
        }
        try {
            if (_file.getParentFile() != null) _file.getParentFile().mkdirs();
            Files.write(_file.toPath(), out, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + _file, e);
        }
    }

    private Map<String, Property> category(String name) {
        return _categories.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    private static String quote(String s) {
        return s.matches("[A-Za-z0-9_]+") ? s : "\"" + s + "\"";
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
