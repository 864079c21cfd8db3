/*
 * Challenge event with no fields; INSTANCE is the shared instance to use.
 */
package app.challenge;

public final class Running extends ChallengeEvent {

    public static final Running INSTANCE = new Running();
}
