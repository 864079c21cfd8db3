/*
 * Chooses one of 29 orderings (cases 0 to 28) from the kind value set at construction. compare
 * casts both arguments to the type that ordering works on and compares one field or getter, or
 * several in turn for two-level keys and recycler tasks. Ascending orders pass lhs then rhs to
 * CompareUtils.compareValues, subtract the rhs value from the lhs value, or return -1, 0 or 1 from
 * explicit tests; descending orders swap the arguments. The only state is the final kind, so one
 * instance can be shared, as DEFAULT is.
 */
package app.provider;

import search.SearchMode;
import app.effects.SearchEvent;

import checks.Assertions;

import app.core4.AddVideosContinuation;

import android.graphics.PointF;

import com.qualarel.zumba.api.model.ApiSoundEffect;
import com.qualarel.zumba.api.model.UserChallengeAttempt;
import com.qualarel.zumba.shortcuts.model.PlaylistShortcut;
import com.meldetor.shared.api.model.Video;

import recycler.IndexedItem;
import recycler.RecyclerTask;

import java.io.File;
import java.util.Comparator;

import app.fileutil.FileUtils;

import app.pager.PageInfo;
import app.playlists2.BasePlaylistItem;
import app.firetv.request.PlaybackRequest;
import app.diagnostics.TimestampedValue;
import entries.SortableEntry;
import flags.FlagValue;
import keys.TwoLevelKey;
import naming.ChildName;
import options.SortableOption;
import ranking.RankedItem;
import util.CompareUtils;

/**
 * Comparator whose ordering is selected by {@link #kind}.
 */
public final class ElementComparator implements Comparator {

	/**
	 * Shared instance using ordering 22, which compares Long values in their natural ascending
	 * order.
	 */
	public static final ElementComparator DEFAULT = new ElementComparator(22) ;

	/**
	 * Fixed at construction, so an instance always applies the same rule; values outside 0 to 28
	 * reach the default branch.
	 */
	public final int kind ;

	public ElementComparator(int value) {
		this.kind = value ;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {

		// Each case casts both arguments to the type it expects, so objects of another type make
		// compare throw ClassCastException.
		switch (kind) {
			case 0: return CompareUtils.compareValues(
					((PlaylistShortcut) lhs).getFrequency(),
					((PlaylistShortcut) rhs).getFrequency()) ;

			case 1: return ((PageInfo) lhs).position - ((PageInfo) rhs).position ;

			case 2: return CompareUtils.compareValues(
					((PointF) lhs).x,
					((PointF) rhs).x);

			case 3: return CompareUtils.compareValues(
					((SearchMode) lhs).order,
					((SearchMode) rhs).order );

			case 4: return CompareUtils.compareValues(
					((SearchEvent) lhs).order,
					((SearchEvent) rhs).order );

			case 5: return CompareUtils.compareValues(
					((ApiSoundEffect) lhs).getId(),
					((ApiSoundEffect) rhs).getId());

			case 6: {
				char[] charTable = Assertions.CHAR_TABLE ;
				// Returns -1, 0 or 1 by version: lhs version 3 against rhs version 5 gives -1,
				// equal versions give 0.
				return
					((FlagValue) lhs).version >=
							((FlagValue) rhs).version
							?
							((FlagValue) lhs).version ==
									((FlagValue) rhs).version
									? 0 : 1
							: -1;
			}

			case 7: return CompareUtils.compareValues(
					((BasePlaylistItem) lhs).primarySortKey,
					((BasePlaylistItem) rhs).primarySortKey);

			case 8: return CompareUtils.compareValues(
					((BasePlaylistItem) lhs).secondarySortKey,
					((BasePlaylistItem) rhs).secondarySortKey);

			case 9: return CompareUtils.compareValues(
					((BasePlaylistItem) lhs).tertiarySortKey,
					((BasePlaylistItem) rhs).tertiarySortKey);

			// Cases 10 to 12 use the keys of cases 7 to 9 with the arguments swapped, which gives
			// descending order.
			case 10: return CompareUtils.compareValues(
					((BasePlaylistItem) rhs).primarySortKey,
					((BasePlaylistItem) lhs).primarySortKey) ;

			case 11: return CompareUtils.compareValues(
					((BasePlaylistItem) rhs).secondarySortKey,
					((BasePlaylistItem) lhs).secondarySortKey);

			case 12: return CompareUtils.compareValues(
					((BasePlaylistItem) rhs).tertiarySortKey,
					((BasePlaylistItem) lhs).tertiarySortKey);

			case 13: return ((ChildName) lhs).compareWith((ChildName) rhs);

			case 14: return ((SortableEntry) lhs).order - ((SortableEntry) rhs).order;

			// Compares major first and looks at minor only when the majors are equal, e.g. (1,9)
			// sorts before (2,0), and (2,1) before (2,3).
			case 15: return (((TwoLevelKey) lhs).major == ((TwoLevelKey) rhs).major ?
					((TwoLevelKey) lhs).minor < ((TwoLevelKey) rhs).minor ? -1 :
							((TwoLevelKey) lhs).minor > ((TwoLevelKey) rhs).minor ? 1 : 0 :
					((TwoLevelKey) lhs).major < ((TwoLevelKey) rhs).major ? -1 :
							((TwoLevelKey) lhs).major > ((TwoLevelKey) rhs).major
									? 1
									: 0);

			// A null request counts as kind 0, so nulls sort together with kind-0 requests instead
			// of throwing.
			case 16: return
					(((PlaybackRequest) lhs != null ? ((PlaybackRequest) lhs).kind : 0)
							-
							(((PlaybackRequest) rhs) != null ? ((PlaybackRequest) rhs).kind : 0)) ;

			// Sizes arrive as strings and are parsed to long; a string that is not a decimal
			// number makes Long.parseLong throw NumberFormatException.
			case 17: return CompareUtils.compareValues(
					Long.parseLong(FileUtils.getSize((File) lhs)),
					Long.parseLong(FileUtils.getSize((File) rhs)));

			case 18: return CompareUtils.compareValues(
					((Video) lhs).getName(),
					((Video) rhs).getName());

			// Cases 19 and 20 swap the arguments, so the video with the larger favorite-added or
			// release time in ms comes first.
			case 19: return CompareUtils.compareValues(
					((Video) rhs).getFavoriteAddedInMs(),
					((Video) lhs).getFavoriteAddedInMs());

			case 20: return CompareUtils.compareValues(
					((Video) rhs).getReleaseDateInMs(),
					((Video) lhs).getReleaseDateInMs());

			// Subtracting lhs from rhs puts higher ranks first: ranks 7 and 3 give 3 - 7 = -4, so
			// the rank-7 item precedes.
			case 21: return ((RankedItem) rhs).getRank() - ((RankedItem) lhs).getRank();

			case 22: return ((Long) lhs).compareTo((Long) rhs);

			case 23: return
					((AddVideosContinuation) lhs).score <
							((AddVideosContinuation) rhs).score
							?
							-1
							:
							((AddVideosContinuation) lhs).score ==
									((AddVideosContinuation) rhs).score
									? 0 : 1 ;

			// Cases 24 and 25 also swap the arguments, placing the latest timestamp or recorded
			// time first.
			case 24: return CompareUtils.compareValues(
					((TimestampedValue) rhs).getTimestamp(),
					((TimestampedValue) lhs).getTimestamp());

			case 25: return CompareUtils.compareValues(
					((UserChallengeAttempt) rhs).getRecordedTime(),
					((UserChallengeAttempt) lhs).getRecordedTime());

			// Falls back to the objects' own natural ordering; both must implement Comparable.
			case 26: return ((Comparable)lhs).compareTo((Comparable)rhs);

			case 27: return ((IndexedItem) lhs).index - ((IndexedItem) rhs).index;

			case 28:

				RecyclerTask lholder = (RecyclerTask) lhs;
				RecyclerTask rholder = (RecyclerTask) rhs;
				
				// Tasks with a RecyclerView come first, then immediate ones
				if (( lholder.recyclerView == null ) != ( rholder.recyclerView == null ))
					return lholder.recyclerView != null ? -1 : 1 ;
				else if (lholder.immediate != rholder.immediate)
					return lholder.immediate ? -1 : 1 ;

				// Among tasks tied on the checks above, higher priority comes first: lhs priority
				// 5 and rhs priority 2 give 2 - 5 = -3.
				int delta = rholder.priority - lholder.priority ;
				if (delta != 0)
					return delta ;
				
				// Remaining ties go to the smaller distance, e.g. 4 against 9 gives -5 so lhs
				// comes first; tasks equal on every key return 0.
				delta = lholder.distance - rholder.distance ;
				if (delta != 0)
					return delta ;
				
				return 0 ;

			default:
				((SortableOption) rhs).getClass() ;
				Integer two = 2 ;
				((SortableOption) lhs).getClass() ;
				return CompareUtils.compareValues(two, two);
		}
	}

}
