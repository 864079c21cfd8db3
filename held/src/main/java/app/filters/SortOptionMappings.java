/*
 * Builds three tables that map an enum ordinal to a 1-based branch number, for SortOption,
 * AudioSession and MusicSource. Each array is sized by values().length and starts zeroed, so any
 * constant not listed maps to 0. Every store sits in its own try, so a constant missing at run
 * time (NoSuchFieldError) leaves only its own slot at 0 and the other slots still filled.
 */
package app.filters;

// Ordinal-to-branch tables used by switches over the sort, level and music source enums.
public abstract class SortOptionMappings {
    /**
     * Indexed by SortOption.ordinal(), holding 1 to 14 in the listed order; NEWEST gives 2 and
     * PLAYLIST_LENGTH_SHORTEST gives 14.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * AudioSession: LOW gives 1, MEDIUM 2 and HIGH 3.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * MusicSource: ALL_MUSIC gives 1, ZIN_NOW 2 and LOCAL_MUSIC 3.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] sortMapping = new int[SortOption.values().length];
        try {
            sortMapping[SortOption.MOST_RELEVANT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.NEWEST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.OLDEST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.MOST_PLAYED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.HIGHEST_RATED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.A_TO_Z.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.Z_TO_A.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.BPM_HIGH_TO_LOW.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.BPM_LOW_TO_HIGH.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.RECENTLY_ADDED_TO_FAVORITES.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.DATE_MODIFIED_NEWEST.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.DATE_MODIFIED_OLDEST.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.PLAYLIST_LENGTH_LONGEST.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortMapping[SortOption.PLAYLIST_LENGTH_SHORTEST.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        // Assigned inside the static initializer, so other classes see the filled table once class
        // initialisation has completed.
        $EnumSwitchMapping$0 = sortMapping;
        int[] levelMapping = new int[AudioSession.values().length];
        try {
            levelMapping[AudioSession.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            levelMapping[AudioSession.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            levelMapping[AudioSession.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = levelMapping;
        int[] sourceMapping = new int[MusicSource.values().length];
        try {
            sourceMapping[MusicSource.ALL_MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            sourceMapping[MusicSource.ZIN_NOW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            sourceMapping[MusicSource.LOCAL_MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$2 = sourceMapping;
    }
}
