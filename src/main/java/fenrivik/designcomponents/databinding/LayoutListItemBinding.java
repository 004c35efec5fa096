/*
 * Binds a FrameLayout list item whose one required child is a nested item view, which
 * LayoutListItemBaseBinding binds in turn. inflate creates the layout and delegates to bind. bind
 * finds the nested view by ID and binds it, so a missing title or subtitle inside it surfaces as
 * that nested bind's exception.
 */
package fenrivik.designcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenrivik.designcomponents.R;

public final class LayoutListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutListItemBaseBinding listItemBasic;

  public LayoutListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutListItemBaseBinding listItemBasic) {
    this.rootView = rootView;
    this.listItemBasic = listItemBasic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.list_item_basic;
      // Typed as a plain View because LayoutListItemBaseBinding.bind casts it to LinearLayout
      // itself.
      View listItemBasic = rootView.findViewById(id);
      if (listItemBasic == null) {
        break missingId;
      }
      // The nested bind throws on its own missing views, so for those views control never reaches
      // the error path below.
      LayoutListItemBaseBinding binding_listItemBasic = LayoutListItemBaseBinding.bind(listItemBasic);

      return new LayoutListItemBinding((FrameLayout) rootView, binding_listItemBasic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
