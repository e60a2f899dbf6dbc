// Stand-in for com.mojang.serialization.DynamicOps (DataFixerUpper): a data format (JSON only here).
package com.mojang.serialization;
/**
 * Declares nothing, unlike DataFixerUpper's, which defines how to read and write a format.
 */
public interface DynamicOps<T> {}
