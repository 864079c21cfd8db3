package app.account;

public abstract class ButtonStyles {
    /**
     * Both styles pass false; they differ only in their first number and their content.
     */
    public static final m0.d_2 standardStyle = new m0.d_2(-896815949, ActionHandler.standardContent, false);
    public static final m0.d_2 compactStyle = new m0.d_2(573728761, ActionHandler.compactContent, false);
}
