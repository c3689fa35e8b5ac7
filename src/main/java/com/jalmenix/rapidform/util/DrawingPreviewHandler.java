/*
 * Draws translucent outlines for the blocks a held ItemBlockWand reports as its preview.
 * createPreviewHandler checks its conditions and asks the wand for the block list once, at
 * construction. draw then outlines that same list on every call, placing the boxes by the player's
 * position interpolated with the partial tick.
 */
package com.jalmenix.rapidform.util;

import com.jalmenix.rapidform.tasks.BlockChangeRequest;
import com.jalmenix.rapidform.wands.ItemBlockWand;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DrawingPreviewHandler {
    private final EntityPlayer _player;
    private final List<BlockChangeRequest> _blocks;

    /**
     * Returns null unless GuiScreen.func_175283_s() is true, the stack from func_184614_ca holds
     * an ItemBlockWand, and the ray trace hit a block; callers must handle null as no preview.
     */
    public static DrawingPreviewHandler createPreviewHandler(EntityPlayer player, RayTraceResult result) {
        if (!GuiScreen.func_175283_s()) {
            return null;
        }
        ItemStack stack = player.func_184614_ca();
        if (stack == null || !(stack.func_77973_b() instanceof ItemBlockWand)) {
            return null;
        }
        if (result.field_72313_a != RayTraceResult.Type.BLOCK) {
            return null;
        }
        return new DrawingPreviewHandler(stack, player, result.func_178782_a(), result.field_178784_b);
    }

    private DrawingPreviewHandler(ItemStack stack, EntityPlayer player, BlockPos pos, EnumFacing side) {
        ItemBlockWand wand = (ItemBlockWand)stack.func_77973_b();
        _player = player;
        // The list is fetched only here, so later draws keep it even if the world changes. It may
        // be null, which draw treats as nothing to draw.
        _blocks = wand.getPreviewBlocks(stack, player.func_130014_f_(), player, pos, side);
    }

    /**
     * Returns false without drawing when the static GuiScreen check fails or the wand gave no
     * list, and true after drawing.
     */
    public boolean draw(float partialTicks) {
        if (!GuiScreen.func_175283_s()) {
            return false;
        }
        if (_blocks == null) {
            return false;
        }

        drawBlockPreview(_player, _blocks, partialTicks);
        return true;
    }

    /**
     * Changes GlStateManager settings before the loop and resets them after it; the calls after
     * the loop pair with those before, so they have to stay balanced.
     */
    public void drawBlockPreview(EntityPlayer player, List<BlockChangeRequest> blocks, float partialTicks) {
        World world = player.func_130014_f_();
        GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        GlStateManager.func_187441_d(5.0F);
        GlStateManager.func_179090_x();
        GlStateManager.func_179132_a(false);
        // Interpolates between the previous and current position; for example, previous 10,
        // current 11 and partialTicks 0.25 give 10.25. Each box is shifted by the negative of this
        // value.
        double renderX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
        double renderY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
        double renderZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;
        // Outline each block's selection box, offset by the interpolated player position
        for (BlockChangeRequest bcr : blocks) {
            float red = 0;
            float green = 0;
            float blue = 1;
            // Reads the state now in the world at that position, not the request's state, so the
            // outline takes the shape of the block already there.
            IBlockState state = world.func_180495_p(bcr.getPos());

            // The box from func_185918_c gets a small margin through func_186662_g and is shifted
            // by the negated render position; the colour is fixed blue with alpha 0.4.
            RenderGlobal.func_189697_a(state.func_185918_c(world, bcr.getPos()).func_186662_g(0.0020000000949949026D).func_72317_d(-renderX, -renderY, -renderZ), red, green, blue, 0.4f);
        }
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
