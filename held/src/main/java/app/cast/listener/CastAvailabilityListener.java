/*
 * Logs a debug message each time cast availability is reported, with the type choosing whether the
 * message names video or audio sessions, then returns Unit as a Kotlin Function1 must.
 */
package app.cast.listener;

import common.CrashlyticsLogger;

import api.error.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CastAvailabilityListener implements Function1 {
   // 0 reports video cast sessions, anything else audio cast sessions
   public final int type;
   public final Logger2 logger;

   public CastAvailabilityListener(Logger2 logger, int type) {
      this.type = type;
      this.logger = logger;
   }

   public final Object invoke(Object value) {
      int type = this.type;
      // The argument must be a non-null Boolean: unboxing null throws NullPointerException, and
      // any other type throws ClassCastException, as does a logger that is not a
      // CrashlyticsLogger.
      boolean available = (Boolean)value;
      switch(type) {
      case 0: {
         String message = "video cast session available: " + available;
         ((CrashlyticsLogger)this.logger).d(message);
         return Unit.INSTANCE;
      }
      default: {
         String message = "audio cast session available: " + available;
         ((CrashlyticsLogger)this.logger).d(message);
         return Unit.INSTANCE;
      }
      }
   }
}
