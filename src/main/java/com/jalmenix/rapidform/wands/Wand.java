/*
 * Empty interface: it declares no methods, so implementing it adds no behavior.
 */
package com.jalmenix.rapidform.wands;

public interface Wand {
}
