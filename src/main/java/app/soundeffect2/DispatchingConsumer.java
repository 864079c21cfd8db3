/*
 * Adapts one of several function objects into an RxJava Consumer: accept casts the stored target
 * to the class its type number names and forwards the emitted value to that object's invoke. Type
 * and target are chosen together by whoever constructs it and must agree, since a mismatch fails
 * with ClassCastException only when a value arrives, not at construction.
 */
package app.soundeffect2;

import io.reactivex.rxjava3.functions.Consumer;

import app.apprate.DispatchFunction;
import app.cache.MappingFunction;
import app.factory.SoundEffectsActionHandler;
import app.featured.FeaturedPagerAdapter;
import app.inject.SwitchLambda;
import app.main2.ContextFunction;
import app.main2.MainScreenCallback;
import app.main2.OtherDevicePlayingFunction;
import app.playlist3.PlaylistBindingAction;
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment;
import app.playlists2.PlaylistVisibilityAction;
import app.playlists2.PlaylistsFragment;
import app.provider.ForwardingFunction;
import app.ui.indicator.TabIndicatorHelper;


import app.playlist8.PlaylistImageCallback;


import android.database.DataSetObserver;

import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;

import java.util.List;

public final class DispatchingConsumer implements Consumer {
   public final int type;
   public final Object target;

   public DispatchingConsumer(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   public final void accept(Object value) {
      switch(this.type) {
      // Several numbers share a target class: 3, 10 and 12 all expect a ForwardingFunction, 9, 13
      // and 14 a MappingFunction, 7 and 8 a PlaylistImageCallback, and 21 and 22 a
      // MainScreenCallback.
      case 0: {
         ((SwitchLambda)this.target).invoke(value);
         return;
      }
      case 1: {
         ((DispatchFunction)this.target).invoke(value);
         return;
      }
      case 3: {
         ((ForwardingFunction)this.target).invoke(value);
         return;
      }
      case 7: {
         ((PlaylistImageCallback)this.target).invoke(value);
         return;
      }
      case 8: {
         ((PlaylistImageCallback)this.target).invoke(value);
         return;
      }
      case 9: {
         ((MappingFunction)this.target).invoke(value);
         return;
      }
      case 10: {
         ((ForwardingFunction)this.target).invoke(value);
         return;
      }
      case 11: {
         ((SoundEffectsActionHandler)this.target).invoke(value);
         return;
      }
      case 12: {
         ((ForwardingFunction)this.target).invoke(value);
         return;
      }
      case 13: {
         ((MappingFunction)this.target).invoke(value);
         return;
      }
      case 14: {
         ((MappingFunction)this.target).invoke(value);
         return;
      }
      case 17: {
         ((ContextFunction)this.target).invoke(value);
         return;
      }
      case 21: {
         ((MainScreenCallback)this.target).invoke(value);
         return;
      }
      case 22: {
         ((MainScreenCallback)this.target).invoke(value);
         return;
      }
      default:
         // Numbers without a case, such as 2, 4 to 6, 15, 16, 18 to 20 or anything above 22, throw
         // here; type 5, for example, gives the message "type 5".
         throw new IllegalArgumentException("type " + this.type);
      }
   }
}
