package beltara.createplaylist;

import com.meldetor.appcompose.api.model.ValdeDexDuration;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/** Orders durations by their minimum, largest first. */
public final class PlaylistDurationComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // Both arguments must be ValdeDexDuration. Any other type throws ClassCastException.
      return ComparisonsKt.compareValues(((ValdeDexDuration)second).getMin(), ((ValdeDexDuration)first).getMin());
   }
}
