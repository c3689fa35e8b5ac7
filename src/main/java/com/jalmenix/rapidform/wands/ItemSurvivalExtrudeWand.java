/*
 * Survival form of the creative extrude wand: passes false to its constructor and reports
 * isSurvival as true.
 */
package com.jalmenix.rapidform.wands;

public class ItemSurvivalExtrudeWand extends ItemCreativeExtrudeWand {
    public static final String NAME = "survivalextrudewand";
    public ItemSurvivalExtrudeWand() {
        super(NAME, false);
    }
    @Override
    boolean isSurvival() { return true; }
}
