/*
 * Checks start-up. The pre-init handler reading the client config decides how many group panels a
 * new screen builds. A chat command answered by the example server opens the screen with that
 * group's kits.
 */
package su.ixneren.kits;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ExampleClient;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import su.ixneren.kits.client.config.ClientKitsConfig;
import su.ixneren.kits.client.gui.GuiKits;
import su.ixneren.kits.client.gui.element.GuiElementKit;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;

class StartTest {

    @Test
    void clientConfigReadAtStartDecidesTheGroupPanels(@TempDir File config) throws Exception {
        // The config is static and shared, so its values are saved here and restored in finally
        // for later tests.
        String[] groups = ClientKitsConfig.groups;
        ScaleWH frame = ClientKitsConfig.sizeGroupFrame;
        try {
            ExampleClient.loadMod(config);
            // With no file in the temporary directory, the defaults stay and give eight panels.
            assertEquals(8, panels());

            File file = new File(config, "metakits/client.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), "{\"groups\": [\"default\", \"group100\"], \"sizeGroupFrame\": {\"w\": 300, \"h\": 60}}"
                .getBytes(StandardCharsets.UTF_8));
            ExampleClient.loadMod(config);

            // Two groups in the file give two panels.
            assertEquals(2, panels());
            assertEquals(300f, ClientKitsConfig.sizeGroupFrame.getValueW());
        } finally {
            ClientKitsConfig.groups = groups;
            ClientKitsConfig.sizeGroupFrame = frame;
        }
    }

    private static int panels() throws Exception {
        return Kits.<Object[]>field(new GuiKits("default", Collections.emptyList()), "donateElements").length;
    }

    @Test
    void serverAnswerToOpenReachesTheScreenAsBytes() throws Exception {
        Minecraft mc = Kits.client();
        mc.field_71439_g.func_71165_d("/metakits open group100");

        GuiKits gui = (GuiKits) mc.field_71462_r;
        assertEquals("group100", gui.getCurrentGroup());
        GuiElementKit[] kits = Kits.field(gui, "kits");
        assertEquals(2, kits.length);
        // This is the first kit of group100 as stubs/example/kits.json lists it.
        assertEquals("vip-daily", kits[0].data.getId());
    }
}
