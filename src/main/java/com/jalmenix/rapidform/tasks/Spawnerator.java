/*
 * Builds and places spawner blocks whose NBT data comes from an array of Potential choices. place
 * builds the compound through makeCompound before it sets the block and loads that compound into a
 * new tile entity. makeCompound writes the timing and range settings, a SpawnPotentials list and a
 * SpawnData entry picked from that list. Each Potential becomes entity compounds through
 * makeEntity, which draws equipment tiers, enchantments and health scaling from the MobGrade entry
 * for its grade. Every roll uses a fresh Random, so repeated calls give different loadouts.
 */
package com.jalmenix.rapidform.tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Spawnerator
{
    /**
     * Each field is an index: _weight into WEIGHT_VALUES (0..4), _grade into MobGrade.MOB_GRADES
     * (0..5) and _type into TYPE (0..12). An index outside those ranges throws
     * ArrayIndexOutOfBoundsException when the entries are built.
     */
    public static class Potential {
        public final int _weight;
        public final int _grade;
        public final int _type;

        public Potential (int weight, int grade, int type) {
            _weight = weight;
            _grade = grade;
            _type = type;
        }

        @Override
        public String toString() {
            return "Potential{" +
                    "_weight=" + _weight +
                    ", _grade=" + _grade +
                    ", _type=" + _type +
                    '}';
        }
    }

    /**
     * WEIGHTS labels line up by index with WEIGHT_VALUES, so weight index 3 ("several") writes a
     * Weight of 4, and index 0 ("no") produces no entries at all.
     */
    public final static String[] WEIGHTS = { "no", "some", "few", "several", "many" };
    public final static int[] WEIGHT_VALUES = { 0, 1, 2, 4, 8};
    /**
     * Names line up by index with MobGrade.MOB_GRADES.
     */
    public final static String[] GRADES = { "normal", "soldier", "sargent", "captain", "knight", "hero" };
    /**
     * These strings are written verbatim as the entity id and are also the keys looked up in
     * BASE_HEALTH.
     */
    public final static String[] TYPE = {"Zombie", "Skeleton", "Bat", "Blaze", "Creeper", "CaveSpider", "Enderman", "Endermite", "Ghast", "Silverfish", "Slime", "Spider", "Witch" };

    public static void place(World world, BlockPos pos, Potential[] potentials, int detection, int minSpawn, int maxSpawn, int spawnRange, int numberToSpawn, int maxNearby) {
        IBlockState block = Blocks.field_150474_ac.func_176223_P();
        TileEntity tileEntity = Blocks.field_150474_ac.createTileEntity(world, block);

        // The compound is built before the world is touched, so a bad index in potentials throws
        // before anything at pos changes.
        NBTTagCompound spawnerTag = makeCompound(potentials, detection, minSpawn, maxSpawn, spawnRange, numberToSpawn, maxNearby);

        world.func_175656_a(pos, block);
        tileEntity.func_145839_a(spawnerTag);
        world.func_175690_a(pos, tileEntity);
    }

    public static NBTTagCompound makeCompound(Potential[] potentials, int detection, int minSpawn, int maxSpawn, int spawnRange, int numberToSpawn, int maxNearby) {
        NBTTagCompound tagCompound = new NBTTagCompound();
        tagCompound.func_74778_a("id", "MobSpawner");
        // Each numeric setting is narrowed to short, so a value above 32767 wraps to a negative
        // number.
        tagCompound.func_74777_a("MaxNearbyEntities", (short)maxNearby);
        tagCompound.func_74777_a("RequiredPlayerRange", (short)detection);
        tagCompound.func_74777_a("SpawnCount", (short)numberToSpawn);
        tagCompound.func_74777_a("MinSpawnDelay", (short)minSpawn);
        tagCompound.func_74777_a("MaxSpawnDelay", (short)maxSpawn);
        tagCompound.func_74777_a("Delay", (short)0);
        tagCompound.func_74777_a("SpawnRange", (short)spawnRange);

        final NBTTagList spawnPotential = makeSpawnPotential(potentials);
        tagCompound.func_74782_a("SpawnPotentials", spawnPotential);

        // SpawnData is omitted rather than left empty when the list yields nothing.
        NBTTagCompound spawnData = makeSpawnData(spawnPotential);
        if (spawnData != null) {
            tagCompound.func_74782_a("SpawnData", spawnData);
        }

        return tagCompound;
    }


    /**
     * Returns the Entity sub-compound of one randomly chosen SpawnPotentials entry, or null when
     * the list is empty or the entry lacks a compound Entity tag.
     */
    private static NBTTagCompound makeSpawnData(NBTTagList input) {
        Random rand = new Random();
        // When no Potential has a non-zero weight, the list is empty and there is no SpawnData.
        if (input.func_74745_c() == 0) return null;
        // The pick is uniform over entries and ignores each entry's Weight. For example, two
        // weighted potentials give six entries, and nextInt(6) chooses among them.
        int num = rand.nextInt(input.func_74745_c());
        NBTBase nbtBase = input.func_179238_g(num);
        if (nbtBase instanceof NBTTagCompound) {
            nbtBase = ((NBTTagCompound) nbtBase).func_74781_a("Entity");
            if (nbtBase instanceof NBTTagCompound) {
                return (NBTTagCompound)nbtBase;
            }
        }
        return null;
    }

    /**
     * Builds the SpawnPotentials list in the order of the potentials array.
     */
    private static NBTTagList makeSpawnPotential(Potential[] potentials) {
        NBTTagList output = new NBTTagList();

        for (Potential entity: potentials) {
            // Each weighted potential adds three entries, and each entry calls makeEntity
            // separately, so the entries roll their own gear. For example, _weight 4 adds three
            // entries that each carry Weight 8.
            for (int i=0; i<3; i++) {
                // A zero weight adds nothing, and WEIGHT_VALUES is never read for it.
                if (entity._weight == 0) {
                    continue;
                }
                NBTTagCompound tagCompound = new NBTTagCompound();
                tagCompound.func_74782_a("Entity", makeEntity(entity));
                tagCompound.func_74768_a("Weight", WEIGHT_VALUES[entity._weight]);
                output.func_74742_a(tagCompound);
            }
        }

        return output;
    }

    /**
     * Writes the id from TYPE. Zombie and Skeleton get hand and armor equipment, and other types
     * get grade-scaled health when BASE_HEALTH knows them.
     */
    private static NBTTagCompound makeEntity(Potential entity) {
        NBTTagCompound output = new NBTTagCompound();
        output.func_74778_a("id", TYPE[entity._type]);

        if ("Zombie".equals(TYPE[entity._type])) {
            // Tier index 0 is a null slot, so a zombie that rolls it gets no HandItems tag.
            NBTTagList handItems = makeHeld(entity, new Item[] { null, Items.field_151041_m, Items.field_151052_q, Items.field_151040_l, Items.field_151048_u, Items.field_151048_u }, true);
            if (handItems != null) {
                output.func_74782_a("HandItems", handItems);
            }
        } else if ("Skeleton".equals(TYPE[entity._type])) {
            // All six slots hold the same item, so a skeleton always gets HandItems, and canShield
            // is false, so its second hand stays empty.
            NBTTagList handItems = makeHeld(entity, new Item[] { Items.field_151031_f, Items.field_151031_f, Items.field_151031_f, Items.field_151031_f, Items.field_151031_f, Items.field_151031_f }, false);
            if (handItems != null) {
                output.func_74782_a("HandItems", handItems);
            }
        }

        if ("Zombie".equals(TYPE[entity._type]) || "Skeleton".equals(TYPE[entity._type])) {
            output.func_74782_a("ArmorItems", makeArmor(entity));
        } else {
            final String typeName = TYPE[entity._type];
            if (BASE_HEALTH.containsKey(typeName)) {
                // Health is rounded to a whole number. For example, an Enderman (40) at grade 3
                // (factor 2.5) gets 100, and a Witch (26) at grade 5 (3.5) gets 91.
                float health = (int) Math.round(BASE_HEALTH.get(typeName) * MobGrade.MOB_GRADES[entity._grade]._healthFactor);

                NBTTagList attributes = Spawnerator.makeAttributes(entity, health);
                if (attributes != null) {
                    output.func_74782_a("Attributes", attributes);
                }

                // The same rounded value is written both as the max-health attribute and as
                // current Health.
                output.func_74776_a("Health", health);
            }
        }

        return output;
    }

    /**
     * Returns a two-entry list: the main-hand item, then either a shield or an empty compound. It
     * returns null when the rolled tier maps to a null item.
     */
    private static NBTTagList makeHeld(Potential entity, Item[] items, boolean canShield) {
        Random rand = new Random();

        MobGrade grade = MobGrade.MOB_GRADES[entity._grade];
        if (items.length != 6) {
            throw new IllegalArgumentException("Must have six mainHand options");
        }
        NBTTagList output = new NBTTagList();

        // The tier comes from the grade's cumulative table. Grade 0 always rolls index 0, so
        // normal zombies never hold anything.
        int use = grade.randomItem();
        NBTTagCompound tagCompound = new NBTTagCompound();
        // An early return here also skips the shield roll, so the second hand is never filled on
        // its own.
        if (items[use] == null) {
            return null;
        }
        ItemStack stack = new ItemStack(items[use]);

        // Grades 0 to 2 have an enchantment chance of 0, so only grades 3 and up can get enchanted
        // weapons, at the grade's _level.
        if (rand.nextFloat() < grade._enchantmentChance) {
            stack.func_77966_a(selectWeaponEnchantment(rand.nextFloat()), grade._level);
        }
        stack.func_77955_b(tagCompound);

        output.func_74742_a(tagCompound);
        // A fresh compound for the second slot, so an empty compound is written when no shield is
        // rolled.
        tagCompound = new NBTTagCompound();
        if (canShield) {
            if (rand.nextFloat() < grade._shieldChance) {
                stack = new ItemStack(Items.field_185159_cQ);
                stack.func_77955_b(tagCompound);
            }
        }
        output.func_74742_a(tagCompound);

        return output;
    }

    /**
     * Rolls each of the four groups independently and appends a trailing empty compound, so the
     * list always has five entries.
     */
    private static NBTTagList makeArmor(Potential entity) {
        NBTTagList output = new NBTTagList();

        output.func_74742_a(makeArmor(entity._grade,
                Items.field_151021_T,  Items.field_151029_X, Items.field_151167_ab, Items.field_151175_af));

        output.func_74742_a(makeArmor(entity._grade,
                Items.field_151026_S, Items.field_151022_W, Items.field_151165_aa, Items.field_151173_ae));

        output.func_74742_a(makeArmor(entity._grade,
                Items.field_151027_R, Items.field_151023_V, Items.field_151030_Z, Items.field_151163_ad));

        output.func_74742_a(makeArmor(entity._grade,
                Items.field_151024_Q, Items.field_151020_U, Items.field_151028_Y, Items.field_151161_ac));

        // The fifth entry is always empty.
        output.func_74742_a(new NBTTagCompound());
        return output;
    }

    /**
     * Picks one of four items by tier, or returns an empty compound for no armor. Anything other
     * than exactly four items throws.
     */
    private static NBTTagCompound makeArmor(int grade, Item... items) {
        if (items.length != 4) {
            throw new IllegalArgumentException("Must have four armor options");
        }
        Random rand = new Random();
        MobGrade mobGrade = MobGrade.MOB_GRADES[grade];
        int use = mobGrade.randomItem();

        // Tier 0 means no armor. At grade 0, every roll lands on 0, so normal mobs wear nothing.
        if (use == 0) {
            return new NBTTagCompound();
        }

        // Tiers 1..4 shift down to items 0..3. For example, grade 4 with a roll of 0.9 gives tier
        // 4, which selects items[3].
        ItemStack stack = new ItemStack(items[use-1]);
        if (rand.nextFloat() < mobGrade._enchantmentChance) {
            stack.func_77966_a(selectArmorEnchantment(rand.nextFloat()), mobGrade._level);
        }

        return stack.func_77955_b(new NBTTagCompound());
    }

    /**
     * Maps a uniform draw to five outcomes with shares of 10%, 10%, 10%, 20% and 50%, checked in
     * order.
     */
    private static Enchantment selectArmorEnchantment(float chance) {
        if (chance < 0.1) return Enchantments.field_77329_d;
        if (chance < 0.2) return Enchantments.field_92091_k;
        if (chance < 0.3) return Enchantments.field_185297_d;
        if (chance < 0.5) return Enchantments.field_180308_g;
        return Enchantments.field_180310_c;
    }

    /**
     * Maps a uniform draw to three outcomes with shares of 10%, 10% and 80%.
     */
    private static Enchantment selectWeaponEnchantment(float chance) {
        if (chance < 0.1) return Enchantments.field_180313_o;
        if (chance < 0.2) return Enchantments.field_77334_n;
        return Enchantments.field_185302_k;
    }

    /**
     * One entry per grade holds the cumulative tier thresholds, the enchantment level, the
     * enchantment and shield chances, and the health multiplier.
     */
    private static class MobGrade {
        /**
         * @param armor       cumulative chances for picking each item tier
         * @param level       enchantment level
         * @param enchants    [0..1] chance an item will be enchanted
         * @param shield      [0..1] chance they'll have a shield
         */
        MobGrade(double[] armor, int level, double enchants, double shield, double healthFactor) {
            _armorChance = armor;
            _level = level;
            _enchantmentChance = enchants;
            _shieldChance = shield;
            _healthFactor = healthFactor;
        }

        /**
         * Returns the first index whose cumulative threshold exceeds a uniform draw in [0,1).
         */
        int randomItem() {
            Random rand = new Random();
            final double num = rand.nextDouble();

            // With grade 3's {0, 0.2, 0.8, 1, 1}, a draw of 0.5 fails at 0 and 0.2 and returns
            // index 2. Each table ends in 1 and the draw is below 1, so the loop returns before
            // the fallback below.
            for (int i=0; i<_armorChance.length; i++) {
                if (num < _armorChance[i]) {
                    return i;
                }
            }

            // This shouldn't ever happen
            return _armorChance.length-1;
        }

        /**
         * The same thresholds choose both hand-item tiers and armor tiers.
         */
        double[] _armorChance;
        final int _level;
        final double _enchantmentChance;
        final double _shieldChance;
        final double _healthFactor;

        /**
         * Higher grades move the thresholds toward later tiers, raise the enchantment level from 0
         * to 3, and multiply health by factors from 1.0 to 3.5.
         */
        final static MobGrade[] MOB_GRADES = new MobGrade[] {
                new MobGrade(new double[] { 1, 1, 1, 1, 1 }, 0, 0, 0, 1.0),
                new MobGrade(new double[] { 0.5, 1, 1, 1, 1 }, 0, 0, 0.15, 1.5),
                new MobGrade(new double[] { 0.1, 0.8, 1, 1, 1 }, 0, 0, 0.25, 2.0),
                new MobGrade(new double[] { 0, 0.2, 0.8, 1, 1 }, 1, 0.15, 0.4, 2.5),
                new MobGrade(new double[] { 0, 0, 0.2, 0.8, 1 }, 2, 0.30, 0.5, 3.0),
                new MobGrade(new double[] { 0, 0, 0.1, 0.4, 1 }, 3, 0.60, 0.7, 3.5),
        };
    }

    /**
     * Wraps health in a single maxHealth modifier entry, or returns null for a type missing from
     * BASE_HEALTH.
     */
    private static NBTTagList makeAttributes(Potential entity, double health) {
        final String key = TYPE[entity._type];
        if (!BASE_HEALTH.containsKey(key)) {
            return null;
        }
        NBTTagCompound tagCompound = new NBTTagCompound();
        tagCompound.func_74778_a("Name", "generic.maxHealth");

        tagCompound.func_74780_a("Base", health);
        NBTTagList tagList = new NBTTagList();
        tagList.func_74742_a(tagCompound);
        return tagList;
    }

    /**
     * Store the health loadout of a particular typename. Add to this list as desired.
     */
    private static Map<String, Double> BASE_HEALTH = new HashMap<>();
    static {
        // Keys must match TYPE strings exactly. Zombie and Skeleton have no entry, and makeEntity
        // never consults this map for them.
        BASE_HEALTH.put("Bat", 6.0);
        BASE_HEALTH.put("Blaze", 20.0);
        BASE_HEALTH.put("Creeper", 20.0);
        BASE_HEALTH.put("CaveSpider", 12.0);
        BASE_HEALTH.put("Enderman", 40.0);
        BASE_HEALTH.put("Endermite", 8.0);
        BASE_HEALTH.put("Ghast", 10.0);
        BASE_HEALTH.put("Silverfish", 8.0);
        BASE_HEALTH.put("Slime", 16.0);
        BASE_HEALTH.put("Spider", 16.0);
        BASE_HEALTH.put("Witch", 26.0);
    }

    private static final Logger LOGGER = LogManager.getLogger();
}
