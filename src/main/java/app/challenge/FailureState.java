/*
 * Abstract challenge event whose subclasses supply the error through getError().
 */
package app.challenge;

public abstract class FailureState extends ChallengeEvent {

    public abstract Throwable getError();
}
