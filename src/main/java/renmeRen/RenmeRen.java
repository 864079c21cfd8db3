package renmeRen;

import go.Seq;

public abstract class RenmeRen {
	private RenmeRen() {} // uninstantiable

	static {
		Seq.touch();
		// Seq must be initialized before the package's native init runs.
		_init();
	}

	// touch is called to initialize this package
	public static void touch() {}

	private static native void _init();


	public static native Builder newBuilder();

}
