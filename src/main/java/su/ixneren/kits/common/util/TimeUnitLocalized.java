/*
 * Renders a duration as Russian words, such as "1 час 5 минут", splitting it greedily from days
 * down to nanoseconds. Each constant pairs a TimeUnit with six rows of word forms, one row per
 * CaseLocalized value, and each row holds the forms for 1, for 2–4 and for other counts. format
 * converts an amount in any TimeUnit to nanoseconds and passes it to formatWithNanos, which walks
 * VALUES and asks getCorrectName for each count's form. MICROSECONDS is marked hidden, so it never
 * appears in the output.
 */
package su.ixneren.kits.common.util;

import java.util.concurrent.TimeUnit;

public enum TimeUnitLocalized {
    DAYS         (TimeUnit.DAYS         , create("день" , "дня"    , "дней"   ), create("дня"  , "дней"    , "дней"   ), create("дню" , "дням"     , "дням"   ), create("день"  , "дня"    , "дней"   ), create("днём"  , "днями"  , "днями"  ), create("дне"  , "днях"  , "днях"  )),
    HOURS        (TimeUnit.HOURS        , create("час"  , "часа"   , "часов"  ), create("часа", "часов"  , "часов"  ), create("часу", "часам"   , "часам"  ), create("час"   , "часа"   , "часов"  ), create("часом", "часами" , "часами" ), create("часе", "часах" , "часах" )),
    MINUTES      (TimeUnit.MINUTES      , create("минута", "минуты", "минут"  ), create("минуты", "минут" , "минут" ), create("минуте", "минутам","минутам"), create("минуту" , "минуты" , "минут"  ), create("минутой","минутами" , "минутами"), create("минуте", "минутах" , "минутах")),
    SECONDS      (TimeUnit.SECONDS      , create("секунда","секунды","секунд" ), create("секунды","секунд","секунд" ), create("секунде","секундам","секундам"), create("секунду","секунды","секунд" ), create("секундой","секундами","секундами"), create("секунде","секундах","секундах")),
    MILLISECONDS (TimeUnit.MILLISECONDS , create("миллисекунда", "миллисекунды", "миллисекунд"), create("миллисекунды", "миллисекунд", "миллисекунд"), create("миллисекунде", "миллисекундам", "миллисекундам"), create("миллисекунду", "миллисекунды", "миллисекунд"), create("миллисекундой", "миллисекундами", "миллисекундами"), create("миллисекунде", "миллисекундах", "миллисекундах")),
    MICROSECONDS (TimeUnit.MICROSECONDS, true, create("микросекунда", "микросекунды", "микросекунд"), create("микросекунды", "микросекунд", "микросекунд"), create("микросекунде", "микросекундам", "микросекундам"), create("микросекунду", "микросекунды", "микросекунд"), create("микросекундой", "микросекундами", "микросекундами"), create("микросекунде", "микросекундах", "микросекундах")),
    NANOSECONDS  (TimeUnit.NANOSECONDS  , create("наносекунда", "наносекунды", "наносекунд"), create("наносекунды", "наносекунд", "наносекунд"), create("наносекунде", "наносекундам", "наносекундам"), create("наносекунду", "наносекунды", "наносекунд"), create("наносекундой", "наносекундами", "наносекундами"), create("наносекунде", "наносекундах", "наносекундах"))
    ;

    /**
     * Cached values(); its declaration order, days first, makes formatWithNanos take the largest
     * units first, and get relies on it too.
     */
    public static final TimeUnitLocalized[] VALUES = values();

    public final TimeUnit unit;

    private final boolean hidden;
    /**
     * Indexed as cases[case ordinal][form]; the constants pass six rows in CaseLocalized
     * declaration order, so reordering either enum shifts the lookups.
     */
    private final String[][] cases;

    TimeUnitLocalized(TimeUnit unit, boolean hidden, String[]... cases) {
        this.unit = unit;
        this.hidden = hidden;
        this.cases = cases;
    }

    TimeUnitLocalized(TimeUnit unit, String[]... cases) {
        this(unit, false, cases);
    }

    // VALUES is ordered from the largest unit down, TimeUnit ordinals from the smallest up
    public static TimeUnitLocalized get(TimeUnit unit) {
        // For example, get(HOURS): HOURS has ordinal 5 of 7 in TimeUnit, so the index is 7 - 1 - 5
        // = 1, which is HOURS here.
        return VALUES[VALUES.length - 1 - unit.ordinal()];
    }

    private static String[] create(String single, String pluralDouble, String plural) {
        return new String[] {
                single,
                pluralDouble,
                plural
        };
    }

    /**
     * Zero or negative input gives an empty string. For example, 90061 seconds in nanos yields one
     * day, hour, minute and second, then stops. 1500 ns skips milliseconds (count 0) and the
     * hidden microseconds, giving "1500 наносекунд".
     */
    public static String formatWithNanos(CaseLocalized caseLocalized, long diff) {
        StringBuilder builder = new StringBuilder();

        for (TimeUnitLocalized value : VALUES) {
            if (diff <= 0)                          break;
            if (value.hidden)                       continue;

            // convert truncates, so only whole units are taken here; the subtraction below passes
            // the remainder on to smaller units.
            long timeDiff = value.unit.convert(diff, TimeUnit.NANOSECONDS);

            if (timeDiff <= 0)                      continue;

            builder
                .append(timeDiff)
                .append(" ")
                .append(value.getCorrectName(caseLocalized, timeDiff))
                .append(" ");

            diff -= value.unit.toNanos(timeDiff);
        }

        // trim drops the space appended after the last word.
        return builder
                .toString()
                .trim();
    }

    public static String format(CaseLocalized caseLocalized, TimeUnit timeUnit, long diff) {
        // toNanos saturates at Long.MAX_VALUE instead of overflowing, so very large amounts still
        // format.
        diff = timeUnit.toNanos(diff);

        return formatWithNanos(caseLocalized, diff);
    }

    public String getSingleName(CaseLocalized caseLocalized) {
        return cases[caseLocalized.ordinal()][0];
    }

    public String getDoubleName(CaseLocalized caseLocalized) {
        return cases[caseLocalized.ordinal()][1];
    }

    public String getPluralName(CaseLocalized caseLocalized) {
        return cases[caseLocalized.ordinal()][2];
    }

    /**
     * Chooses the form from the last two digits: 0 and 10–14 take the plural. After that, a last
     * digit of 1 takes the singular, 2–4 the double form, and anything else the plural. Examples:
     * 21 день, 12 дней, 3 дня, 25 дней.
     */
    private String getCorrectName(CaseLocalized caseLocalized, long value) {
        value = Math.abs(value) % 100;

        if ( value == 0 || (value >= 10 && value <= 14))
            return getPluralName(caseLocalized);

        value %= 10;

        if (value <= 4 && value != 0) {
            if (value == 1)
                return getSingleName(caseLocalized);

            return getDoubleName(caseLocalized);
        }

        return getPluralName(caseLocalized);
    }
}
