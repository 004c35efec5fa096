/*
 * Holds typed references to the checkbox, subtitle and title views of one inflated checkbox
 * layout. inflate builds the view tree and hands its root to bind, which looks up all three
 * children by ID and fails fast, naming the first one absent. The resulting object exposes those
 * children as final fields and the root through getRoot.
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

public final class LayoutCheckboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public LayoutCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while the caller keeps control of adding the view; with attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type raises a
      // ClassCastException instead of the missing-view error.
      return new LayoutCheckboxBinding((ConstraintLayout) rootView, checkbox, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
