// Example client, not part of the mod: does Minecraft's part (window, frame loop, mouse, lang) and Forge's
// (loads the mod through its start class) around the mod, with the server stand-in ExampleServer.
// Run: mvn compile exec:exec [-Dkits=file] [-Dwidth=1280 -Dheight=720 -Dconfig=config -Dlang=en_US]
package example;

import static org.lwjgl.opengl.GL11.*;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import hohserg.elegant.networking.impl.Network;

import io.netty.buffer.ByteBuf;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.StatCollector;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

import su.ixneren.kits.MetaKits;
import su.ixneren.kits.common.packets.s2c.S2COpenKitsProvider;
import su.ixneren.kits.common.packets.s2c.S2COpenKitsSerializer;
import su.ixneren.kits.common.packets.s2c.S2CUpdateGuiKitProvider;
import su.ixneren.kits.common.packets.s2c.S2CUpdateGuiKitSerializer;
import su.ixneren.lib.api.gui.utils.ScaleManager;

public final class ExampleClient {

    private ExampleClient() {
    }

    public static void main(String[] args) throws Exception {
        int width = Integer.getInteger("width", 1280), height = Integer.getInteger("height", 720);
        openWindow(width, height);
        Queue<ByteBuf> inbox = new ConcurrentLinkedQueue<>();
        ExampleServer server = new ExampleServer(new File(args[0]), inbox::add);
        Minecraft mc = start(width, height, new File(System.getProperty("config", "config")), System.getProperty("lang", "en_US"), server::onChat);
        mc.field_71439_g.func_71165_d("/metakits open " + server.firstGroup());
        while (!Display.isCloseRequested()) {
            // Packets are handled between frames, as Minecraft does.
            for (ByteBuf packet; (packet = inbox.poll()) != null; ) Network.receive(packet);
            frame(mc);
        }
        Display.destroy();
    }

    /** The window, with the GUI drawn in window pixels, y down. */
    public static void openWindow(int width, int height) throws LWJGLException {
        Display.setDisplayMode(new DisplayMode(width, height));
        Display.setTitle("metakits example");
        Display.create();
        glMatrixMode(GL_PROJECTION);
        glLoadIdentity();
        glOrtho(0, width, height, 0, -1, 1);
        glMatrixMode(GL_MODELVIEW);
        glLoadIdentity();
        glEnable(GL_TEXTURE_2D);
    }

    /** The client and its player, whose chat goes to the server; the mod loaded; its lang and packets. */
    public static Minecraft start(int width, int height, File configDirectory, String language, Consumer<String> server)
            throws ReflectiveOperationException {
        ScaleManager.setScreenSize(width, height);
        Minecraft mc = new Minecraft(width, height);
        mc.field_71439_g = new EntityClientPlayerMP(server);
        loadMod(configDirectory);
        StatCollector.load(MetaKits.class.getAnnotation(Mod.class).modid(), language);
        Network.register(new S2COpenKitsProvider(), new S2COpenKitsSerializer());
        Network.register(new S2CUpdateGuiKitProvider(), new S2CUpdateGuiKitSerializer());
        return mc;
    }

    /** Forge's part: the start class made and its pre-init handlers called. */
    public static void loadMod(File configDirectory) throws ReflectiveOperationException {
        Object mod = MetaKits.class.newInstance();
        for (Method method : MetaKits.class.getMethods()) {
            // Every @EventHandler method gets the pre-init event whatever its parameter type,
            // unlike Forge, which calls each handler only with the event type it declares.
            if (method.isAnnotationPresent(Mod.EventHandler.class)) method.invoke(mod, new FMLPreInitializationEvent(configDirectory));
        }
    }

    /** One frame: the mouse events to the screen, the screen drawn at the pointer, the window updated. */
    public static void frame(Minecraft mc) {
        glClear(GL_COLOR_BUFFER_BIT);
        GuiScreen screen = mc.field_71462_r;
        while (Mouse.next()) if (screen != null) screen.func_146274_d();
        // The pointer is given in window pixels with y down, whereas Minecraft divides by its GUI
        // scale first.
        if (screen != null) screen.func_73863_a(Mouse.getX(), mc.field_71440_d - Mouse.getY() - 1, 0);
        Display.update();
        Display.sync(60);
    }
}
