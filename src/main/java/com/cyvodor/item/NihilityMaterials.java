/*
 * Defines one tool material. Blocks in vanilla's incorrect_for_netherite_tool tag drop nothing
 * when mined with it. It has 1800 durability, mining speed 8.0, an attack damage bonus of 3.0 and
 * enchantability 18, and it is repaired with items in the cyvodor:nihility_tool_materials tag.
 */
package com.cyvodor.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ToolMaterial;

public final class NihilityMaterials {
    private NihilityMaterials() {}

    public static final ToolMaterial TOOL = new ToolMaterial(
            TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("incorrect_for_netherite_tool")),
            1800, 8.0F, 3.0F, 18,
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("cyvodor", "nihility_tool_materials")));
}
