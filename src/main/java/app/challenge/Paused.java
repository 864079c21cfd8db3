/*
 * Challenge event with no fields; INSTANCE is the shared instance to use.
 */
package app.challenge;

public final class Paused extends ChallengeEvent {

    public static final Paused INSTANCE = new Paused();
}
