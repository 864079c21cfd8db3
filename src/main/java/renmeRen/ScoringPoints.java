/*
 * Java proxy for a Go-side result record with accuracy, points and a rate-limited flag, each read
 * and written through native accessors. Equality, hashing and the text form are all built from
 * those three values.
 */
package renmeRen;

import go.Seq;

import java.util.Arrays;

public final class ScoringPoints implements Seq.Proxy {
	static {
		RenmeRen.touch();
	}

	private final int refnum;

	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	public ScoringPoints(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	public ScoringPoints() {
		this.refnum = __New();
		Seq.trackGoRef(refnum, this);
	}

	private static native int __New();

	public final native double getAccuracy();
	public final native void setAccuracy(double v);

	public final native double getPoints();
	public final native void setPoints(double v);

	public final native boolean getRateLimited();
	public final native void setRateLimited(boolean v);

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof ScoringPoints)) {
			return false;
		}
		ScoringPoints that = (ScoringPoints)o;
		// Doubles are compared with !=, so a NaN accuracy or NaN points makes two records unequal,
		// while 0.0 and -0.0 count as equal.
		if (this.getAccuracy() != that.getAccuracy()) {
			return false;
		}
		if (this.getPoints() != that.getPoints()) {
			return false;
		}
		if (this.getRateLimited() != that.getRateLimited()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Boxes the three values into Double, Double and Boolean before hashing them.
		return Arrays.hashCode(new Object[] {getAccuracy(), getPoints(), getRateLimited()});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("ScoringPoints").append("{");
		b.append("Accuracy:").append(getAccuracy()).append(",");
		b.append("Points:").append(getPoints()).append(",");
		b.append("RateLimited:").append(getRateLimited()).append(",");
		// For accuracy 0.5, points 10 and not rate-limited, this yields
		// ScoringPoints{Accuracy:0.5,Points:10.0,RateLimited:false,}.
		return b.append("}").toString();
	}
}
