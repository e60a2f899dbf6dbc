// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft): block properties.
package net.minecraft.world.level.block.state;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
public abstract class BlockBehaviour {
    protected final ResourceKey<Block> id;
    protected BlockBehaviour(Properties p) {
        if (p.id == null) throw new NullPointerException("Block id not set");
        id = p.id;
    }
    public static class Properties {
        ResourceKey<Block> id;
        public static Properties of() { return new Properties(); }
        public Properties setId(ResourceKey<Block> key) { id = key; return this; }
    }
}
