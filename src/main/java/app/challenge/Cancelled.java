/*
 * Challenge event with no fields; INSTANCE is the shared instance to compare against.
 */
package app.challenge;

public final class Cancelled extends ChallengeEvent {

    public static final Cancelled INSTANCE = new Cancelled();
}
