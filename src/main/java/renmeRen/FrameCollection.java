/*
 * Java proxy for a Go-side collection of frames. add, get and length are native, and they use a
 * long index and a long size.
 */
package renmeRen;

import go.Seq;

import java.util.Arrays;

public final class FrameCollection implements Seq.Proxy {
	static {
		RenmeRen.touch();
	}

	private final int refnum;

	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	public FrameCollection(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	public FrameCollection() {
		// Creates a new Go object through __New and registers its reference number with Seq, which
		// ties that object's lifetime to this proxy.
		this.refnum = __New();
		Seq.trackGoRef(refnum, this);
	}

	private static native int __New();

	public native void add(Frame frame);

	public native Frame get(long index);

	public native long length();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof FrameCollection)) {
			return false;
		}
		FrameCollection that = (FrameCollection)o;
		// Equality ignores contents, so two collections holding different frames still compare
		// equal.
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("FrameCollection").append("{");
		return b.append("}").toString();
	}
}
