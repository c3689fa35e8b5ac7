// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: two-block plants (lower half keeps the variant in its meta, upper half the facing).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockDoublePlant extends Block {
    public static final PropertyEnum<EnumPlantType> field_176493_a = PropertyEnum.create("variant", EnumPlantType.class);
    public static final PropertyEnum<EnumBlockHalf> field_176492_b = PropertyEnum.create("half", EnumBlockHalf.class);
    public static final PropertyDirection field_181084_N = BlockHorizontal.field_185512_D;

    public BlockDoublePlant() {
        addProperty(field_176493_a, -1);
        addProperty(field_176492_b, -1);
        addProperty(field_181084_N, -1);
        setDefault(field_176492_b, EnumBlockHalf.LOWER);
    }

    @Override
    public int func_176201_c(IBlockState s) {
        return s.func_177229_b(field_176492_b) == EnumBlockHalf.UPPER ? 8 | s.func_177229_b(field_181084_N).func_176736_b()
                : s.func_177229_b(field_176493_a).ordinal();
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Meta 6 and 7 give SUNFLOWER and SYRINGA here by % 6; Minecraft gives SUNFLOWER for both.
        return (meta & 8) != 0 ? func_176223_P().func_177226_a(field_176492_b, EnumBlockHalf.UPPER).func_177226_a(field_181084_N, net.minecraft.util.EnumFacing.func_176731_b(meta & 3))
                : func_176223_P().func_177226_a(field_176493_a, EnumPlantType.values()[(meta & 7) % 6]);
    }

    @Override
    public boolean func_176200_f(IBlockAccess world, BlockPos pos) {
        IBlockState s = world.func_180495_p(pos);
        if (s.func_177230_c() != this) return true;
        // The raw state is read here, so an upper half shows its default variant; Minecraft reads
        // the actual state, which takes it from the lower half.
        EnumPlantType t = s.func_177229_b(field_176493_a);
        return t == EnumPlantType.GRASS || t == EnumPlantType.FERN;
    }

    public enum EnumPlantType {
        SUNFLOWER("sunflower"), SYRINGA("syringa"), GRASS("double_grass"), FERN("double_fern"), ROSE("double_rose"), PAEONIA("paeonia");

        private final String _name;
        EnumPlantType(String name) { _name = name; }
        @Override public String toString() { return _name; }
    }

    public enum EnumBlockHalf {
        UPPER, LOWER;
        @Override public String toString() { return name().toLowerCase(); }
    }
}
