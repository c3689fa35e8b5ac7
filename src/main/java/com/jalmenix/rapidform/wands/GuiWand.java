/*
 * Client-side settings screen for a wand: it reads the wand's settings from the held stack's NBT
 * and lays out one labeled button per setting, with optional stepper buttons on either side. On
 * each click it changes the setting, relabels the buttons, writes the settings back to the stack
 * and sends the tag to the server. Button ids pack the setting number and the step size, so a
 * single handler decodes every button. The init override fills _labeledButtons and _messageStart,
 * which setLabels and the foreground pass read later. It wraps an empty ContainerAnyWand, so the
 * screen has no slots.
 */
package com.jalmenix.rapidform.wands;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.network.CMessageSetHeldWandMetadata;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SideOnly(Side.CLIENT)
public class GuiWand extends GuiContainer
{
	public GuiWand(EntityPlayer player, ItemStack wand, IWandSettings settings)
	{
		// Settings are loaded here, before the first layout, so the first labels already show the
		// stack's stored values.
		super(new ContainerAnyWand());
		_player = player;
		_stack = wand;
		_settings = settings;
		loadSettings();

		field_146999_f = 240;
		field_147000_g = 240;
		// The drawable area is the 240 by 240 panel minus an 8-pixel margin on each side, giving
		// 224 by 224.
		_drawableWidth = field_146999_f - 16;
		_drawableHeight = field_147000_g - 16;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		int left = this.field_146294_l / 2 - this._drawableWidth / 2;
		// Buttons start centered within the drawable area and sit TITLE_HEIGHT below its top,
		// which leaves room for the title.
		int top = this.field_146295_m / 2 - this._drawableHeight / 2 + TITLE_HEIGHT;

		int[] buttonsPer = _settings.buttonsPerRow();
		// Layout can run more than once, so the old label positions are dropped to keep
		// _labeledButtons in step with the new button list.
		_labeledButtons.clear();
		int id = 0;
		if (buttonsPer == null)
		{
			// Rows are packed with no gap once there are more than 8 of them, so a long list still
			// fits in the panel.
			int vertSpacing = (_settings.getNumSettings() > 8 ? 0 : 4);

			for (id = 0; id < _settings.getNumSettings(); id++)
			{
				makeButtonWithSteppers(id, left, top, _drawableWidth);
				top += BUTTON_HEIGHT + vertSpacing;
			}
		}
		else
		{
			int vertSpacing = (buttonsPer.length > 8 ? 0 : 4);
			int spacing = 4;
			for (int numButtons : buttonsPer)
			{
				// A row's width is shared equally after the gaps between its buttons: a row of 3
				// gets (224 - 4*2) / 3 = 72 pixels per button.
				int buttonWidth = (_drawableWidth - spacing * (numButtons - 1)) / numButtons;
				int buttonLeft = left;
				for (int n = 0; n < numButtons; n++)
				{
					// Ids run consecutively across rows, so the row counts decide which setting
					// numbers get buttons, in order.
					makeButtonWithSteppers(id, buttonLeft, top, buttonWidth);
					id++;
					buttonLeft += buttonWidth + spacing;
				}

				top += BUTTON_HEIGHT + vertSpacing;
			}
		}

		setLabels();
		// Stored relative to the drawable area's top edge, one extra button height below the point
		// where the next row would go. For example, 2 single-column settings give 8 + 2*24 + 20 =
		// 76.
		_messageStart = top - (this.field_146295_m / 2 - this._drawableHeight / 2) + BUTTON_HEIGHT;
	}

	private void makeLabeledButton(int settingId, int left, int top, int width)
	{
		// The position is recorded before the add, so it is this button's index in the list;
		// because buttons are built in setting order, entry i belongs to setting i.
		_labeledButtons.add(field_146292_n.size());

		field_146292_n.add(new GuiButton(settingId, left, top, width, BUTTON_HEIGHT, _settings.getSettingsDisplayString(settingId)));
	}

	private void makeButtonWithSteppers(int settingId, int left, int top, int width)
	{
		int textWidth = field_146289_q.func_78256_a(_settings.getSettingsDisplayString(settingId));

		// Any setting with more than 2 options gets single steppers, which always take 20 pixels
		// from the label, with no room check.
		boolean singleStepper = _settings.getNumOptions(settingId) > 2;
		if (singleStepper)
		{
			width -= SINGLE_STEPPER_WIDTH * 2;
		}

		// Wider steppers are added only when the label still has room after the narrower ones are
		// taken off. For example, width 224, text 60 and 40 options give 204, then 176, then 140
		// pixels for the label.
		boolean doubleStepper = _settings.getNumOptions(settingId) > 8 && width - textWidth > DOUBLE_STEPPER_WIDTH * 2;
		if (doubleStepper)
		{
			width -= DOUBLE_STEPPER_WIDTH * 2;
		}

		boolean tripleStepper = _settings.getNumOptions(settingId) > 30 && width - textWidth > TRIPLE_STEPPER_WIDTH * 2;
		if (tripleStepper)
		{
			width -= TRIPLE_STEPPER_WIDTH * 2;
		}

		if (tripleStepper)
		{
			// The step is packed into the decrement byte, so the setting number must stay below
			// 256 for SETTING_MASK to recover it.
			field_146292_n.add(new GuiButton(settingId | (10 << DECREMENT_SHIFT), left, top, TRIPLE_STEPPER_WIDTH, BUTTON_HEIGHT, "<<<"));
			left += TRIPLE_STEPPER_WIDTH;
		}

		if (doubleStepper)
		{
			field_146292_n.add(new GuiButton(settingId | (5 << DECREMENT_SHIFT), left, top, DOUBLE_STEPPER_WIDTH, BUTTON_HEIGHT, "<<"));
			left += DOUBLE_STEPPER_WIDTH;
		}

		if (singleStepper)
		{
			field_146292_n.add(new GuiButton(settingId | (1 << DECREMENT_SHIFT), left, top, SINGLE_STEPPER_WIDTH, BUTTON_HEIGHT, "<"));
			left += SINGLE_STEPPER_WIDTH;
		}


		// Buttons are added left to right, <<< << < label > >> >>>, and left advances past each
		// one.
		makeLabeledButton(settingId, left, top, width);
		left += width;

		if (singleStepper)
		{
			field_146292_n.add(new GuiButton(settingId | (1 << INCREMENT_SHIFT), left, top, SINGLE_STEPPER_WIDTH, BUTTON_HEIGHT, ">"));
			left += SINGLE_STEPPER_WIDTH;
		}

		if (doubleStepper)
		{
			field_146292_n.add(new GuiButton(settingId | (5 << INCREMENT_SHIFT), left, top, DOUBLE_STEPPER_WIDTH, BUTTON_HEIGHT, ">>"));
			left += DOUBLE_STEPPER_WIDTH;
		}

		if (tripleStepper)
		{
			field_146292_n.add(new GuiButton(settingId | (10 << INCREMENT_SHIFT), left, top, TRIPLE_STEPPER_WIDTH, BUTTON_HEIGHT, ">>>"));
		}
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		String s = I18n.func_135052_a(this._stack.func_77977_a() + ".name");
		// The title comes from the translated name of the wand stack and is centered within the
		// 240-pixel panel width, 6 pixels from the top.
		this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, 6, 4210752);
		int top = _messageStart;
		for (String msg : _settings.getMessageText())
		{
			// Message lines come from the settings on every frame, so they follow changes at once
			// and are spaced one button height apart.
			drawTextString(msg, top);
			top += BUTTON_HEIGHT;
		}
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		// The colour is reset to full white and opaque before the panel is drawn, so a tint left
		// from earlier drawing does not carry over.
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		int marginHorizontal = (this.field_146294_l - this.field_146999_f) / 2;
		int marginVertical = (this.field_146295_m - this.field_147000_g) / 2;
		// The 240 by 240 region of the texture is centered on the screen.
		this.func_73729_b(marginHorizontal, marginVertical, 0, 0, this.field_146999_f, this.field_147000_g);
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		super.func_146284_a(button);

		int setting = button.field_146127_k & SETTING_MASK;
		// Steppers carry their step in the increment or decrement byte. For example, ">>" for
		// setting 3 has id 3 | 5 << 8 = 0x503, so setting 3 is raised by 5.
		if ((button.field_146127_k & INCREMENT_MASK) != 0)
		{
			int quantity = (button.field_146127_k & INCREMENT_MASK) >> INCREMENT_SHIFT;
			_settings.incrementSetting(setting, quantity);
		}
		else if ((button.field_146127_k & DECREMENT_MASK) != 0)
		{
			int quantity = (button.field_146127_k & DECREMENT_MASK) >> DECREMENT_SHIFT;
			_settings.decrementSetting(setting, quantity);
		}
		else
		{
			// A plain label button steps by 1, or by 5 while GuiScreen.func_146271_m() holds, and
			// it steps down instead of up while GuiScreen.func_146272_n() holds.
			int quantity = 1;
			if (GuiScreen.func_146271_m())
			{
				quantity = 5;
			}
			if (!GuiScreen.func_146272_n())
			{
				_settings.incrementSetting(setting, quantity);
			}
			else
			{
				_settings.decrementSetting(setting, quantity);
			}
		}

		// Labels are refreshed before the save, so the screen shows the new value even if sending
		// fails.
		setLabels();
		updateSettings();
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		super.func_73869_a(typedChar, keyCode);
	}

	private void loadSettings()
	{
		// The tag may be absent, and the settings read is given it unchanged.
		_settings.readFromNBT(this._stack.func_77978_p());
	}

	private void updateSettings()
	{
		NBTTagCompound compound = this._stack.func_77978_p();
		// A stack without a tag gets a new compound attached before the write, so the written
		// settings land on the client's stack as well as in the message.
		if (compound == null)
		{
			compound = new NBTTagCompound();
			this._stack.func_77982_d(compound);
		}
		_settings.writeToNBT(compound);
	    CMessageSetHeldWandMetadata msg = new CMessageSetHeldWandMetadata();
	    // The message names the dimension and the player's entity id alongside the updated
	    // compound.
	    msg.setup(this._player.func_130014_f_().field_73011_w.getDimension(), _player.func_145782_y(), compound);
	    RapidForm.NETWORK.sendToServer(msg);
	}

	private void setLabels()
	{
		int buttonMax = _labeledButtons.size();

		for (int i = 0; i < buttonMax; i++)
		{
			GuiButton button = field_146292_n.get(_labeledButtons.get(i));
			// The index into _labeledButtons is the setting number, as makeLabeledButton records
			// them in setting order.
			button.field_146126_j = _settings.getSettingsDisplayString(i);
		}
	}

	private void drawTextString(String s, int y)
	{
		this.field_146289_q.func_78276_b(s, this.field_146999_f / 2 - this.field_146289_q.func_78256_a(s) / 2, y, 4210752);
	}

	/**
	 * Indices into the button list of each setting's label button, in setting-number order;
	 * rebuilt on each layout.
	 */
	private List<Integer> _labeledButtons = new ArrayList<>();
	private final int _drawableWidth;
	private final int _drawableHeight;
	private final ItemStack _stack;
	private final EntityPlayer _player;
	private final IWandSettings _settings;
	/**
	 * Y offset of the first message line, relative to the drawable area's top edge; set during
	 * layout.
	 */
	private int _messageStart;
	private static final ResourceLocation TEXTURE = new ResourceLocation("rapidform:textures/gui/genericwand2.png");
	// Button ids: low byte is the setting, second byte the increment step, third byte the decrement step
	private static final int SETTING_MASK = 0x000000FF;
	private static final int INCREMENT_MASK = 0x0000FF00;
	private static final int INCREMENT_SHIFT = 8;
	private static final int DECREMENT_MASK = 0x00FF0000;
	private static final int DECREMENT_SHIFT = 16;
	private static final int BUTTON_HEIGHT = 20;
	private static final int SINGLE_STEPPER_WIDTH = 10;
	private static final int DOUBLE_STEPPER_WIDTH = 14;
	private static final int TRIPLE_STEPPER_WIDTH = 18;
	private static final int TITLE_HEIGHT = 8;
	private static final Logger LOGGER = LogManager.getLogger();
}
