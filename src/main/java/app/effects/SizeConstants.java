/*
 * Holds two fixed float sizes, one for an icon and one for its padding.
 */
package app.effects;

public abstract class SizeConstants {
   public static final float iconSize = 54;
   public static final float iconPadding = 16;
}
