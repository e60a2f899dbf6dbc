// Stand-in for net.minecraft.world.level.storage.TagValueInput (Minecraft): reads a CompoundTag.
package net.minecraft.world.level.storage;
import net.minecraft.nbt.*;
public class TagValueInput extends TagValueOutput {
    private TagValueInput(CompoundTag t) { super(t); }
    public static TagValueInput create(CompoundTag t) { return new TagValueInput(t); }
}
