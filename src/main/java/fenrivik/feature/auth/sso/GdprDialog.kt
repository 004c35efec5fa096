/*
 * Shows a terms-agreement dialog from either SSO fragment or any Context, and calls onAgree only
 * when the positive button is pressed. The fragment versions use the fragment's context, which
 * must not be null at call time. The Context version builds the dialog, creates it, drops its
 * title, sets the button colors when it appears, then shows it.
 */
package fenrivik.feature.auth.sso

import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fenrivik.feature.auth.R
import fenrivik.feature.auth.sso.facebook.SsoFacebookFragment
import fenrivik.feature.auth.sso.google.SsoGoogleFragment

fun SsoGoogleFragment.showGdprDialog(onAgree: () -> Unit) = context!!.showGdprDialog(onAgree)

fun SsoFacebookFragment.showGdprDialog(onAgree: () -> Unit) = context!!.showGdprDialog(onAgree)

fun Context.showGdprDialog(onAgree: () -> Unit) {
    val builder = AlertDialog.Builder(this)
        .setView(LayoutInflater.from(this).inflate(R.layout.dialog_accept_tac, null))
        .setNegativeButton(android.R.string.cancel) { dlg, _ ->
            dlg.dismiss()
        }
        .setPositiveButton(R.string.sso_dialog_cta_agree_tc) { dlg, _ ->
            onAgree()
            dlg.dismiss()
        }
    val dialog = builder.create()
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // getButton returns the buttons only after the dialog's views exist, so the colors are applied
    // from the show listener.
    dialog.setOnShowListener {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.a2b_primary))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.a2b_primary))
    }
    dialog.show()
}
