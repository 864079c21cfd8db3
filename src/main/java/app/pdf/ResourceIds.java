/*
 * Holds a one-element array with a single attribute resource id.
 */
package app.pdf;

public abstract class ResourceIds
{
    public static final int[] attrs = {
            2130968914
    };
}
