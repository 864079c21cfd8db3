// Cases of DispatchingConsumer.accept that nothing reaches: DispatchingConsumer is constructed only with
// types 7 and 8 (PlaylistActivityBase), and no PlaylistFragmentAction is ever handed to it. Moved verbatim
// (out of the build), with the imports only they used.
import app.playlist3.PlaylistFragmentAction;
import yj.u_2;

      case 4: {
         u_2[] properties = PlaylistsFragment.DELEGATED_PROPERTIES;
         ((SearchStateUpdate)this.target).invoke(value);
         return;
      }
      case 5: {
         u_2[] properties = PlaylistsFragment.DELEGATED_PROPERTIES;
         ((PlaylistVisibilityAction)this.target).invoke(value);
         return;
      }
      case 25: {
         TabIndicatorHelper indicatorHelper = PlaylistDetailsFragment.INDICATOR_HELPER;
         ((PlaylistFragmentAction)this.target).invoke(value);
         return;
      }

// Kinds 2, 6 and 15 of DispatchingConsumer.accept (appended in session 10; their target classes
// app.galvinix.SearchStateUpdate and music2.BindingAction exist nowhere), moved verbatim:
import music2.BindingAction;

      case 2: {
         ((SearchStateUpdate)this.target).invoke(value);
         return;
      }
      case 6: {
         ((BindingAction)this.target).invoke(value);
         return;
      }
      case 15: {
         ((SearchStateUpdate)this.target).invoke(value);
         return;
      }

// Kinds 16, 18 to 20, 23 to 28 and the default of DispatchingConsumer.accept (appended in session 10; only
// kinds 7 and 8 are built; they read members their classes do not have), moved verbatim:
      case 16: {
         // The value must be a List or this cast throws. The items are replaced before any
         // notification, so observers already see the new list.
         List items = (List)value;
         FeaturedPagerAdapter adapter = (FeaturedPagerAdapter)this.target;
         adapter.setItems(items);
         // The registered observer is read under the adapter's lock and called only when one is
         // set. The observable is notified afterwards, outside the lock.
         synchronized(adapter) {
            DataSetObserver observer = adapter.dataSetObserver;
            if(observer != null) {
               observer.onChanged();
            }
         }
         adapter.dataSetObservable.notifyChanged();
         return;
      }
      case 18: {
         int stable = OtherDevicePlayingActivity.STABLE;
         ((OtherDevicePlayingFunction)this.target).invoke(value);
         return;
      }
      case 19: {
         int stable = OtherDevicePlayingActivity.STABLE;
         ((OtherDevicePlayingFunction)this.target).invoke(value);
         return;
      }
      case 20: {
         int stable = OtherDevicePlayingActivity.STABLE;
         ((OtherDevicePlayingFunction)this.target).invoke(value);
         return;
      }
      case 23: {
         TabIndicatorHelper indicatorHelper = PlaylistDetailsFragment.INDICATOR_HELPER;
         ((PlaylistBindingAction)this.target).invoke(value);
         return;
      }
      case 24: {
         TabIndicatorHelper indicatorHelper = PlaylistDetailsFragment.INDICATOR_HELPER;
         ((PlaylistBindingAction)this.target).invoke(value);
         return;
      }
      case 26: {
         TabIndicatorHelper indicatorHelper = PlaylistDetailsFragment.INDICATOR_HELPER;
         ((PlaylistBindingAction)this.target).invoke(value);
         return;
      }
      case 27: {
         TabIndicatorHelper indicatorHelper = PlaylistDetailsFragment.INDICATOR_HELPER;
         ((PlaylistBindingAction)this.target).invoke(value);
         return;
      }
      case 28: {
         TabIndicatorHelper indicatorHelper = PlaylistDetailsFragment.INDICATOR_HELPER;
         ((PlaylistBindingAction)this.target).invoke(value);
         return;
      }
      default: {
         TabIndicatorHelper indicatorHelper = PlaylistDetailsFragment.INDICATOR_HELPER;
         ((PlaylistBindingAction)this.target).invoke(value);
         return;
      }
