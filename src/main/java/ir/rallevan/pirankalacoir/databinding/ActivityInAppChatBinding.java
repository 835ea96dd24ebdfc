/*
 * Binds the activity_in_app_chat layout under a ConstraintLayout root: two floating action
 * buttons, a pull-to-refresh container, a RecyclerView and a title bar. The title bar is exposed
 * as a nested ChatTitleLayoutBinding rather than as a plain view. inflate builds the tree and
 * defers to bind. bind looks up the five ids in order, throws a NullPointerException naming the
 * first missing one, and binds the title bar's own children through ChatTitleLayoutBinding.bind
 * before constructing the result.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.rallevan.pirankalacoir.R;

public final class ActivityInAppChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton faChat;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds a nested binding for the included title layout, so its inner views are reached through
   * this field and not as direct fields of this class.
   */
  @NonNull
  public final ChatTitleLayoutBinding titleBar;

  private ActivityInAppChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton faChat, @NonNull FloatingActionButton floatingActionButton,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recycler,
      @NonNull ChatTitleLayoutBinding titleBar) {
    this.rootView = rootView;
    this.faChat = faChat;
    this.floatingActionButton = floatingActionButton;
    this.pullToRefresh = pullToRefresh;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_in_app_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fa_chat;
      FloatingActionButton faChat = ViewBindings.findChildViewById(rootView, id);
      if (faChat == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is first found as a plain View, because it is the root of an included layout
      // that gets its own binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binds the subtree under the title bar. Any exception thrown by ChatTitleLayoutBinding.bind
      // passes straight out of this method, because it is not inside the null check that leads to
      // the missing-id message.
      ChatTitleLayoutBinding binding_titleBar = ChatTitleLayoutBinding.bind(titleBar);

      // Receives the nested binding built above instead of the raw title view. The cast requires
      // the root to be a ConstraintLayout.
      return new ActivityInAppChatBinding((ConstraintLayout) rootView, faChat, floatingActionButton,
          pullToRefresh, recycler, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
