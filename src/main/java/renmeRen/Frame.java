/*
 * Java proxy for a Go-side frame, identified by a reference number that is registered with Seq on
 * construction.
 */
package renmeRen;

import go.Seq;

import java.util.Arrays;

public final class Frame implements Seq.Proxy {
	static {
		RenmeRen.touch();
	}

	private final int refnum;

	@Override public final int incRefnum() {
		// Registers one more Go-side reference for this number and returns the number.
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Frame(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	public Frame() {
		this.refnum = __New();
		Seq.trackGoRef(refnum, this);
	}

	private static native int __New();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Frame)) {
			return false;
		}
		Frame that = (Frame)o;
		// Any Frame equals any other Frame, since no fields are compared.
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Frame").append("{");
		return b.append("}").toString();
	}
}
