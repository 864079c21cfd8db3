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
