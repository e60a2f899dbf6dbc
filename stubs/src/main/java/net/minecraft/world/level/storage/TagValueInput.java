// Stand-in for net.minecraft.world.level.storage.TagValueInput (Minecraft): reads a CompoundTag.
package net.minecraft.world.level.storage;
public class TagValueInput extends TagValueOutput {
    private TagValueInput(net.minecraft.nbt.CompoundTag tag) { super(tag); }
    public static TagValueInput create(net.minecraft.nbt.CompoundTag tag) { return new TagValueInput(tag); }
}
