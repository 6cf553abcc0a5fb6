/*
 * Checks the Russian duration text: a value split into the units it fills, and each count given
 * the noun form that its last digits and its grammatical case call for.
 */
package su.ixneren.kits;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import su.ixneren.kits.common.util.CaseLocalized;
import su.ixneren.kits.common.util.TimeUnitLocalized;

class TimeUnitLocalizedTest {

    private static String format(CaseLocalized c, TimeUnit unit, long value) {
        return TimeUnitLocalized.format(c, unit, value);
    }

    @Test
    void formatsEachUnitThatHasACount() {
        // 90 s splits into one whole minute with 30 s left.
        assertEquals("1 минута 30 секунд", format(CaseLocalized.NOMINATIVE, TimeUnit.SECONDS, 90));
        // 1500 min is 25 h, which gives one day and one hour and no minutes part.
        assertEquals("1 день 1 час", format(CaseLocalized.NOMINATIVE, TimeUnit.MINUTES, 1500));
        // Zero fills no unit, giving an empty string.
        assertEquals("", format(CaseLocalized.NOMINATIVE, TimeUnit.SECONDS, 0));
        // microseconds are hidden: they are shown as nanoseconds
        assertEquals("1 миллисекунда 1500 наносекунд", TimeUnitLocalized.formatWithNanos(CaseLocalized.NOMINATIVE, 1_001_500));
    }

    @Test
    void picksTheFormForOneFewAndManyInEachCase() {
        String[] expected = {
            "1 день", "2 дня", "5 дней", "11 дней", "14 дней", "21 день", "22 дня", "111 дней",
        };
        // Counts ending in 1 take the one form and 2 to 4 the few form, except 11 to 14, which,
        // like 5 and 111, take the many form.
        long[] days = {1, 2, 5, 11, 14, 21, 22, 111};
        for (int i = 0; i < days.length; i++) assertEquals(expected[i], format(CaseLocalized.NOMINATIVE, TimeUnit.DAYS, days[i]));

        assertEquals("1 минуту", format(CaseLocalized.ACCUSATIVE, TimeUnit.MINUTES, 1));
        assertEquals("3 минуты", format(CaseLocalized.ACCUSATIVE, TimeUnit.MINUTES, 3));
        assertEquals("12 минут", format(CaseLocalized.ACCUSATIVE, TimeUnit.MINUTES, 12));
        assertEquals("1 часа", format(CaseLocalized.GENITIVE, TimeUnit.HOURS, 1));
        assertEquals("1 секунде", format(CaseLocalized.DATIVE, TimeUnit.SECONDS, 1));
        assertEquals("2 днями", format(CaseLocalized.INSTRUMENTAL, TimeUnit.DAYS, 2));
        assertEquals("5 минутах", format(CaseLocalized.PREPOSITIONAL, TimeUnit.MINUTES, 5));
    }
}
