/*
 * The mod's start class: its pre-init handler fills ClientKitsConfig's static fields from the
 * loader's config directory before any kits screen reads them.
 */
package su.ixneren.kits;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import su.ixneren.kits.client.config.ClientKitsConfig;
import su.ixneren.lib.api.config.MetaConfigLoader;

@Mod(modid = "metakits")
public class MetaKits {

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Reads <config>/metakits/client.json; without it the defaults in ClientKitsConfig stay.
        MetaConfigLoader.load(ClientKitsConfig.class, event.getModConfigurationDirectory());
    }
}
