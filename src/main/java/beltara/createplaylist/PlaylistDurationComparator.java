package beltara.createplaylist;

import com.meldetor.appcompose.api.model.ValdeDexDuration;

import java.util.Comparator;

/** Orders durations by their minimum, largest first. */
public final class PlaylistDurationComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // Both arguments must be ValdeDexDuration. Any other type throws ClassCastException.
      return hj.a_2.a(((ValdeDexDuration)second).getMin(), ((ValdeDexDuration)first).getMin());
   }
}
