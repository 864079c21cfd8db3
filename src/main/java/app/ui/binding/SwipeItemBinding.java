/*
 * Inflates a swipeable row whose root is a BlockableSwipeLayout, checks that nine required
 * children exist, and stores the kept ones in fields. Each view is exposed twice, once under a
 * generic name and once under an alias below. Both names are assigned from the same constructor
 * argument and are final, so the two sets always point at the same objects. inflate walks the ids
 * in a fixed order and throws on the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.qualarel.zumba.widget.BlockableSwipeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.qualarel.zumba.R;

public final class SwipeItemBinding implements ViewBinding {
  /**
   * When built by inflate, this is the same object as swipeLayout and containerSwipeLayout,
   * because inflate passes the cast root for both.
   */
  public final BlockableSwipeLayout rootView;

  public final AppCompatImageView actionLeft;

  public final AppCompatImageView actionRight;

  public final AppCompatImageView badge;

  public final FrameLayout container;

  public final TextView caption;

  public final TextView label;

  public final AppCompatImageView icon;

  public final TextView subtitle;

  public final BlockableSwipeLayout swipeLayout;

  /*
   * The same views under the names the playlist row holders read (app.playlists2.PlaylistViewHolder,
   * app.actions2.PlaylistItemViewHolder). The ids sort as the layout's playlist_button_more, playlist_item_body,
   * playlist_item_image, playlist_item_name, playlist_item_playlist_download_progress (not kept),
   * playlist_item_playlist_downloaded_iv, playlist_item_remove, playlist_item_songs_*, playlist_item_time_* (the legacy row,
   * com.qualarel.zumba.view.playlist.list.PlaylistViewHolder, binds the same ids by name).
   */
  public final BlockableSwipeLayout containerSwipeLayout;

  public final AppCompatImageView playlistButtonMore;

  public final FrameLayout playlistItemBody;

  public final AppCompatImageView playlistItemImage;

  public final TextView name;

  public final AppCompatImageView playlistItemRemove;

  public final AppCompatImageView playlistItemDownloaded;

  public final TextView songCountView;

  public final TextView durationView;

  /**
   * inflate passes helper as subtitle and instructions as caption, so those generic names hold the
   * helper and instructions views.
   */
  public SwipeItemBinding(BlockableSwipeLayout rootView, BlockableSwipeLayout swipeLayout,
      AppCompatImageView icon, FrameLayout container, AppCompatImageView badge, TextView label,
      AppCompatImageView actionLeft, AppCompatImageView actionRight, TextView subtitle,
      TextView caption) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.icon = icon;
    this.container = container;
    this.badge = badge;
    this.label = label;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.subtitle = subtitle;
    this.caption = caption;
    // The aliases cross over: actionRight becomes playlistItemRemove, actionLeft becomes
    // playlistItemDownloaded, subtitle becomes songCountView and caption becomes durationView.
    // Reassigning a generic field here without its alias would leave the two sets pointing at
    // different views.
    this.containerSwipeLayout = swipeLayout;
    this.playlistButtonMore = icon;
    this.playlistItemBody = container;
    this.playlistItemImage = badge;
    this.name = label;
    this.playlistItemRemove = actionRight;
    this.playlistItemDownloaded = actionLeft;
    this.songCountView = subtitle;
    this.durationView = caption;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SwipeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.swipe_item, parent, false);
    // The root is cast before any lookup, so a layout whose root is not a BlockableSwipeLayout
    // fails with ClassCastException before any missing-view check.
    BlockableSwipeLayout swipeLayout = (BlockableSwipeLayout) root;
    // id is reset before each lookup, in the order icon_2, container_2, badge, label_2,
    // swipe_item_binding_id, action_left, action_right, helper, instructions. Example: if
    // action_left is missing, id is action_left at the throw and the message names it.
    int id = R.id.icon_2;
    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.icon_2);
    if (icon != null) {
      id = R.id.container_2;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(root, R.id.container_2);
      if (container != null) {
        id = R.id.badge;
        AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.badge);
        if (badge != null) {
          id = R.id.label_2;
          TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.label_2);
          if (label != null) {
            id = R.id.swipe_item_binding_id;
            // Required by the layout but not kept in the binding.
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.swipe_item_binding_id);
            if (progress != null) {
              id = R.id.action_left;
              AppCompatImageView actionLeft = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.action_left);
              if (actionLeft != null) {
                id = R.id.action_right;
                AppCompatImageView actionRight = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.action_right);
                if (actionRight != null) {
                  id = R.id.helper;
                  TextView helper = (TextView) ViewBindings.findChildViewById(root, R.id.helper);
                  if (helper != null) {
                    id = R.id.instructions;
                    TextView instructions = (TextView) ViewBindings.findChildViewById(root, R.id.instructions);
                    if (instructions != null) {
                      // swipeLayout is passed twice, once as the root and once as the swipe
                      // layout.
                      return new SwipeItemBinding(swipeLayout, swipeLayout, icon, container, badge, label, actionLeft, actionRight, helper, instructions);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null; the successful path returns inside the innermost
    // check.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
