/*
 * Extends a button with an extra dark frame that shows a formatted price next to a currency icon,
 * and widens the button so the frame fits. drawCurrencyFrame serves both sizing and drawing.
 * getWidth calls it in simulate mode at the origin to measure the frame without rendering.
 * drawDopElements calls it for real, shifted right by the text-to-frame padding and centred
 * vertically in the area it is given. Both calls compute the width the same way, so layout and
 * drawing agree.
 */
package su.ixneren.kits.client.gui.element;

import java.awt.Color;

import lombok.Setter;
import lombok.experimental.Accessors;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

import static su.ixneren.lib.api.fonts.FontTypes.minecraftFive;

@Setter
@Accessors(chain = true)
public class ButtonElementBuy extends ButtonElement {

    protected Currency currency = CurrencyHandler.getRubCurrency();
    protected int amount = 199;

    /**
     * paddingsInFrame is used as the left padding, the gap between price and icon, and the right
     * padding. currencyIconSize sets both the icon's side and the frame height.
     */
    protected IScaleValue
        paddingTextToCurrencyFrame = ScaleValue.of(0),
        paddingsInFrame = ScaleValue.of(0),
        currencyIconSize = ScaleValue.of(32);

    public static ButtonElementBuy of() {
        return new ButtonElementBuy();
    }

    @Override
    public float getWidth() {
        return super.getWidth() + paddingTextToCurrencyFrame.get() + drawCurrencyFrame(0, 0, true);
    }

    @Override
    protected void drawDopElements(float x, float y, float width, float height) {
        x += paddingTextToCurrencyFrame.get();

        // This matches the iconSize * 1.125f height that drawCurrencyFrame draws, so the frame is
        // centred on the height it actually has.
        float currencyFrameHeight = currencyIconSize.get(1.125f);

        drawCurrencyFrame(
            x,
            y + height / 2f - currencyFrameHeight / 2f,
            false
        );
    }

    /**
     * Returns the frame width. With simulate true nothing is drawn, so getWidth can use the same
     * measurement as rendering.
     */
    protected float drawCurrencyFrame(float x, float y, boolean simulate) {
        String text = CurrencyHandler.formatCurrency(amount);
        float textWidth = CustomFontRenderer.getStringWidth(minecraftFive, text, textSize.get());

        float iconSize = currencyIconSize.get();

        // Three inner paddings plus the price text and the icon. For example, text 40, padding 10
        // and icon 32 give 40 + 30 + 32 = 102.
        float width = textWidth + paddingsInFrame.get(3f) + iconSize;

        if (!simulate) {
            float height = iconSize * 1.125f;

            RenderUtils.drawColoredRectWidthHeight(x, y, width, height, Color.BLACK, 0.7f);

            float textHeight = CustomFontRenderer.getStringHeight(minecraftFive, text, textSize.get());
            // Trims a third of the reported font height and lifts the text by that amount, so the
            // price looks vertically centred in the frame.
            float textHeightFix = textHeight * 0.3333f;
            textHeight -= textHeightFix;

            x += paddingsInFrame.get();

            CustomFontRenderer.drawStringNoColor(
                minecraftFive,
                text,
                x,
                y + height / 2 - textHeight / 2 - textHeightFix,
                textSize.get(),
                0x55ff55,
                PlaceType.DEFAULT
            );

            x += textWidth + paddingsInFrame.get();

            // The square icon is centred vertically in the frame after the price and the middle
            // padding.
            RenderUtils.drawRect(x, y + height / 2 - iconSize / 2, iconSize, iconSize, currency.getIcon());
        }

        return width;
    }
}
