package beltara.createplaylist;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the shared NamePlaylistSerializer instance from serializer and keeps no state of its
 * own.
 */
public final class PlaylistIdSerializerHolder {
   @NotNull
   public final Yj.a_2 serializer() {
      return NamePlaylistSerializer.INSTANCE;
   }
}
