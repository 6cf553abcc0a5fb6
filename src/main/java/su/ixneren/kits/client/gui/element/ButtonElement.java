/*
 * Chainable button element: Lombok generates getters and setters that return this for every field.
 * Colours and text scale are stored as suppliers, so they can change from frame to frame, and the
 * fixed-value setters wrap a constant. draw works out the width, which comes from the text plus
 * padding when the configured width is zero or less. It then updates hover state, runs click
 * handlers on a reported click, draws the frame and the centred text, and hands the remaining
 * position to a hook for subclasses.
 */
package su.ixneren.kits.client.gui.element;

import static org.lwjgl.opengl.GL11.*;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

import su.ixneren.games.client.gui.element.AbstractElement;
import su.ixneren.games.client.gui.element.button.ButtonType;
import su.ixneren.games.client.gui.util.GameRenderUtils;
import su.ixneren.games.client.util.FloatSupplier;
import su.ixneren.games.client.util.HoverPredicate;
import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.IScaleWH;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;

@Getter
@Setter
@Accessors(chain = true)
public class ButtonElement extends AbstractElement {

    /**
     * Run through callHandlers on each frame where a click is reported while the button is hovered
     * and clickable.
     */
    protected final Collection<Runnable> clickedHandlers = new ArrayList<>();

    protected ButtonType type = ButtonType.NO_EDGE;
    /**
     * A width of 0 switches the button to automatic width.
     */
    protected IScaleWH size = ScaleWH.of(0, 100);
    protected IScaleValue one = ScaleValue.of(5);
    protected boolean canHovered = true;
    protected boolean canClicked = true;

    protected Supplier<Color> colorOneSupplier = () -> Color.WHITE;
    protected Supplier<Color> colorTwoSupplier = () -> Color.BLACK;
    protected Supplier<Color> frameColorSupplier = () -> Color.BLACK;

    protected String text;

    protected CustomFont textFont = FontTypes.minecraftFive;
    protected IScaleValue textSize = ScaleValue.of(24);
    protected IScaleValue textOffsetY = ScaleValue.of(0);
    protected IScaleValue leftRightPaddings = ScaleValue.of(0);
    protected FloatSupplier textScaleSupplier = () -> 1f;

    protected float textOpacity = 1f;
    protected boolean textHasShadow = true;
    protected float textShadowOpacity = 0.5f;
    protected IScaleValue textShadowXOffset = ScaleValue.of(2);
    protected IScaleValue textShadowYOffset = ScaleValue.of(2);
    protected Supplier<Color> textColorSupplier = () -> Color.WHITE;
    /**
     * Null makes the shadow use the text colour.
     */
    protected Supplier<Color> textShadowColorSupplier = null;

    //# Create

    public static ButtonElement of() {
        return new ButtonElement();
    }

    //# ColorSupplier

    public ButtonElement setColorOne(Color color) {
        // The lambda captures the colour once, so the supplier returns the same value every frame.
        return setColorOneSupplier(() -> color);
    }

    public ButtonElement setColorTwo(Color color) {
        return setColorTwoSupplier(() -> color);
    }

    public ButtonElement setFrameColor(Color color) {
        return setFrameColorSupplier(() -> color);
    }

    public ButtonElement setTextColor(Color color) {
        return setTextColorSupplier(() -> color);
    }

    public ButtonElement setTextShadowColor(Color color) {
        return setTextShadowColorSupplier(() -> color);
    }

    public ButtonElement setTextScale(float scale) {
        return setTextScaleSupplier(() -> scale);
    }

    //# Getters

    public boolean isAutoWidth() {
        return size.getValueW() <= 0;
    }

    public float getWidth() {
        // Automatic width is the text width plus the padding taken on both sides, so a text width
        // of 60 with padding 10 gives 80.
        return isAutoWidth() ? getTextWidth() + leftRightPaddings.get(2f) : size.getW();
    }

    //# Draw

    public final ButtonElement draw(
            HoverPredicate hoverPredicate,
            BooleanSupplier clickSupplier,
            float x,
            float y
    ) {
        float width = getWidth();
        float height = size.getH();

        // With hovering disabled, a stale hovered state is cleared once. A null predicate leaves
        // the hover state unchanged.
        if (canHovered) {
            if (hoverPredicate != null) updateHovered(hoverPredicate.isHover(x, y, width, height));
        } else if (hovered)
            updateHovered(false);

        // The click supplier is polled last, so it is only asked while the button is hovered and
        // clickable.
        if (isHovered() && isCanClicked() && clickSupplier != null && clickSupplier.getAsBoolean())
            callHandlers(clickedHandlers, Runnable::run);


        drawFrame(x, y, width, height);
        // In automatic mode, x moves past the left padding so the text starts there.
        if (isAutoWidth()) x += leftRightPaddings.get();

        if (hasText()) {
            if (isAutoWidth()) {
                float textWidth = getTextWidth();
                drawText(x + textWidth / 2, y + height / 2 + textOffsetY.get(), textScaleSupplier.getAsFloat());
                // Moves x past the text, so drawDopElements receives the position right after it.
                // In fixed-width mode, x stays at the left edge.
                x += textWidth;
            } else
                drawText(x + width / 2, y + height / 2 + textOffsetY.get(), textScaleSupplier.getAsFloat());
        }

        drawDopElements(x, y, width, height);

        return this;
    }

    /**
     * Empty hook for subclasses, called after the frame and text have been drawn.
     */
    protected void drawDopElements(float x, float y, float width, float height) {}

    public ButtonElement draw(HoverPredicate hoverPredicate, float x, float y) {
        return draw(hoverPredicate, null, x, y);
    }

    public ButtonElement draw(float x, float y) {
        return draw(null, null, x, y);
    }

    protected void drawFrame(float x, float y, float width, float height) {
        GameRenderUtils.drawButtonFrame(
                x,
                y,
                width,
                height,
                one.get(),
                colorOneSupplier.get(),
                colorTwoSupplier.get(),
                frameColorSupplier.get()
        );
    }

    //# Text

    protected float getTextWidth() {
        return hasText() ? CustomFontRenderer.getStringWidth(textFont, text, textSize.get()) : 0;
    }

    protected void drawText(float centerX, float centerY, float scale) {
        glPushMatrix();

        glTranslated(centerX, centerY, 0);
        if (scale != 1) glScalef(scale, scale, 1);
        // Applied after scaling, so the upward half-height shift is scaled too and the text stays
        // vertically centred. Horizontal centring comes from PlaceType.CENTERED.
        glTranslated(0, -(CustomFontRenderer.getStringHeight(textFont, text, textSize.get()) / 2), 0);

        int textRGBColor = textColorSupplier.get().getRGB();

        if (textHasShadow) {
            // With a null supplier or a null colour, the shadow is drawn in the text colour.
            Color textShadowColor = textShadowColorSupplier == null ? null : textShadowColorSupplier.get();

            CustomFontRenderer.drawShadowText(
                    textFont,
                    text,
                    0f,
                    0f,
                    textSize.get(),
                    textRGBColor,
                    textShadowColor == null ? textRGBColor : textShadowColor.getRGB(),
                    textShadowXOffset.get(),
                    textShadowYOffset.get(),
                    PlaceType.CENTERED,
                    textOpacity,
                    textShadowOpacity
            );
        } else
            CustomFontRenderer.drawString(textFont, text, 0f, 0f, textSize.get(), textRGBColor, PlaceType.CENTERED);

        glPopMatrix();
    }

    public boolean hasText() {
        // A null font also counts as no text, so getTextWidth returns 0 without measuring
        // anything.
        return text != null && !text.isEmpty() && textFont != null;
    }

    //# Handlers

    public ButtonElement addHoverHandler(Consumer<Boolean> handler) {
        // The handler lists live in AbstractElement, and these adders only return this for
        // chaining.
        hoverHandlers.add(handler);
        return this;
    }

    public ButtonElement addMouseEnterHandler(Runnable handler) {
        mouseEnterHandlers.add(handler);
        return this;
    }

    public ButtonElement addMouseLeaveHandler(Runnable handler) {
        mouseLeaveHandlers.add(handler);
        return this;
    }


    public ButtonElement addClickedHandler(Runnable handler) {
        clickedHandlers.add(handler);
        return this;
    }

}
