/*
 * Gives typed access to the lay_tickets layout and to five children looked up by id: the Button
 * btnCloses and the TextViews date, lblComment, state and subject. The layout's top view is a
 * CardView, exposed both by getRoot and by the field back. Both inflate overloads finish in bind.
 * bind either gathers every view and calls the private constructor, or throws NullPointerException
 * naming the first id it could not find.
 */
package ir.rallevan.pirankalacoir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.rallevan.pirankalacoir.R;

public final class LayTicketsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final CardView back;

  @NonNull
  public final Button btnCloses;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView lblComment;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView subject;

  private LayTicketsBinding(@NonNull CardView rootView, @NonNull CardView back,
      @NonNull Button btnCloses, @NonNull TextView date, @NonNull TextView lblComment,
      @NonNull TextView state, @NonNull TextView subject) {
    this.rootView = rootView;
    this.back = back;
    this.btnCloses = btnCloses;
    this.date = date;
    this.lblComment = lblComment;
    this.state = state;
    this.subject = subject;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tickets, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly. The
    // inflater itself was told not to attach, so the view is never added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTicketsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView back = (CardView) rootView;

    // The CardView cast above has already run, so a root of another type fails with
    // ClassCastException before any child is searched. After that, checks go btnCloses, date,
    // lblComment, state, subject and stop at the first null.
    int id;
    missingId: {
      id = R.id.btnCloses;
      Button btnCloses = ViewBindings.findChildViewById(rootView, id);
      if (btnCloses == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.lblComment;
      TextView lblComment = ViewBindings.findChildViewById(rootView, id);
      if (lblComment == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      return new LayTicketsBinding((CardView) rootView, back, btnCloses, date, lblComment, state,
          subject);
    }
    // Reached only through a break, so id holds the missing view's id. For example, a layout with
    // no state view gives a message ending in id/state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
