/*
 * Challenge event with no fields; INSTANCE is the shared instance to use.
 */
package app.challenge;

public final class Idle extends ChallengeEvent {

    public static final Idle INSTANCE = new Idle();
}
