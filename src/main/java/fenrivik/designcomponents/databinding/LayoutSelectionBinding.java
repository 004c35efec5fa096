/*
 * Binds a selection field layout made of a label, an optional marker, assistive text, a
 * FlexboxLayout container, a Group, and an error icon and text. inflate builds the views from the
 * layout resource. bind collects all seven children by id into final fields and throws on the
 * first one missing. Nothing here changes the views after binding; callers work through the
 * fields.
 */
package fenrivik.designcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import fenrivik.designcomponents.R;

public final class LayoutSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView selectionAssistive;

  /**
   * A ConstraintLayout Group is a helper that sets visibility for the views it references. It is
   * looked up like any child even though it draws nothing.
   */
  @NonNull
  public final Group selectionError;

  @NonNull
  public final AppCompatImageView selectionErrorIcon;

  @NonNull
  public final TextView selectionErrorText;

  @NonNull
  public final FlexboxLayout selectionFlexbox;

  @NonNull
  public final TextView selectionLabel;

  @NonNull
  public final TextView selectionOptional;

  public LayoutSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectionAssistive, @NonNull Group selectionError,
      @NonNull AppCompatImageView selectionErrorIcon, @NonNull TextView selectionErrorText,
      @NonNull FlexboxLayout selectionFlexbox, @NonNull TextView selectionLabel,
      @NonNull TextView selectionOptional) {
    this.rootView = rootView;
    this.selectionAssistive = selectionAssistive;
    this.selectionError = selectionError;
    this.selectionErrorIcon = selectionErrorIcon;
    this.selectionErrorText = selectionErrorText;
    this.selectionFlexbox = selectionFlexbox;
    this.selectionLabel = selectionLabel;
    this.selectionOptional = selectionOptional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root for bind, and parent only provides layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The seven lookups run in alphabetical id order, and id is reassigned before each one. A
    // break therefore leaves id on the first view not found, for example selection_error when only
    // the assistive text exists.
    missingId: {
      id = R.id.selection_assistive;
      TextView selectionAssistive = rootView.findViewById(id);
      if (selectionAssistive == null) {
        break missingId;
      }

      id = R.id.selection_error;
      Group selectionError = rootView.findViewById(id);
      if (selectionError == null) {
        break missingId;
      }

      id = R.id.selection_error_icon;
      AppCompatImageView selectionErrorIcon = rootView.findViewById(id);
      if (selectionErrorIcon == null) {
        break missingId;
      }

      id = R.id.selection_error_text;
      TextView selectionErrorText = rootView.findViewById(id);
      if (selectionErrorText == null) {
        break missingId;
      }

      id = R.id.selection_flexbox;
      // The generic lookup casts to FlexboxLayout on assignment. A view with this id of another
      // type throws ClassCastException here instead of reaching the missing-view path.
      FlexboxLayout selectionFlexbox = rootView.findViewById(id);
      if (selectionFlexbox == null) {
        break missingId;
      }

      id = R.id.selection_label;
      TextView selectionLabel = rootView.findViewById(id);
      if (selectionLabel == null) {
        break missingId;
      }

      id = R.id.selection_optional;
      TextView selectionOptional = rootView.findViewById(id);
      if (selectionOptional == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last check, so a full set of children under
      // another root type still fails.
      return new LayoutSelectionBinding((ConstraintLayout) rootView, selectionAssistive,
          selectionError, selectionErrorIcon, selectionErrorText, selectionFlexbox, selectionLabel,
          selectionOptional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
