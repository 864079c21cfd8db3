package app.coroutine2;

/**
 * Both holders are built once at class load and wrap shared singleton lambdas.
 */
public abstract class ContentPair {
    public static final m0.d_2 contentOne = new m0.d_2(1490729148, RhythmSpacer.INSTANCE, false);
    public static final m0.d_2 contentTwo = new m0.d_2(540661135, TitleContent.INSTANCE, false);
}
