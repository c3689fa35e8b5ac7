// Stand-in for the host (Minecraft 1.11.2 / Forge), written from this mod's callers: registers every 1.11.2 block (id, name, hardness, properties) and the items.
package net.minecraft.init;

import java.util.List;

import net.minecraft.block.*;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;

public class Bootstrap {
    private static boolean _done;
    private static final PropertyDirection FACING = PropertyDirection.create("facing");
    private static final PropertyDirection FACING_NOT_UP = PropertyDirection.create("facing",
            List.of(EnumFacing.DOWN, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));
    private static final String[] COLORS = {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "silver",
            "cyan", "purple", "blue", "brown", "green", "red", "black"};
    // id name hardness flags kind properties; flags: a air, r replaceable, p passable, l liquid, g lets sky through,
    // f leaves, t tile entity, n no item; properties: v:N variant, c colour, a axis, i:name:min:max, b:name (! inverted),
    // pv:name wood type, f:all|hz|hi|td|nu|bt facing with Minecraft's meta codes; @n puts the field at bit n.
    private static final String BLOCKS = """
0 air 0 arpg -
1 stone 1.5 - - v:7
2 grass 0.6 - -
3 dirt 0.5 - - v:3
4 cobblestone 2 - -
5 planks 2 - planks
6 sapling 0 p - pv:type i:stage:0:1@3
7 bedrock -1 - -
8 flowing_water 100 rpln - i:level:0:15
9 water 100 rpln - i:level:0:15
10 flowing_lava 100 rpln - i:level:0:15
11 lava 100 rpln - i:level:0:15
12 sand 0.5 - - v:2
13 gravel 0.6 - -
14 gold_ore 3 - -
15 iron_ore 3 - -
16 coal_ore 3 - -
17 log 2 - log
18 leaves 0.2 f leaves
19 sponge 0.6 - - b:wet
20 glass 0.3 g -
21 lapis_ore 3 - -
22 lapis_block 3 - -
23 dispenser 3.5 t - f:all b:triggered@3
24 sandstone 0.8 - sandstone
25 noteblock 0.8 t -
26 bed 0.2 gn bed
27 golden_rail 0.7 p - i:shape:0:5 b:powered@3
28 detector_rail 0.7 p - i:shape:0:5 b:powered@3
29 sticky_piston 0.5 - - f:all b:extended@3
30 web 4 p -
31 tallgrass 0 rp tallgrass
32 deadbush 0 rp -
33 piston 0.5 - - f:all b:extended@3
34 piston_head 0.5 n - f:all i:type:0:1@3
35 wool 0.8 - - c
36 piston_extension -1 tn - f:all i:type:0:1@3
37 yellow_flower 0 p yellow_flower
38 red_flower 0 p red_flower
39 brown_mushroom 0 p -
40 red_mushroom 0 p -
41 gold_block 3 - -
42 iron_block 5 - -
43 double_stone_slab 2 - double_stone_slab
44 stone_slab 2 - stone_slab
45 brick_block 2 - -
46 tnt 0 - - b:explode
47 bookshelf 1.5 - -
48 mossy_cobblestone 2 - -
49 obsidian 50 - -
50 torch 0 p torch
51 fire 0 rpn - i:age:0:15
52 mob_spawner 5 tg -
53 oak_stairs 2 - stairs
54 chest 2.5 tg - f:hi
55 redstone_wire 0 pn - i:power:0:15
56 diamond_ore 3 - -
57 diamond_block 5 - -
58 crafting_table 2.5 - -
59 wheat 0 pn - i:age:0:7
60 farmland 0.6 - - i:moisture:0:7
61 furnace 3.5 t - f:hi
62 lit_furnace 3.5 tn - f:hi
63 standing_sign 1 ptn - i:rotation:0:15
64 wooden_door 3 gn door
65 ladder 0.4 p - f:hi
66 rail 0.7 p - i:shape:0:9
67 stone_stairs 2 - stairs
68 wall_sign 1 ptn - f:hi
69 lever 0.5 p - i:facing:0:7 b:powered@3
70 stone_pressure_plate 0.5 p - b:powered
71 iron_door 5 gn door
72 wooden_pressure_plate 0.5 p - b:powered
73 redstone_ore 3 - -
74 lit_redstone_ore 3 n -
75 unlit_redstone_torch 0 pn torch
76 redstone_torch 0 p torch
77 stone_button 0.5 p - f:bt b:powered@3
78 snow_layer 0.1 rp snow_layer
79 ice 0.5 - -
80 snow 0.2 - -
81 cactus 0.4 g - i:age:0:15
82 clay 0.6 - -
83 reeds 0 pn - i:age:0:15
84 jukebox 2 t - b:has_record
85 fence 2 g -
86 pumpkin 1 - - f:hz
87 netherrack 0.4 - -
88 soul_sand 0.5 - -
89 glowstone 0.3 - -
90 portal -1 pn - i:axis:0:2
91 lit_pumpkin 1 - - f:hz
92 cake 0.5 gn - i:bites:0:6
93 unpowered_repeater 0 pn - f:hz i:delay:1:4@2
94 powered_repeater 0 pn - f:hz i:delay:1:4@2
95 stained_glass 0.3 g - c
96 trapdoor 3 g - f:td b:open@2 i:half:0:1@3
97 monster_egg 0.75 - - v:6
98 stonebrick 1.5 - stonebrick
99 brown_mushroom_block 0.2 - - v:16
100 red_mushroom_block 0.2 - - v:16
101 iron_bars 5 g -
102 glass_pane 0.3 g -
103 melon_block 1 - -
104 pumpkin_stem 0 pn - i:age:0:7
105 melon_stem 0 pn - i:age:0:7
106 vine 0.2 rp - b:south b:west@1 b:north@2 b:east@3
107 fence_gate 2 g - f:hz b:open@2 b:powered@3
108 brick_stairs 2 - stairs
109 stone_brick_stairs 1.5 - stairs
110 mycelium 0.6 - -
111 waterlily 0 p -
112 nether_brick 2 - -
113 nether_brick_fence 2 g -
114 nether_brick_stairs 2 - stairs
115 nether_wart 0 pn - i:age:0:3
116 enchanting_table 5 tg -
117 brewing_stand 0.5 tgn - b:has_bottle_0 b:has_bottle_1@1 b:has_bottle_2@2
118 cauldron 2 gn - i:level:0:3
119 end_portal -1 ptn -
120 end_portal_frame -1 g - f:hz b:eye@2
121 end_stone 3 - -
122 dragon_egg 3 g -
123 redstone_lamp 0.3 - -
124 lit_redstone_lamp 0.3 n -
125 double_wooden_slab 2 - double_wooden_slab
126 wooden_slab 2 - wooden_slab
127 cocoa 0.2 pn - f:hz i:age:0:2@2
128 sandstone_stairs 0.8 - stairs
129 emerald_ore 3 - -
130 ender_chest 22.5 tg - f:hi
131 tripwire_hook 0 p - f:hz b:attached@2 b:powered@3
132 tripwire 0 pn - b:powered b:attached@2 b:disarmed@3
133 emerald_block 5 - -
134 spruce_stairs 2 - stairs
135 birch_stairs 2 - stairs
136 jungle_stairs 2 - stairs
137 command_block -1 t - f:all b:conditional@3
138 beacon 3 tg -
139 cobblestone_wall 2 g cobblestone_wall
140 flower_pot 0 ptn - i:legacy_data:0:15
141 carrots 0 pn - i:age:0:7
142 potatoes 0 pn - i:age:0:7
143 wooden_button 0.5 p - f:bt b:powered@3
144 skull 1 ptn skull
145 anvil 5 g - f:hz i:damage:0:2@2
146 trapped_chest 2.5 tg - f:hi
147 light_weighted_pressure_plate 0.5 p - i:power:0:15
148 heavy_weighted_pressure_plate 0.5 p - i:power:0:15
149 unpowered_comparator 0 ptn - f:hz b:mode@2 b:powered@3
150 powered_comparator 0 ptn - f:hz b:mode@2 b:powered@3
151 daylight_detector 0.2 tg - i:power:0:15
152 redstone_block 5 - -
153 quartz_ore 3 - -
154 hopper 3 tg - f:nu b:enabled@3!
155 quartz_block 0.8 - - v:5
156 quartz_stairs 0.8 - stairs
157 activator_rail 0.7 p - i:shape:0:5 b:powered@3
158 dropper 3.5 t - f:all b:triggered@3
159 stained_hardened_clay 1.25 - - c
160 stained_glass_pane 0.3 g - c
161 leaves2 0.2 f leaves2
162 log2 2 - log2
163 acacia_stairs 2 - stairs
164 dark_oak_stairs 2 - stairs
165 slime 0 - -
166 barrier -1 g -
167 iron_trapdoor 5 g - f:td b:open@2 i:half:0:1@3
168 prismarine 1.5 - - v:3
169 sea_lantern 0.3 - -
170 hay_block 0.5 - - a
171 carpet 0.1 p - c
172 hardened_clay 1.25 - -
173 coal_block 5 - -
174 packed_ice 0.5 - -
175 double_plant 0 rp double_plant
176 standing_banner 1 ptn - i:rotation:0:15
177 wall_banner 1 ptn - f:hi
178 daylight_detector_inverted 0.2 tgn - i:power:0:15
179 red_sandstone 0.8 - red_sandstone
180 red_sandstone_stairs 0.8 - stairs
181 double_stone_slab2 2 - double_stone_slab2
182 stone_slab2 2 - stone_slab2
183 spruce_fence_gate 2 g - f:hz b:open@2 b:powered@3
184 birch_fence_gate 2 g - f:hz b:open@2 b:powered@3
185 jungle_fence_gate 2 g - f:hz b:open@2 b:powered@3
186 dark_oak_fence_gate 2 g - f:hz b:open@2 b:powered@3
187 acacia_fence_gate 2 g - f:hz b:open@2 b:powered@3
188 spruce_fence 2 g -
189 birch_fence 2 g -
190 jungle_fence 2 g -
191 dark_oak_fence 2 g -
192 acacia_fence 2 g -
193 spruce_door 3 gn door
194 birch_door 3 gn door
195 jungle_door 3 gn door
196 acacia_door 3 gn door
197 dark_oak_door 3 gn door
198 end_rod 0 p - f:all
199 chorus_plant 0.4 g -
200 chorus_flower 0.4 g - i:age:0:5
201 purpur_block 1.5 - -
202 purpur_pillar 1.5 - - a
203 purpur_stairs 1.5 - stairs
204 purpur_double_slab 2 - purpur_double_slab
205 purpur_slab 2 - purpur_slab
206 end_bricks 0.8 - -
207 beetroots 0 pn - i:age:0:3
208 grass_path 0.65 - -
209 end_gateway -1 ptn -
210 repeating_command_block -1 t - f:all b:conditional@3
211 chain_command_block -1 t - f:all b:conditional@3
212 frosted_ice 0.5 n - i:age:0:3
213 magma 0.5 - -
214 nether_wart_block 1 - -
215 red_nether_brick 2 - -
216 bone_block 2 - - a
217 structure_void 0 rpg -
218 observer 3 - - f:all b:powered@3
255 structure_block -1 t - i:mode:0:3
""";
    // name[:max damage]
    private static final String ITEMS = "golden_shovel:32 chainmail_helmet:165 chainmail_chestplate:240 chainmail_leggings:225 "
            + "chainmail_boots:195 leather_helmet:55 leather_chestplate:80 leather_leggings:75 leather_boots:65 iron_helmet:165 "
            + "iron_chestplate:240 iron_leggings:225 iron_boots:195 diamond_helmet:363 diamond_chestplate:528 diamond_leggings:495 "
            + "diamond_boots:429 bow:384 iron_axe:250 iron_sword:250 wooden_sword:59 stone_sword:131 diamond_sword:1561 "
            + "diamond_pickaxe:1561 shield:336 coal diamond stick spider_eye dye bone glowstone_dust comparator redstone "
            + "book written_book emerald wooden_door";

    /** Registers the blocks and items once (called by every registry lookup). */
    public static synchronized void func_151354_b() {
        if (_done) return;
        _done = true;
        // Only blocks and items are registered here. Minecraft's register also sets up sounds,
        // potions, enchantments, entities, biomes and dispenser behaviours, and none of those
        // happen in this stub.
        StringBuilder table = new StringBuilder(BLOCKS);
        for (int i = 0; i < 16; ++i) table.append(219 + i).append(' ').append(COLORS[i]).append("_shulker_box 2 t - f:all\n");
        for (String line : table.toString().split("\n")) {
            String[] w = line.trim().split(" ");
            Block b = make(w[4]).setup(Float.parseFloat(w[2]), w[3]);
            for (int i = 5; i < w.length; ++i) addField(b, w[i]);
            Block.func_176219_a(Integer.parseInt(w[0]), w[1], b);
        }
        for (Block b : Block.all())
            if (!b.hasFlag('n')) Item.register(b.getRegistryName(), new ItemBlock(b));
        for (String t : ITEMS.split(" ")) {
            String[] w = t.split(":");
            // Each item is a plain Item whose translation name is its registry name. Damageable
            // entries only get a max damage and a stack size of 1. Minecraft uses classes such as
            // ItemSword, ItemArmor and ItemBow with their own behaviour, and many of its items
            // have other translation names.
            Item item = new Item().func_77655_b(w[0]);
            if (w.length > 1) item.func_77656_e(Integer.parseInt(w[1])).func_77625_d(1);
            Item.register(new ResourceLocation(w[0]), item);
        }
    }

    private static Block make(String kind) {
        switch (kind) {
            case "planks": return new BlockPlanks();
            case "log": return new BlockOldLog();
            case "log2": return new BlockLog().addProperty(PropertyEnum.create("variant", BlockPlanks.EnumType.class, BlockPlanks.EnumType.ACACIA, BlockPlanks.EnumType.DARK_OAK), 0);
            case "leaves": return new BlockOldLeaf();
            case "leaves2": return new BlockLeaves().addProperty(PropertyEnum.create("variant", BlockPlanks.EnumType.class, BlockPlanks.EnumType.ACACIA, BlockPlanks.EnumType.DARK_OAK), 0);
            case "sandstone": return new BlockSandStone();
            case "red_sandstone": return new BlockRedSandstone();
            case "stonebrick": return new BlockStoneBrick();
            case "cobblestone_wall": return new BlockWall();
            case "bed": return new BlockBed();
            case "door": return new BlockDoor();
            case "torch": return new BlockTorch();
            case "stairs": return new BlockStairs();
            case "tallgrass": return new BlockTallGrass();
            case "double_plant": return new BlockDoublePlant();
            case "yellow_flower": return new BlockFlower(BlockFlower.EnumFlowerColor.YELLOW);
            case "red_flower": return new BlockFlower(BlockFlower.EnumFlowerColor.RED);
            case "skull": return new BlockSkull();
            case "snow_layer": return new BlockSnow();
            case "stone_slab": return new BlockStoneSlab(false);
            case "double_stone_slab": return new BlockStoneSlab(true);
            case "stone_slab2": return new BlockStoneSlabNew(false);
            case "double_stone_slab2": return new BlockStoneSlabNew(true);
            case "wooden_slab": return new BlockWoodSlab(false);
            case "double_wooden_slab": return new BlockWoodSlab(true);
            case "purpur_slab": return new BlockSlab(false);
            case "purpur_double_slab": return new BlockSlab(true);
            default: return new Block();
        }
    }

    /**
     * The properties built here are integers, booleans, or facing, axis and plank-type enums.
     * Where Minecraft uses its own enum types, such as EnumDyeColor for colour, the stone and
     * mushroom variants, rail shapes or the lever's facing, this stub uses PropertyInteger
     * instead, so those values are numbers rather than enum constants.
     */
    private static void addField(Block b, String token) {
        String[] at = token.split("@");
        int shift = at.length > 1 ? Integer.parseInt(at[1].replace("!", "")) : 0;
        String[] w = at[0].replace("!", "").split(":");
        IProperty<?> p;
        int[] codes = {};
        switch (w[0]) {
            case "c": p = PropertyInteger.create("color", 0, 15); break;
            case "v": p = PropertyInteger.create("variant", 0, Integer.parseInt(w[1]) - 1); break;
            case "i": p = PropertyInteger.create(w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3])); break;
            case "pv": p = PropertyEnum.create(w[1], BlockPlanks.EnumType.class); break;
            case "a": p = PropertyEnum.create("axis", EnumFacing.Axis.class); shift = 2; codes = new int[] {1, 0, 2}; break;
            case "b": p = PropertyBool.create(w[1]); if (token.endsWith("!")) codes = new int[] {0, 1}; break;
            default:
                switch (w[1]) {
                    case "hz": p = BlockHorizontal.field_185512_D; codes = new int[] {2, 0, 1, 3}; break;
                    case "hi": p = BlockHorizontal.field_185512_D; codes = new int[] {2, 3, 4, 5}; break;
                    case "td": p = BlockHorizontal.field_185512_D; break;
                    case "nu": p = FACING_NOT_UP; codes = new int[] {0, 2, 3, 4, 5}; break;
                    case "bt": p = FACING; codes = new int[] {0, 5, 4, 3, 2, 1}; break;
                    default: p = FACING;
                }
        }
        b.addProperty(p, shift, codes);
    }
}
