/*
 * Static client settings, bound through the MetaConfig annotations to the config named client in
 * the metakits directory, that the kits screens read directly as fields.
 */
package su.ixneren.kits.client.config;

import lombok.experimental.UtilityClass;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigField;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;

@UtilityClass
@MetaConfig(dir = "metakits", name = "client")
public class ClientKitsConfig {

    /**
     * GuiKits builds one donate element per entry, in this order, so the array's length decides
     * how many group elements are drawn and staggered.
     */
    @MetaConfigField
    public static String[] groups = new String[]{"default", "group100", "group200", "group300", "group500", "group800", "group1500", "group10000"};

    @MetaConfigField
    public static ScaleWH sizeGroupFrame = ScaleWH.of(480, 94);

    @MetaConfigField
    public static ScaleWH sizeGroupIcon = ScaleWH.of(71, 64);

    @MetaConfigField
    public static ScaleValue yOffsetGroups = ScaleValue.of(53);

}
