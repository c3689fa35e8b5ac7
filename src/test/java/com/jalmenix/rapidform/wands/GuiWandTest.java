/*
 * Drives the cube wand's settings screen through the test loader. It opens the screen with an
 * unaimed use, clicks label and stepper buttons under different key flags, and checks both the
 * shown labels and the values written to the client and server copies of the held wand. A second
 * test chooses a block by sneak-using on it, checks the tooltip and the screen's drawn text, then
 * clears the choice by sneak-using in the air.
 */
package com.jalmenix.rapidform.wands;

import static org.junit.jupiter.api.Assertions.*;

import com.jalmenix.rapidform.ModTestBase;
import com.jalmenix.rapidform.util.RapidUtils;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

/**
 * The wand settings screen and the chosen block, with the cube wand.
 */
class GuiWandTest extends ModTestBase
{
	private GuiScreen openScreen()
	{
		hold("cubewand");
		// A use with no block and no face opens the wand screen; the assertion fails the test if
		// any other screen is shown.
		use(null, null);
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		assertTrue(screen instanceof GuiWand);
		return screen;
	}

	/** The label button of a setting (text null) or its stepper with the given text. */
	private static GuiButton button(GuiScreen screen, int setting, String text)
	{
		for (GuiButton b : screen.getButtons())
		{
			// A label button carries the setting number as its whole id. Stepper ids share it only
			// in the low byte, so both the masked id and the text "<" or ">" must match.
			if (text == null ? b.field_146127_k == setting : (b.field_146127_k & 0xFF) == setting && b.field_146126_j.equals(text))
			{
				return b;
			}
		}
		throw new AssertionError("no button " + setting + " " + text);
	}

	private static String label(String key, String value)
	{
		return I18n.func_135052_a(key) + ": " + value;
	}

	@Test
	void steppersWrapAndLabelClicksStepByFiveWithCtrlAndBackWithShift() throws Exception
	{
		GuiScreen screen = openScreen();
		GuiButton fill = button(screen, 5, null);
		// "<" moves the fill mode to frame and ">" moves it back to solid; the label button's text
		// follows each click.
		screen.click(button(screen, 5, "<"));
		assertEquals(label("button.cubewand.FillMode.label", I18n.func_135052_a("button.cubewand.FillMode.frame")), fill.field_146126_j);
		screen.click(button(screen, 5, ">"));
		assertEquals(label("button.cubewand.FillMode.label", I18n.func_135052_a("button.cubewand.FillMode.solid")), fill.field_146126_j);

		// Left runs 0..32 and starts at 2.
		GuiButton left = button(screen, 0, null);
		screen.click(left);
		assertEquals(label("button.generic.left.label", "3"), left.field_146126_j);
		// The third key flag makes a label click step by 5, so 3 becomes 8.
		_loader.setKeys(false, false, true);
		screen.click(left);
		assertEquals(label("button.generic.left.label", "8"), left.field_146126_j);
		// With the second flag also set, each click steps back by 5 and wraps within 0..32, which
		// holds 33 values. So 8 becomes 3, then 3 - 5 = -2 wraps to 31.
		_loader.setKeys(false, true, true);
		screen.click(left);
		screen.click(left);
		assertEquals(label("button.generic.left.label", "31"), left.field_146126_j);
		// The new value must be stored on the client's held stack and on the server player's stack
		// alike.
		assertEquals(31, clientPlayer().func_184614_ca().func_77978_p().func_74765_d("left"));
		assertEquals(31, _player.func_184614_ca().func_77978_p().func_74765_d("left"));
	}

	@Test
	void sneakClickChoosesTheBlockForTooltipAndScreenAndSneakClickInTheAirClearsIt()
	{
		IBlockState planks = Blocks.field_150344_f.func_176223_P();
		_world.func_175656_a(new BlockPos(2, 64, 0), planks);
		hold("cubewand");
		String planksName = RapidUtils.blockStateToString(planks);

		sneakUse(new BlockPos(2, 64, 0), EnumFacing.UP);
		// The chosen block is stored as an int under "id" on the server player's stack.
		assertEquals(Block.func_176210_f(planks), _player.func_184614_ca().func_77978_p().func_74762_e("id"));
		assertTrue(tooltip(_player.func_184614_ca()).stream().anyMatch(line -> line.endsWith(planksName)));
		_loader.tick();
		use(null, null);
		// Rendering the screen once lets the font record the text it drew, and that text must
		// include the chosen block's name.
		Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0);
		assertTrue(Minecraft.func_71410_x().field_71466_p.drawn.contains(planksName));

		// A sneak use with no block clears the choice: the "id" key is gone and no tooltip line
		// names planks.
		sneakUse(null, null);
		assertFalse(_player.func_184614_ca().func_77978_p().func_74764_b("id"));
		assertFalse(tooltip(_player.func_184614_ca()).stream().anyMatch(line -> line.endsWith(planksName)));
	}
}
