/*
 * Challenge event with no fields; INSTANCE is the shared instance to use.
 */
package app.challenge;

public final class Ready extends ChallengeEvent {

    public static final Ready INSTANCE = new Ready();
}
