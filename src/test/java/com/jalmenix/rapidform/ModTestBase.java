package com.jalmenix.rapidform;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the mod as the README's start does (client side, a server with one player) on a grass floor
 * at y 63 from -16 to 16, with the player standing at (0, 64, -6) facing south.
 */
public abstract class ModTestBase
{
	@TempDir
	protected Path _runDir;
	protected Loader _loader;
	protected World _world;
	protected EntityPlayerMP _player;

	@BeforeEach
	void startMod() throws Exception
	{
		startMod(Side.CLIENT);
	}

	/** Boots again on the given side: a dedicated server (Side.SERVER) has no client and no client classes. */
	protected void startMod(Side side) throws Exception
	{
		_loader = Loader.load(RapidForm.class, _runDir.toFile(), side);
		_loader.startServer();
		_world = _loader.getServerWorld();
		fill(new BlockPos(-16, 63, -16), new BlockPos(16, 63, 16), Blocks.field_150349_c.func_176223_P());
		_player = _loader.addPlayer("Steve", new BlockPos(0, 64, -6));
	}

	/** Puts a new stack of the named mod item in the player's main hand. */
	protected ItemStack hold(String itemName)
	{
		Item item = GameRegistry.getItem(itemName);
		_loader.give(_player, new ItemStack(item));
		return _player.func_184614_ca();
	}

	/** Like hold(itemName), with settings as the wand's screen stores them: NBT short keys and values, e.g. "radius", 0. */
	protected ItemStack hold(String itemName, Object... settings)
	{
		ItemStack stack = new ItemStack(GameRegistry.getItem(itemName));
		NBTTagCompound nbt = new NBTTagCompound();
		for (int i = 0; i < settings.length; i += 2)
		{
			nbt.func_74777_a((String) settings[i], ((Number) settings[i + 1]).shortValue());
		}
		stack.func_77982_d(nbt);
		_loader.give(_player, stack);
		return _player.func_184614_ca();
	}

	protected void use(BlockPos pos, EnumFacing side)
	{
		_loader.rightClick(_player, pos, side);
	}

	protected void sneakUse(BlockPos pos, EnumFacing side)
	{
		_loader.setSneaking(_player, true);
		_loader.rightClick(_player, pos, side);
		_loader.setSneaking(_player, false);
	}

	/** Ticks until the world has not changed for a while. */
	protected int settle()
	{
		return _loader.tickUntilQuiet(60, 20000);
	}

	protected IBlockState state(int x, int y, int z)
	{
		return _world.func_180495_p(new BlockPos(x, y, z));
	}

	protected void fill(BlockPos from, BlockPos to, IBlockState state)
	{
		for (int x = from.func_177958_n(); x <= to.func_177958_n(); x++)
		{
			for (int y = from.func_177956_o(); y <= to.func_177956_o(); y++)
			{
				for (int z = from.func_177952_p(); z <= to.func_177952_p(); z++)
				{
					_world.func_175656_a(new BlockPos(x, y, z), state);
				}
			}
		}
	}

	/** Every block state from -20 to 20 across and 40 to 100 high. */
	protected Map<BlockPos, IBlockState> snapshot()
	{
		Map<BlockPos, IBlockState> blocks = new HashMap<>();
		for (int x = -20; x <= 20; x++)
		{
			for (int y = 40; y <= 100; y++)
			{
				for (int z = -20; z <= 20; z++)
				{
					BlockPos pos = new BlockPos(x, y, z);
					blocks.put(pos, _world.func_180495_p(pos));
				}
			}
		}
		return blocks;
	}

	/** The positions whose state differs from the snapshot, with their new states. */
	protected Map<BlockPos, IBlockState> changes(Map<BlockPos, IBlockState> before)
	{
		Map<BlockPos, IBlockState> changed = new HashMap<>();
		for (Map.Entry<BlockPos, IBlockState> e : snapshot().entrySet())
		{
			if (!e.getValue().equals(before.get(e.getKey())))
			{
				changed.put(e.getKey(), e.getValue());
			}
		}
		return changed;
	}

	/** Uses the held item on pos, settles and returns the changes. */
	protected Map<BlockPos, IBlockState> useOn(BlockPos pos, EnumFacing side)
	{
		Map<BlockPos, IBlockState> before = snapshot();
		use(pos, side);
		settle();
		return changes(before);
	}

	protected static IBlockState block(String name, int meta)
	{
		return Block.func_149684_b("minecraft:" + name).func_176203_a(meta);
	}

	protected EntityPlayer clientPlayer()
	{
		return _loader.clientPlayer(_player);
	}

	/** The chat lines the client player received. */
	protected List<String> clientChat()
	{
		List<String> lines = new ArrayList<>();
		for (ITextComponent line : clientPlayer().chat)
		{
			lines.add(line.func_150260_c());
		}
		return lines;
	}

	/** The chat lines the player received, on the client and on the server side. */
	protected List<String> chat()
	{
		List<String> lines = clientChat();
		for (ITextComponent line : _player.chat)
		{
			lines.add(line.func_150260_c());
		}
		return lines;
	}

	protected List<String> tooltip(ItemStack stack)
	{
		List<String> lines = new ArrayList<>();
		stack.func_77973_b().func_77624_a(stack, _player, lines, false);
		return lines;
	}

	/** A crafting grid holding the stack and a book. */
	protected static InventoryCrafting withBook(ItemStack stack)
	{
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		grid.func_70299_a(0, stack);
		grid.func_70299_a(4, new ItemStack(Items.field_151122_aG));
		return grid;
	}

	protected File runDir()
	{
		return _runDir.toFile();
	}
}
