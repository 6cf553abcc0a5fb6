/*
 * Holds tooltip layout settings as unscaled ints; the hand-written getters pass them through
 * ScaleManager, so readers get scaled values while the chained Lombok setters take unscaled ones.
 * brColor and brOpacity keep plain Lombok getters and are not scaled. Instances come only from the
 * static of() factories.
 */
package su.ixneren.kits.client.gui.tooltip;

import java.awt.Color;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.utils.ColorUtils;

@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
@NoArgsConstructor(access = AccessLevel.PRIVATE)
@AllArgsConstructor(access = AccessLevel.PRIVATE, staticName = "of")
@Accessors(chain = true)
public class TooltipSettings {

  /**
   * One shared mutable instance: calling a setter on it changes every tooltip drawn with defaults,
   * so custom looks start from of(), as the kit container's TOOLTIP_SETTINGS does.
   */
  public static final TooltipSettings DEFAULT = of();

  int titleFontSize = 24;
  int textFontSize = 20;

  int brHeight = 3;
  int brLRPaddings = 0;
  int brTBPaddings = 20;
  Color brColor = ColorUtils.getWithRGB(0x262626);
  float brOpacity = 1f;

  int paddings = 20;

  int edgeSize = 5;

  int mouseXOffset = 5;
  int mouseYOffset = 5;

  public float getTitleFontSize() {
    return ScaleManager.get(titleFontSize);
  }

  public float getTextFontSize() {
    return ScaleManager.get(textFontSize);
  }

  public float getBrHeight() {
    return ScaleManager.get(brHeight);
  }

  public float getBrLRPaddings() {
    return ScaleManager.get(brLRPaddings);
  }

  public float getBrTBPaddings() {
    return ScaleManager.get(brTBPaddings);
  }

  public float getPaddings() {
    return ScaleManager.get(paddings);
  }

  public float getMouseXOffset() {
    return ScaleManager.get(mouseXOffset);
  }

  public float getMouseYOffset() {
    return ScaleManager.get(mouseYOffset);
  }

  public float getEdgeSize() {
    return ScaleManager.get(edgeSize);
  }

  /**
   * The no-argument of() yields the field defaults above; the Lombok-generated of(...) sets every
   * field.
   */
  public static TooltipSettings of() {
    return new TooltipSettings();
  }

}
