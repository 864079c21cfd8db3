/*
 * Holds two constant int arrays, of three and thirteen entries, read statically since the class is
 * abstract.
 */
package app.crop.ui;

public abstract class CropAttrIds {
    public static final int[] aspectRatioAttrs = {2130969803, 2130969804, 2130969805};
    public static final int[] cropViewAttrs = {2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818};
}
