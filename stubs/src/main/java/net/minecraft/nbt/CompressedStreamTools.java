// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: binary NBT, plain and gzipped.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;

public class CompressedStreamTools {
    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        try (DataInputStream d = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            return func_74794_a(d);
        }
    }

    public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (NBTTagCompound) NBTBase.readTag((byte) 10, in, 0);
    }

    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        tag.func_74734_a(out);
    }
}
