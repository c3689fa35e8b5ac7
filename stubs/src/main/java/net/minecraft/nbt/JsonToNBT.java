// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: parses NBT text (the form toString writes).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JsonToNBT {
    private static final String NUM = "[-+]?(?:[0-9]+\\.?|[0-9]*\\.[0-9]+)(?:e[-+]?[0-9]+)?";
    private static final Pattern DOUBLE = Pattern.compile(NUM + "d", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile(NUM + "f", Pattern.CASE_INSENSITIVE);
    private static final Pattern PLAIN_DOUBLE = Pattern.compile("[-+]?(?:[0-9]*\\.[0-9]+|[0-9]+\\.[0-9]*)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern INTEGER = Pattern.compile("[-+]?[0-9]+[bsl]?", Pattern.CASE_INSENSITIVE);
    private final String s;
    private int p;

    private JsonToNBT(String s) { this.s = s; }

    public static NBTTagCompound func_180713_a(String json) throws NBTException {
        JsonToNBT r = new JsonToNBT(json.trim());
        if (!r.s.startsWith("{")) throw new NBTException("Invalid tag encountered, expected '{' as first char.");
        NBTTagCompound c = r.compound();
        if (r.p < r.s.length()) throw new NBTException("Unexpected data after the top tag: " + r.s.substring(r.p));
        return c;
    }

    private char peek() throws NBTException {
        while (p < s.length() && Character.isWhitespace(s.charAt(p))) p++;
        if (p >= s.length()) throw new NBTException("Unexpected end of NBT text: " + s);
        return s.charAt(p);
    }

    private void expect(char c) throws NBTException {
        if (peek() != c) throw new NBTException("Expected '" + c + "' at " + p + " in " + s);
        p++;
    }

    private boolean more(char close) throws NBTException {
        if (peek() == ',') { p++; return peek() != close; }
        return false;
    }

    private NBTTagCompound compound() throws NBTException {
        expect('{');
        NBTTagCompound c = new NBTTagCompound();
        if (peek() != '}') {
            do {
                String key;
                if (peek() == '"') key = quoted();
                else { int start = p; while (p < s.length() && s.charAt(p) != ':') p++; key = s.substring(start, p).trim(); }
                expect(':');
                c.func_74782_a(key, value());
            } while (more('}'));
        }
        expect('}');
        return c;
    }

    private NBTBase value() throws NBTException {
        char c = peek();
        if (c == '{') return compound();
        if (c == '[') return list();
        if (c == '"') return new NBTTagString(quoted());
        int start = p;
        while (p < s.length() && ",}]".indexOf(s.charAt(p)) < 0) p++;
        return primitive(s.substring(start, p).trim());
    }

    private NBTBase list() throws NBTException {
        expect('[');
        peek();
        if (s.startsWith("B;", p) || s.startsWith("I;", p)) {
            boolean bytes = s.charAt(p) == 'B';
            p += 2;
            List<Long> v = new ArrayList<>();
            if (peek() != ']') {
                do {
                    int start = p;
                    while (p < s.length() && ",]".indexOf(s.charAt(p)) < 0) p++;
                    String t = s.substring(start, p).trim();
                    try { v.add(Long.parseLong(bytes ? t.replaceAll("[bB]$", "") : t)); }
                    catch (NumberFormatException e) { throw new NBTException("Bad array value " + t); }
                } while (more(']'));
            }
            expect(']');
            if (bytes) { byte[] a = new byte[v.size()]; for (int i = 0; i < a.length; ++i) a[i] = v.get(i).byteValue(); return new NBTTagByteArray(a); }
            int[] a = new int[v.size()];
            for (int i = 0; i < a.length; ++i) a[i] = v.get(i).intValue();
            return new NBTTagIntArray(a);
        }
        List<NBTBase> items = new ArrayList<>();
        boolean indexed = false, ints = true;
        if (peek() != ']') {
            do {
                int q = p;
                while (q < s.length() && Character.isDigit(s.charAt(q))) q++;
                if (q > p && q < s.length() && s.charAt(q) == ':') { p = q + 1; indexed = true; }
                NBTBase v = value();
                ints &= v.func_74732_a() == 3;
                items.add(v);
            } while (more(']'));
        }
        expect(']');
        if (!indexed && ints && !items.isEmpty()) {
            int[] a = new int[items.size()];
            for (int i = 0; i < a.length; ++i) a[i] = ((NBTPrimitive) items.get(i)).func_150287_d();
            return new NBTTagIntArray(a);
        }
        NBTTagList l = new NBTTagList();
        for (NBTBase t : items) l.func_74742_a(t);
        return l;
    }

    private String quoted() throws NBTException {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (p < s.length() && s.charAt(p) != '"') {
            if (s.charAt(p) == '\\' && p + 1 < s.length()) p++;
            b.append(s.charAt(p++));
        }
        expect('"');
        return b.toString();
    }

    private static NBTBase primitive(String t) {
        try {
            if (DOUBLE.matcher(t).matches()) return new NBTPrimitive(6, Double.parseDouble(t.substring(0, t.length() - 1)));
            if (FLOAT.matcher(t).matches()) return new NBTPrimitive(5, Float.parseFloat(t.substring(0, t.length() - 1)));
            if (INTEGER.matcher(t).matches()) {
                char last = Character.toLowerCase(t.charAt(t.length() - 1));
                String n = Character.isDigit(last) ? t : t.substring(0, t.length() - 1);
                if (last == 'b') return new NBTPrimitive(1, Byte.parseByte(n));
                if (last == 's') return new NBTPrimitive(2, Short.parseShort(n));
                if (last == 'l') return new NBTPrimitive(4, Long.parseLong(n));
                return new NBTPrimitive(3, Integer.parseInt(n));
            }
            if (PLAIN_DOUBLE.matcher(t).matches()) return new NBTPrimitive(6, Double.parseDouble(t));
            if (t.equalsIgnoreCase("true") || t.equalsIgnoreCase("false")) return new NBTPrimitive(1, (byte) (Boolean.parseBoolean(t) ? 1 : 0));
        } catch (NumberFormatException ignored) {
        }
        return new NBTTagString(t);
    }
}
