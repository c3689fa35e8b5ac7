// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: one typed config entry (type I or B) held as text.
package net.minecraftforge.common.config;

public class Property {
    private final String _name;
    private final char _type;
    private final String _default;
    private final String _value;
    private final String _comment;

    public Property(String name, String value, char type, String defaultValue, String comment) {
        _name = name;
        _value = value;
        _type = type;
        _default = defaultValue;
        _comment = comment;
    }

    public String getName() { return _name; }
    public char getType() { return _type; }
    public String getComment() { return _comment; }
    public String getString() { return _value; }

    public int getInt() {
        try {
            return Integer.parseInt(_value.trim());
        } catch (NumberFormatException e) {
            return Integer.parseInt(_default);
        }
    }

    public boolean getBoolean() {
        String v = _value.trim();
        return v.equalsIgnoreCase("true") || (!v.equalsIgnoreCase("false") && Boolean.parseBoolean(_default));
    }
}
