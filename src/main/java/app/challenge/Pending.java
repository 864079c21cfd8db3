/*
 * Challenge status with no fields; INSTANCE is the shared instance to use.
 */
package app.challenge;

public final class Pending extends ChallengeStatus {

    public static final Pending INSTANCE = new Pending();
}
