/*
 * Java proxy, bound through gomobile's Seq, for a Go-side builder object. Through native calls it
 * creates Frame, FrameCollection, Keypoint, Person and Scorer proxies, and smooth also returns a
 * Person.
 */
package renmeRen;

import go.Seq;

import java.util.Arrays;

public final class Builder implements Seq.Proxy {
	static {
		// Loading this class first initializes the RenmeRen package, so the native methods are
		// bound before use.
		RenmeRen.touch();
	}

	private final int refnum;

	@Override public final int incRefnum() {
		Seq.incGoRef(refnum, this);
		return refnum;
	}

	public Builder() {
		// The native constructor returns a reference number, and trackGoRef ties that Go object to
		// the lifetime of this proxy.
		this.refnum = __NewBuilder();
		Seq.trackGoRef(refnum, this);
	}

	/**
	 * Wraps an existing reference number instead of creating a new Go object.
	 */
	public Builder(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

	private static native int __NewBuilder();

	public native Frame frame(double timestamp, Person p) throws Exception;

	public native FrameCollection frameCollection();

	public native Keypoint keypoint(double x, double y, double score);

	public native Person person(Keypoint nose, Keypoint leftEye, Keypoint rightEye, Keypoint leftEar, Keypoint rightEar, Keypoint leftShoulder, Keypoint rightShoulder, Keypoint leftElbow, Keypoint rightElbow, Keypoint leftWrist, Keypoint rightWrist, Keypoint leftHip, Keypoint rightHip) throws Exception;

	public native Scorer scorer(FrameCollection frames) throws Exception;

	public native Person smooth(FrameCollection frames, boolean mirror) throws Exception;

	@Override
	public boolean equals(Object o) {
		// Equality looks only at the type: any two Builder instances compare equal, which matches
		// the constant hashCode.
		if (o == null || !(o instanceof Builder)) {
			return false;
		}
		Builder that = (Builder)o;
		return true;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {});
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		b.append("Builder").append("{");
		return b.append("}").toString();
	}
}
