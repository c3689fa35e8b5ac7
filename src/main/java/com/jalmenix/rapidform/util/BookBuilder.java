/*
 * Builds an item stack whose NBT tag holds pages, an author and a title made from text lines. Kept
 * lines alternate as an entry heading and then its body. Each body is split at spaces into pages
 * of about 205 characters, and formatPage adds the heading, continuation dots and quotes to every
 * page.
 */
package com.jalmenix.rapidform.util;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BookBuilder {
    public static ItemStack makeBook(String[] lines, String author, String title) {
        ItemStack stack = new ItemStack(Items.field_151164_bB);
        NBTTagList pages = new NBTTagList();
        addPages(pages, lines);

        // Reuses the stack's existing tag if there is one and creates one otherwise; either way it
        // is set back on the stack below.
        NBTTagCompound compound = stack.func_77978_p();
        if (compound == null) {
            compound = new NBTTagCompound();
        }
        compound.func_74782_a("pages", pages);
        compound.func_74782_a("author", new NBTTagString(author));
        compound.func_74782_a("title", new NBTTagString(title));
        stack.func_77982_d(compound);
        return stack;
    }

    private static void addPages(NBTTagList pages, String[] lines) {
        // The limit applies to the body text only; the heading, dots and quotes come on top, so a
        // full page string is longer.
        final int PAGE_CHARS = 205;
        // A null title means the next kept line is a heading; otherwise the next kept line is that
        // heading's body.
        String title = null;
        int pageNum = 0;
        for (String line : lines) {
            line = line.trim();
            // Skipped lines do not change whether the next kept line is read as a heading or a
            // body.
            if (line.equals("") || line.startsWith("#")) {
                continue;
            }

            if (title == null) {
                title = "** " + line;
                continue;
            }

            String body = line;
            // Convert \n to new lines.
            body = body.replace("\\n", "\n");
            while (body.length() > PAGE_CHARS) {
                // Splits at the last space at or before index 205 and drops that space. If there
                // is no such space, the whole remainder goes on one page even when it is over the
                // limit.
                int splice = body.lastIndexOf(' ', PAGE_CHARS);
                if (splice == -1) {
                    pages.func_74742_a(new NBTTagString(formatPage(title, body, pageNum, false)));
                    body = "";
                } else {
                    pages.func_74742_a(new NBTTagString(formatPage(title, body.substring(0, splice), pageNum, false)));
                    body = body.substring(splice + 1);
                }
                ++pageNum;
            }
            // Writes the entry's last page, then resets title and pageNum for the next entry; a
            // heading with no body line after it is never written.
            pages.func_74742_a(new NBTTagString(formatPage(title, body, pageNum, true)));
            title = null;
            pageNum = 0;
        }
    }

    /**
     * Puts the page in double quotes. Pages after the first add " -n" to the heading and start
     * with "...", and every page except the last ends with "...". For example, title "** A", page
     * 1, not last gives "** A -1", a blank line, then "...body...".
     */
    private static String formatPage(String title, String body, int pageNum, boolean last) {
        final StringBuilder sb = new StringBuilder("\"");
        if (pageNum > 0) {
            sb.append(title).append(" -").append(pageNum);
        } else {
            sb.append(title);
        }
        sb.append("\n\n");
        if (pageNum > 0) {
            sb.append("...");
        }
        sb.append(body);
        if (!last) {
            sb.append("...");
        }
        sb.append("\"");
        return sb.toString();
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
