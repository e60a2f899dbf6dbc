// Stand-in for net.neoforged.api.distmarker.Dist (NeoForge): client or dedicated server.
package net.neoforged.api.distmarker;
public enum Dist { CLIENT, DEDICATED_SERVER }
