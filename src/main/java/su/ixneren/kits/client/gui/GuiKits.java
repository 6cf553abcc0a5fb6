/*
 * Kits screen: it draws a background, a darkened side panel with a staggered column of group
 * elements, the header, and a scissored, scrollable column of kit elements. The current group and
 * the scroll position are mirrored into KitsClientUtils, so a new screen can restore them. The kit
 * list can be replaced as a whole, which registers the new elements' animations, or updated kit by
 * kit through matching ids. The donate:show animation runs from 0 to 1 and drives the staggered
 * reveal of the group elements.
 */
package su.ixneren.kits.client.gui;

import static org.lwjgl.opengl.GL11.*;
import static su.ixneren.games.client.gui.util.HeaderRenderUtils.HEADER_HEIGHT;

import java.awt.Color;
import java.util.List;

import lombok.Getter;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

import su.ixneren.games.client.util.anim.AnimationFloat;
import su.ixneren.games.client.util.anim.Stage;
import su.ixneren.games.client.util.anim.TypeAnimation;
import su.ixneren.games.client.util.anim.storage.AnimationStorage;
import su.ixneren.kits.client.config.ClientKitsConfig;
import su.ixneren.kits.client.gui.element.GuiElement;
import su.ixneren.kits.client.gui.element.GuiElementDonate;
import su.ixneren.kits.client.gui.element.GuiElementKit;
import su.ixneren.kits.client.gui.util.KitsRenderUtils;
import su.ixneren.kits.client.util.KitsClientUtils;
import su.ixneren.kits.common.data.KitData;
import su.ixneren.lib.api.gui.components.MetaScrollBar;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;

public class GuiKits extends AbstractGuiScreen {

    /**
     * Base spacing unit. Gaps are taken as ONE.get(factor), for example get(3f) between kits and
     * get(2f) between group elements.
     */
    public final static IScaleValue ONE = ScaleValue.of(5);
    public final static IScaleValue DONATES_WIDTH = ScaleValue.of(550);

    @Getter
    private String currentGroup;
    public final MetaScrollBar scroll;
    private final GuiElementDonate[] donateElements;
    private GuiElementKit[] kits;
    private float xDonates = 0f;

    /**
     * Order matters here: the group elements are built from the config, setKitsList registers kit
     * animations, and the scroll bar is created before the saved scroll value is restored onto
     * this screen.
     */
    public GuiKits(String currentGroup, List<KitData> kitList) {
        setCurrentGroup(currentGroup);
        donateElements = new GuiElementDonate[ClientKitsConfig.groups.length];
        for (int i = 0; i < donateElements.length; i++) donateElements[i] = new GuiElementDonate(ClientKitsConfig.groups[i]);
        setKitsList(kitList);
        scroll = new MetaScrollBar(this, 0);
        KitsClientUtils.setScrollValueFromLast(this);
    }

    public void setCurrentGroup(String group) {
        this.currentGroup = group;
        // Also stored in KitsClientUtils so the chosen group survives this screen instance.
        KitsClientUtils.lastCurrentGroup = group;
    }

    public void setKitsList(List<KitData> kitDataList) {
        kits = new GuiElementKit[kitDataList.size()];
        for (int i = 0; i < kits.length; i++) kits[i] = new GuiElementKit(this, kitDataList.get(i));
        // Registers the new kit elements in the shared storage straight away, so they animate
        // without waiting for the next init.
        initAnimations(animations, kits);
    }

    public void updateKit(KitData kitData) {
        // Every kit whose id equals the given one is replaced with a fresh element, and an unknown
        // id leaves the array unchanged.
        for (int i = 0; i < kits.length; i++) if (kitData.getId().equals(kits[i].data.getId())) kits[i] = new GuiElementKit(this, kitData);
    }

    public void updateKits(List<KitData> data) {
        data.forEach(this::updateKit);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Resets the panel's left edge on every init, before the storage is recreated.
        xDonates = ScaleManager.get(300f);
        // Runs after super.func_73866_w_, so the storage's initializer already points at this
        // instance when the animations are rebuilt.
        this.animations.recreate();
    }

    @Override
    protected void render() {
        drawBackground();
        drawDonates();
        // Height available below the header, compared later with the kits' content height.
        float spaceForContent = ScaleManager.screenHeight - HEADER_HEIGHT.get();
        glEnable(GL_SCISSOR_TEST);
        // The y value works out to -header height. With a screen height of 720 and a header of 80,
        // the box spans from -80 to 640 in bottom-up coordinates, so only the header strip at the
        // top is cut away from the kit list.
        glScissor(0, (int) (ScaleManager.screenHeight - (HEADER_HEIGHT.get() + ScaleManager.screenHeight)), ScaleManager.screenWidth, ScaleManager.screenHeight);
        // Adds 90 scaled units of bottom padding to the content height.
        float lastY = drawKits() + ScaleManager.get(90f);
        glDisable(GL_SCISSOR_TEST);

        // If lastY is 900 and spaceForContent is 640, then 260 is left over, so the scroll bar is
        // drawn. Otherwise the scroll is reset to 0 and the saved value is cleared.
        float needToScroll = lastY - spaceForContent;
        if (needToScroll > 0) {
            this.scroll.draw(
                    field_146294_l - ScaleManager.get(25f),
                    HEADER_HEIGHT.get(),
                    ScaleManager.get(25f),
                    field_146295_m - HEADER_HEIGHT.get(),
                    lastY,
                    spaceForContent,
                    0f,
                    0f,
                    field_146294_l,
                    field_146295_m - HEADER_HEIGHT.get()
            );
            // Mouse wheel delta is passed to the scroll bar only while it is visible.
            this.scroll.handleMouseInput(Mouse.getDWheel());
            KitsClientUtils.setLastValue(this, field_146295_m - HEADER_HEIGHT.get(), lastY);
        } else {
            scroll.setCurrentScroll(0f);
            KitsClientUtils.resetLastValue(this);
        }
    }

    private float drawKits() {
        float x = ScaleManager.screenCenterX - ScaleManager.get(40f);
        // Kits start one 10-unit gap below the header and move up by the current scroll.
        float y = HEADER_HEIGHT.get() + ONE.get(10f) - this.scroll.getCurrentScroll();

        // Starting at minus one gap cancels the trailing gap. Two kits of heights h1 and h2 with
        // gap g give -g+(h1+g)+(h2+g) = h1+g+h2. An empty list gives -g, which is clamped to 0.
        float totalHeight = -ONE.get(3f); // To subtract the last Y

        for (GuiElementKit guiElement : kits) {
            drawElement(guiElement, x, y, 1);
            float guiHeight = guiElement.getHeight();
            y += guiHeight + ONE.get(3f);
            totalHeight += guiHeight + ONE.get(3f);
        }
        return Math.max(0, totalHeight);
    }

    private void drawDonates() {
        // x is the panel's centre, and each element is placed at x minus half its width.
        float x = xDonates + DONATES_WIDTH.get(0.5f);
        float y = HEADER_HEIGHT.get() + ClientKitsConfig.yOffsetGroups.get();
        float processShow = animations.getFloat("donate:show");
        // With n elements, over is n-1 and the step is 1/(2n-1). Element i gets the window from
        // i/(2n-1) to (i+n)/(2n-1). For n=8, element 0 spans 0 to 8/15 and element 7 spans 7/15 to
        // 1, so the windows overlap and start one after another.
        float over = donateElements.length - 1;
        float stepShow = 1f / (donateElements.length + over);
        for (int i = 0; i < donateElements.length; i++) {
            GuiElementDonate donateElement = donateElements[i];
            float show = KitsRenderUtils.normalize(stepShow * i, stepShow * (i + 1 + over), processShow);
            // Elements that have not started are skipped and do not advance y, so visible ones
            // stack without gaps.
            if (show > 0) {
                // The eased progress becomes the element's scale, so each element grows from
                // nothing to full size.
                drawElement(donateElement, x - donateElement.getWidth() / 2, y, (float) TypeAnimation.EASE_IN_OUT_SINE.process(show));
                y += donateElement.getHeight() + ONE.get(2f);
            }
        }
    }

    /**
     * Scales about the element's centre: translate to the centre, scale, then translate back.
     * Hover boxes reported by the element are mapped back to the screen using x, y and scale
     * before isHover is called.
     */
    private void drawElement(GuiElement<GuiKits> element, float x, float y, float scale) {
        glPushMatrix();
        float w = element.getWidth();
        float h = element.getHeight();
        glTranslated(x + w / 2, y + h / 2, 0);
        // A scale of exactly 1 skips the glScaled call.
        if (scale != 1) glScaled(scale, scale, scale);
        glTranslated(-w / 2, -h / 2, 0);
        element.render(
                this,
                scale,
                (xx, yy, ww, hh) -> isHover(x + xx * scale, y + yy * scale, ww * scale, hh * scale, layer),
                this::isClicked
        );
        glPopMatrix();
    }

    private void drawBackground() {
        RenderUtils.drawCoverRectFullScreen(new ResourceLocation("metagames", "textures/gui/background.png"));
        // Full-height black strip at 70% opacity behind the group column.
        RenderUtils.drawColoredRectWidthHeight(
                xDonates,
                0f,
                DONATES_WIDTH.get(),
                ScaleManager.screenHeight,
                Color.BLACK,
                0.7f
        );
        // Drawn after the panel, so the header stays on top of it.
        drawHeader(0, 0, true);
    }

    @Override
    protected void initAnimations(AnimationStorage storage) {
        initAnimations(storage, donateElements);
        initAnimations(storage, kits);
        // Starts at 0 and climbs linearly to 1 over 1000 ms, starting on its own once created.
        storage.register("donate:show",
                AnimationFloat.of()
                        .setAutoStart(true)
                        .add(Stage.of(0f))
                        .add(Stage.of(1f, 1000L).setType(TypeAnimation.LINEAR))
        );
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int clicked) {
        super.func_73864_a(mouseX, mouseY, clicked);
        // Clicks are also passed to the scroll bar after the superclass has handled them.
        this.scroll.mouseClicked(mouseX, mouseY, clicked);
    }
}
