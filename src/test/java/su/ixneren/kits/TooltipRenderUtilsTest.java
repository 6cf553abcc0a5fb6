/*
 * Checks how tooltip lines become elements: one element per line, the first always a title,
 * followed by separators, blank lines and text.
 */
package su.ixneren.kits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import su.ixneren.kits.client.gui.tooltip.TooltipRenderUtils;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElement;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElementBr;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElementEnter;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElementText;
import su.ixneren.kits.client.gui.tooltip.element.TooltipElementTitle;

class TooltipRenderUtilsTest {

    @Test
    void firstLineIsTheTitleThenSeparatorsBlankLinesAndText() {
        // The first line is a title even though it is "<br>". "</br>" gives the separator, and
        // both "" and "\n" give the blank line, each as a shared instance.
        List<TooltipElement> elements = TooltipRenderUtils.strings2elements(
            Arrays.asList("<br>", "</br>", "", " ", "\n", "строка"));

        assertTrue(elements.get(0) instanceof TooltipElementTitle);
        assertSame(TooltipElementBr.INSTANCE, elements.get(1));
        assertSame(TooltipElementEnter.INSTANCE, elements.get(2));
        assertSame(TooltipElementEnter.INSTANCE, elements.get(4));
        assertTrue(elements.get(5) instanceof TooltipElementText);
        assertEquals(6, elements.size());
        // No lines give no elements, not even a title.
        assertTrue(TooltipRenderUtils.strings2elements(Collections.emptyList()).isEmpty());
    }
}
