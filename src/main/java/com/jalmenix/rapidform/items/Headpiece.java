/*
 * Defines a simple item that, in its constructor, sets itself up for the survival tab, passes the
 * given name to func_77655_b and as its registry name, and registers itself with GameRegistry.
 */
package com.jalmenix.rapidform.items;

import com.jalmenix.rapidform.RapidForm;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Headpiece extends Item {
    public Headpiece(final String name) {
        super();
        func_77625_d(1);
        func_77637_a(RapidForm.RF_SURVIVAL_TAB);
        func_77655_b(name);
        setRegistryName(name);

        GameRegistry.register(this);
    }
}
