package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.RapidForm;
import com.jalmenix.rapidform.tasks.BCRMarker;
import com.jalmenix.rapidform.tasks.BlockChangeRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RapidUtils {

    /**
     * Forces the first character of a String to be upper case. For example:
     * 		ucfirst("php is cool") --> "Php is cool"
     *
     * @return the string with its first character in upper case
     */
    public static String ucfirst(String str) {
        // str must be non-empty, since charAt(0) throws on "".
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    /**
     * Flat shapes in the X/Z plane.
     */
    public enum Shape {
        CIRCLE, SQUARE, DIAMOND
    }

    /**
     * Three dimensional shapes
     */
    public enum Solid {
        CUBE, OCTAHEDRON, SPHERE
    }

    /**
     * Compares two BlockStates.
     *
     * @param inBlock
     * @param inMeta
     * @param world
     * @param pos
     * @return
     */
    public static boolean stateEqual(World world, BlockPos pos, Block inBlock, int inMeta) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        // Both the block and its metadata must match. The same block in another variant returns
        // false.
        return inBlock.equals(block) && (block.func_176201_c(state) == inMeta);
    }

    /**
     * Tries to return block pos of a given Block. It uses a center point and
     * attempts to scan for the Block using a cube shape around the center point
     *
     * @param world     - World to scan
     * @param startPos  - Center position to start scanning
     * @param range     - radius around center position to search
     * @param blockType - Block to look for
     * @return BlockPos of the Block found (or null).
     */
    public static BlockPos findBlock(World world, BlockPos startPos, int range, Block blockType) {
        BlockPos target;
        IBlockState curState;

        // Positions are scanned x-major, then y, then z, and the first match in that order is
        // returned. A range of 0 scans nothing and returns null.
        for (int x = startPos.func_177958_n() - range; x < startPos.func_177958_n() + range; x++) {
            for (int y = startPos.func_177956_o() - range; y < startPos.func_177956_o() + range; y++) {
                for (int z = startPos.func_177952_p() - range; z < startPos.func_177952_p() + range; z++) {
                    target = new BlockPos(x, y, z);
                    curState = world.func_180495_p(target);
                    if (curState.func_177230_c().equals(blockType)) {
                        return target;
                    }
                }

            }
        }

        return null;
    }

    /**
     * Sends a {@link TextComponentString} containing msg to the player.
     *
     * @param player       the player to receive the message
     * @param msg          The message someone will receive
     */
    public static void sendStatusMessage(EntityPlayer player, String msg) {
        player.func_146105_b(new TextComponentString(msg), false);
    }

    /**
     * Sends a {@link TextComponentString} containing the text looked up for key to the player.
     *
     * @param player       the player to receive the message
     * @param key          Key of the message someone will receive
     */
    public static void sendStatus(EntityPlayer player, String key) {
        player.func_146105_b(new TextComponentString(I18n.func_135052_a(key)), false);
    }

    /**
     * Depending on solid, this function will compute if end is inside of the
     * shape volume given.
     *
     * @param center
     * @param end
     * @param radius
     * @param shape
     */
    public static boolean withinDistance(BlockPos center, BlockPos end, int radius, Solid shape) {

        switch (shape) {

            case CUBE:
                return ((end.func_177958_n() >= (center.func_177958_n() - radius)) && (end.func_177958_n() <= (center.func_177958_n() + radius))
                        && (end.func_177956_o() >= (center.func_177956_o() - radius)) && (end.func_177956_o() <= (center.func_177956_o() + radius))
                        && (end.func_177952_p() >= (center.func_177952_p() - radius)) && (end.func_177952_p() <= (center.func_177952_p() + radius)));

            case OCTAHEDRON:
                int xDist = Math.abs(end.func_177958_n() - center.func_177958_n());
                int yDist = Math.abs(end.func_177956_o() - center.func_177956_o());
                int zDist = Math.abs(end.func_177952_p() - center.func_177952_p());

                // The octahedron test is strict: with radius 3, (3,0,0) from the center is
                // outside, though the cube test includes it.
                return (xDist + yDist + zDist) < radius;

            case SPHERE:
                float distSq = radius * radius;
                xDist = end.func_177958_n() - center.func_177958_n();
                yDist = end.func_177956_o() - center.func_177956_o();
                zDist = end.func_177952_p() - center.func_177952_p();

                // Strictly inside: with radius 3, (2,2,0) gives 8 < 9 and is inside, while (3,0,0)
                // gives 9 and is outside.
                return ((xDist * xDist) + (yDist * yDist) + (zDist * zDist)) < distSq;

            default:
                return false;
        }
    }

    /**
     * Depending on shape, this function will compute if end is inside of the
     * shape volume given.
     *
     * @param center - Position to use as center of shape
     * @param end    - End postiion to test. Radius offset from center
     * @param radius - distance from center to reach to end
     * @param shape  - see {@link Shape)
     */
    public static boolean withinDistance(BlockPos center, BlockPos end, int radius, Shape shape) {
        switch (shape) {

            case SQUARE:
                int xDiff = Math.abs(center.func_177958_n() - end.func_177958_n());
                int zDiff = Math.abs(center.func_177952_p() - end.func_177952_p());
                int max = Math.max(xDiff, zDiff);
                // With radius 2, SQUARE includes (2,2). DIAMOND excludes (2,0) because 2 is not <
                // 2. CIRCLE includes (1,1) (2 < 4) but excludes (2,0) (4 is not < 4).
                return max <= radius;

            case DIAMOND:
                int xDist = Math.abs(end.func_177958_n() - center.func_177958_n());
                int zDist = Math.abs(end.func_177952_p() - center.func_177952_p());
                return (xDist + zDist) < radius;

            case CIRCLE:

                float distSq = radius * radius;
                xDist = end.func_177958_n() - center.func_177958_n();
                zDist = end.func_177952_p() - center.func_177952_p();

                return ((xDist * xDist) + (zDist * zDist)) < distSq;

            default:
                return false;
        }
    }

    /**
     * Computes the distance between two points based on shape given. The
     * distance will be a positive integer between the two points
     */
    public static double computeDistance(int startX, int startZ, int endX, int endZ, Shape shape) {
        switch (shape) {

            case SQUARE:
                int xDiff = Math.abs(startX - endX);
                int zDiff = Math.abs(startZ - endZ);
                return Math.max(xDiff, zDiff);

            case DIAMOND:
                int xDist = Math.abs(startX - endX);
                int zDist = Math.abs(startZ - endZ);
                return xDist + zDist;

            case CIRCLE:
                xDist = endX - startX;
                zDist = endZ - startZ;

                // Euclidean distance rounded to the nearest whole number: (3,4) gives 5.
                return Math.round(Math.sqrt((xDist * xDist) + (zDist * zDist)));

            default:
                // An unmatched shape reports the largest int so it never counts as near.
                return Integer.MAX_VALUE;
        }
    }

    /**
     * Given an initial starting point, attempts to find the shell of anything
     * attached to BlockState
     *
     * @param world
     * @param start
     * @param state
     * @return
     */
    public static BlockBounds findBoundedArea(World world, BlockPos start, IBlockState state) {
        // The frame search is limited to a cube of range 64 around start.
        SpiderTraverser traverser = new SpiderTraverser(world, start, new SpiderTraverser.BlockStateMatcher(state), 64,
                Solid.CUBE);
        traverser.process();

        int minX = start.func_177958_n();
        int maxX = start.func_177958_n();
        int minY = start.func_177956_o();
        int maxY = start.func_177956_o();
        int minZ = start.func_177952_p();
        int maxZ = start.func_177952_p();
        for (BlockPos framePos : traverser) {
            minX = Math.min(minX, framePos.func_177958_n());
            maxX = Math.max(maxX, framePos.func_177958_n());
            minY = Math.min(minY, framePos.func_177956_o());
            maxY = Math.max(maxY, framePos.func_177956_o());
            minZ = Math.min(minZ, framePos.func_177952_p());
            maxZ = Math.max(maxZ, framePos.func_177952_p());
        }
        // The traverser collects the frame itself, so each bound is pulled one block inward to
        // leave only the enclosed interior. A frame spanning x 10..14 gives an interior of 11..13.
        minX++;
        minY++;
        minZ++;
        maxX--;
        maxY--;
        maxZ--;

        // With no interior, an inverted box from start to start-1 on every axis is returned, so
        // anything iterating min..max covers nothing.
        if ((minX > maxX) || (minY > maxY) || (minZ > maxZ)) {
            // Ok fix things up if min is larger then max
            return new BlockBounds(start,
                    new BlockPos(start.func_177958_n() - 1, start.func_177956_o() - 1, start.func_177952_p() - 1));
        }
        return new BlockBounds(new BlockPos(minX, minY, minZ), new BlockPos(maxX, maxY, maxZ));
    }

    /**
     * Compute the start corner of a given boundary box. This is useful where one knows
     * the start/finish points.
     *
     * @param pos       - position of given block (generally player)
     * @param radius    - Distance to other corner
     * @param facing    - Direction player is facing
     * @return start corner position or null otherwise
     */
    public static BlockPos getStartCorner(BlockPos pos, int radius, EnumFacing facing) {

        switch (facing) {

            case NORTH:

                // NORTH and SOUTH give the same corner, as do EAST and WEST, and UP and DOWN. Only
                // the axis that is not offset depends on the facing.
                return new BlockPos(pos.func_177958_n() - radius, pos.func_177956_o() - radius, pos.func_177952_p());

            case SOUTH:

                return new BlockPos(pos.func_177958_n() - radius, pos.func_177956_o() - radius, pos.func_177952_p());

            case EAST:

                return new BlockPos(pos.func_177958_n(), pos.func_177956_o() - radius, pos.func_177952_p() - radius);

            case WEST:

                return new BlockPos(pos.func_177958_n(), pos.func_177956_o() - radius, pos.func_177952_p() - radius);

            case UP:

                return new BlockPos(pos.func_177958_n() - radius, pos.func_177956_o(), pos.func_177952_p() - radius);

            case DOWN:

                return new BlockPos(pos.func_177958_n() - radius, pos.func_177956_o(), pos.func_177952_p() - radius);

            default:

                return null;
        }
    }

    /**
     * Return # experience points at given level.
     *
     * @param level - Player level
     * @return xp total needed to reach level.
     */
    public static int xpPerLevel(int level) {

        if (--level < 1) {
            return 0;
        }

        // Values for one level step: level 2→9 (1·2+7), 16→37 (5·15-38), 31→112 (9·30-158). Level
        // 1 or below gives 0.
        return level >= 30 ? 9 * level - 158 : (level >= 15 ? 5 * level - 38 : level * 2 + 7);
    }

    /**
     * Computes the overall charge required by all blocks given.
     *
     * @param world  - World to re-compute state block info
     * @param blocks - Blocks to compute cost.
     * @return The computed cost
     */
    public static int computeChargeCost(World world, List<BlockChangeRequest> blocks) {
        // Costs are summed as a float and truncated once, so fractions add up before the cast.
        // Three costs of 0.4 give 1, not 0.
        float charge = 0;

        for (BlockChangeRequest bcr : blocks) {
            charge += bcr.computeCost(world);
        }

        return (int) charge;
    }

    /**
     * Collapse an area as defined by shape and move the layer at the center
     * height down one level. Does NOT publish any changes to the world. Adds
     * the resulting block changes to blocks.
     *
     * @param world
     * @param center    - Center of initial effect blocks
     * @param radius    - Radius from center to effect
     * @param blocks    - Output of result blocks
     * @param shape     - one of {@link Shape}
     */
    public static void pushDown(World world, BlockPos center, int radius, Queue<BlockChangeRequest> blocks,
                                Shape shape) {
        IBlockState air = Blocks.field_150350_a.func_176223_P();

        for (int x = center.func_177958_n() - radius; x <= center.func_177958_n() + radius; x++) {
            for (int z = center.func_177952_p() - radius; z <= center.func_177952_p() + radius; z++) {
                BlockPos pos = new BlockPos(x, center.func_177956_o(), z);
                IBlockState state = world.func_180495_p(pos);
                Block block = state.func_177230_c();

                // Only positions that pass both world tests and lie inside the shape are moved.
                // The square loop only bounds the search.
                if (!world.func_175623_d(pos) && !block.func_176200_f(world, pos) && withinDistance(center, pos, radius, shape)) {
                    // Each moved position gives two requests in a fixed order: air at the
                    // position, then its old state one level down.
                    blocks.add(new BlockChangeRequest(pos, air));
                    blocks.add(new BlockChangeRequest(pos.func_177977_b(), state));
                }
            }
        }
    }

    /**
     * Flatten an area. Clear out any blocks above the given center block
     * that is within a given radius. The top block found is placed at the
     * center height.
     *
     * @param world
     * @param center
     * @param radius
     * @param blocks
     * @param shape  - One of: {@link Shape}
     */
    public static void flattenArea(World world, BlockPos center, int radius, List<BlockChangeRequest> blocks,
                                   Shape shape) {
        SurfaceFinder finder = new SurfaceFinder(world, SurfaceFinder.Type.NOT_REPLACEABLE);

        for (int x = center.func_177958_n() - radius; x <= center.func_177958_n() + radius; x++) {
            for (int z = center.func_177952_p() - radius; z <= center.func_177952_p() + radius; z++) {

                BlockPos pos = new BlockPos(x, center.func_177956_o(), z);
                if (!withinDistance(center, pos, radius, shape)) {
                    continue;
                }

                int height = finder.find(pos);
                IBlockState topState = world.func_180495_p(new BlockPos(x, height, z));

                if (height > center.func_177956_o()) {
                    // Clearing runs from the surface down to one above the center. The center
                    // layer itself is overwritten by the next request rather than cleared.
                    for (int h = height; h > center.func_177956_o(); h--) {
                        BlockPos tmp = new BlockPos(x, h, z);
                        if (!world.func_175623_d(tmp)) {
                            blocks.add(new BlockChangeRequest(tmp, Blocks.field_150350_a.func_176223_P()));
                        }
                    }

                    // topState was read before any request was queued, and requests are not
                    // applied here, so the surface block is carried down to the center height.
                    // Columns whose surface is at or below the center are left unchanged.
                    blocks.add(new BlockChangeRequest(new BlockPos(x, center.func_177956_o(), z), topState));
                }
            }
        }
    }

    /**
     * Create a spiral staircase from the base y level down to minY.
     *
     *
     * @param pos       - Base point to start
     * @param minY      - Y target block
     * @param blocks    - result
     * @param slabState - State to create stairs with
     */
    public static void planBigSpiralStairs(BlockPos pos, int minY, List<BlockChangeRequest> blocks,
                                           IBlockState slabState) {
        IBlockState topState = slabState.func_177226_a(BlockStoneSlab.field_176554_a, BlockSlab.EnumBlockHalf.TOP);
        IBlockState bottomState = slabState.func_177226_a(BlockStoneSlab.field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
        int y = pos.func_177956_o();
        BlockWalker cursor = new BlockWalker(
                new BlockPos(pos.func_177958_n() - 3, pos.func_177956_o(), pos.func_177952_p() - 3), false);
        while (y > minY) {

            // Clears a radius-3 layer, one deep, centred on pos's column at the cursor height
            // before slabs are placed in it.
            planBlockClearing(new BlockPos(pos.func_177958_n(), cursor.getY(), pos.func_177952_p()), 3, 1, blocks);

            for (BlockPos tmp : cursor.getRow(0, 1)) {
                blocks.add(new BlockChangeRequest(tmp, topState));
            }

            cursor.forward();

            for (BlockPos tmp : cursor.getRow(0, 1)) {
                blocks.add(new BlockChangeRequest(tmp, topState));
            }

            int clearedY = cursor.getY();

            for (int i = 0; i < 3; i++) {

                cursor.forward();
                y = cursor.downHalf();

                // Stairs stop at the first half-step that reaches minY or lower, possibly partway
                // through a side.
                if (y <= minY) {
                    return;
                }

                // downHalf can leave the block y unchanged on one half-step, so a clearing layer
                // is planned only when the cursor enters a new y.
                if (y != clearedY) {
                    planBlockClearing(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()), 3, 1, blocks);
                    clearedY = y;
                }

                for (BlockPos tmp : cursor.getRow(0, 1)) {
                    blocks.add(new BlockChangeRequest(tmp, cursor.isBottom() ? bottomState : topState));
                }
            }

            // Each pass lays one side: two level top slabs, three descending half-steps, then a
            // final half-step and turn. Four passes go once round the square, whose cursor starts
            // offset by -3 on x and z.
            cursor.forward();
            y = cursor.downHalf();
            cursor.forward();
            cursor.turnRight();
        }
    }

    /**
     * Plan out clearing of blocks at a specific point. This will fill up the
     * block change requests
     *
     * @param pos        - Base block to start from (inclusive)
     * @param radius     - Radius to expand
     * @param depth      - Y Depth to expand
     * @param buildSteps - Steps list to fill up with BlockChangeRequests
     */
    public static void planBlockClearing(BlockPos pos, int radius, int depth,
                                         List<BlockChangeRequest> buildSteps) {

        TripleTraverser traverser = new TripleTraverser(pos.func_177958_n() - radius, pos.func_177958_n() + radius + 1,
                pos.func_177956_o(), pos.func_177956_o() - depth, pos.func_177952_p() - radius,
                pos.func_177952_p() + radius + 1);
        traverser.setOrder(0, 2, 1);

        IBlockState air = Blocks.field_150350_a.func_176223_P();

        for (BlockPos tmp : traverser) {
            buildSteps.add(new BlockChangeRequest(tmp, air));
        }
    }

    /**
     * Clear out everything right above a given position until open sky is
     * reached. Water is left in place.
     */
    public static void clearAbove(World world, BlockPos start, Queue<BlockChangeRequest> blocks) {
        IBlockState airState = Blocks.field_150350_a.func_176223_P();
        BlockPos pos = start;
        IBlockState state = world.func_180495_p(pos);

        // The walk stops at the first position that passes both world tests, which may be start
        // itself, giving no requests.
        for (; !world.func_175678_i(pos) || !world.func_175623_d(pos); pos = pos.func_177984_a()) {
            state = world.func_180495_p(pos);
            Block block = state.func_177230_c();

            if (!Blocks.field_150355_j.equals(block) && !Blocks.field_150358_i.equals(block)
                    && !world.func_175623_d(pos)) {
                blocks.add(new BlockChangeRequest(pos, airState));
            }
        }
    }

    /**
     * Rotate offset around given compass direction.
     *
     * @param offset - Offset to translate
     * @param max    - Max distance from center.
     * @param facing - Direction to be facing, typically from the player.
     */
    public static Vec3i rotateOffset(Vec3i offset, Vec3i max, EnumFacing facing) {
        switch (facing) {
            case SOUTH:
                // Turns a NORTH-relative offset: EAST maps (1,0,2) to (-2,0,1). NORTH, UP and DOWN
                // return the offset unchanged.
                return new Vec3i(-offset.func_177958_n(), offset.func_177956_o(), -offset.func_177952_p());
            case WEST:
                return new Vec3i(offset.func_177952_p(), offset.func_177956_o(), -offset.func_177958_n());

            case EAST:
                return new Vec3i(-offset.func_177952_p(), offset.func_177956_o(), offset.func_177958_n());

            default:
                return offset;
        }
    }

    /**
     * Move from one facing direction to another. Not needed to encode the
     * operations of facing but does require an input state.
     *
     * @param state          - input state that has facing direction
     * @param oldWorldFacing - original facing direction, translates to newWorld directions
     * @return transformed state with newFacing instead of previous facing
     */
    public static IBlockState rotateState(IBlockState state, EnumFacing oldWorldFacing, EnumFacing newWorldFacing) {
        Rotation rotation = getRotation(oldWorldFacing, newWorldFacing);

        Block block = state.func_177230_c();
        return block.func_185499_a(state, rotation);
    }

    /**
     * Rotate a NBTTag Compound for a skull
     *
     * @param compound      input compound
     * @param oldWorldFacing original facing
     * @param newWorldFacing new facing
     * @return a NBTTagCompound
     */
    public static NBTTagCompound rotateSkull(NBTTagCompound compound, EnumFacing oldWorldFacing, EnumFacing newWorldFacing) {
        NBTTagCompound newCompound = compound.func_74737_b();

        // The copy gets the new "Rot" byte, and that copy is what is returned.
        int skullRotation = compound.func_74771_c("Rot");
        Rotation rotation = getRotation(oldWorldFacing, newWorldFacing);
        int newRotation = rotation.func_185833_a(skullRotation, 16);
        newCompound.func_74774_a("Rot", (byte) newRotation);
        return newCompound;
    }

    /**
     * Remove all properties matching the instance of PropertyDirection
     *
     * @param state
     * @return
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static IBlockState removeFacing(IBlockState state) {
        if (state == null) {
            return null;
        }
        // Starts from the block's default state and copies every property except direction ones,
        // so any facing ends at its default. null in gives null out.
        IBlockState newState = state.func_177230_c().func_176223_P();
        Collection<IProperty<?>> properties = state.func_177227_a();
        for (IProperty prop : properties) {
            if (!(prop instanceof PropertyDirection)) {
                Comparable val = state.func_177229_b(prop);
                newState = newState.func_177226_a(prop, val);
            }
        }
        return newState;
    }

    private static enum RotateOperation {
        SAME, CW, OPPOSITE, CCW
    }

    /**
     * Both tables are indexed [old][new] by func_176745_a of each facing, and matching cells must
     * keep the same meaning (CW with CLOCKWISE_90, CCW with COUNTERCLOCKWISE_90, OPPOSITE with
     * CLOCKWISE_180). Rows and columns 0 and 1 hold null, so a facing with index 0 or 1 yields
     * null.
     */
    private static RotateOperation[][] FACING_TRANSFORM = {{null, null, null, null, null, null},
            {null, null, null, null, null, null},
            {null, null, RotateOperation.SAME, RotateOperation.OPPOSITE, RotateOperation.CCW, RotateOperation.CW},
            {null, null, RotateOperation.OPPOSITE, RotateOperation.SAME, RotateOperation.CW, RotateOperation.CCW},
            {null, null, RotateOperation.CW, RotateOperation.CCW, RotateOperation.SAME, RotateOperation.OPPOSITE},
            {null, null, RotateOperation.CCW, RotateOperation.CW, RotateOperation.OPPOSITE, RotateOperation.SAME}};

    private static Rotation[][] FACING_ROTATION = {{null, null, null, null, null, null},
            {null, null, null, null, null, null},
            {null, null, Rotation.NONE, Rotation.CLOCKWISE_180, Rotation.COUNTERCLOCKWISE_90, Rotation.CLOCKWISE_90},
            {null, null, Rotation.CLOCKWISE_180, Rotation.NONE, Rotation.CLOCKWISE_90, Rotation.COUNTERCLOCKWISE_90},
            {null, null, Rotation.CLOCKWISE_90, Rotation.COUNTERCLOCKWISE_90, Rotation.NONE, Rotation.CLOCKWISE_180},
            {null, null, Rotation.COUNTERCLOCKWISE_90, Rotation.CLOCKWISE_90, Rotation.CLOCKWISE_180, Rotation.NONE}};

    private static RotateOperation getOperation(EnumFacing oldWorldFacing, EnumFacing newWorldFacing) {
        return FACING_TRANSFORM[oldWorldFacing.func_176745_a()][newWorldFacing.func_176745_a()];
    }

    private static Rotation getRotation(EnumFacing oldWorldFacing, EnumFacing newWorldFacing) {
        return FACING_ROTATION[oldWorldFacing.func_176745_a()][newWorldFacing.func_176745_a()];
    }

    /**
     * Rotate the block position around the y axis. This function will rotate
     * north, south, west, east in clockwise direction.
     *
     * @param pos            - BlockPosition to use
     * @param oldWorldFacing  - original facing direction, translates to newWorld directions
     * @return transformed position
     */
    public static BlockPos rotateY(BlockPos pos, EnumFacing oldWorldFacing,
                                   EnumFacing newWorldFacing) {
        RotateOperation op = getOperation(oldWorldFacing, newWorldFacing);

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        // A null operation from the table makes this switch throw NullPointerException. Rotation
        // is about the origin, so pos must be an offset from the pivot. For CW, (1,5,2) becomes
        // (-2,5,1).
        switch (op) {
            case SAME:
                return pos;

            case CW:
                return new BlockPos(-z, y, x);

            case OPPOSITE:
                return new BlockPos(-x, y, -z);

            case CCW:
                return new BlockPos(z, y, -x);

            default:
                // Should not happen
                return pos;
        }
    }

    public static Vec3i blockDiff(BlockPos from, BlockPos to) {
        return new Vec3i(to.func_177958_n() - from.func_177958_n(), to.func_177956_o() - from.func_177956_o(),
                to.func_177952_p() - from.func_177952_p());
    }

    @Deprecated
    public static int getBlockPriority(IBlockState state) {
        return BlockPrioritySorter.getBlockPriority(state);
    }

    @Deprecated
    public static int getNumberRemovePriorities() {
        return BlockPrioritySorter.getNumberRemovePriorities();
    }

    @Deprecated
    public static List<Queue<BlockPos>> createPriorityLists() {
        List<Queue<BlockPos>> result = new ArrayList<>();
        // One empty queue per remove priority, in priority index order.
        for (int i = 0; i < getNumberRemovePriorities(); i++) {
            result.add(new LinkedList<>());
        }
        return result;
    }

    /**
     * Draw a filled circle at center of any sort of state. Can create doughnut
     * type structures by setting the inside and outside radius.
     *
     * @param center         - Center position to start from
     * @param insideRadius   - Inside radius
     * @param outsideRadius  - Outside radius
     * @param exclusionMatcher - Filter. Can be null to not use.
     * @param state          - Block state to build with
     * @param blocks         - Blocks output to fill up
     */
    public static void addFilledCircle(final BlockPos center, int insideRadius, int outsideRadius,
                                       final BlockMatcher exclusionMatcher, final IBlockState state,
                                       Collection<BlockChangeRequest> blocks) {
        // A LinkedHashSet keeps first-insertion order while dropping repeats from overlapping
        // rings and mirrored axis points, such as (0,3) and (3,0) from both x,z and z,x.
        final Set<BlockChangeRequest> tmpBlocks = new LinkedHashSet<BlockChangeRequest>();
        // The half radii between consecutive integer rings fill cells a plain set of rings misses.
        // Radius 1 to 3 draws rings 1, 1.5, 2, 2.5 and 3.
        for (int i = insideRadius; i <= outsideRadius; i++) {
            addCircleBlocks(center, i, exclusionMatcher, state, tmpBlocks);
            if (i != outsideRadius) {
                addCircleBlocks(center, i + 0.5, exclusionMatcher, state, tmpBlocks);
            }
        }

        blocks.addAll(tmpBlocks); // Any duplicates will be filtered
    }

    /*
     * a^2 + b^2 = r^2 Means given a x, we can compute b
     */
    public static void addCircleBlocks(BlockPos center, double radius, BlockMatcher exclusionMatcher,
                                       IBlockState state, final Collection<BlockChangeRequest> blocks) {
        // The BlockPos is built from doubles, so a half radius such as 2.5 gives a start z of 2.
        BlockPos start = new BlockPos(0, 0, radius);

        // Note that x starts out at 0. X goes in one direction and Z goes in
        // another. This allows us to only draw 1 octant and mirror rotate the
        // results
        for (int x = 0;; x++) {
            double doubleZ = Math.sqrt((radius * radius) - (x * x));
            // For radius 3 this gives x=0→z=3, x=1→3 (2.83-0.25), x=2→2 (1.99) and
            // x=3→round(-0.25)=0, which stops the loop. The last start is (2,0,2).
            int z = (int) Math.round(doubleZ - 0.25); // Not sure why this number
            // is needed, but it works

            // We have reached the end since x is bigger then z
            if (z < x) {
                break;
            }

            BlockPos tmp = new BlockPos(x, 0, z);

            // Important to draw results moves from X->Z at 1 movement per step
            drawXZLine(start, tmp, false, new BlockHandler() {
                @Override
                public void handle(BlockPos pos) {
                    addEightXZBlock(center, pos.func_177958_n(), pos.func_177952_p(), exclusionMatcher, state, blocks);
                }
            });

            start = tmp;
        }

        // Finally, we need to make sure we draw one line at 45 for both the
        // quadrants. To do this, we reverse the
        // start and end points with some slight of hand
        BlockPos mirror = new BlockPos(start.func_177952_p(), start.func_177956_o(), start.func_177958_n());
        drawXZLine(start, mirror, true, new BlockHandler() {
            @Override
            public void handle(BlockPos pos) {
                addFourXZBlock(center, pos.func_177958_n(), pos.func_177952_p(), exclusionMatcher, state, blocks);
            }
        });
    }

    private static void addXZBlock(BlockPos center, int x, int z, BlockMatcher exclusionMatcher, IBlockState state,
                                   final Collection<BlockChangeRequest> blocks) {
        // A null state fails here, when the first position is generated. A null matcher excludes
        // nothing.
        if (state == null) {
            throw new IllegalArgumentException("State must not be null");
        }

        BlockPos pos = new BlockPos(center.func_177958_n() + x, center.func_177956_o(), center.func_177952_p() + z);
        if ((exclusionMatcher == null) || !exclusionMatcher.matches(pos)) {
            blocks.add(new BlockChangeRequest(pos, state));
        }
    }

    /**
     * Add 4 blocks around a center point.
     *
     * @param center         - Center point
     * @param x              - x to add to center
     * @param z              - z to add to center
     * @param exclusionMatcher - Matcher to filter out
     * @param state          - State to create block
     * @param blocks         - Output list of blocks
     */
    private static void addFourXZBlock(BlockPos center, int x, int z, BlockMatcher exclusionMatcher,
                                       IBlockState state, final Collection<BlockChangeRequest> blocks) {
        addXZBlock(center, x, z, exclusionMatcher, state, blocks);
        addXZBlock(center, x, -z, exclusionMatcher, state, blocks);
        addXZBlock(center, -x, z, exclusionMatcher, state, blocks);
        addXZBlock(center, -x, -z, exclusionMatcher, state, blocks);

    }

    /**
     * Add 8 positions around a given center block. Able to filter out some
     * blocks.
     *
     * @param center         - Center point
     * @param x              - x to add to center
     * @param z              - z to add to center
     * @param exclusionMatcher - Matcher to filter out
     * @param state          - State to create block
     * @param blocks         - Output list of blocks
     */
    private static void addEightXZBlock(BlockPos center, int x, int z, BlockMatcher exclusionMatcher,
                                        IBlockState state, final Collection<BlockChangeRequest> blocks) {
        // On an axis (x=0) or diagonal (x=z) several of these eight calls give the same position.
        // Callers pass a set or accept repeats.
        addXZBlock(center, x, z, exclusionMatcher, state, blocks);
        addXZBlock(center, z, x, exclusionMatcher, state, blocks);
        addXZBlock(center, x, -z, exclusionMatcher, state, blocks);
        addXZBlock(center, z, -x, exclusionMatcher, state, blocks);
        addXZBlock(center, -x, z, exclusionMatcher, state, blocks);
        addXZBlock(center, -z, x, exclusionMatcher, state, blocks);
        addXZBlock(center, -x, -z, exclusionMatcher, state, blocks);
        addXZBlock(center, -z, -x, exclusionMatcher, state, blocks);
    }

    /**
     * Fill up the given box.
     *  @param center    - Center point to start
     * @param insideRadius   - Inside radius
     * @param outsideRadius  - Outside radius
     * @param height - Height upward
     * @param matcher - Filter or null if blocks should be filled in
     * @param state  - Blockstate to fill with
     * @param blocks - New blocks to add
     */
    public static void addFilledBox(BlockPos center, int insideRadius, int outsideRadius, int height,
                                    BlockMatcher matcher, IBlockState state, final Collection<BlockChangeRequest> blocks) {

        // This will create a proper solid cube
        if (insideRadius == 0) {
            // A zero inner radius adds the center column first, without the matcher, then
            // continues from ring 1, since a ring of radius 0 would not cover it.
            for (int h = 0; h < height; h++) {
                BlockPos tmp = center.func_177981_b(h);
                blocks.add(new BlockChangeRequest(tmp, state));
            }
            insideRadius++;
        }

        for (int i = insideRadius; i <= outsideRadius; i++) {

            final RingTraverser traverser = new RingTraverser(center, i);
            for (BlockPos pos : traverser) {

                for (int h = 0; h < height; h++) {
                    BlockPos tmp = pos.func_177981_b(h);
                    if ((matcher == null) || !matcher.matches(tmp)) {
                        blocks.add(new BlockChangeRequest(pos.func_177981_b(h), state));
                    }
                }
            }
        }
    }

    /**
     * Draw a line between two points. The drawn line will be in increments of
     * one and will only support points in the X/Z direction. Y positions are
     * ignored, however, the start y will be the y position. Think of this
     * method as a shape creator for curve fitting or just pure box building.
     *
     * @param start    - Start position
     * @param end      - End position
     * @param drawLast - Draw end point or not. true = draw end block
     * @param handler  - Widget that handles given points
     */
    public static void drawXZLine(BlockPos start, BlockPos end, boolean drawLast, BlockHandler handler) {
        int diffX = end.func_177958_n() - start.func_177958_n();
        int diffZ = end.func_177952_p() - start.func_177952_p();
        int longest = Math.abs(Math.max(Math.abs(diffX), Math.abs(diffZ)));

        // When start equals end, nothing is drawn unless drawLast is true.
        if (longest == 0) {
            // Special case where start == end
            if (drawLast) {
                handler.handle(start);
            }
            return;
        }

        // Each step advances the longer axis by exactly one and the shorter by a fraction. From
        // (0,0) to (4,2) the points are (0,0),(1,1),(2,1),(3,2), plus (4,2) when drawLast is true.
        // y is always taken from start.
        float deltaX = ((float) diffX / longest);
        float deltaZ = ((float) diffZ / longest);
        float accumX = 0;
        float accumZ = 0;
        for (int i = 0; i < longest; i++) {
            handler.handle(new BlockPos(start.func_177958_n() + Math.round(accumX), start.func_177956_o(),
                    start.func_177952_p() + Math.round(accumZ)));
            accumX += deltaX;
            accumZ += deltaZ;
        }

        if (drawLast) {
            handler.handle(new BlockPos(start.func_177958_n() + Math.round(accumX), start.func_177956_o(),
                    start.func_177952_p() + Math.round(accumZ)));
        }
    }

    /**
     * Take a list of points and give a facing direction do a curve fit on the
     * points. Due to min draw distance, we need this curve fitting to make
     * things look somewhat nice. The curve fit will always be able to be a
     * straight line in both X and Z coordinate axis.
     *
     * @param points - In-Points to curve fit, typically from a traverser.
     * @param facing - Direction player is facing
     * @param blocks - Output of BlockPos, ready for map to be drawn
     */
    public static void curveFit(List<BlockPos> points, EnumFacing facing, FIT_TYPE type,
                                Collection<BlockPos> blocks) {
        int y = points.get(0).func_177956_o();

        int[][] data = new int[points.size()][2];

        for (int i = 0; i < points.size(); i++) {
            // NORTH and SOUTH store z as the running axis and x as the value. EAST and WEST store
            // x then z. Other facings leave the rows as {0,0}. points must be non-empty, because y
            // comes from the first point.
            if ((facing == EnumFacing.NORTH) || (facing == EnumFacing.SOUTH)) {
                // X/Z axis mirrored for north/south
                data[i][0] = points.get(i).func_177952_p();
                data[i][1] = points.get(i).func_177958_n();
            } else if ((facing == EnumFacing.EAST) || (facing == EnumFacing.WEST)) {
                // X/Z axis straight for east/west
                data[i][0] = points.get(i).func_177958_n();
                data[i][1] = points.get(i).func_177952_p();
            }
        }

        int[][] values = gravFit(data);

        // Now need to properly create the curve fit and smooth it out.
        int[] curve = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            curve[i] = values[i][1]; // y coord only here
        }

        curve = Smoother.smooth(curve, curve[0], 10, 2);
        curve = Smoother.smooth(curve, curve[0], 10, 2);

        for (int i = 0; i < values.length; i++) {
            values[i][1] = curve[i]; // Update smoothed Y values
        }

        // The axis swap is undone here, so the output is in world x/z again at the first point's
        // y.
        for (int[] val : values) {
            if ((facing == EnumFacing.NORTH) || (facing == EnumFacing.SOUTH)) {
                blocks.add(new BlockPos(val[1], y, val[0]));
            } else if ((facing == EnumFacing.EAST) || (facing == EnumFacing.WEST)) {
                blocks.add(new BlockPos(val[0], y, val[1]));
            }
        }
    }

    public enum FIT_TYPE {
        LINEAR, QUADRATIC, CUBIC
    }

    /**
     * Uses the input coordinate data set to return a linear, quadratic, or cubic
     * fit data set of coordinates.
     *
     * @param data Set of coordinates sorted according to the x-var, presumably
     *             monotonically increasing. Clients should dedupe according to x
     *             value. In case of dupes, the y value of the first will be used.
     * @param type The type of fit to do.
     * @return Set of coordinates corresponding to data on line.
     */
    public static int[][] curveFit(int[][] data, FIT_TYPE type) {
        int numPts = data.length;
        int startX = data[0][0];
        int endX = data[numPts - 1][0];
        // delta lets data run in either x direction, and moving endX one past the last point makes
        // the range inclusive. From 3 to 0 the width is 4 and the xs are 3,2,1,0.
        int delta = (endX < startX) ? -1 : 1;
        endX += delta;
        int width = Math.abs(startX - endX);

        int[][] results = new int[width][2];

        int idx = 0;
        for (int x = startX; x != endX; x += delta) {
            boolean onDataPoint = false;
            double sum = 0;
            double weightSum = 0;
            int y = 0;

            for (int[] pt : data) {
                if (x == pt[0]) {
                    onDataPoint = true;
                    y = pt[1];
                    break;
                }

                // quadratic and cubic will use squared and cubed magnitudes
                double weight = 0;
                double xDiff = Math.abs(x - pt[0]);

                switch (type) {

                    case LINEAR:
                        // Inverse-distance weighting: an x that is on a data point copies its y,
                        // and other xs average all points with weight 1/d, 1/d² or 1/d³. With
                        // points (0,0) and (4,8), x=1 gives 2 for LINEAR (8·(1/3)/(4/3)) and 1 for
                        // QUADRATIC (8·(1/9)/(10/9)).
                        weight = 1 / xDiff;
                        break;

                    case QUADRATIC:
                        weight = 1 / (xDiff * xDiff);
                        break;

                    case CUBIC:
                        weight = 1 / (xDiff * xDiff * xDiff);
                        break;
                }

                weightSum += weight;
                sum += pt[1] * weight;
            }

            // computed value for y
            if (!onDataPoint) {
                y = (int) Math.round(sum / weightSum);
            }

            results[idx][0] = x;
            results[idx][1] = y;
            idx++;
        }

        return results;
    }

    /**
     * Does a bit more complicated rendering of smoothing out points. This
     * creates hilly slopes.
     */
    public static int[][] gravFit(int[][] data) {
        int numPts = data.length;
        int width = Math.abs(data[0][0] - data[numPts - 1][0]) + 1;
        // Two points with the same x add one row per step in y (the special case below).
        for (int i = 1; i < numPts; i++) {
            if (data[i][0] == data[i - 1][0]) {
                width += Math.abs(data[i][1] - data[i - 1][1]);
            }
        }

        int[][] results = new int[width][2];

        int startX = data[0][0];
        int startY = data[0][1];

        // Add this data point as the first value so we have something valid to
        // use
        results[0][0] = startX;
        results[0][1] = startY;
        int idx = 1;

        for (int ptIdx = 1; ptIdx < data.length; ptIdx++) {
            int endX = data[ptIdx][0];
            int endY = data[ptIdx][1];
            int lengthX = endX - startX;

            if (lengthX == 0) {
                // Special case: no slope in X direction. Change Y direction
                // only
                int lengthY = endY - startY;
                int stepY = (lengthY > 0) ? 1 : -1;
                for (int i = 0; i != lengthY; i += stepY) {
                    results[idx][0] = startX;
                    results[idx][1] = startY + i;
                    idx++;
                }
            } else {

                // Go from startX to endX in positive or negative fashion
                int stepX = (lengthX > 0) ? 1 : -1;
                int lengthY = endY - startY;
                // Each segment skips its own start, since the previous segment (or row 0) already
                // wrote it. Rows are written in input order, so data must run along x in one
                // direction.
                int x = startX + stepX; // starting point is exclusive

                for (int i = 0; i != lengthX; i += stepX) {
                    // The weight is startSq/(startSq+endSq), so the slope eases in and out. From
                    // (0,0) to (4,8) the rows are x=1→1 (1/10 of 8), x=2→4, x=3→7 and x=4→8; endSq
                    // is 0 at endX, so each segment lands exactly on its end point.
                    double startSq = sqDist(startX, x);
                    double endSq = sqDist(endX, x);
                    double sum = startSq + endSq;
                    results[idx][0] = x;
                    results[idx][1] = (int) Math.round(startY + (lengthY * (startSq / sum)));
                    x += stepX;
                    idx++;
                }
            }

            startX = endX;
            startY = endY;
        }

        return results;
    }

    private static double sqDist(int x1, int x2) {
        return (x1 - x2) * (x1 - x2);
    }

    /**
     * Read resources from file on mod
     * @param name resource to read, looked up as assets/rapidform/name.txt
     * @param lines Lines to append to
     * @return list of lines loaded, or null if the resource is missing
     */
    public static List<String> readFromResource(String name, List<String> lines) {
        BufferedReader rdr = null;
        try {
            ClassLoader loader = RapidForm.instance.getClass().getClassLoader();
            InputStream inputStream = loader.getResourceAsStream("assets/rapidform/" + name + ".txt");
            // A missing resource returns null. A read error is printed, and the lines read so far
            // are still returned in the caller's list.
            if (inputStream == null)
                return null;
            // Resource text is decoded as UTF-8.
            rdr = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = rdr.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (rdr != null)
                try {
                    rdr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return lines;
    }

    /**
     * Drain all entries and add to list
     *
     * @param list - List to add to
     * @param iter - Iterator to pull from
     * @return list that was filled out
     */
    public static <T> List<T> drainToList(List<T> list, Iterator<T> iter) {
        // Consumes the iterator. Elements are appended after whatever list already holds.
        while (iter.hasNext()) {
            list.add(iter.next());
        }
        return list;
    }

    public static List<BlockChangeRequest> extractPreviewBlocks(List<BlockChangeRequest> inBlocks) {
        List<BlockChangeRequest> outBlocks = new LinkedList<BlockChangeRequest>();

        // null input yields an empty list rather than null.
        if (inBlocks == null)
            return outBlocks;

        for (BlockChangeRequest bcr : inBlocks) {
            if (bcr.showInPreview())
                outBlocks.add(bcr);
        }

        return outBlocks;
    }

    public static List<BlockChangeRequest> layerBlocks(List<BlockChangeRequest> inBlocks) {
        List<BlockChangeRequest> outBlocks = new LinkedList<BlockChangeRequest>();

        if (inBlocks == null)
            return outBlocks;

        int y = -1;
        int counter = 0;

        outBlocks.add(BCRMarker.START_MARKER);

        for (BlockChangeRequest bcr : inBlocks) {
            // The counter rises on every change of y between consecutive requests, not per
            // distinct layer, so returning to an earlier y counts as a new run. A first request at
            // y -1 does not count as a change, because y starts at -1.
            if (bcr.getPos().func_177956_o() != y) {
                y = bcr.getPos().func_177956_o();
                counter++;
            }
            // The first batch holds three y-runs and later ones four, since the counter resets to
            // 0 on the run that triggered the split. For y values 5,5,6,7,8 the output is
            // START,5,5,6,7,END, twenty FLUSH markers, START,8,END. Empty input gives just
            // START,END.
            if (counter == 4) {
                outBlocks.add(BCRMarker.END_MARKER);
                for (int i = 0; i < 20; i++) {
                    outBlocks.add(BCRMarker.FLUSH_MARKER);
                }
                outBlocks.add(BCRMarker.START_MARKER);
                counter = 0;
            }
            outBlocks.add(bcr);
        }
        outBlocks.add(BCRMarker.END_MARKER);
        return outBlocks;
    }

    public enum COMPASS {
        EAST, SOUTH, WEST, NORTH
    }

    public static String summaryToString(Map<IBlockState, Integer> summary) {
        StringBuilder builder = new StringBuilder();
        // Lines follow the map's iteration order, each ending in a newline.
        for (Map.Entry<IBlockState, Integer> entry : summary.entrySet()) {
            IBlockState state = entry.getKey();
            builder.append(blockStateToString(state));
            builder.append(" - ").append(entry.getValue()).append("\n");
        }
        return builder.toString();
    }

    public static String blockStateToString(IBlockState state) {
        Block block = state.func_177230_c();
        int meta = block.func_176201_c(state);
        // A one-item stack with the state's metadata is used only to get a display name.
        ItemStack stack = new ItemStack(block, 1, meta);
        return stack.func_82833_r();
    }

    private static final Logger LOGGER = LogManager.getLogger();

}
