/*
 * Binds a list item row that adds an action text view to the nested title-and-subtitle item.
 * inflate produces the LinearLayout tree and passes its root to bind. bind first finds the action
 * view, then finds the nested item and delegates it to LayoutListItemBaseBinding.bind, then builds
 * the binding from both. A missing action or nested view is reported by ID here, while gaps inside
 * the nested item are reported by the nested bind.
 */
package fenrivik.designcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenrivik.designcomponents.R;

public final class LayoutListItemWithActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView listItemAction;

  @NonNull
  public final LayoutListItemBaseBinding listItemBasic;

  public LayoutListItemWithActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemAction, @NonNull LayoutListItemBaseBinding listItemBasic) {
    this.rootView = rootView;
    this.listItemAction = listItemAction;
    this.listItemBasic = listItemBasic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the add happens below, so attachToParent
    // true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.layout_list_item_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemWithActionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.list_item_action;
      TextView listItemAction = rootView.findViewById(id);
      if (listItemAction == null) {
        break missingId;
      }

      id = R.id.list_item_basic;
      View listItemBasic = rootView.findViewById(id);
      if (listItemBasic == null) {
        break missingId;
      }
      LayoutListItemBaseBinding binding_listItemBasic = LayoutListItemBaseBinding.bind(listItemBasic);

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutListItemWithActionBinding((LinearLayout) rootView, listItemAction,
          binding_listItemBasic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
