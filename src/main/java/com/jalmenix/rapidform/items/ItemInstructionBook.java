package com.jalmenix.rapidform.items;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.util.RapidUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ItemInstructionBook extends Item {



    public ItemInstructionBook() {
        super();
        func_77625_d(1);
        func_77637_a(RapidForm.RF_CREATIVE_TAB);
        func_77655_b("instructionbook");

        // Titles and pages are read once, when the item is constructed.
        loadLines();
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(final World world, final EntityPlayer player, final EnumHand handIn) {
        final ItemStack itemStack = player.func_184586_b(handIn);

        LOGGER.info("onItemRightClick");
        // GUI id 0 opens at the player's block position only when field_72995_K is set. SUCCESS is
        // returned either way.
        if (world.field_72995_K) {
            player.openGui(
                RapidForm.instance,
                0,
                world,
                player.func_180425_c().func_177958_n(),
                player.func_180425_c().func_177956_o(),
                player.func_180425_c().func_177952_p());
        }

        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemStack);
    }

    public List<String> getTitles() { return _titles; }

    public List<String> getPages() { return _pages; }

    private void loadLines() {
        final List<String> lines = new ArrayList<String>();

        // Only a client has a Minecraft instance and a chosen language; a dedicated server reads en_US.
        final String code = FMLCommonHandler.instance().getSide() == Side.CLIENT
                ? Minecraft.func_71410_x().func_135016_M().func_135041_c().func_135034_a() : "en_US";
        RapidUtils.readFromResource("lang/" + code + ".instructions", lines);
        // Falls back to English when the locale's file yields no lines.
        if (lines.size() == 0) {
            RapidUtils.readFromResource("lang/en_US.instructions", lines);
        }


        // Each entry is four lines: title, blank, text, blank.
        final int numPages = lines.size() / 4;
        // Lines left after the last full group of four are ignored, so 10 lines give 2 entries.
        // _titles and _pages stay index-aligned.
        for (int i = 0; i < numPages; i++) {
            _titles.add(lines.get(i * 4));
            _pages.add(lines.get(i * 4 + 2));
        }
    }

    /*
     * Entries alternate between a title line and a body line. Blank lines and lines
     * starting with '#' are skipped. Bodies longer than PAGE_CHARS are split at the
     * last space into multiple pages.
     */
    private void formatLines(final List<String> lines) {
        String title = null;
        int PAGE_CHARS = 205;
        int pageNum = 0;

        for (String line : lines) {
            line = line.trim();
            if (line.equals("") || line.startsWith("#")) continue;

            if (title == null) {
                title = "** " + line;
                continue;
            }

            String body = line;
            // An escaped "\n" becomes a real newline before splitting, so it counts as one
            // character.
            body = body.replace("\\n", "\n");

            // Break the body into different pages
            while (body.length() > PAGE_CHARS) {
                // The search runs back from index PAGE_CHARS, so a page holds at most 205
                // characters. A 300-character body whose last fitting space is at 200 gives a
                // 200-character page, and the remaining 99 characters carry on.
                int splice = body.lastIndexOf(' ', PAGE_CHARS);
                if (splice == -1) {
                    // There are no spaces. This is our page.
                    _pages.add(formatPage(title, body, pageNum, false));
                    body = "";
                } else {
                    // This is our split point
                    _pages.add(formatPage(title, body.substring(0, splice), pageNum, false));
                    body = body.substring(splice + 1);
                }
                ++pageNum;
            }

            // Add the last part of this entry as a page.
            _pages.add(formatPage(title, body, pageNum, true));
            // Page numbering restarts for each entry.
            pageNum = 0;

            // Now handle the next entry.
            title = null;
            continue;
        }
    }

    // Builds a quoted page with the title, a page number and ellipses for continued text.
    private static String formatPage(final String title, final String body, final int pageNum, boolean last) {
        // With title "** Intro", body "abc", pageNum 1 and last false, the result is "** Intro
        // -1", a blank line, then "...abc...", all wrapped in quotes.
        final StringBuilder builder = new StringBuilder("\"");
        builder.append(title);
        if (pageNum > 0) {
            builder.append(" -").append(pageNum);
        }
        builder.append("\n\n");
        if (pageNum > 0) builder.append("...");
        builder.append(body);
        if (!last) builder.append("...");
        builder.append("\"");
        return builder.toString();
    }

    private final List<String> _titles = new ArrayList<String>();
    private final List<String> _pages = new ArrayList<String>();

    private static final Logger LOGGER = LogManager.getLogger();
}
