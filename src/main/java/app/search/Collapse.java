/*
 * Section action holding a single flag; equality, hash code and text all depend on that flag
 * alone, so any two Collapse(true) objects are equal.
 */
package app.search;


public final class Collapse implements SectionAction {
    public final boolean preserveAnimation;

    public Collapse(boolean z) {
        this.preserveAnimation = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Collapse)) {
            return false;
        }
        return this.preserveAnimation == ((Collapse) obj).preserveAnimation;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.preserveAnimation);
    }

    @Override
    public final String toString() {
        // Produces, e.g., "Collapse(preserveAnimation=false)".
        return new StringBuilder("Collapse(preserveAnimation=").append(this.preserveAnimation).append(")").toString();
    }
}
