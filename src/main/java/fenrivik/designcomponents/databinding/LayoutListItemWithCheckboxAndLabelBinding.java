/*
 * Binds a ConstraintLayout list item holding a checkbox, a label, a subtitle and a title as flat
 * children, with no nested binding. inflate creates the tree and hands its root to bind, which
 * resolves the four children by ID in the order checkbox, label, subtitle, title. The first one
 * not found stops the lookup, and its resource name goes into a NullPointerException. The finished
 * binding exposes each child as a final field and the root through getRoot.
 */
package fenrivik.designcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import fenrivik.designcomponents.R;

public final class LayoutListItemWithCheckboxAndLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as MaterialCheckBox, so during bind the generic result of findViewById is cast to that
   * type, and a view of another type under this ID raises a ClassCastException.
   */
  @NonNull
  public final MaterialCheckBox listItemCheckbox;

  @NonNull
  public final TextView listItemLabel;

  @NonNull
  public final TextView listItemSubtitle;

  @NonNull
  public final TextView listItemTitle;

  public LayoutListItemWithCheckboxAndLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox listItemCheckbox, @NonNull TextView listItemLabel,
      @NonNull TextView listItemSubtitle, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.listItemCheckbox = listItemCheckbox;
    this.listItemLabel = listItemLabel;
    this.listItemSubtitle = listItemSubtitle;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemWithCheckboxAndLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_item_with_checkbox_and_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemWithCheckboxAndLabelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which ID the error reports: with label and title both absent, the
      // message names list_item_label, since label is checked second and title fourth.
      id = R.id.list_item_checkbox;
      MaterialCheckBox listItemCheckbox = rootView.findViewById(id);
      if (listItemCheckbox == null) {
        break missingId;
      }

      id = R.id.list_item_label;
      TextView listItemLabel = rootView.findViewById(id);
      if (listItemLabel == null) {
        break missingId;
      }

      id = R.id.list_item_subtitle;
      TextView listItemSubtitle = rootView.findViewById(id);
      if (listItemSubtitle == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = rootView.findViewById(id);
      if (listItemTitle == null) {
        break missingId;
      }

      return new LayoutListItemWithCheckboxAndLabelBinding((ConstraintLayout) rootView,
          listItemCheckbox, listItemLabel, listItemSubtitle, listItemTitle);
    }
    // getResourceName yields the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
