/*
 * Binds a text field layout with fourteen child views: the SelectionEditText, label, optional
 * marker, assistive, code and error text, four image views, a plain clickable View, a divider and
 * two Groups. inflate creates the hierarchy, and bind looks up every child by id in alphabetical
 * order, stopping at the first one missing. Only a fully bound holder is returned from bind, so
 * each of its fields is non-null.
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

import fenrivik.components.common.selectiontext.SelectionEditText;
import fenrivik.designcomponents.R;

public final class LayoutTextfieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView textfieldAction;

  @NonNull
  public final TextView textfieldAssistive;

  /**
   * Declared as a plain View, so a view of any type with textfield_clickable matches; the same
   * holds for textfieldDivider.
   */
  @NonNull
  public final View textfieldClickable;

  @NonNull
  public final TextView textfieldCode;

  @NonNull
  public final View textfieldDivider;

  /**
   * Groups are ConstraintLayout helpers that set visibility for the views they reference, so one
   * call can show or hide a set of views.
   */
  @NonNull
  public final Group textfieldErrorGroup;

  @NonNull
  public final AppCompatImageView textfieldErrorIcon;

  @NonNull
  public final TextView textfieldErrorText;

  @NonNull
  public final AppCompatImageView textfieldExpand;

  @NonNull
  public final AppCompatImageView textfieldFlag;

  @NonNull
  public final TextView textfieldLabel;

  @NonNull
  public final TextView textfieldOptional;

  @NonNull
  public final Group textfieldPhoneGroup;

  @NonNull
  public final SelectionEditText textfieldText;

  /**
   * The constructor stores the given views without checks. When it is reached through bind, every
   * view was found under the same root.
   */
  public LayoutTextfieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView textfieldAction, @NonNull TextView textfieldAssistive,
      @NonNull View textfieldClickable, @NonNull TextView textfieldCode,
      @NonNull View textfieldDivider, @NonNull Group textfieldErrorGroup,
      @NonNull AppCompatImageView textfieldErrorIcon, @NonNull TextView textfieldErrorText,
      @NonNull AppCompatImageView textfieldExpand, @NonNull AppCompatImageView textfieldFlag,
      @NonNull TextView textfieldLabel, @NonNull TextView textfieldOptional,
      @NonNull Group textfieldPhoneGroup, @NonNull SelectionEditText textfieldText) {
    this.rootView = rootView;
    this.textfieldAction = textfieldAction;
    this.textfieldAssistive = textfieldAssistive;
    this.textfieldClickable = textfieldClickable;
    this.textfieldCode = textfieldCode;
    this.textfieldDivider = textfieldDivider;
    this.textfieldErrorGroup = textfieldErrorGroup;
    this.textfieldErrorIcon = textfieldErrorIcon;
    this.textfieldErrorText = textfieldErrorText;
    this.textfieldExpand = textfieldExpand;
    this.textfieldFlag = textfieldFlag;
    this.textfieldLabel = textfieldLabel;
    this.textfieldOptional = textfieldOptional;
    this.textfieldPhoneGroup = textfieldPhoneGroup;
    this.textfieldText = textfieldText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind, with parent lending
    // only layout params. attachToParent true therefore requires a non-null parent, which the root
    // is added to by hand.
    View root = inflater.inflate(R.layout.layout_textfield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextfieldBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step reassigns id before its lookup, so after a break id names the first absent view.
    // With fourteen steps, a missing textfield_text is reported only after the other thirteen
    // succeed.
    missingId: {
      id = R.id.textfield_action;
      AppCompatImageView textfieldAction = rootView.findViewById(id);
      if (textfieldAction == null) {
        break missingId;
      }

      id = R.id.textfield_assistive;
      TextView textfieldAssistive = rootView.findViewById(id);
      if (textfieldAssistive == null) {
        break missingId;
      }

      id = R.id.textfield_clickable;
      // The generic findViewById casts on assignment, so for typed fields a view of the wrong
      // class throws ClassCastException. This plain View lookup fails only when the id is absent.
      View textfieldClickable = rootView.findViewById(id);
      if (textfieldClickable == null) {
        break missingId;
      }

      id = R.id.textfield_code;
      TextView textfieldCode = rootView.findViewById(id);
      if (textfieldCode == null) {
        break missingId;
      }

      id = R.id.textfield_divider;
      View textfieldDivider = rootView.findViewById(id);
      if (textfieldDivider == null) {
        break missingId;
      }

      id = R.id.textfield_error_group;
      Group textfieldErrorGroup = rootView.findViewById(id);
      if (textfieldErrorGroup == null) {
        break missingId;
      }

      id = R.id.textfield_error_icon;
      AppCompatImageView textfieldErrorIcon = rootView.findViewById(id);
      if (textfieldErrorIcon == null) {
        break missingId;
      }

      id = R.id.textfield_error_text;
      TextView textfieldErrorText = rootView.findViewById(id);
      if (textfieldErrorText == null) {
        break missingId;
      }

      id = R.id.textfield_expand;
      AppCompatImageView textfieldExpand = rootView.findViewById(id);
      if (textfieldExpand == null) {
        break missingId;
      }

      id = R.id.textfield_flag;
      AppCompatImageView textfieldFlag = rootView.findViewById(id);
      if (textfieldFlag == null) {
        break missingId;
      }

      id = R.id.textfield_label;
      TextView textfieldLabel = rootView.findViewById(id);
      if (textfieldLabel == null) {
        break missingId;
      }

      id = R.id.textfield_optional;
      TextView textfieldOptional = rootView.findViewById(id);
      if (textfieldOptional == null) {
        break missingId;
      }

      id = R.id.textfield_phone_group;
      // The layout itself must contain this Group; a layout without it ends in the missing-view
      // exception naming textfield_phone_group.
      Group textfieldPhoneGroup = rootView.findViewById(id);
      if (textfieldPhoneGroup == null) {
        break missingId;
      }

      id = R.id.textfield_text;
      SelectionEditText textfieldText = rootView.findViewById(id);
      if (textfieldText == null) {
        break missingId;
      }

      // Once all fourteen children are found, the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new LayoutTextfieldBinding((ConstraintLayout) rootView, textfieldAction,
          textfieldAssistive, textfieldClickable, textfieldCode, textfieldDivider,
          textfieldErrorGroup, textfieldErrorIcon, textfieldErrorText, textfieldExpand,
          textfieldFlag, textfieldLabel, textfieldOptional, textfieldPhoneGroup, textfieldText);
    }
    // getResourceName gives the id's full package:type/entry name, so the message shows which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
