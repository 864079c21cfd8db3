/*
 * Immutable holder of a label and an applink flag, with a kind that selects how toString renders
 * them.
 */
package app.links;

/**
 * Contains classification for a link (whether it's an applink or not)
 */
public final class AppLinkClassification {
    public final int kind;
    public final String label;
    public final boolean applink;

    public AppLinkClassification(boolean applink, String label, int kind) {
        this.kind = kind;
        this.applink = applink;
        this.label = label;
    }

    /**
     * Fixes kind to 0, so toString uses the Applink or Unclassified format.
     */
    public AppLinkClassification(String label, boolean applink) {
        this.kind = 0;
        this.label = label;
        this.applink = applink;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                if (applink) {
                    // A null label drops the parentheses: label "x" gives Applink(x), null gives
                    // just Applink.
                    return "Applink" + ((label != null) ? "(" + this.label + ")" : "");
                } else {
                    return "Unclassified" + ((label != null) ? "(" + this.label + ")" : "");
                }
            default:
                return super.toString();
        }
    }
}
