// Stand-in for net.neoforged.fml.config.IConfigSpec (NeoForge): a config specification.
package net.neoforged.fml.config;
public interface IConfigSpec {}
