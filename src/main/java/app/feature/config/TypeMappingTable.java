package app.feature.config;

import app.core4.PlaybackHelper;

import java.util.HashMap;

public final class TypeMappingTable {
   public static final PlaybackHelper emptyKeyComparator = new PlaybackHelper(7);
   public static TypeMappingTable instance;
   public final HashMap byId;
   public final HashMap byName;
   public final HashMap byType;

   /**
    * The maps are stored as given, not copied, so the caller's later changes show through here.
    */
   public TypeMappingTable(HashMap byName, HashMap byId, HashMap byType, String byNameKey, String byIdKey, String byTypeKey) {
      this.byName = byName;
      this.byId = byId;
      this.byType = byType;
   }
}
