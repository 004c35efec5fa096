/*
 * Binds the list-item layout made of the shared base item and an A2BSwitch, on the same path as
 * the radio variant. inflate creates the views, and bind resolves the base item through its nested
 * binding and then the switch.
 */
package fenrivik.designcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fenrivik.components.A2BSwitch;
import fenrivik.designcomponents.R;

public final class LayoutListItemWithSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutListItemBaseBinding listItemBasic;

  @NonNull
  public final A2BSwitch listItemSwitch;

  public LayoutListItemWithSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListItemBaseBinding listItemBasic, @NonNull A2BSwitch listItemSwitch) {
    this.rootView = rootView;
    this.listItemBasic = listItemBasic;
    this.listItemSwitch = listItemSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemWithSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_item_with_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemWithSwitchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.list_item_basic;
      // If list_item_basic is absent, id still holds it at the break, so the error names the base
      // item and the switch is never looked up.
      View listItemBasic = rootView.findViewById(id);
      if (listItemBasic == null) {
        break missingId;
      }
      LayoutListItemBaseBinding binding_listItemBasic = LayoutListItemBaseBinding.bind(listItemBasic);

      id = R.id.list_item_switch;
      // The lookup is generic, so a view with this id that is not an A2BSwitch fails with
      // ClassCastException rather than the missing-view error.
      A2BSwitch listItemSwitch = rootView.findViewById(id);
      if (listItemSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast after both children were found.
      return new LayoutListItemWithSwitchBinding((LinearLayout) rootView, binding_listItemBasic,
          listItemSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
