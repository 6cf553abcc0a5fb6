/*
 * Renders one kit card from top to bottom: the title, up to three info lines, the kit's content
 * container, then one or two action buttons. The info lines are one-time or cooldown, time until
 * the kit can be taken again, and the playtime requirement. getHeight counts the same conditions
 * that render checks, so the card's height matches what is drawn. Both buttons are built once in
 * the constructor. styleButton restyles the main button on each render from the current data, and
 * onButtonClicked checks the data again at click time. Button frame colours come from the
 * "button:frame:hover" animation, keyed by kit id, with a "buy:" prefix for the buy button.
 */
package su.ixneren.kits.client.gui.element;

import java.awt.Color;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

import su.ixneren.games.client.gui.element.button.ButtonType;
import su.ixneren.games.client.util.HoverPredicate;
import su.ixneren.games.client.util.anim.AnimationColor;
import su.ixneren.games.client.util.anim.Stage;
import su.ixneren.games.client.util.anim.storage.AnimationStorage;
import su.ixneren.kits.client.gui.GuiKits;
import su.ixneren.kits.common.data.KitData;
import su.ixneren.kits.common.util.CaseLocalized;
import su.ixneren.kits.common.util.TimeUnitLocalized;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;
import su.ixneren.lib.handlers.currency.CurrencyHandler;
import su.ixneren.lib.utils.ColorUtils;

import static su.ixneren.lib.api.fonts.FontTypes.minecraftFive;
import static su.ixneren.lib.api.fonts.FontTypes.minecraftSeven;

public class GuiElementKit implements GuiElement<GuiKits> {

    /**
     * Fixed card width in scaled units; the title, info lines, container and buttons are all
     * centred within it.
     */
    public static final IScaleValue
        WIDTH = ScaleValue.of(786)
    ;

    public final KitData data;
    public final GuiElementKitContainer container;

    /**
     * Null unless the kit can be bought.
     */
    public final ButtonElement buttonBuy;

    public final ButtonElement button;

    public GuiElementKit(GuiKits parent, KitData data) {
        this.data = data;
        this.container = new GuiElementKitContainer(data.getContents());

        // Only purchasable kits get a buy button. Its currency and price come from the kit data,
        // and a click sends the buy command for this kit id.
        if (data.isCanBuy()) {
            this.buttonBuy = ButtonElementBuy.of()
                .setCurrency(CurrencyHandler.getCurrencyById(data.getCurrencyBuy()))
                .setAmount(data.getAmountBuy())

                .setCurrencyIconSize(ScaleValue.of(32))

                .setPaddingsInFrame(ScaleValue.of(10))
                .setPaddingTextToCurrencyFrame(ScaleValue.of(17))

                .setType(ButtonType.NO_EDGE)
                .setOne(ScaleValue.of(3))
                .setTextFont(minecraftFive)
                .setTextSize(ScaleValue.of(21))
                .setTextOffsetY(ScaleValue.of(-5))
                .setSize(ScaleWH.of(0, 72))
                .setLeftRightPaddings(ScaleValue.of(32))

                .setTextHasShadow(true)
                .setTextShadowXOffset(ScaleValue.of(0))
                .setTextShadowYOffset(ScaleValue.of(3))
                .setTextShadowColor(Color.BLACK)
                .setTextShadowOpacity(0.7f)

                .setFrameColorSupplier(() -> parent.animations.getColor("button:frame:hover", "buy:" + data.getId()))

                .addHoverHandler((hovered) ->
                    parent.animations.get("button:frame:hover", "buy:" + data.getId())
                        .start(hovered ? 1 : 0)
                )

                .setText("купить за")
                .setColorOne(ColorUtils.getWithRGB(0xA1E036))
                .setColorTwo(ColorUtils.getWithRGB(0x01AB01))

                .addClickedHandler(() ->
                    Minecraft.func_71410_x().field_71439_g.func_71165_d("/metakits buy " + data.getId())
                )
            ;
        } else this.buttonBuy = null;

        // Shares the buy button's look, but its colours, text and clickability are left to
        // styleButton. Its animation key is the bare kit id, so its hover colour is separate from
        // the buy button's.
        this.button = ButtonElement.of()
            .setType(ButtonType.NO_EDGE)
            .setOne(ScaleValue.of(3))
            .setTextFont(minecraftFive)
            .setTextSize(ScaleValue.of(21))
            .setTextOffsetY(ScaleValue.of(-5))
            .setSize(ScaleWH.of(0, 72))
            .setLeftRightPaddings(ScaleValue.of(32))

            .setTextHasShadow(true)
            .setTextShadowXOffset(ScaleValue.of(0))
            .setTextShadowYOffset(ScaleValue.of(3))
            .setTextShadowColor(Color.BLACK)
            .setTextShadowOpacity(0.7f)

            .setFrameColorSupplier(() -> parent.animations.getColor("button:frame:hover", data.getId()))

            .addHoverHandler((hovered) ->
                parent.animations.get("button:frame:hover", data.getId())
                    .start(hovered ? 1 : 0)
            )

            .addClickedHandler(this::onButtonClicked)
        ;
    }

    /**
     * A kit that needs a group gets a purple button offering that group, always clickable. Any
     * other kit gets a green, clickable take button once its wait is over, and a grey, inert one
     * while waiting.
     */
    private void styleButton() {
        if (!data.getNeedGroup().isEmpty()) {
            button
                .setColorOne(ColorUtils.getWithRGB(0xFE54FE))
                .setColorTwo(ColorUtils.getWithRGB(0xAA00AA))
                .setText("купить " + StatCollector.func_74838_a("group." + data.getNeedGroup() + ".name"))

                .setCanClicked(true)
                .setCanHovered(true)
            ;
        } else {
            // Long.MAX_VALUE is also positive, so a kit with that remaining time stays grey even
            // though render prints no countdown for it.
            boolean canTake = data.getRemainedMillis() <= 0;

            button
                .setColorOne(ColorUtils.getWithRGB(canTake ? 0xA1E036 : 0xC8C8C8))
                .setColorTwo(ColorUtils.getWithRGB(canTake ? 0x00AA00 : 0x888888))
                .setText("получить набор")

                .setCanClicked(canTake)
                .setCanHovered(canTake)
            ;
        }
    }

    /**
     * Checks the same conditions as styleButton. A takeable kit sends the take command and a
     * group-restricted kit opens /donate. A kit still on cooldown sends nothing, even if a click
     * reaches this handler.
     */
    private void onButtonClicked() {
        if (data.getNeedGroup().isEmpty() && data.getRemainedMillis() <= 0) {
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/metakits take " + data.getId());
        } else if (!data.getNeedGroup().isEmpty()) {
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/donate");
        }
    }

    @Override
    public float getWidth() {
        return WIDTH.get();
    }

    @Override
    public float getHeight() {
        // Counts lines as render does. One-time and cooldown share one line, the countdown is
        // skipped at zero or Long.MAX_VALUE, and playtime adds one. A kit with a cooldown and 2
        // minutes left has 2 lines: scaled 208 + 50 plus the container height.
        int lines = 0;
        if (data.getCooldownSeconds() > 0 || data.isOneTime()) ++lines;
        if (data.getRemainedMillis() > 0 && data.getRemainedMillis() != Long.MAX_VALUE) ++lines;
        if (data.getPlaytimeSeconds() > 0) ++lines;

        return ScaleManager.get(208 + (lines* 25)) + container.getHeight();
    }

    @Override
    public void render(GuiKits parent, float scale, HoverPredicate hover, BooleanSupplier clicked) {
        float w = getWidth();
        float h = getHeight();

        RenderUtils.drawRectangleNoEdges(
            0, 0,
            w, h,
            ScaleManager.get(10f),
            Color.BLACK,
            0.7f,
            true
        );

        // The title sits 30 units down and the info lines start 40 below it. Each info line
        // advances 25, the same per-line amount getHeight adds.
        float y = ScaleManager.get(30f);

        CustomFontRenderer.drawStringNoColor(
            minecraftFive,
            data.getLocalizedDisplayName(),
            w / 2f,
            y,
            ScaleManager.get(32f),
            0xffffff,
            PlaceType.CENTERED
        );

        y += ScaleManager.get(40f);

        if (data.isOneTime()) {
            CustomFontRenderer.drawStringNoColor(
                minecraftSeven,
                "Можно получить только один раз",
                w / 2f,
                y,
                ScaleManager.get(22f),
                0x999999,
                PlaceType.CENTERED
            );

            y += ScaleManager.get(25f);
        } else if (data.getCooldownSeconds() > 0) {
            CustomFontRenderer.drawStringNoColor(
                minecraftSeven,
                "Можно получить раз в " + TimeUnitLocalized.format(CaseLocalized.NOMINATIVE, TimeUnit.SECONDS,
                    data.getCooldownSeconds()),
                w / 2f,
                y,
                ScaleManager.get(22f),
                0x999999,
                PlaceType.CENTERED
            );

            y += ScaleManager.get(25f);
        }

        long millis = data.getRemainedMillis();

        if (millis > 0 && millis != Long.MAX_VALUE) {
            String text;

            // Past one day the countdown is shown in minutes, otherwise in seconds. For example,
            // 90,000,000 ms (25 hours) becomes 1500 minutes.
            if (millis > TimeUnit.DAYS.toMillis(1L)) {
                text = TimeUnitLocalized.format(CaseLocalized.ACCUSATIVE, TimeUnit.MINUTES, (data.getRemainedMillis() / 1000) / 60);
            } else {
                text = TimeUnitLocalized.format(CaseLocalized.ACCUSATIVE, TimeUnit.SECONDS, data.getRemainedMillis() / 1000);
            }

            CustomFontRenderer.drawStringNoColor(
                minecraftSeven,
                "(повторное получение через " + text + ")",
                w / 2f,
                y,
                ScaleManager.get(22f),
                0x57554E,
                PlaceType.CENTERED
            );

            y += ScaleManager.get(25f);
        }

        if (data.getPlaytimeSeconds() > 0) {
            CustomFontRenderer.drawStringNoColor(
                minecraftSeven,
                "(Для получение необходимо наиграть " + TimeUnitLocalized.format(CaseLocalized.NOMINATIVE,
                    TimeUnit.SECONDS, data.getPlaytimeSeconds()) + ")",
                w / 2f,
                y,
                ScaleManager.get(22f),
                0x57554E,
                PlaceType.CENTERED
            );

            y += ScaleManager.get(25f);
        }

        y += ScaleManager.get(15f);

        // The matrix push and pop confine the translation to the container, which draws at its own
        // origin. The wrapped hover predicate adds the container offset back, so hit tests use
        // card coordinates.
        GL11.glPushMatrix();

        float
            containerX = w / 2f - container.getWidth() / 2f,
            containerY = y;

        GL11.glTranslated(
            containerX,
            y,
            0
        );

        container.render(
            parent,
            scale,
            (x1, y1, w1, h1) -> hover.isHover(containerX + x1, containerY + y1, w1, h1),
            clicked
        );

        GL11.glPopMatrix();

        // Leaves a 20-unit gap between the container and the buttons.
        y += container.getHeight() + ScaleManager.get(20f);

        // A need group of "only-buy" shows just the centred buy button, and styleButton is not
        // applied.
        boolean onlyBuy = "only-buy".equals(data.getNeedGroup());

        if (onlyBuy) {
            buttonBuy.draw(hover, clicked, w / 2 - buttonBuy.getWidth() / 2, y);
        } else {
            styleButton();

            if (buttonBuy == null) {
                button.draw(hover, clicked, w / 2 - button.getWidth() / 2, y);
            } else {
                // Centres both buttons as one row with a 5-unit gap. With w 786, widths 200 and
                // 150, startX = 393 - 177.5 = 215.5, and the second button starts at 420.5.
                float
                    buyWidth = buttonBuy.getWidth(),
                    buttonWidth = button.getWidth(),
                    startX = w / 2f - (buyWidth + buttonWidth + ScaleManager.get(5f)) / 2f;

                buttonBuy.draw(hover, clicked, startX, y);
                button.draw(hover, clicked, startX + buyWidth + ScaleManager.get(5f), y);
            }
        }
    }

    @Override
    public void initAnimations(AnimationStorage animations) {
        // Hover handlers start stage 1 (white) on hover and stage 0 (black) otherwise, and each
        // button's frame colour supplier reads the current colour back.
        animations.register(
            "button:frame:hover",
            AnimationColor.of()
                .add(Stage.of(Color.BLACK))
                .add(Stage.of(Color.WHITE))
        );
    }
}
