// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: doors (lower half keeps facing and open in its meta, upper half hinge and powered).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockDoor extends Block {
    public static final PropertyDirection field_176520_a = BlockHorizontal.field_185512_D;
    public static final PropertyBool field_176519_b = PropertyBool.create("open");
    public static final PropertyEnum<EnumHingePosition> field_176521_M = PropertyEnum.create("hinge", EnumHingePosition.class);
    public static final PropertyBool field_176522_N = PropertyBool.create("powered");
    public static final PropertyEnum<EnumDoorHalf> field_176523_O = PropertyEnum.create("half", EnumDoorHalf.class);

    public BlockDoor() {
        addProperty(field_176520_a, -1);
        addProperty(field_176519_b, -1);
        addProperty(field_176521_M, -1);
        addProperty(field_176522_N, -1);
        addProperty(field_176523_O, -1);
        setDefault(field_176523_O, EnumDoorHalf.LOWER);
    }

    @Override
    public int func_176201_c(IBlockState s) {
        if (s.func_177229_b(field_176523_O) == EnumDoorHalf.UPPER)
            return 8 | (s.func_177229_b(field_176521_M) == EnumHingePosition.RIGHT ? 1 : 0) | (s.func_177229_b(field_176522_N) ? 2 : 0);
        return s.func_177229_b(field_176520_a).func_176746_e().func_176736_b() | (s.func_177229_b(field_176519_b) ? 4 : 0);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        IBlockState d = func_176223_P();
        if ((meta & 8) != 0)
            return d.func_177226_a(field_176523_O, EnumDoorHalf.UPPER).func_177226_a(field_176521_M, (meta & 1) != 0 ? EnumHingePosition.RIGHT : EnumHingePosition.LEFT)
                    .func_177226_a(field_176522_N, (meta & 2) != 0);
        return d.func_177226_a(field_176520_a, EnumFacing.func_176731_b(meta & 3).func_176735_f()).func_177226_a(field_176519_b, (meta & 4) != 0);
    }

    @Override
    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        IBlockState s = world.func_180495_p(pos);
        // Only the state at pos is read here, so an upper half answers with its own open value;
        // Minecraft combines both halves' metadata, so an open door's upper half is passable too.
        return s.func_177230_c() == this && s.func_177229_b(field_176519_b);
    }

    public enum EnumHingePosition {
        LEFT, RIGHT;
        @Override public String toString() { return name().toLowerCase(); }
    }

    public enum EnumDoorHalf {
        UPPER, LOWER;
        @Override public String toString() { return name().toLowerCase(); }
    }
}
