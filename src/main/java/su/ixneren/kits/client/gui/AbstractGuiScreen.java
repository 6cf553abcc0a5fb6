/*
 * Base screen that splits each frame into the superclass draw, a subclass render step, and a queue
 * of post-render actions. It also keeps one animation storage per concrete screen class, shared by
 * every instance of that class. On each init it points the shared storage's initializer at the
 * current instance so that the subclass registers its own elements' animations. Elements or
 * subclasses queue work with addToPostRender, and that work runs after render in the same frame.
 */
package su.ixneren.kits.client.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import su.ixneren.games.client.util.anim.storage.AnimationStorage;
import su.ixneren.games.client.util.anim.storage.AnimationStorageImpl;
import su.ixneren.kits.client.gui.element.GuiElement;
import su.ixneren.lib.api.gui.GuiScreenMeta;

public abstract class AbstractGuiScreen extends GuiScreenMeta {

    /**
     * Keyed by runtime class, so reopening a screen reuses the storage left by the previous
     * instance of the same class.
     */
    private static final Map<Class<?>, AnimationStorage> storages = new HashMap<>();

    public final AnimationStorage animations;

    protected List<Runnable> toPostRender = new ArrayList<>();

    protected AbstractGuiScreen() {
        // getClass() gives the concrete subclass, so GuiKits gets its own storage rather than one
        // shared with every AbstractGuiScreen.
        this.animations = storages.computeIfAbsent(getClass(), clazz -> AnimationStorageImpl.of());
    }

    protected static void initAnimations(AnimationStorage animations, Iterable<GuiElement<?>> elements) {
        for (GuiElement<?> element : elements) {
            element.initAnimations(animations);
        }
    }

    protected static void initAnimations(AnimationStorage animations, GuiElement<?>[] elements) {
        for (GuiElement<?> element : elements) {
            element.initAnimations(animations);
        }
    }

    @Override
    public final void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        render();
        postRender();
    }

    protected abstract void render();

    protected void postRender() {
        toPostRender.forEach(Runnable::run);
        // Swapping in a new list empties the queue, so each queued action runs only on the frame
        // after it was added.
        toPostRender = new ArrayList<>();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The storage outlives this screen, so the initializer follows the instance that is being
        // initialised and registers that screen's elements.
        animations.setInitializer(this::initAnimations);
    }

    protected abstract void initAnimations(AnimationStorage storage);

    public void addToPostRender(Runnable runnable) {
        toPostRender.add(runnable);
    }
}
