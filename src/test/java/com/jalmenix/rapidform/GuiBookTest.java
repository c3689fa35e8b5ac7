/*
 * Tests that using the instruction book in the air opens a GuiBook whose back and next buttons
 * step through the instructions file one entry per page and wrap around at both ends.
 */
package com.jalmenix.rapidform;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

import org.junit.jupiter.api.Test;

/**
 * The instruction book: its pages are the entries of lang/en_US.instructions.txt.
 */
class GuiBookTest extends ModTestBase
{
	@Test
	void rightClickOpensTheBookAndItsButtonsTurnThePagesAround() throws Exception
	{
		List<String> lines;
		try (InputStream in = getClass().getResourceAsStream("/assets/rapidform/lang/en_US.instructions.txt"))
		{
			lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().toList();
		}
		// Each entry takes four lines of the file; a page shows the first and third of them,
		// joined by a blank line.
		int entries = lines.size() / 4;
		assertTrue(entries > 40);

		hold("instructionbook");
		use(null, null);
		GuiScreen book = Minecraft.func_71410_x().field_71462_r;
		assertTrue(book instanceof GuiBook);
		GuiButton back = book.getButtons().get(0);
		GuiButton next = book.getButtons().get(1);
		assertEquals(List.of("<", ">"), List.of(back.field_146126_j, next.field_146126_j));

		assertEquals(List.of(lines.get(0) + "\n\n" + lines.get(2), "1 / " + entries), draw(book));
		book.click(next);
		assertEquals(List.of(lines.get(4) + "\n\n" + lines.get(6), "2 / " + entries), draw(book));
		// Two backs from page 2 pass page 1 and wrap around to the last entry.
		book.click(back);
		book.click(back);
		int last = (entries - 1) * 4;
		assertEquals(List.of(lines.get(last) + "\n\n" + lines.get(last + 2), entries + " / " + entries), draw(book));
		// Next from the last page wraps around to page 1.
		book.click(next);
		assertEquals("1 / " + entries, draw(book).get(1));
	}

	private static List<String> draw(GuiScreen screen)
	{
		// The client font records each string it draws; clearing it first keeps only this render,
		// page text then page counter.
		List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawn;
		drawn.clear();
		screen.func_73863_a(0, 0, 0);
		return List.copyOf(drawn);
	}
}
