/*
 * Challenge event with no fields; INSTANCE is the shared instance to use.
 */
package app.challenge;

public final class Finished extends ChallengeEvent {

    public static final Finished INSTANCE = new Finished();
}
