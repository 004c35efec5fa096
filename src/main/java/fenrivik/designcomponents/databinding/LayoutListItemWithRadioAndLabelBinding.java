/*
 * Holds typed references to the list-item layout's label, radio button, title and subtitle, so
 * callers need no further id lookups. inflate builds the views from the layout resource and hands
 * the root to bind. bind finds all four children by id and builds the holder only if every lookup
 * succeeds, so the final fields are set once.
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

import com.google.android.material.radiobutton.MaterialRadioButton;

import fenrivik.designcomponents.R;

public final class LayoutListItemWithRadioAndLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemLabel;

  @NonNull
  public final MaterialRadioButton listItemRadio;

  @NonNull
  public final TextView listItemSubtitle;

  @NonNull
  public final TextView listItemTitle;

  public LayoutListItemWithRadioAndLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemLabel, @NonNull MaterialRadioButton listItemRadio,
      @NonNull TextView listItemSubtitle, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.listItemLabel = listItemLabel;
    this.listItemRadio = listItemRadio;
    this.listItemSubtitle = listItemSubtitle;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemWithRadioAndLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than parent, while parent still supplies layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_item_with_radio_and_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemWithRadioAndLabelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in alphabetical id order. If, say, the label and radio are found but the
    // subtitle is not, id still holds list_item_subtitle at the break, and that name goes into the
    // message.
    missingId: {
      id = R.id.list_item_label;
      TextView listItemLabel = rootView.findViewById(id);
      if (listItemLabel == null) {
        break missingId;
      }

      id = R.id.list_item_radio;
      MaterialRadioButton listItemRadio = rootView.findViewById(id);
      if (listItemRadio == null) {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // four children were found.
      return new LayoutListItemWithRadioAndLabelBinding((ConstraintLayout) rootView, listItemLabel,
          listItemRadio, listItemSubtitle, listItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
