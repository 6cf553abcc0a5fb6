/*
 * Contract for a self-sized GUI piece that draws with its top-left at the origin. Callers read
 * getWidth and getHeight, position it, then call render with hover and click sources;
 * initAnimations lets an element register named animations once.
 */
package su.ixneren.kits.client.gui.element;

import java.util.function.BooleanSupplier;

import su.ixneren.games.client.util.HoverPredicate;
import su.ixneren.games.client.util.anim.storage.AnimationStorage;
import su.ixneren.kits.client.gui.AbstractGuiScreen;

public interface GuiElement<T extends AbstractGuiScreen> {

    /**
     * width
     */
    float getWidth();

    /**
     * height
     */
    float getHeight();

    /**
     * x = 0
     * y = 0
     * width = getWidth()
     * height = getHeight()
     */
    void render(T parent, float scale, HoverPredicate hover, BooleanSupplier clicked);

    /**
     * Вызывается для регистрации анимации
     */
    default void initAnimations(AnimationStorage animations) {
    }
}
