/*
 * Builds sixteen int arrays, one per enum, once when the class is first initialised, so code that
 * switches on one of these enums can look up a small branch number by the constant's ordinal. Each
 * array is filled as a local in the single static block and only then stored in its field; nothing
 * in this class writes to the arrays after that. A listed constant gets a number from 1 upward in
 * listing order, and every other slot keeps Java's default 0, which matches no listed case.
 */
package app.analytics2;

import app.auth.LoginMethod;
import app.builder.BuildMode;
import app.editor.EditMode;
import app.insights.ClassTool;
import app.search7.ContentType;
import app.insights.InsightCategory;
import app.menu.DurationOption;
import app.menu.MediaKind;
import app.menu.PlaylistEditAction;
import app.menu.SongMenuAction;
import app.menu.VideoMenuAction;
import app.filters.MusicSource;
import app.playback.RepeatMode;
import app.player.PlaybackControl;
import app.search.SearchScope;

import com.meldetor.shared.api.model.ToggleVideoType;

// Ordinal-to-branch tables used by Kotlin `when` expressions over these enums.
public abstract class EnumSwitchMaps {
    /**
     * Field suffixes follow the order of the static block: 0 PlaybackControl, 1 VideoMenuAction, 2
     * SongMenuAction, 3 DurationOption, 4 PlaylistEditAction, 5 RepeatMode, 6 MusicSource, 7
     * ClassTool, 8 LoginMethod, 9 SearchScope, 10 EditMode, 11 ToggleVideoType, 12 ContentType, 13
     * MediaKind, 14 InsightCategory, 15 BuildMode. Each field must stay paired with the enum whose
     * table fills it.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    public static final int[] $EnumSwitchMapping$5;
    public static final int[] $EnumSwitchMapping$6;
    public static final int[] $EnumSwitchMapping$7;
    public static final int[] $EnumSwitchMapping$8;
    public static final int[] $EnumSwitchMapping$9;
    public static final int[] $EnumSwitchMapping$10;
    public static final int[] $EnumSwitchMapping$11;
    public static final int[] $EnumSwitchMapping$12;
    public static final int[] $EnumSwitchMapping$13;
    public static final int[] $EnumSwitchMapping$14;
    public static final int[] $EnumSwitchMapping$15;

    static {
        // Sizing by values().length gives one slot per constant present at run time, so every
        // ordinal is in bounds even if the enum gains constants. Here SLOW_MOTION reads 1,
        // REWIND_10_SEC reads 2 and any other PlaybackControl reads 0.
        int[] mapping0 = new int[PlaybackControl.values().length];
        // Each assignment sits in its own try. If a constant is absent from the enum at run time,
        // the field reference throws NoSuchFieldError, and the catch leaves only that slot at 0
        // instead of aborting class initialisation and the remaining entries.
        try {
            mapping0[PlaybackControl.SLOW_MOTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping0[PlaybackControl.REWIND_10_SEC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The field is set once, after the local array is fully filled, because a static final
        // field can be assigned only once.
        $EnumSwitchMapping$0 = mapping0;
        // Numbers are local to one table: ADD_TO_FAVOURITES is 1 here but 4 in the SongMenuAction
        // table, and REMOVE_FROM_FAVOURITES is 6 here but 5 there.
        int[] mapping1 = new int[VideoMenuAction.values().length];
        try {
            mapping1[VideoMenuAction.ADD_TO_FAVOURITES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[VideoMenuAction.ADD_TO_PLAYLIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[VideoMenuAction.PLAY_RELATED_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[VideoMenuAction.PUSH_TO_CHROME_CAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[VideoMenuAction.PUSH_TO_FIRE_STICK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[VideoMenuAction.REMOVE_FROM_FAVOURITES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[VideoMenuAction.REMOVE_FROM_PLAYLIST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = mapping1;
        int[] mapping2 = new int[SongMenuAction.values().length];
        try {
            mapping2[SongMenuAction.PLAY_RELATED_SONG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping2[SongMenuAction.PUSH_TO_CHROME_CAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping2[SongMenuAction.PUSH_TO_FIRE_STICK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping2[SongMenuAction.ADD_TO_FAVOURITES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping2[SongMenuAction.REMOVE_FROM_FAVOURITES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = mapping2;
        // Branch numbers are positions, not durations: FIVE_SEC maps to 3 and FIFTEEN_SEC to 5.
        int[] mapping3 = new int[DurationOption.values().length];
        try {
            mapping3[DurationOption.ONE_SEC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping3[DurationOption.THREE_SEC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping3[DurationOption.FIVE_SEC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping3[DurationOption.TEN_SEC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping3[DurationOption.FIFTEEN_SEC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = mapping3;
        // This is the largest table, with eleven entries numbered 1 to 11; a PlaylistEditAction
        // constant not listed here reads 0.
        int[] mapping4 = new int[PlaylistEditAction.values().length];
        try {
            mapping4[PlaylistEditAction.ADD_BREAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.ADD_SONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.ADD_SOUND_EFFECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.ADJUST_TEMPO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.CHANGE_PICTURE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.CROSS_FADE_SETTING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.DUPLICATE_PLAYLIST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.EDIT_NAME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.REMOVE_FROM_PLAYLIST.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.REPLACE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping4[PlaylistEditAction.TRIM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = mapping4;
        // Again positional: OFF maps to 1, ONE to 2 and ALL to 3.
        int[] mapping5 = new int[RepeatMode.values().length];
        try {
            mapping5[RepeatMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping5[RepeatMode.ONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping5[RepeatMode.ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$5 = mapping5;
        // The ZIN_NOW and LOCAL_MUSIC names also appear in the MusicFilter table in app.defaults,
        // but here they are 1 and 2, while that table gives them 2 and 3.
        int[] mapping6 = new int[MusicSource.values().length];
        try {
            mapping6[MusicSource.ZIN_NOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping6[MusicSource.LOCAL_MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$6 = mapping6;
        int[] mapping7 = new int[ClassTool.values().length];
        try {
            mapping7[ClassTool.CLASS_BUZZ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping7[ClassTool.SYNC_GO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$7 = mapping7;
        // Seven login methods are numbered 1 to 7 in listing order, with EMAIL first and
        // MAGIC_LINK last.
        int[] mapping8 = new int[LoginMethod.values().length];
        try {
            mapping8[LoginMethod.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping8[LoginMethod.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping8[LoginMethod.GOOGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping8[LoginMethod.APPLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping8[LoginMethod.CROSS_APP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping8[LoginMethod.SMART_LOCK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping8[LoginMethod.MAGIC_LINK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$8 = mapping8;
        int[] mapping9 = new int[SearchScope.values().length];
        try {
            mapping9[SearchScope.GLOBAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping9[SearchScope.MUSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping9[SearchScope.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$9 = mapping9;
        int[] mapping10 = new int[EditMode.values().length];
        try {
            mapping10[EditMode.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping10[EditMode.REPLACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping10[EditMode.CREATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$10 = mapping10;
        // ToggleVideoType is the one enum here imported from outside the app packages, and it is
        // tabled the same way: ONE_ON_ONE 1, LIVE_CLASS 2.
        int[] mapping11 = new int[ToggleVideoType.values().length];
        try {
            mapping11[ToggleVideoType.ONE_ON_ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping11[ToggleVideoType.LIVE_CLASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$11 = mapping11;
        // ContentType and MediaKind both start with MUSIC 1 and VIDEO 2, but only ContentType has
        // a third entry, DEVICE_MUSIC 3.
        int[] mapping12 = new int[ContentType.values().length];
        try {
            mapping12[ContentType.MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping12[ContentType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping12[ContentType.DEVICE_MUSIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$12 = mapping12;
        int[] mapping13 = new int[MediaKind.values().length];
        try {
            mapping13[MediaKind.MUSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping13[MediaKind.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$13 = mapping13;
        // ALL is an ordinary entry numbered 7 here, not a wildcard covering the other categories;
        // RepeatMode.ALL is likewise just 3 in its own table.
        int[] mapping14 = new int[InsightCategory.values().length];
        try {
            mapping14[InsightCategory.TOP_SONG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping14[InsightCategory.TOP_CHOREO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping14[InsightCategory.TOP_VOLUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping14[InsightCategory.TOP_RHYTHMS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping14[InsightCategory.TOP_PRESENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping14[InsightCategory.TOTAL_MINUTES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping14[InsightCategory.ALL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$14 = mapping14;
        // In the last table, BuildMode AI is 1, CUSTOMIZE is 2 and any other BuildMode reads 0.
        int[] mapping15 = new int[BuildMode.values().length];
        try {
            mapping15[BuildMode.AI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping15[BuildMode.CUSTOMIZE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$15 = mapping15;
    }
}
