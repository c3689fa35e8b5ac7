/*
 * Declares an empty class with no fields or methods.
 */
package com.jalmenix.rapidform.util;

public class PathConstructor {
}
