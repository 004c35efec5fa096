/*
 * Wraps the view tree inflated from R.layout.layout_design_screen in one object that exposes each
 * view with an ID as a typed final field, so callers avoid repeated findViewById calls. Control
 * runs from either inflate overload into bind, which looks up every required ID under the given
 * root, checks each result for null and only then hands them all to the constructor in one call.
 * The only state is the fields, assigned once and never changed, so a binding stays tied to the
 * one view tree it was built from. A missing view stops binding with a NullPointerException naming
 * the resource, and a view of the wrong class fails with a ClassCastException.
 */
package fenrivik.feature.designscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

import fenrivik.components.A2BCheckbox;
import fenrivik.components.A2BOption;
import fenrivik.components.A2BRadioButton;
import fenrivik.components.A2BSelection;
import fenrivik.components.A2BSwitch;
import fenrivik.components.A2BTextField;
import fenrivik.feature.designscreen.R;

/**
 * A view binding for layout/layout_design_screen.xml.
 */
public final class LayoutDesignScreenBinding implements ViewBinding {

  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout; getRoot returns it, and every
   * other field is either this view or one found beneath it by findViewById.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the element carrying R.id.button_danger_enabled must be a
   * MaterialButton or a subclass of it; any other class fails the implicit cast in bind before the
   * null check is reached.
   */
  @NonNull
  public final MaterialButton buttonDangerEnabled;

  /**
   * Filled from R.id.button_danger_icon_enabled; like every field here it is final, so it cannot
   * be pointed at a different view later, and it is non-null whenever the binding was built
   * through bind.
   */
  @NonNull
  public final MaterialButton buttonDangerIconEnabled;

  /**
   * Bound to R.id.button_danger_with_icon_enabled; the field holds a reference to the live view,
   * so state set through it, such as enabled or text, shows up in the displayed layout.
   */
  @NonNull
  public final MaterialButton buttonDangerWithIconEnabled;

  /**
   * One of 26 MaterialButton fields; they share a type, so bind cannot tell them apart by class
   * and relies only on each distinct ID to pick the right button.
   */
  @NonNull
  public final MaterialButton buttonGhostDangerEnabled;

  @NonNull
  public final MaterialButton buttonGhostDangerIconEnabled;

  /**
   * Looked up by R.id.button_ghost_danger_on_dark; renaming that ID in the layout without renaming
   * this field and its lookup makes bind throw for the old ID.
   */
  @NonNull
  public final MaterialButton buttonGhostDangerOnDark;

  /**
   * Filled from R.id.button_ghost_danger_on_dark_disabled; nothing in this class changes its
   * enabled state, so it stays as the layout defines it.
   */
  @NonNull
  public final MaterialButton buttonGhostDangerOnDarkDisabled;

  @NonNull
  public final MaterialButton buttonGhostDangerWithIconEnabled;

  /**
   * Bound to R.id.button_ghost_disabled; the binding only finds the view and applies no styling,
   * so its appearance comes entirely from the layout.
   */
  @NonNull
  public final MaterialButton buttonGhostDisabled;

  @NonNull
  public final MaterialButton buttonGhostEnabled;

  @NonNull
  public final MaterialButton buttonGhostIconDisabled;

  @NonNull
  public final MaterialButton buttonGhostIconEnabled;

  @NonNull
  public final MaterialButton buttonGhostWithIconDisabled;

  @NonNull
  public final MaterialButton buttonGhostWithIconEnabled;

  /**
   * Filled from R.id.button_primary_disabled, whose lookup in bind comes before
   * button_primary_enabled because the lookups run in alphabetical order of ID.
   */
  @NonNull
  public final MaterialButton buttonPrimaryDisabled;

  @NonNull
  public final MaterialButton buttonPrimaryEnabled;

  @NonNull
  public final MaterialButton buttonPrimaryIconDisabled;

  @NonNull
  public final MaterialButton buttonPrimaryIconEnabled;

  @NonNull
  public final MaterialButton buttonPrimaryWithIconDisabled;

  @NonNull
  public final MaterialButton buttonPrimaryWithIconEnabled;

  /**
   * Keeps the spelling of its ID, R.id.button_scondary_disabled, since the field name and the
   * lookup must both match the layout's ID exactly.
   */
  @NonNull
  public final MaterialButton buttonScondaryDisabled;

  /**
   * Bound to R.id.button_scondary_with_icon_disabled; this ID sorts ahead of every
   * button_secondary ID, so a missing copy of it is reported before any of those.
   */
  @NonNull
  public final MaterialButton buttonScondaryWithIconDisabled;

  /**
   * Filled from R.id.button_secondary_enabled; as with the other buttons, bind rejects the whole
   * binding if this one ID is absent, even when all other views exist.
   */
  @NonNull
  public final MaterialButton buttonSecondaryEnabled;

  @NonNull
  public final MaterialButton buttonSecondaryIconDisabled;

  @NonNull
  public final MaterialButton buttonSecondaryIconEnabled;

  @NonNull
  public final MaterialButton buttonSecondaryWithIconEnabled;

  /**
   * Typed as MaterialCheckBox, so the element under R.id.checkbox_disabled_checked must be that
   * class or a subclass of it.
   */
  @NonNull
  public final MaterialCheckBox checkboxDisabledChecked;

  @NonNull
  public final MaterialCheckBox checkboxDisabledUnchecked;

  /**
   * Bound to R.id.checkbox_enabled; its type differs from the A2BCheckbox fields that follow, so
   * changing the widget class in the layout requires the matching field type here.
   */
  @NonNull
  public final MaterialCheckBox checkboxEnabled;

  /**
   * Typed as A2BCheckbox; the element under R.id.checkbox_multi_line_long must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final A2BCheckbox checkboxMultiLineLong;

  @NonNull
  public final A2BCheckbox checkboxMultiLineShort;

  @NonNull
  public final A2BCheckbox checkboxSingleLine;

  /**
   * Declared as plain View, so any element carrying R.id.dark_background is accepted; only its
   * absence can stop bind.
   */
  @NonNull
  public final View darkBackground;

  /**
   * Bound to R.id.design_screen_appbar as an AppBarLayout; the binding does not configure it
   * further.
   */
  @NonNull
  public final AppBarLayout designScreenAppbar;

  /**
   * First of seven RecyclerView fields; bind only finds them and sets no adapter or layout
   * manager, so any list contents must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView designScreenRecyclerview;

  /**
   * Filled from R.id.design_screen_recyclerview_with_actions; sharing the RecyclerView type with
   * its neighbours, it is distinguished from them only by ID.
   */
  @NonNull
  public final RecyclerView designScreenRecyclerviewWithActions;

  @NonNull
  public final RecyclerView designScreenRecyclerviewWithCheckbox;

  @NonNull
  public final RecyclerView designScreenRecyclerviewWithCheckboxAndLabel;

  @NonNull
  public final RecyclerView designScreenRecyclerviewWithRadio;

  @NonNull
  public final RecyclerView designScreenRecyclerviewWithRadioAndLabel;

  @NonNull
  public final RecyclerView designScreenRecyclerviewWithSwitch;

  /**
   * A ConstraintLayout found by R.id.design_screen_root, separate from rootView; since
   * findViewById also checks the root itself, both fields hold the same object when the root
   * carries this ID.
   */
  @NonNull
  public final ConstraintLayout designScreenRoot;

  /**
   * First of eight A2BTextField fields; each is matched by its own design_screen_textfield ID and
   * must be of that class or a subclass.
   */
  @NonNull
  public final A2BTextField designScreenTextfieldAssistive;

  @NonNull
  public final A2BTextField designScreenTextfieldDate;

  /**
   * Bound to R.id.design_screen_textfield_date_disabled; its lookup follows
   * design_screen_textfield_date because the lookups run in alphabetical order of ID.
   */
  @NonNull
  public final A2BTextField designScreenTextfieldDateDisabled;

  @NonNull
  public final A2BTextField designScreenTextfieldDisabled;

  @NonNull
  public final A2BTextField designScreenTextfieldError;

  @NonNull
  public final A2BTextField designScreenTextfieldOptional;

  @NonNull
  public final A2BTextField designScreenTextfieldPhone;

  @NonNull
  public final A2BTextField designScreenTextfieldRegular;

  /**
   * First of 25 TextView fields; since the type is TextView, a subclass such as a button placed
   * under this ID would also pass the cast in bind.
   */
  @NonNull
  public final TextView designScreenTitleCheckbox;

  @NonNull
  public final TextView designScreenTitleDanger;

  @NonNull
  public final TextView designScreenTitleDangerWithIcon;

  /**
   * Filled from R.id.design_screen_title_divider; as a TextView field it accepts any TextView
   * subclass in the layout.
   */
  @NonNull
  public final TextView designScreenTitleDivider;

  @NonNull
  public final TextView designScreenTitleGhost;

  @NonNull
  public final TextView designScreenTitleGhostDanger;

  @NonNull
  public final TextView designScreenTitleGhostDangerWithIcon;

  @NonNull
  public final TextView designScreenTitleGhostOnDark;

  @NonNull
  public final TextView designScreenTitleGhostWithIcon;

  @NonNull
  public final TextView designScreenTitleIcons;

  /**
   * Bound to R.id.design_screen_title_list, whose lookup runs before the longer
   * design_screen_title_list_with_ IDs in the same alphabetical sequence.
   */
  @NonNull
  public final TextView designScreenTitleList;

  @NonNull
  public final TextView designScreenTitleListWithActions;

  @NonNull
  public final TextView designScreenTitleListWithCheckbox;

  @NonNull
  public final TextView designScreenTitleListWithCheckboxAndLabel;

  @NonNull
  public final TextView designScreenTitleListWithRadio;

  @NonNull
  public final TextView designScreenTitleListWithRadioAndLabel;

  @NonNull
  public final TextView designScreenTitleListWithSwitch;

  @NonNull
  public final TextView designScreenTitlePrimary;

  @NonNull
  public final TextView designScreenTitlePrimaryWithIcon;

  @NonNull
  public final TextView designScreenTitleRadio;

  @NonNull
  public final TextView designScreenTitleSecondary;

  @NonNull
  public final TextView designScreenTitleSecondaryWithIcon;

  @NonNull
  public final TextView designScreenTitleSelection;

  @NonNull
  public final TextView designScreenTitleSwitch;

  /**
   * Last of the TextView fields, from R.id.design_screen_title_text_fields; the lookups for the
   * option, radio, selection and switch views follow it.
   */
  @NonNull
  public final TextView designScreenTitleTextFields;

  /**
   * Typed as A2BOption; the element under R.id.option_disabled_checked must be that class or a
   * subclass.
   */
  @NonNull
  public final A2BOption optionDisabledChecked;

  @NonNull
  public final A2BOption optionDisabledUnchecked;

  /**
   * MaterialRadioButton bound to R.id.radio_disabled_checked; it shares the radio prefix with the
   * A2BRadioButton fields but not their type.
   */
  @NonNull
  public final MaterialRadioButton radioDisabledChecked;

  @NonNull
  public final MaterialRadioButton radioDisabledUnchecked;

  @NonNull
  public final MaterialRadioButton radioEnabled;

  /**
   * Typed as A2BRadioButton, so R.id.radio_multi_line_long must be that class or a subclass,
   * unlike the MaterialRadioButton fields before it.
   */
  @NonNull
  public final A2BRadioButton radioMultiLineLong;

  @NonNull
  public final A2BRadioButton radioMultiLineShort;

  @NonNull
  public final A2BRadioButton radioSingleLine;

  /**
   * The only A2BSelection field, filled from R.id.selection_optional.
   */
  @NonNull
  public final A2BSelection selectionOptional;

  /**
   * First of three A2BSwitch fields; each needs an element of that class or a subclass under its
   * own switch ID.
   */
  @NonNull
  public final A2BSwitch switchDisabledChecked;

  @NonNull
  public final A2BSwitch switchDisabledUnchecked;

  /**
   * Last field, filled from R.id.switch_enabled, whose lookup is the final one in bind, so it is
   * reported missing only when every other ID is present.
   */
  @NonNull
  public final A2BSwitch switchEnabled;

  public LayoutDesignScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDangerEnabled,
      @NonNull MaterialButton buttonDangerIconEnabled,
      @NonNull MaterialButton buttonDangerWithIconEnabled,
      @NonNull MaterialButton buttonGhostDangerEnabled,
      @NonNull MaterialButton buttonGhostDangerIconEnabled,
      @NonNull MaterialButton buttonGhostDangerOnDark,
      @NonNull MaterialButton buttonGhostDangerOnDarkDisabled,
      @NonNull MaterialButton buttonGhostDangerWithIconEnabled,
      @NonNull MaterialButton buttonGhostDisabled,
      @NonNull MaterialButton buttonGhostEnabled,
      @NonNull MaterialButton buttonGhostIconDisabled,
      @NonNull MaterialButton buttonGhostIconEnabled,
      @NonNull MaterialButton buttonGhostWithIconDisabled,
      @NonNull MaterialButton buttonGhostWithIconEnabled,
      @NonNull MaterialButton buttonPrimaryDisabled,
      @NonNull MaterialButton buttonPrimaryEnabled,
      @NonNull MaterialButton buttonPrimaryIconDisabled,
      @NonNull MaterialButton buttonPrimaryIconEnabled,
      @NonNull MaterialButton buttonPrimaryWithIconDisabled,
      @NonNull MaterialButton buttonPrimaryWithIconEnabled,
      @NonNull MaterialButton buttonScondaryDisabled,
      @NonNull MaterialButton buttonScondaryWithIconDisabled,
      @NonNull MaterialButton buttonSecondaryEnabled,
      @NonNull MaterialButton buttonSecondaryIconDisabled,
      @NonNull MaterialButton buttonSecondaryIconEnabled,
      @NonNull MaterialButton buttonSecondaryWithIconEnabled,
      @NonNull MaterialCheckBox checkboxDisabledChecked,
      @NonNull MaterialCheckBox checkboxDisabledUnchecked,
      @NonNull MaterialCheckBox checkboxEnabled, @NonNull A2BCheckbox checkboxMultiLineLong,
      @NonNull A2BCheckbox checkboxMultiLineShort, @NonNull A2BCheckbox checkboxSingleLine,
      @NonNull View darkBackground, @NonNull AppBarLayout designScreenAppbar,
      @NonNull RecyclerView designScreenRecyclerview,
      @NonNull RecyclerView designScreenRecyclerviewWithActions,
      @NonNull RecyclerView designScreenRecyclerviewWithCheckbox,
      @NonNull RecyclerView designScreenRecyclerviewWithCheckboxAndLabel,
      @NonNull RecyclerView designScreenRecyclerviewWithRadio,
      @NonNull RecyclerView designScreenRecyclerviewWithRadioAndLabel,
      @NonNull RecyclerView designScreenRecyclerviewWithSwitch,
      @NonNull ConstraintLayout designScreenRoot,
      @NonNull A2BTextField designScreenTextfieldAssistive,
      @NonNull A2BTextField designScreenTextfieldDate,
      @NonNull A2BTextField designScreenTextfieldDateDisabled,
      @NonNull A2BTextField designScreenTextfieldDisabled,
      @NonNull A2BTextField designScreenTextfieldError,
      @NonNull A2BTextField designScreenTextfieldOptional,
      @NonNull A2BTextField designScreenTextfieldPhone,
      @NonNull A2BTextField designScreenTextfieldRegular,
      @NonNull TextView designScreenTitleCheckbox, @NonNull TextView designScreenTitleDanger,
      @NonNull TextView designScreenTitleDangerWithIcon, @NonNull TextView designScreenTitleDivider,
      @NonNull TextView designScreenTitleGhost, @NonNull TextView designScreenTitleGhostDanger,
      @NonNull TextView designScreenTitleGhostDangerWithIcon,
      @NonNull TextView designScreenTitleGhostOnDark,
      @NonNull TextView designScreenTitleGhostWithIcon, @NonNull TextView designScreenTitleIcons,
      @NonNull TextView designScreenTitleList, @NonNull TextView designScreenTitleListWithActions,
      @NonNull TextView designScreenTitleListWithCheckbox,
      @NonNull TextView designScreenTitleListWithCheckboxAndLabel,
      @NonNull TextView designScreenTitleListWithRadio,
      @NonNull TextView designScreenTitleListWithRadioAndLabel,
      @NonNull TextView designScreenTitleListWithSwitch,
      @NonNull TextView designScreenTitlePrimary,
      @NonNull TextView designScreenTitlePrimaryWithIcon,
      @NonNull TextView designScreenTitleRadio, @NonNull TextView designScreenTitleSecondary,
      @NonNull TextView designScreenTitleSecondaryWithIcon,
      @NonNull TextView designScreenTitleSelection, @NonNull TextView designScreenTitleSwitch,
      @NonNull TextView designScreenTitleTextFields,
      @NonNull A2BOption optionDisabledChecked, @NonNull A2BOption optionDisabledUnchecked,
      @NonNull MaterialRadioButton radioDisabledChecked,
      @NonNull MaterialRadioButton radioDisabledUnchecked,
      @NonNull MaterialRadioButton radioEnabled, @NonNull A2BRadioButton radioMultiLineLong,
      @NonNull A2BRadioButton radioMultiLineShort, @NonNull A2BRadioButton radioSingleLine,
      @NonNull A2BSelection selectionOptional, @NonNull A2BSwitch switchDisabledChecked,
      @NonNull A2BSwitch switchDisabledUnchecked, @NonNull A2BSwitch switchEnabled) {
    // Assignments copy references only, so the binding and the view tree share the same view
    // objects; nothing is cloned or detached.
    this.rootView = rootView;
    this.buttonDangerEnabled = buttonDangerEnabled;
    this.buttonDangerIconEnabled = buttonDangerIconEnabled;
    this.buttonDangerWithIconEnabled = buttonDangerWithIconEnabled;
    this.buttonGhostDangerEnabled = buttonGhostDangerEnabled;
    this.buttonGhostDangerIconEnabled = buttonGhostDangerIconEnabled;
    this.buttonGhostDangerOnDark = buttonGhostDangerOnDark;
    this.buttonGhostDangerOnDarkDisabled = buttonGhostDangerOnDarkDisabled;
    this.buttonGhostDangerWithIconEnabled = buttonGhostDangerWithIconEnabled;
    this.buttonGhostDisabled = buttonGhostDisabled;
    this.buttonGhostEnabled = buttonGhostEnabled;
    this.buttonGhostIconDisabled = buttonGhostIconDisabled;
    this.buttonGhostIconEnabled = buttonGhostIconEnabled;
    this.buttonGhostWithIconDisabled = buttonGhostWithIconDisabled;
    this.buttonGhostWithIconEnabled = buttonGhostWithIconEnabled;
    this.buttonPrimaryDisabled = buttonPrimaryDisabled;
    this.buttonPrimaryEnabled = buttonPrimaryEnabled;
    this.buttonPrimaryIconDisabled = buttonPrimaryIconDisabled;
    this.buttonPrimaryIconEnabled = buttonPrimaryIconEnabled;
    this.buttonPrimaryWithIconDisabled = buttonPrimaryWithIconDisabled;
    this.buttonPrimaryWithIconEnabled = buttonPrimaryWithIconEnabled;
    this.buttonScondaryDisabled = buttonScondaryDisabled;
    this.buttonScondaryWithIconDisabled = buttonScondaryWithIconDisabled;
    this.buttonSecondaryEnabled = buttonSecondaryEnabled;
    this.buttonSecondaryIconDisabled = buttonSecondaryIconDisabled;
    this.buttonSecondaryIconEnabled = buttonSecondaryIconEnabled;
    this.buttonSecondaryWithIconEnabled = buttonSecondaryWithIconEnabled;
    this.checkboxDisabledChecked = checkboxDisabledChecked;
    this.checkboxDisabledUnchecked = checkboxDisabledUnchecked;
    this.checkboxEnabled = checkboxEnabled;
    this.checkboxMultiLineLong = checkboxMultiLineLong;
    this.checkboxMultiLineShort = checkboxMultiLineShort;
    this.checkboxSingleLine = checkboxSingleLine;
    this.darkBackground = darkBackground;
    this.designScreenAppbar = designScreenAppbar;
    this.designScreenRecyclerview = designScreenRecyclerview;
    this.designScreenRecyclerviewWithActions = designScreenRecyclerviewWithActions;
    this.designScreenRecyclerviewWithCheckbox = designScreenRecyclerviewWithCheckbox;
    this.designScreenRecyclerviewWithCheckboxAndLabel = designScreenRecyclerviewWithCheckboxAndLabel;
    this.designScreenRecyclerviewWithRadio = designScreenRecyclerviewWithRadio;
    this.designScreenRecyclerviewWithRadioAndLabel = designScreenRecyclerviewWithRadioAndLabel;
    this.designScreenRecyclerviewWithSwitch = designScreenRecyclerviewWithSwitch;
    this.designScreenRoot = designScreenRoot;
    this.designScreenTextfieldAssistive = designScreenTextfieldAssistive;
    this.designScreenTextfieldDate = designScreenTextfieldDate;
    this.designScreenTextfieldDateDisabled = designScreenTextfieldDateDisabled;
    this.designScreenTextfieldDisabled = designScreenTextfieldDisabled;
    this.designScreenTextfieldError = designScreenTextfieldError;
    this.designScreenTextfieldOptional = designScreenTextfieldOptional;
    this.designScreenTextfieldPhone = designScreenTextfieldPhone;
    this.designScreenTextfieldRegular = designScreenTextfieldRegular;
    this.designScreenTitleCheckbox = designScreenTitleCheckbox;
    this.designScreenTitleDanger = designScreenTitleDanger;
    this.designScreenTitleDangerWithIcon = designScreenTitleDangerWithIcon;
    this.designScreenTitleDivider = designScreenTitleDivider;
    this.designScreenTitleGhost = designScreenTitleGhost;
    this.designScreenTitleGhostDanger = designScreenTitleGhostDanger;
    this.designScreenTitleGhostDangerWithIcon = designScreenTitleGhostDangerWithIcon;
    this.designScreenTitleGhostOnDark = designScreenTitleGhostOnDark;
    this.designScreenTitleGhostWithIcon = designScreenTitleGhostWithIcon;
    this.designScreenTitleIcons = designScreenTitleIcons;
    this.designScreenTitleList = designScreenTitleList;
    this.designScreenTitleListWithActions = designScreenTitleListWithActions;
    this.designScreenTitleListWithCheckbox = designScreenTitleListWithCheckbox;
    this.designScreenTitleListWithCheckboxAndLabel = designScreenTitleListWithCheckboxAndLabel;
    this.designScreenTitleListWithRadio = designScreenTitleListWithRadio;
    this.designScreenTitleListWithRadioAndLabel = designScreenTitleListWithRadioAndLabel;
    this.designScreenTitleListWithSwitch = designScreenTitleListWithSwitch;
    this.designScreenTitlePrimary = designScreenTitlePrimary;
    this.designScreenTitlePrimaryWithIcon = designScreenTitlePrimaryWithIcon;
    this.designScreenTitleRadio = designScreenTitleRadio;
    this.designScreenTitleSecondary = designScreenTitleSecondary;
    this.designScreenTitleSecondaryWithIcon = designScreenTitleSecondaryWithIcon;
    this.designScreenTitleSelection = designScreenTitleSelection;
    this.designScreenTitleSwitch = designScreenTitleSwitch;
    this.designScreenTitleTextFields = designScreenTitleTextFields;
    this.optionDisabledChecked = optionDisabledChecked;
    this.optionDisabledUnchecked = optionDisabledUnchecked;
    this.radioDisabledChecked = radioDisabledChecked;
    this.radioDisabledUnchecked = radioDisabledUnchecked;
    this.radioEnabled = radioEnabled;
    this.radioMultiLineLong = radioMultiLineLong;
    this.radioMultiLineShort = radioMultiLineShort;
    this.radioSingleLine = radioSingleLine;
    this.selectionOptional = selectionOptional;
    this.switchDisabledChecked = switchDisabledChecked;
    this.switchDisabledUnchecked = switchDisabledUnchecked;
    this.switchEnabled = switchEnabled;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers receive the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind was given, so after inflate it is the view that was inflated,
    // whether or not it was added to a parent.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root receives no LayoutParams from a parent; the
   * caller must place it somewhere itself, for example with setContentView or addView.
   */
  @NonNull
  public static LayoutDesignScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with parent null and attachToParent false, so the
    // addView branch there is never taken.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it; with
   * false the parent only supplies the type of the LayoutParams built for the root.
   */
  @NonNull
  public static LayoutDesignScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes LayoutInflater return the inflated root rather than the
    // parent, which bind needs because it casts that view to ConstraintLayout and searches beneath
    // it.
    View root = inflater.inflate(R.layout.layout_design_screen, parent, false);
    // Attaching here, after inflation, adds the root with the LayoutParams the inflater built from
    // the parent, which gives the same result as inflating with attachToRoot true.
    if (attachToParent) {
      parent.addView(root);
    }
    // All ID lookups happen in bind, so a layout missing a required view fails here even after the
    // root was already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, and searches its subtree with one findViewById
   * per ID, 87 in all, each a walk of the tree; it either returns a full binding or throws, and
   * never returns null.
   */
  @NonNull
  public static LayoutDesignScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed check jump with break straight to the error code after the
    // block, skipping all remaining lookups and the return.
    missingId: {
      // id is updated before each lookup so that, after a break, it still holds the ID that was
      // just not found.
      id = R.id.button_danger_enabled;
      // findViewById is generic, so the cast to MaterialButton happens at this assignment; a view
      // of another class under this ID throws ClassCastException here instead of yielding null.
      MaterialButton buttonDangerEnabled = rootView.findViewById(id);
      // Null means no view in the subtree, rootView included, carries this ID. Example: if
      // button_danger_icon_enabled is absent, the next check breaks with id still set to that ID
      // and the message names it.
      if (buttonDangerEnabled == null) {
        break missingId;
      }

      id = R.id.button_danger_icon_enabled;
      MaterialButton buttonDangerIconEnabled = rootView.findViewById(id);
      if (buttonDangerIconEnabled == null) {
        break missingId;
      }

      id = R.id.button_danger_with_icon_enabled;
      MaterialButton buttonDangerWithIconEnabled = rootView.findViewById(id);
      if (buttonDangerWithIconEnabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_danger_enabled;
      MaterialButton buttonGhostDangerEnabled = rootView.findViewById(id);
      if (buttonGhostDangerEnabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_danger_icon_enabled;
      MaterialButton buttonGhostDangerIconEnabled = rootView.findViewById(id);
      if (buttonGhostDangerIconEnabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_danger_on_dark;
      MaterialButton buttonGhostDangerOnDark = rootView.findViewById(id);
      if (buttonGhostDangerOnDark == null) {
        break missingId;
      }

      id = R.id.button_ghost_danger_on_dark_disabled;
      MaterialButton buttonGhostDangerOnDarkDisabled = rootView.findViewById(id);
      if (buttonGhostDangerOnDarkDisabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_danger_with_icon_enabled;
      MaterialButton buttonGhostDangerWithIconEnabled = rootView.findViewById(id);
      if (buttonGhostDangerWithIconEnabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_disabled;
      MaterialButton buttonGhostDisabled = rootView.findViewById(id);
      if (buttonGhostDisabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_enabled;
      MaterialButton buttonGhostEnabled = rootView.findViewById(id);
      if (buttonGhostEnabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_icon_disabled;
      MaterialButton buttonGhostIconDisabled = rootView.findViewById(id);
      if (buttonGhostIconDisabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_icon_enabled;
      MaterialButton buttonGhostIconEnabled = rootView.findViewById(id);
      if (buttonGhostIconEnabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_with_icon_disabled;
      MaterialButton buttonGhostWithIconDisabled = rootView.findViewById(id);
      if (buttonGhostWithIconDisabled == null) {
        break missingId;
      }

      id = R.id.button_ghost_with_icon_enabled;
      MaterialButton buttonGhostWithIconEnabled = rootView.findViewById(id);
      if (buttonGhostWithIconEnabled == null) {
        break missingId;
      }

      id = R.id.button_primary_disabled;
      MaterialButton buttonPrimaryDisabled = rootView.findViewById(id);
      if (buttonPrimaryDisabled == null) {
        break missingId;
      }

      id = R.id.button_primary_enabled;
      MaterialButton buttonPrimaryEnabled = rootView.findViewById(id);
      if (buttonPrimaryEnabled == null) {
        break missingId;
      }

      id = R.id.button_primary_icon_disabled;
      MaterialButton buttonPrimaryIconDisabled = rootView.findViewById(id);
      if (buttonPrimaryIconDisabled == null) {
        break missingId;
      }

      id = R.id.button_primary_icon_enabled;
      MaterialButton buttonPrimaryIconEnabled = rootView.findViewById(id);
      if (buttonPrimaryIconEnabled == null) {
        break missingId;
      }

      id = R.id.button_primary_with_icon_disabled;
      MaterialButton buttonPrimaryWithIconDisabled = rootView.findViewById(id);
      if (buttonPrimaryWithIconDisabled == null) {
        break missingId;
      }

      id = R.id.button_primary_with_icon_enabled;
      MaterialButton buttonPrimaryWithIconEnabled = rootView.findViewById(id);
      if (buttonPrimaryWithIconEnabled == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of ID, so button_scondary_disabled is checked before
      // button_secondary_enabled; if both are missing, only the scondary one is reported.
      id = R.id.button_scondary_disabled;
      MaterialButton buttonScondaryDisabled = rootView.findViewById(id);
      if (buttonScondaryDisabled == null) {
        break missingId;
      }

      id = R.id.button_scondary_with_icon_disabled;
      MaterialButton buttonScondaryWithIconDisabled = rootView.findViewById(id);
      if (buttonScondaryWithIconDisabled == null) {
        break missingId;
      }

      id = R.id.button_secondary_enabled;
      MaterialButton buttonSecondaryEnabled = rootView.findViewById(id);
      if (buttonSecondaryEnabled == null) {
        break missingId;
      }

      id = R.id.button_secondary_icon_disabled;
      MaterialButton buttonSecondaryIconDisabled = rootView.findViewById(id);
      if (buttonSecondaryIconDisabled == null) {
        break missingId;
      }

      id = R.id.button_secondary_icon_enabled;
      MaterialButton buttonSecondaryIconEnabled = rootView.findViewById(id);
      if (buttonSecondaryIconEnabled == null) {
        break missingId;
      }

      id = R.id.button_secondary_with_icon_enabled;
      MaterialButton buttonSecondaryWithIconEnabled = rootView.findViewById(id);
      if (buttonSecondaryWithIconEnabled == null) {
        break missingId;
      }

      // Checkbox IDs are checked after all button IDs; a layout missing both a button and a
      // checkbox reports the button first, and fixing it can reveal the next missing ID.
      id = R.id.checkbox_disabled_checked;
      MaterialCheckBox checkboxDisabledChecked = rootView.findViewById(id);
      if (checkboxDisabledChecked == null) {
        break missingId;
      }

      id = R.id.checkbox_disabled_unchecked;
      MaterialCheckBox checkboxDisabledUnchecked = rootView.findViewById(id);
      if (checkboxDisabledUnchecked == null) {
        break missingId;
      }

      id = R.id.checkbox_enabled;
      MaterialCheckBox checkboxEnabled = rootView.findViewById(id);
      if (checkboxEnabled == null) {
        break missingId;
      }

      // From here the checkbox IDs expect A2BCheckbox rather than MaterialCheckBox, so each layout
      // element must match the type named on its own lookup line.
      id = R.id.checkbox_multi_line_long;
      A2BCheckbox checkboxMultiLineLong = rootView.findViewById(id);
      if (checkboxMultiLineLong == null) {
        break missingId;
      }

      id = R.id.checkbox_multi_line_short;
      A2BCheckbox checkboxMultiLineShort = rootView.findViewById(id);
      if (checkboxMultiLineShort == null) {
        break missingId;
      }

      id = R.id.checkbox_single_line;
      A2BCheckbox checkboxSingleLine = rootView.findViewById(id);
      if (checkboxSingleLine == null) {
        break missingId;
      }

      // The result is typed as plain View, so this is the one lookup that cannot fail the cast;
      // only a missing element stops binding here.
      id = R.id.dark_background;
      View darkBackground = rootView.findViewById(id);
      if (darkBackground == null) {
        break missingId;
      }

      id = R.id.design_screen_appbar;
      AppBarLayout designScreenAppbar = rootView.findViewById(id);
      if (designScreenAppbar == null) {
        break missingId;
      }

      // First of seven RecyclerView lookups; only the views are located and none is configured, so
      // any adapter setup happens in the calling code.
      id = R.id.design_screen_recyclerview;
      RecyclerView designScreenRecyclerview = rootView.findViewById(id);
      if (designScreenRecyclerview == null) {
        break missingId;
      }

      id = R.id.design_screen_recyclerview_with_actions;
      RecyclerView designScreenRecyclerviewWithActions = rootView.findViewById(id);
      if (designScreenRecyclerviewWithActions == null) {
        break missingId;
      }

      id = R.id.design_screen_recyclerview_with_checkbox;
      RecyclerView designScreenRecyclerviewWithCheckbox = rootView.findViewById(id);
      if (designScreenRecyclerviewWithCheckbox == null) {
        break missingId;
      }

      id = R.id.design_screen_recyclerview_with_checkbox_and_label;
      RecyclerView designScreenRecyclerviewWithCheckboxAndLabel = rootView.findViewById(id);
      if (designScreenRecyclerviewWithCheckboxAndLabel == null) {
        break missingId;
      }

      id = R.id.design_screen_recyclerview_with_radio;
      RecyclerView designScreenRecyclerviewWithRadio = rootView.findViewById(id);
      if (designScreenRecyclerviewWithRadio == null) {
        break missingId;
      }

      id = R.id.design_screen_recyclerview_with_radio_and_label;
      RecyclerView designScreenRecyclerviewWithRadioAndLabel = rootView.findViewById(id);
      if (designScreenRecyclerviewWithRadioAndLabel == null) {
        break missingId;
      }

      id = R.id.design_screen_recyclerview_with_switch;
      RecyclerView designScreenRecyclerviewWithSwitch = rootView.findViewById(id);
      if (designScreenRecyclerviewWithSwitch == null) {
        break missingId;
      }

      // findViewById checks rootView itself before its children, so if the root carries
      // design_screen_root this returns rootView itself and no nested layout is required.
      id = R.id.design_screen_root;
      ConstraintLayout designScreenRoot = rootView.findViewById(id);
      if (designScreenRoot == null) {
        break missingId;
      }

      // Eight A2BTextField lookups follow in alphabetical order of ID; date comes before
      // date_disabled, which comes before disabled.
      id = R.id.design_screen_textfield_assistive;
      A2BTextField designScreenTextfieldAssistive = rootView.findViewById(id);
      if (designScreenTextfieldAssistive == null) {
        break missingId;
      }

      id = R.id.design_screen_textfield_date;
      A2BTextField designScreenTextfieldDate = rootView.findViewById(id);
      if (designScreenTextfieldDate == null) {
        break missingId;
      }

      id = R.id.design_screen_textfield_date_disabled;
      A2BTextField designScreenTextfieldDateDisabled = rootView.findViewById(id);
      if (designScreenTextfieldDateDisabled == null) {
        break missingId;
      }

      id = R.id.design_screen_textfield_disabled;
      A2BTextField designScreenTextfieldDisabled = rootView.findViewById(id);
      if (designScreenTextfieldDisabled == null) {
        break missingId;
      }

      id = R.id.design_screen_textfield_error;
      A2BTextField designScreenTextfieldError = rootView.findViewById(id);
      if (designScreenTextfieldError == null) {
        break missingId;
      }

      id = R.id.design_screen_textfield_optional;
      A2BTextField designScreenTextfieldOptional = rootView.findViewById(id);
      if (designScreenTextfieldOptional == null) {
        break missingId;
      }

      id = R.id.design_screen_textfield_phone;
      A2BTextField designScreenTextfieldPhone = rootView.findViewById(id);
      if (designScreenTextfieldPhone == null) {
        break missingId;
      }

      id = R.id.design_screen_textfield_regular;
      A2BTextField designScreenTextfieldRegular = rootView.findViewById(id);
      if (designScreenTextfieldRegular == null) {
        break missingId;
      }

      // Twenty-five TextView lookups start here; a TextView subclass under any of these IDs also
      // passes, since the cast only checks for TextView.
      id = R.id.design_screen_title_checkbox;
      TextView designScreenTitleCheckbox = rootView.findViewById(id);
      if (designScreenTitleCheckbox == null) {
        break missingId;
      }

      id = R.id.design_screen_title_danger;
      TextView designScreenTitleDanger = rootView.findViewById(id);
      if (designScreenTitleDanger == null) {
        break missingId;
      }

      id = R.id.design_screen_title_danger_with_icon;
      TextView designScreenTitleDangerWithIcon = rootView.findViewById(id);
      if (designScreenTitleDangerWithIcon == null) {
        break missingId;
      }

      id = R.id.design_screen_title_divider;
      TextView designScreenTitleDivider = rootView.findViewById(id);
      if (designScreenTitleDivider == null) {
        break missingId;
      }

      id = R.id.design_screen_title_ghost;
      TextView designScreenTitleGhost = rootView.findViewById(id);
      if (designScreenTitleGhost == null) {
        break missingId;
      }

      id = R.id.design_screen_title_ghost_danger;
      TextView designScreenTitleGhostDanger = rootView.findViewById(id);
      if (designScreenTitleGhostDanger == null) {
        break missingId;
      }

      id = R.id.design_screen_title_ghost_danger_with_icon;
      TextView designScreenTitleGhostDangerWithIcon = rootView.findViewById(id);
      if (designScreenTitleGhostDangerWithIcon == null) {
        break missingId;
      }

      id = R.id.design_screen_title_ghost_on_dark;
      TextView designScreenTitleGhostOnDark = rootView.findViewById(id);
      if (designScreenTitleGhostOnDark == null) {
        break missingId;
      }

      id = R.id.design_screen_title_ghost_with_icon;
      TextView designScreenTitleGhostWithIcon = rootView.findViewById(id);
      if (designScreenTitleGhostWithIcon == null) {
        break missingId;
      }

      id = R.id.design_screen_title_icons;
      TextView designScreenTitleIcons = rootView.findViewById(id);
      if (designScreenTitleIcons == null) {
        break missingId;
      }

      id = R.id.design_screen_title_list;
      TextView designScreenTitleList = rootView.findViewById(id);
      if (designScreenTitleList == null) {
        break missingId;
      }

      id = R.id.design_screen_title_list_with_actions;
      TextView designScreenTitleListWithActions = rootView.findViewById(id);
      if (designScreenTitleListWithActions == null) {
        break missingId;
      }

      id = R.id.design_screen_title_list_with_checkbox;
      TextView designScreenTitleListWithCheckbox = rootView.findViewById(id);
      if (designScreenTitleListWithCheckbox == null) {
        break missingId;
      }

      id = R.id.design_screen_title_list_with_checkbox_and_label;
      TextView designScreenTitleListWithCheckboxAndLabel = rootView.findViewById(id);
      if (designScreenTitleListWithCheckboxAndLabel == null) {
        break missingId;
      }

      id = R.id.design_screen_title_list_with_radio;
      TextView designScreenTitleListWithRadio = rootView.findViewById(id);
      if (designScreenTitleListWithRadio == null) {
        break missingId;
      }

      id = R.id.design_screen_title_list_with_radio_and_label;
      TextView designScreenTitleListWithRadioAndLabel = rootView.findViewById(id);
      if (designScreenTitleListWithRadioAndLabel == null) {
        break missingId;
      }

      id = R.id.design_screen_title_list_with_switch;
      TextView designScreenTitleListWithSwitch = rootView.findViewById(id);
      if (designScreenTitleListWithSwitch == null) {
        break missingId;
      }

      id = R.id.design_screen_title_primary;
      TextView designScreenTitlePrimary = rootView.findViewById(id);
      if (designScreenTitlePrimary == null) {
        break missingId;
      }

      id = R.id.design_screen_title_primary_with_icon;
      TextView designScreenTitlePrimaryWithIcon = rootView.findViewById(id);
      if (designScreenTitlePrimaryWithIcon == null) {
        break missingId;
      }

      id = R.id.design_screen_title_radio;
      TextView designScreenTitleRadio = rootView.findViewById(id);
      if (designScreenTitleRadio == null) {
        break missingId;
      }

      id = R.id.design_screen_title_secondary;
      TextView designScreenTitleSecondary = rootView.findViewById(id);
      if (designScreenTitleSecondary == null) {
        break missingId;
      }

      id = R.id.design_screen_title_secondary_with_icon;
      TextView designScreenTitleSecondaryWithIcon = rootView.findViewById(id);
      if (designScreenTitleSecondaryWithIcon == null) {
        break missingId;
      }

      id = R.id.design_screen_title_selection;
      TextView designScreenTitleSelection = rootView.findViewById(id);
      if (designScreenTitleSelection == null) {
        break missingId;
      }

      id = R.id.design_screen_title_switch;
      TextView designScreenTitleSwitch = rootView.findViewById(id);
      if (designScreenTitleSwitch == null) {
        break missingId;
      }

      id = R.id.design_screen_title_text_fields;
      TextView designScreenTitleTextFields = rootView.findViewById(id);
      if (designScreenTitleTextFields == null) {
        break missingId;
      }

      // Option IDs follow the title IDs in alphabetical order, so a missing option is reported
      // only when all title views are present.
      id = R.id.option_disabled_checked;
      A2BOption optionDisabledChecked = rootView.findViewById(id);
      if (optionDisabledChecked == null) {
        break missingId;
      }

      id = R.id.option_disabled_unchecked;
      A2BOption optionDisabledUnchecked = rootView.findViewById(id);
      if (optionDisabledUnchecked == null) {
        break missingId;
      }

      // The three MaterialRadioButton lookups run before the A2BRadioButton ones because
      // disabled_checked, disabled_unchecked and enabled sort ahead of multi_line and single_line.
      id = R.id.radio_disabled_checked;
      MaterialRadioButton radioDisabledChecked = rootView.findViewById(id);
      if (radioDisabledChecked == null) {
        break missingId;
      }

      id = R.id.radio_disabled_unchecked;
      MaterialRadioButton radioDisabledUnchecked = rootView.findViewById(id);
      if (radioDisabledUnchecked == null) {
        break missingId;
      }

      id = R.id.radio_enabled;
      MaterialRadioButton radioEnabled = rootView.findViewById(id);
      if (radioEnabled == null) {
        break missingId;
      }

      id = R.id.radio_multi_line_long;
      A2BRadioButton radioMultiLineLong = rootView.findViewById(id);
      if (radioMultiLineLong == null) {
        break missingId;
      }

      id = R.id.radio_multi_line_short;
      A2BRadioButton radioMultiLineShort = rootView.findViewById(id);
      if (radioMultiLineShort == null) {
        break missingId;
      }

      id = R.id.radio_single_line;
      A2BRadioButton radioSingleLine = rootView.findViewById(id);
      if (radioSingleLine == null) {
        break missingId;
      }

      // selection_optional sorts between the radio and switch IDs, which fixes its place in the
      // reporting order.
      id = R.id.selection_optional;
      A2BSelection selectionOptional = rootView.findViewById(id);
      if (selectionOptional == null) {
        break missingId;
      }

      id = R.id.switch_disabled_checked;
      A2BSwitch switchDisabledChecked = rootView.findViewById(id);
      if (switchDisabledChecked == null) {
        break missingId;
      }

      id = R.id.switch_disabled_unchecked;
      A2BSwitch switchDisabledUnchecked = rootView.findViewById(id);
      if (switchDisabledUnchecked == null) {
        break missingId;
      }

      // Final lookup; passing this check means all 87 IDs were found with the expected types, and
      // control falls through to the constructor call.
      id = R.id.switch_enabled;
      A2BSwitch switchEnabled = rootView.findViewById(id);
      if (switchEnabled == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every lookup succeeds, so a
      // root of another type with all IDs present fails here with ClassCastException, while a
      // missing ID is reported first as a NullPointerException.
      return new LayoutDesignScreenBinding((ConstraintLayout) rootView, buttonDangerEnabled,
          buttonDangerIconEnabled, buttonDangerWithIconEnabled, buttonGhostDangerEnabled,
          buttonGhostDangerIconEnabled, buttonGhostDangerOnDark, buttonGhostDangerOnDarkDisabled,
          buttonGhostDangerWithIconEnabled, buttonGhostDisabled, buttonGhostEnabled,
          buttonGhostIconDisabled, buttonGhostIconEnabled, buttonGhostWithIconDisabled,
          buttonGhostWithIconEnabled, buttonPrimaryDisabled, buttonPrimaryEnabled,
          buttonPrimaryIconDisabled, buttonPrimaryIconEnabled, buttonPrimaryWithIconDisabled,
          buttonPrimaryWithIconEnabled, buttonScondaryDisabled, buttonScondaryWithIconDisabled,
          buttonSecondaryEnabled, buttonSecondaryIconDisabled, buttonSecondaryIconEnabled,
          buttonSecondaryWithIconEnabled, checkboxDisabledChecked, checkboxDisabledUnchecked,
          checkboxEnabled, checkboxMultiLineLong, checkboxMultiLineShort, checkboxSingleLine,
          darkBackground, designScreenAppbar, designScreenRecyclerview,
          designScreenRecyclerviewWithActions, designScreenRecyclerviewWithCheckbox,
          designScreenRecyclerviewWithCheckboxAndLabel, designScreenRecyclerviewWithRadio,
          designScreenRecyclerviewWithRadioAndLabel, designScreenRecyclerviewWithSwitch,
          designScreenRoot, designScreenTextfieldAssistive, designScreenTextfieldDate,
          designScreenTextfieldDateDisabled, designScreenTextfieldDisabled, designScreenTextfieldError,
          designScreenTextfieldOptional, designScreenTextfieldPhone, designScreenTextfieldRegular,
          designScreenTitleCheckbox, designScreenTitleDanger, designScreenTitleDangerWithIcon,
          designScreenTitleDivider, designScreenTitleGhost, designScreenTitleGhostDanger,
          designScreenTitleGhostDangerWithIcon, designScreenTitleGhostOnDark,
          designScreenTitleGhostWithIcon, designScreenTitleIcons, designScreenTitleList,
          designScreenTitleListWithActions, designScreenTitleListWithCheckbox,
          designScreenTitleListWithCheckboxAndLabel, designScreenTitleListWithRadio,
          designScreenTitleListWithRadioAndLabel, designScreenTitleListWithSwitch,
          designScreenTitlePrimary, designScreenTitlePrimaryWithIcon, designScreenTitleRadio,
          designScreenTitleSecondary, designScreenTitleSecondaryWithIcon, designScreenTitleSelection,
          designScreenTitleSwitch, designScreenTitleTextFields, optionDisabledChecked,
          optionDisabledUnchecked, radioDisabledChecked, radioDisabledUnchecked, radioEnabled,
          radioMultiLineLong, radioMultiLineShort, radioSingleLine, selectionOptional,
          switchDisabledChecked, switchDisabledUnchecked, switchEnabled);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a name of the form
    // package:id/entry, giving a readable message such as one ending in id/switch_enabled.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, so callers never
    // receive a partly filled binding; the message carries only the first missing ID found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
