package su.ixneren.kits.common.util;

/**
 * Order matters: TimeUnitLocalized picks a case's word forms by these ordinals.
 */
public enum CaseLocalized {
    /**
     * Именительный падеж - Кто? Что?
     */
    NOMINATIVE,

    /**
     * Родительный падеж - У кого? У чего?
     */
    GENITIVE,

    /**
     * Дательный падеж - Кому? Чему?
     */
    DATIVE,

    /**
     * Винительный падеж - Вижу кого? Вижу что?
     */
    ACCUSATIVE,

    /**
     * Творительный падеж - С кем? С чем?
     */
    INSTRUMENTAL,

    /**
     * Предложный падеж - О ком? О чём?
     */
    PREPOSITIONAL
}
