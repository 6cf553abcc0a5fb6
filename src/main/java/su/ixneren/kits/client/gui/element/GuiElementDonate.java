/*
 * Draws one selectable donate-group tile: a gradient frame with a border, a group icon that grows
 * on hover, an optional group badge, and a caption. Frame colour and icon scale come from named
 * animations in the parent's storage, keyed by group, which initAnimations registers. render
 * starts stage 2 when this group is the parent's current group, 1 when hovered, and 0 otherwise. A
 * click while hovered sends a chat command to open the group.
 */
package su.ixneren.kits.client.gui.element;

import java.awt.Color;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import su.ixneren.games.client.util.HoverPredicate;
import su.ixneren.games.client.util.anim.AnimationColor;
import su.ixneren.games.client.util.anim.AnimationFloat;
import su.ixneren.games.client.util.anim.Stage;
import su.ixneren.games.client.util.anim.storage.AnimationStorage;
import su.ixneren.kits.client.gui.GuiKits;
import su.ixneren.kits.client.gui.util.KitsRenderUtils;
import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.utils.ColorUtils;

import static su.ixneren.kits.client.config.ClientKitsConfig.sizeGroupFrame;
import static su.ixneren.kits.client.config.ClientKitsConfig.sizeGroupIcon;
import static su.ixneren.lib.api.fonts.FontTypes.minecraftFive;

public class GuiElementDonate implements GuiElement<GuiKits> {

    /**
     * Base spacing unit for border thickness and horizontal gaps, multiplied where it is used.
     */
    public static final IScaleValue
        ONE = ScaleValue.of(5)
    ;

    public final String group;
    public final ResourceLocation iconLocation;
    public final boolean isDefault;

    public GuiElementDonate(String group) {
        this.group = group;
        // The texture path comes from the group name; group vip, for example, maps to
        // textures/gui/icon/donate/vip.png in the metakits domain.
        this.iconLocation = new ResourceLocation("metakits", "textures/gui/icon/donate/" + group + ".png");
        this.isDefault = "default".equals(group);
    }

    @Override
    public float getWidth() {
        return sizeGroupFrame.getW();
    }

    @Override
    public float getHeight() {
        return sizeGroupFrame.getH();
    }

    @Override
    public void render(GuiKits parent, float scale, HoverPredicate hover, BooleanSupplier clicked) {
        float w = getWidth();
        float h = getHeight();

        boolean selected = parent.getCurrentGroup().equals(group);
        // A selected tile never counts as hovered, so it keeps the green stage and gets no hover
        // growth and no click.
        boolean hovered  = !selected && hover.isHover(0, 0, w, h);


        // Stage indexes follow registration order in initAnimations: 0 dark grey, 1 white, 2
        // green.
        Color frameColor = parent.animations.get("donate:frame:color", group).start(selected ? 2 : hovered ? 1 : 0).getColor();

        KitsRenderUtils.drawGradientRect(
            0, 0, w, h,
            0,
            frameColor.getRGB(),
            0f, 0.5f
        );

        KitsRenderUtils.drawBorderNoEdge(
            0, 0, w, h,
            ONE.get(),
            ONE.get(2),
            frameColor
        );

        float x = ONE.get(6f);
        float y = h / 2f;

        float iconScale = parent.animations.get("donate:icon:scale", group).start(hovered ? 1 : 0).getFloat();

        // The icon stays centred on its unscaled slot. The x offset is half the base width minus
        // half the scaled width, so a 40-wide icon at scale 1.15 moves left by 3, and y is centred
        // on h / 2.
        RenderUtils.drawRect(
            x + sizeGroupIcon.getW(0.5f) - sizeGroupIcon.getW(0.5f * iconScale),
            y - sizeGroupIcon.getH(0.5f * iconScale),
            sizeGroupIcon.getW(iconScale),
            sizeGroupIcon.getH(iconScale),
            iconLocation
        );

        // Advances by the unscaled icon width, so the badge and caption do not shift while the
        // icon grows.
        x += sizeGroupIcon.getW() + ONE.get(4f);

        // Only the default group uses a localized name; every other group shows a fixed caption
        // after its badge.
        String text = isDefault ? StatCollector.func_74838_a("kits.default.kits.name") : "наборы";

        if (!isDefault) {
            // The value returned by drawDonateBadge is added to x together with an 8-unit gap, so
            // the caption starts after the badge.
            x += KitsRenderUtils.drawDonateBadge(x, y - ScaleManager.get(10f), group, ScaleManager.get(20f)) +
                ScaleManager.get(8f);
        }

        float textHeight = CustomFontRenderer.getStringHeight(minecraftFive, text, ScaleManager.get(24f));
        // Same third-of-height trim used for the price text, so the caption centres on y.
        float textHeightFix = textHeight * 0.33333f;
        textHeight -= textHeightFix;

        CustomFontRenderer.drawString(minecraftFive, text,
            x,
            y - textHeight / 2f - textHeightFix,
            ScaleManager.get(24f)
        );

        if (hovered && clicked.getAsBoolean()) {
            Minecraft.func_71410_x().field_71439_g.func_71165_d("/metakits open " + group);
        }
    }

    @Override
    public void initAnimations(AnimationStorage animations) {
        // Stage order defines what indexes 0, 1 and 2 in render mean, so reordering these stages
        // changes which colour marks idle, hover and selected.
        animations.register(
            "donate:frame:color",
            AnimationColor.of()
                .add(
                    Stage.of(ColorUtils.getWithRGB(0x3D3A3A))
                )
                .add(
                    Stage.of(Color.WHITE)
                )
                .add(
                    Stage.of(ColorUtils.getWithRGB(0x3AE04E))
                )
        );

        // Stage 0 is normal size and stage 1 is the 15% hover enlargement that render applies
        // around the icon's centre.
        animations.register(
            "donate:icon:scale",
            AnimationFloat.of()
                .add(
                    Stage.of(1.0f)
                )
                .add(
                    Stage.of(1.15f)
                )
        );
    }
}
