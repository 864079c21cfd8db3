package app.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The size and line height of each step of the app's type scale (Material 3 type scale values). */
enum class TypographyToken(
    @get:JvmName("getSize_XSAIIZE") val size: TextUnit,
    @get:JvmName("getLineHeight_XSAIIZE") val lineHeight: TextUnit,
) {
    HEADLINE_1(57.sp, 64.sp),
    HEADLINE_2(45.sp, 52.sp),
    HEADLINE_3(36.sp, 44.sp),
    HEADLINE_4(32.sp, 40.sp),
    HEADLINE_5(28.sp, 36.sp),
    HEADLINE_6(24.sp, 32.sp),
    HEADLINE_7(22.sp, 28.sp),
    BODY_1(16.sp, 24.sp),
    BODY_2(14.sp, 20.sp),
    BODY_3(12.sp, 16.sp),
    BODY_5(11.sp, 16.sp),
    BUTTON_BIG(14.sp, 20.sp),
    BUTTON_SMALL(12.sp, 16.sp),
    LOW_EMPHASIS_LINK(12.sp, 16.sp),
}
