/*
 * Names two game dialog kinds, each carrying the fixed lowercase snake_case string used as its raw
 * value.
 */
package app.feature.config;

import org.jetbrains.annotations.NotNull;

public enum GameDialogType {
   ContextChoose("context_choose"),
   JoinTournament("join_tournament");

   @NotNull
   public final String rawValue;

   private GameDialogType(String rawValue) {
      this.rawValue = rawValue;
   }

   @NotNull
   public final String getRawValue() {
      return this.rawValue;
   }
}
