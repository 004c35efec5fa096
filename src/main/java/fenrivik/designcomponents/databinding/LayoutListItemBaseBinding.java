/*
 * Wraps a list item's title and subtitle views, found by ID under a LinearLayout root. It has no
 * inflate method, so it is built through bind on a view inflated elsewhere. The other list item
 * bindings in this package do exactly that for their nested item view.
 */
package fenrivik.designcomponents.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fenrivik.designcomponents.R;

public final class LayoutListItemBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView listItemSubtitle;

  @NonNull
  public final TextView listItemTitle;

  public LayoutListItemBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemSubtitle, @NonNull TextView listItemTitle) {
    this.rootView = rootView;
    this.listItemSubtitle = listItemSubtitle;
    this.listItemTitle = listItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemBaseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID kept for the error message.
    int id;
    missingId: {
      // Subtitle is checked before title, so when both are missing the error names the subtitle
      // ID.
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

      // Casting to LinearLayout fails with a ClassCastException when the root is another view
      // type.
      return new LayoutListItemBaseBinding((LinearLayout) rootView, listItemSubtitle,
          listItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
