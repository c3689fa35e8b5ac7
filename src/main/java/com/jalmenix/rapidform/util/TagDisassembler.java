/*
 * Logs an NBT tree one entry per info line, showing key, type and value. The three disassemble
 * overloads recurse into each other: the compound and list versions walk their entries and pass
 * each to the key-and-tag version, which picks a branch by tag type and adds two spaces of indent
 * for each nesting level.
 */
package com.jalmenix.rapidform.util;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility to identify all the components of an NBTTagCompound. The output is sent to the log.
 */
public class TagDisassembler {

    public static void disassemble(String indent, NBTTagCompound compound) {
        for (String key : compound.func_150296_c()) {
            disassemble(indent, key, compound.func_74781_a(key));
        }
    }

    public static void disassemble(String indent, NBTTagList list) {
        for (int i = 0; i < list.func_74745_c(); i++) {
            // A list's index serves as the key, so entries log as key=0, key=1, and so on.
            disassemble(indent, Integer.toString(i), list.func_179238_g(i));
        }
    }

    public static void disassemble(String indent, String key, NBTBase base) {
        if (base instanceof NBTTagCompound) {
            // A compound is logged with its whole value string, then each of its entries again on
            // the indented lines below.
            LOGGER.info(indent + "key=" + key + ", type= " + base.getClass().getSimpleName() + ", value=" + base);
            disassemble(indent + "  ", (NBTTagCompound)base);
        } else if (base instanceof NBTTagList) {
            LOGGER.info(indent + "key=" + key + ",type=NBTTagList");
            disassemble(indent + "  ", (NBTTagList)base);
        } else {
            LOGGER.info(indent + "key=" + key + ", type= " + base.getClass().getSimpleName() + ", value=" + base);
        }
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
