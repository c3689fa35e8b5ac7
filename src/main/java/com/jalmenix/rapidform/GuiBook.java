/*
 * Shows the instruction book one page at a time. The constructor takes the title and page lists
 * from the book item and sizes a drawable area 24 px smaller than the 240x240 panel, leaving a 12
 * px margin on each side. func_73866_w_ places previous and next buttons in the bottom corners of
 * that area, and func_73863_a draws the background, buttons, current title and body, then a
 * centred page counter. func_146284_a moves _pageNum with wraparound. _pageNum indexes both lists,
 * so they must be non-empty and the same length.
 */
package com.jalmenix.rapidform;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GuiBook extends GuiScreen {
	public GuiBook(EntityPlayer player) {
		_player = player;
		_titles = RapidForm.ITEM_INSTRUCTION_BOOK.getTitles();
		_pages = RapidForm.ITEM_INSTRUCTION_BOOK.getPages();
		// 240 - 24 = 216 px each way, a 12 px MARGIN on both sides.
		_drawableWidth = xSize - 24;
		_drawableHeight = ySize - 24;
	}

	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		// Determine coordinates for our GUI
		int left = (field_146294_l - xSize) / 2 + MARGIN;
		// Centres the panel and steps in by the margin, e.g. a width of 480 gives left = (480 -
		// 240) / 2 + 12 = 132 and right = 132 + 216 = 348.
		int top = (field_146295_m - ySize) / 2 + MARGIN;
		int right = left + _drawableWidth;
		int bottom = top + _drawableHeight;
		LOGGER.info("top=" + top + ", bottom=" + bottom + ", left=" + left + ", right=" + right);

		// Button ids 0 and 1 are the ones the click handler checks.
		field_146292_n.add(new GuiButton(0, left, bottom - BUTTON_HEIGHT, BUTTON_WIDTH, BUTTON_HEIGHT, "<"));
		// Each 40x20 button sits flush with the bottom of the drawable area, one at the left edge
		// and one ending at the right edge.
		field_146292_n.add(new GuiButton(1, right - BUTTON_WIDTH, bottom - BUTTON_HEIGHT, BUTTON_WIDTH, BUTTON_HEIGHT, ">"));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		// Draw GUI background
		func_146276_q_();
		// Resets the colour to opaque white so the background texture is drawn untinted.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		int left = (field_146294_l - xSize) / 2;
		int top = (field_146295_m - ySize) / 2;
		func_73729_b(left, top, 0, 0, xSize, ySize);
		// The superclass draws the buttons, so calling it after the background keeps them on top
		// of the texture.
		super.func_73863_a(mouseX, mouseY, partialTicks);

		// Draw page name and page number
		left += MARGIN;
		top += MARGIN;
		String s = _titles.get(_pageNum) + "\n\n" + _pages.get(_pageNum);
		// Turns the two-character sequence backslash-n stored in the text into real line breaks
		// before wrapping.
		s = s.replace("\\n", "\n");
		// Wraps the title and body to the drawable width in black, starting at the inner top-left
		// corner.
		field_146289_q.func_78279_b(s, left, top, _drawableWidth, 0x000000);

		// Shown as one-based, e.g. _pageNum 0 of 5 pages gives "1 / 5".
		final String pageNumStr = (_pageNum + 1) + " / " + _pages.size();
		int sWidth = field_146289_q.func_78256_a(pageNumStr);
		// Centred horizontally, 12 px above the inner bottom edge, which puts it between the two
		// buttons.
		field_146289_q.func_78276_b(pageNumStr, left + _drawableWidth / 2 - sWidth / 2, top + _drawableHeight - MARGIN, 0x000000);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException {
		super.func_146284_a(button);
		if (button.field_146127_k == 0) {
			// Handle previous page button
			_pageNum--;
			// Going back from the first page wraps to the last title.
			if (_pageNum < 0) {
				_pageNum = _titles.size() - 1;
			}
			LOGGER.info("Decrement page button to: " + _pageNum);
		} else if (button.field_146127_k == 1) {
			// Handle next page page button
			_pageNum++;
			// E.g. with 3 titles, stepping forward from index 2 gives 3, which exceeds 2 and wraps
			// to 0.
			if (_pageNum > _titles.size() - 1) {
				_pageNum = 0;
			}
			LOGGER.info("Increment page button to: " + _pageNum);
		}
	}

	private int _pageNum = 0;
	private final int xSize = 240;
	private final int ySize = 240;
	private int _drawableWidth;
	private int _drawableHeight;
	private static final ResourceLocation TEXTURE = new ResourceLocation("rapidform:textures/gui/genericwand2.png");
	private static final int MARGIN = 12;
	private static final int BUTTON_WIDTH = 40;
	private static final int BUTTON_HEIGHT = 20;
	private static final Logger LOGGER = LogManager.getLogger();

	private final EntityPlayer _player;
	private List<String> _titles;
	private List<String> _pages;
}
