/*
 * Defines a JEI recipe category that displays ritual recipes at the altar. Each recipe is laid out
 * as one input slot and one output slot with an arrow between them. Drawn text shows the required
 * input count, the minimum tier and the energy cost. The recipe type is looked up through a
 * deferred supplier tied to the mod's registered ritual type, and the altar block serves as the
 * category icon.
 */
package com.cyvodor.compat.jei;

import com.cyvodor.init.ModBlocks;
import com.cyvodor.init.ModRecipes;
import com.cyvodor.ritual.NihilityRitualRecipe;

import java.util.function.Supplier;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.types.IRecipeHolderType;
import mezz.jei.api.recipe.types.IRecipeType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.crafting.RecipeHolder;

public final class NihilityRitualCategory implements IRecipeCategory<RecipeHolder<NihilityRitualRecipe>> {
    /**
     * The holder type is obtained only when get() is called, as getRecipeType does, rather than
     * when this class loads.
     */
    public static final Supplier<IRecipeHolderType<NihilityRitualRecipe>> TYPE =
            IRecipeHolderType.createDeferred(ModRecipes.NIHILITY_RITUAL_TYPE);

    private final IDrawable icon;
    private final IDrawable arrow;

    public NihilityRitualCategory(IGuiHelper guiHelper) {
        this.icon = guiHelper.createDrawableItemLike(ModBlocks.NIHILITY_ALTAR.get());
        this.arrow = guiHelper.getRecipeArrow();
    }

    public IRecipeType<RecipeHolder<NihilityRitualRecipe>> getRecipeType() {
        return TYPE.get();
    }

    public Component getTitle() {
        return Component.translatable("jei.cyvodor.ritual.title");
    }

    public int getWidth() {
        // The layout coordinates below are chosen to fit this 118x54 area.
        return 118;
    }

    public int getHeight() {
        return 54;
    }

    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<NihilityRitualRecipe> holder, IFocusGroup focuses) {
        NihilityRitualRecipe recipe = holder.value();
        // The input slot is at x=8 and the output at x=94, with the arrow at x=43 between them.
        // The slot shows the input item only, and its quantity is drawn separately in draw.
        builder.addInputSlot(8, 17).setStandardSlotBackground().add(recipe.input());
        builder.addOutputSlot(94, 17).setOutputSlotBackground().add(recipe.result());
    }

    @Override
    public void draw(RecipeHolder<NihilityRitualRecipe> holder, IRecipeSlotsView slots, GuiGraphicsExtractor graphics, double mouseX, double mouseY) {
        NihilityRitualRecipe recipe = holder.value();
        this.arrow.draw(graphics, 43, 18);
        // The count label sits just right of the input slot, so an inputCount of 4 appears as
        // "x4".
        graphics.text(Minecraft.getInstance().font, Component.literal("x" + recipe.inputCount()), 27, 22, 0xFF60686A, false);
        // Tier and energy share a bottom row at y=42, which stays inside the 54-pixel height.
        graphics.text(Minecraft.getInstance().font, Component.translatable("jei.cyvodor.ritual.tier", recipe.minTier()), 4, 42, 0xFF60686A, false);
        graphics.text(Minecraft.getInstance().font, Component.translatable("jei.cyvodor.ritual.energy", recipe.energyCost()), 62, 42, 0xFF52777A, false);
    }
}
