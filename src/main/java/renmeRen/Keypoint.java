/*
 * Java proxy for a Go-side keypoint with native getters for x, y and score. Instances can come
 * from Builder.keypoint or from the no-argument constructor.
 */
package renmeRen;

import go.Seq;

import java.util.Arrays;

public final class Keypoint implements Seq.Proxy {
	static {
		RenmeRen.touch();
	}

	private final int refnum;

	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Keypoint(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	public Keypoint() {
		// Creates a fresh Go object through __New and tracks its reference number with Seq.
		this.refnum = __New();
		Seq.trackGoRef(refnum, this);
	}

	private static native int __New();

	public native double getX();

	public native double getY();

	public native double score();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Keypoint)) {
			return false;
		}
		Keypoint that = (Keypoint)o;
		// Equality does not compare coordinates or score, so any two Keypoints are equal.
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Keypoint").append("{");
		return b.append("}").toString();
	}
}
