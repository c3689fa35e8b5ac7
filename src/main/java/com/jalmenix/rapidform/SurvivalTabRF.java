/*
 * Survival creative tab whose icon is the first survival wand in a fixed order that is not null,
 * falling back to the aging wand.
 */
package com.jalmenix.rapidform;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

//---------------------------------------------------------
// This class defines a Rapidform Survival Tab
//---------------------------------------------------------
public class SurvivalTabRF extends CreativeTabs {

    public SurvivalTabRF() {
        // getNextID allocates a new tab index, and "rapidformSurvival" is the tab's label key.
        super(CreativeTabs.getNextID(), "rapidformSurvival");
    }

	@SideOnly(Side.CLIENT)
    public ItemStack func_78016_d() {
        // Pick one of the survival wands for the tab image
        if(RapidForm.ITEM_SURVIVAL_EXTRUDE_WAND != null) {
            return new ItemStack(RapidForm.ITEM_SURVIVAL_EXTRUDE_WAND);
        }
        if(RapidForm.ITEM_BREAKER_WAND != null) {
            return new ItemStack(RapidForm.ITEM_BREAKER_WAND);
        }
        if(RapidForm.ITEM_BASIC_STRUCTURES_WAND != null) {
            return new ItemStack(RapidForm.ITEM_BASIC_STRUCTURES_WAND);
        }
        return new ItemStack(RapidForm.ITEM_AGING_WAND);
    }

}
