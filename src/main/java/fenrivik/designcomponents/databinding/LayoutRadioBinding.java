/*
 * Gives typed access to a layout holding a radio button with title and subtitle text. inflate
 * turns the layout resource into views and returns what bind returns. bind checks the radio,
 * subtitle and title in that order and builds the holder only when all three exist.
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

public final class LayoutRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton radio;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public LayoutRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton radio, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.radio = radio;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, and
    // parent only lends layout params. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRadioBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.radio;
      // findViewById checks the root itself and then its descendants, so the radio can sit at any
      // depth under the root.
      MaterialRadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutRadioBinding((ConstraintLayout) rootView, radio, subtitle, title);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name, so a missing subtitle gives a message ending in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
