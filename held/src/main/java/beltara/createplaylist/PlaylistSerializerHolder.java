/*
 * Keeps one holder whose serializer value is created in the static initializer from
 * fj.k_2.PUBLICATION and a SerializerInitializer(4). serializer() reads it through getValue on
 * each call.
 */
package beltara.createplaylist;

import app.db.SerializerInitializer;

import org.jetbrains.annotations.NotNull;

@Yj.d_2
public final class PlaylistSerializerHolder {
   @NotNull
   public static final PlaylistSerializerHolder INSTANCE;
   public static final Object cachedSerializer;

   @NotNull
   public final Yj.a_2 serializer() {
      // Both casts assume these exact types, and a mismatch throws ClassCastException when
      // serializer() is called.
      return (Yj.a_2)((fj.h_2)cachedSerializer).getValue();
   }

   static {
      PlaylistSerializerHolder holder = new PlaylistSerializerHolder();
      INSTANCE = holder;
      cachedSerializer = fj.j_2.a(fj.k_2.PUBLICATION, new SerializerInitializer(4));
   }
}
