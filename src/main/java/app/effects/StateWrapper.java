/*
 * Holds one ContentHolder in an immutable field and nothing else.
 */
package app.effects;

public final class StateWrapper {
   public final ContentHolder state;

   public StateWrapper(ContentHolder state) {
         this.state = state;
     }
}
