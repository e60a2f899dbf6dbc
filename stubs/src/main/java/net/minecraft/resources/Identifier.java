// Stand-in for net.minecraft.resources.Identifier (Minecraft): a namespaced id "ns:path".
package net.minecraft.resources;
import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.*;
public final class Identifier {
    public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::parse, Identifier::toString);
    public static final StreamCodec<ByteBuf, Identifier> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(Identifier::parse, Identifier::toString);
    private final String namespace, path;
    private Identifier(String ns, String p) {
        // Bad ids throw IllegalArgumentException here; Minecraft throws its own exception type,
        // which is not an IllegalArgumentException.
        if (!ns.matches("[a-z0-9_.-]+") || !p.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Bad id " + ns + ":" + p);
        namespace = ns;
        path = p;
    }
    public static Identifier fromNamespaceAndPath(String ns, String path) { return new Identifier(ns, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    public static Identifier parse(String s) { int c = s.indexOf(':'); return c < 1 ? withDefaultNamespace(s.substring(c + 1)) : new Identifier(s.substring(0, c), s.substring(c + 1)); }
    public static Identifier tryParse(String s) { try { return parse(s); } catch (IllegalArgumentException e) { return null; } }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public boolean equals(Object o) { return o instanceof Identifier i && i.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return namespace + ":" + path; }
}
