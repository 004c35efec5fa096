/*
 * Binds a LinearLayout list item that pairs the nested title-and-subtitle item with a checkbox.
 * inflate builds the tree and delegates to bind. bind finds the nested item first, binds it
 * through LayoutListItemBaseBinding, and only then looks up the checkbox. Because the nested bind
 * runs before the checkbox lookup, a missing subtitle inside the nested item is reported even when
 * the checkbox is also absent.
 */
package fenrivik.designcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import fenrivik.designcomponents.R;

public final class LayoutListItemWithCheckboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutListItemBaseBinding listItemBasic;

  @NonNull
  public final MaterialCheckBox listItemCheckbox;

  public LayoutListItemWithCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListItemBaseBinding listItemBasic,
      @NonNull MaterialCheckBox listItemCheckbox) {
    this.rootView = rootView;
    this.listItemBasic = listItemBasic;
    this.listItemCheckbox = listItemCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is added explicitly after
    // inflating.
    View root = inflater.inflate(R.layout.layout_list_item_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemWithCheckboxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.list_item_basic;
      View listItemBasic = rootView.findViewById(id);
      if (listItemBasic == null) {
        break missingId;
      }
      LayoutListItemBaseBinding binding_listItemBasic = LayoutListItemBaseBinding.bind(listItemBasic);

      // Reached only after the nested bind has succeeded; a missing checkbox then reports
      // list_item_checkbox.
      id = R.id.list_item_checkbox;
      MaterialCheckBox listItemCheckbox = rootView.findViewById(id);
      if (listItemCheckbox == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the root has another type.
      return new LayoutListItemWithCheckboxBinding((LinearLayout) rootView, binding_listItemBasic,
          listItemCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
