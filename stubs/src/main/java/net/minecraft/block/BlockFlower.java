// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: the yellow and the red flower blocks and the flower types.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.properties.PropertyEnum;

public class BlockFlower extends Block {
    private final PropertyEnum<EnumFlowerType> _type;

    /**
     * The color comes in as an argument here; Minecraft's BlockFlower is abstract and each
     * subclass names its color through an abstract method.
     */
    public BlockFlower(EnumFlowerColor color) {
        List<EnumFlowerType> types = new ArrayList<>();
        for (EnumFlowerType t : EnumFlowerType.values()) if (t._color == color) types.add(t);
        _type = PropertyEnum.create("type", EnumFlowerType.class, types.toArray(new EnumFlowerType[0]));
        addProperty(_type, 0);
    }

    public PropertyEnum<EnumFlowerType> func_176494_l() { return _type; }

    public enum EnumFlowerColor { YELLOW, RED }

    public enum EnumFlowerType {
        DANDELION(EnumFlowerColor.YELLOW, "dandelion"), POPPY(EnumFlowerColor.RED, "poppy"),
        BLUE_ORCHID(EnumFlowerColor.RED, "blue_orchid"), ALLIUM(EnumFlowerColor.RED, "allium"),
        HOUSTONIA(EnumFlowerColor.RED, "houstonia"), RED_TULIP(EnumFlowerColor.RED, "red_tulip"),
        ORANGE_TULIP(EnumFlowerColor.RED, "orange_tulip"), WHITE_TULIP(EnumFlowerColor.RED, "white_tulip"),
        PINK_TULIP(EnumFlowerColor.RED, "pink_tulip"), OXEYE_DAISY(EnumFlowerColor.RED, "oxeye_daisy");

        private final EnumFlowerColor _color;
        private final String _name;

        EnumFlowerType(EnumFlowerColor color, String name) { _color = color; _name = name; }
        @Override public String toString() { return _name; }
    }
}
