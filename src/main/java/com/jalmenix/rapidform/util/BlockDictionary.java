/*
 * Builds a lazily created singleton table that maps each TYPE to a BlockSet of block states: a
 * label key plus block, slab, stair, fence, door, floor and torch. The private constructor fills
 * the table once, looping over every TYPE. Each pass starts from shared torch and floor defaults,
 * and the switch overrides only what that type changes. Callers obtain the instance through
 * getInstance, then read a set through getBlockSet or a translated name through getDisplayLabel.
 * Several parts are null for some types, so users of a set must check before placing them.
 */
package com.jalmenix.rapidform.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.BlockStoneSlabNew;
import net.minecraft.block.BlockWoodSlab;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.Blocks;

public class BlockDictionary {
	/**
	 * Every constant has a case in the constructor's switch, so each one maps to a BlockSet. A
	 * constant added without a case would get an empty label and a null block, slab, stair, fence
	 * and door, while keeping the default floor and torch.
	 */
	public enum TYPE {
		ACACIA, BIRCH, BRICK, COBBLESTONE, DARK_OAK, DIRT, GLASS, GRASS, GRASS_PATH, GRAVEL, JUNGLE, NETHER, OAK,
		PRISMARINE, PURPUR, QUARTZ, RED_SANDSTONE, SAND, SANDSTONE, SPRUCE, STONE, STONEBRICK, WATER
	}

	/**
	 * The instance is created on the first call, and later calls return the same instance, so the
	 * table is built only once.
	 */
	public static BlockDictionary getInstance() {
		if (_instance == null) {
			_instance = new BlockDictionary();
		}
		return _instance;
	}

	/**
	 * Looks up the type's set and passes its stored label key through I18n.func_135052_a. A null
	 * type gets a null set from getBlockSet, so this call then throws NullPointerException.
	 */
	public String getDisplayLabel(TYPE type) {
		return I18n.func_135052_a(getBlockSet(type).getLabel());
	}

	private BlockDictionary() {
		for (TYPE type : TYPE.values()) {
			String label = "";
			IBlockState block = null;
			IBlockState slab = null;
			IBlockState stair = null;
			IBlockState fence = null;
			IBlockState door = null;
			IBlockState floor = null;
			// This is the default torch for every type, and only PRISMARINE, PURPUR and GLASS
			// replace it.
			IBlockState torch = Blocks.field_150478_aa.func_176223_P();
			// The default floor is a Blocks.field_150376_bx state with BlockWoodSlab variant OAK
			// and BlockSlab half TOP. RED_SANDSTONE and SANDSTONE switch the variant to BIRCH, and
			// GLASS uses its block state instead.
			floor = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockWoodSlab.field_176557_b, BlockPlanks.EnumType.OAK).func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP);
			// Stair and slab stay null for DIRT, GRASS, GRASS_PATH, SAND, GRAVEL, WATER and
			// PRISMARINE, and GLASS has no slab. Fence is null for PRISMARINE and WATER, and door
			// is null for PRISMARINE, PURPUR, GLASS and WATER.
			switch (type) {
				case OAK:
					label = "tile.log.oak.name";
					block = Blocks.field_150344_f.func_176223_P();
					slab = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockWoodSlab.field_176557_b, BlockPlanks.EnumType.OAK);
					stair = Blocks.field_150476_ad.func_176223_P();
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case DIRT:
					label = "tile.dirt.name";
					block = Blocks.field_150346_d.func_176223_P();
					stair = null;
					slab = null;
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case GRASS:
					label = "tile.grass.name";
					block = Blocks.field_150349_c.func_176223_P();
					stair = null;
					slab = null;
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case GRASS_PATH:
					label = "tile.grasspath.name";
					block = Blocks.field_185774_da.func_176223_P();
					stair = null;
					slab = null;
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case SPRUCE:
					label = "tile.log.spruce.name";
					block = Blocks.field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.SPRUCE);
					stair = Blocks.field_150485_bF.func_176223_P();
					slab = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockWoodSlab.field_176557_b, BlockPlanks.EnumType.SPRUCE);
					fence = Blocks.field_180408_aP.func_176223_P();
					door = Blocks.field_180414_ap.func_176223_P();
					break;
				case BIRCH:
					label = "tile.log.birch.name";
					block = Blocks.field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.BIRCH);
					stair = Blocks.field_150487_bG.func_176223_P();
					slab = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockWoodSlab.field_176557_b, BlockPlanks.EnumType.BIRCH);
					fence = Blocks.field_180404_aQ.func_176223_P();
					door = Blocks.field_180412_aq.func_176223_P();
					break;
				case RED_SANDSTONE:
					label = "tile.redSandStone.default.name";
					block = Blocks.field_180395_cM.func_176223_P();
					stair = Blocks.field_180396_cN.func_176223_P();
					// Unlike the other stone slabs here, this slab takes its variant from
					// BlockStoneSlabNew's own property.
					slab = Blocks.field_180389_cP.func_176223_P().func_177226_a(BlockStoneSlabNew.field_176559_M, BlockStoneSlabNew.EnumType.RED_SANDSTONE);
					fence = Blocks.field_180405_aT.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					// Overrides the default floor only in its plank variant, from OAK to BIRCH,
					// and the half stays TOP.
					floor = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockWoodSlab.field_176557_b, BlockPlanks.EnumType.BIRCH).func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP);
					break;
				case SANDSTONE:
					label = "tile.sandStone.name";
					block = Blocks.field_150322_A.func_176223_P();
					stair = Blocks.field_150372_bz.func_176223_P();
					slab = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.SAND);
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					floor = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockWoodSlab.field_176557_b, BlockPlanks.EnumType.BIRCH).func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP);
					break;
				case QUARTZ:
					label = "tile.quartzBlock.name";
					block = Blocks.field_150371_ca.func_176223_P();
					stair = Blocks.field_150370_cb.func_176223_P();
					slab = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.QUARTZ);
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case STONE:
					label = "tile.stone.stone.name";
					block = Blocks.field_150348_b.func_176223_P();
					stair = Blocks.field_150446_ar.func_176223_P();
					slab = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.STONE);
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case COBBLESTONE:
					label = "tile.stonebrick.name";
					block = Blocks.field_150347_e.func_176223_P();
					// This stair is the same state that STONE uses.
					stair = Blocks.field_150446_ar.func_176223_P();
					slab = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.COBBLESTONE);
					fence = Blocks.field_150463_bK.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case STONEBRICK:
					label = "tile.stonebricksmooth.name";
					block = Blocks.field_150417_aV.func_176223_P();
					stair = Blocks.field_150390_bg.func_176223_P();
					slab = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.SMOOTHBRICK);
					fence = Blocks.field_150463_bK.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case JUNGLE:
					label = "tile.log.jungle.name";
					block = Blocks.field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.JUNGLE);
					stair = Blocks.field_150481_bH.func_176223_P();
					slab = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockWoodSlab.field_176557_b, BlockPlanks.EnumType.JUNGLE);
					fence = Blocks.field_180403_aR.func_176223_P();
					door = Blocks.field_180411_ar.func_176223_P();
					break;
				case SAND:
					label = "tile.sand.default.name";
					block = Blocks.field_150354_m.func_176223_P();
					stair = null;
					slab = null;
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case GRAVEL:
					label = "tile.gravel.name";
					block = Blocks.field_150351_n.func_176223_P();
					stair = null;
					slab = null;
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case ACACIA:
					label = "tile.log.acacia.name";
					block = Blocks.field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.ACACIA);
					stair = Blocks.field_150400_ck.func_176223_P();
					slab = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockWoodSlab.field_176557_b, BlockPlanks.EnumType.ACACIA);
					fence = Blocks.field_180405_aT.func_176223_P();
					door = Blocks.field_180410_as.func_176223_P();
					break;
				case PRISMARINE:
					label = "tile.prismarine.rough.name";
					block = Blocks.field_180397_cI.func_176223_P();
					stair = null;
					slab = null;
					fence = null;
					door = null;
					torch = Blocks.field_180398_cJ.func_176223_P();
					break;
				case NETHER:
					label = "tile.hellrock.name";
					block = Blocks.field_150385_bj.func_176223_P();
					stair = Blocks.field_150387_bl.func_176223_P();
					slab = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.NETHERBRICK);
					fence = Blocks.field_150386_bk.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case DARK_OAK:
					label = "tile.log.big_oak.name";
					block = Blocks.field_150344_f.func_176223_P().func_177226_a(BlockPlanks.field_176383_a, BlockPlanks.EnumType.DARK_OAK);
					stair = Blocks.field_150401_cl.func_176223_P();
					slab = Blocks.field_150376_bx.func_176223_P().func_177226_a(BlockWoodSlab.field_176557_b, BlockPlanks.EnumType.DARK_OAK);
					fence = Blocks.field_180406_aS.func_176223_P();
					door = Blocks.field_180409_at.func_176223_P();
					break;
				case BRICK:
					label = "item.brick.name";
					block = Blocks.field_150336_V.func_176223_P();
					stair = Blocks.field_150389_bf.func_176223_P();
					slab = Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.BRICK);
					fence = Blocks.field_180407_aO.func_176223_P();
					door = Blocks.field_180413_ao.func_176223_P();
					break;
				case PURPUR:
					label = "tile.purpurBlock.name";
					block = Blocks.field_185767_cT.func_176223_P();
					stair = Blocks.field_185769_cV.func_176223_P();
					// The slab is a default state with no property set, unlike the other slabs in
					// this table.
					slab = Blocks.field_185771_cX.func_176223_P();
					// The fence reuses the same state as block.
					fence = Blocks.field_185767_cT.func_176223_P();
					door = null;
					torch = Blocks.field_185764_cQ.func_176223_P();
					break;
				case GLASS:
					label = "tile.glass.name";
					block = Blocks.field_150359_w.func_176223_P();
					// The stair reuses the block's own state, and the floor below is that same
					// state too.
					stair = Blocks.field_150359_w.func_176223_P();
					slab = null;
					fence = Blocks.field_150410_aZ.func_176223_P();
					door = null;
					floor = Blocks.field_150359_w.func_176223_P();
					torch = Blocks.field_150426_aN.func_176223_P();
					break;
				case WATER:
					label = "tile.water.name";
					block = Blocks.field_150355_j.func_176223_P();
					stair = null;
					slab = null;
					fence = null;
					door = null;
					break;
			}
			// Arguments follow BlockSet's constructor order, with slab before stair, so swapping
			// them would quietly exchange the two parts.
			_types.put(type, new BlockSet(label, block, slab, stair, fence, door, floor, torch));
		}
	}

	/**
	 * After construction every TYPE is a key in the map, so this returns null only for a null
	 * type.
	 */
	public BlockSet getBlockSet(TYPE type) {
		return _types.get(type);
	}

	/**
	 * Non-static inner class, so each set is tied to the enclosing dictionary, and building one
	 * from outside needs that instance. Its getters return exactly what was stored, which can be
	 * null for slab, stair, fence and door.
	 */
	public class BlockSet {
		private final String _label;
		private final IBlockState _block;
		private final IBlockState _stair;
		private final IBlockState _slab;
		private final IBlockState _fence;
		private final IBlockState _door;
		private final IBlockState _floor;
		private final IBlockState _torch;

		/**
		 * Parameters put slab before stair, unlike the field order.
		 */
		public BlockSet(String label, IBlockState block, IBlockState slab, IBlockState stair, IBlockState fence, IBlockState door, IBlockState floor, IBlockState torch) {
			_label = label;
			_block = block;
			_slab = slab;
			_stair = stair;
			_fence = fence;
			_door = door;
			_floor = floor;
			_torch = torch;
		}

		public String getLabel() {
			return _label;
		}

		public IBlockState getBlock() {
			return _block;
		}

		public IBlockState getSlab() {
			return _slab;
		}

		public IBlockState getStair() {
			return _stair;
		}

		public IBlockState getFence() {
			return _fence;
		}

		public IBlockState getDoor() {
			return _door;
		}

		public IBlockState getFloor() {
			return _floor;
		}

		public IBlockState getTorch() {
			return _torch;
		}
	}

	/**
	 * Although declared after the constructor, this initializer runs before the constructor body,
	 * so the loop can put into the map.
	 */
	private Map<TYPE, BlockSet> _types = new HashMap<TYPE, BlockSet>();
	/**
	 * This stays null until the first getInstance call sets it.
	 */
	private static BlockDictionary _instance;
}
