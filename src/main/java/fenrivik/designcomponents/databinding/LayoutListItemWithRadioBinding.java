/*
 * Binds the list-item layout that wraps a shared base list item plus a radio button, and exposes
 * the base part as its own nested binding rather than as raw views. inflate builds the hierarchy
 * and passes the root to bind. bind resolves the included base item first and then the radio.
 */
package fenrivik.designcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import fenrivik.designcomponents.R;

public final class LayoutListItemWithRadioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutListItemBaseBinding listItemBasic;

  @NonNull
  public final MaterialRadioButton listItemRadio;

  public LayoutListItemWithRadioBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListItemBaseBinding listItemBasic,
      @NonNull MaterialRadioButton listItemRadio) {
    this.rootView = rootView;
    this.listItemBasic = listItemBasic;
    this.listItemRadio = listItemRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemWithRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent;
    // attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_item_with_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemWithRadioBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.list_item_basic;
      // The base item is fetched as a plain View because only its presence is checked here. Its
      // own children are resolved by the nested binding's bind, and anything that call throws
      // leaves this method before the radio lookup.
      View listItemBasic = rootView.findViewById(id);
      if (listItemBasic == null) {
        break missingId;
      }
      LayoutListItemBaseBinding binding_listItemBasic = LayoutListItemBaseBinding.bind(listItemBasic);

      id = R.id.list_item_radio;
      MaterialRadioButton listItemRadio = rootView.findViewById(id);
      if (listItemRadio == null) {
        break missingId;
      }

      return new LayoutListItemWithRadioBinding((LinearLayout) rootView, binding_listItemBasic,
          listItemRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
