/*
 * Java proxy for a Go-side scorer built from a FrameCollection. Each addCompetitorFrame call
 * returns a ScoringPoints result, and getTotalPoints reports a long total.
 */
package renmeRen;

import go.Seq;

import java.util.Arrays;

public final class Scorer implements Seq.Proxy {
	static {
		RenmeRen.touch();
	}

	private final int refnum;

	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Scorer(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	public Scorer() {
		this.refnum = __New();
		Seq.trackGoRef(refnum, this);
	}

	private static native int __New();

	/**
	 * This native call can throw any Exception raised on the Go side.
	 */
	public native ScoringPoints addCompetitorFrame(Frame competitorFrame) throws Exception;

	public native long getTotalPoints();

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Scorer)) {
			return false;
		}
		Scorer that = (Scorer)o;
		// Identity methods compare nothing, so every Scorer equals every other Scorer.
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Scorer").append("{");
		return b.append("}").toString();
	}
}
