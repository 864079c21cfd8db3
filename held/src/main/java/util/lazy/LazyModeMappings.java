/*
 * Lookup table from LazyThreadSafetyMode ordinals to case numbers 1, 2 and 3, used for switching
 * on the mode. Slots for constants not listed stay 0.
 */
package util.lazy;

public abstract class LazyModeMappings {

	public static final int[] $EnumSwitchMapping$0;

	static {
		// Maps each LazyThreadSafetyMode ordinal to its switch case index.
		int[] mapping = new int[LazyThreadSafetyMode.values().length];
		// NoSuchFieldError is swallowed, so a mode missing at run time leaves its slot 0 instead
		// of failing class initialization.
		try {
			mapping[LazyThreadSafetyMode.SYNCHRONIZED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[LazyThreadSafetyMode.PUBLICATION.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[LazyThreadSafetyMode.NONE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$EnumSwitchMapping$0 = mapping;
	}
}
