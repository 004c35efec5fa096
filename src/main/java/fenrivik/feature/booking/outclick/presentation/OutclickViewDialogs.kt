/*
 * Builds the two non-cancelable dialogs the outclick screen shows after the Custom Tab: one to
 * cancel the outclick and one to confirm the purchase. Each button logs to the tracker, dismisses
 * the dialog, then runs the caller's action. Because of setCancelable(false), back presses and
 * outside taps do not close them, so a button must be chosen.
 */
package fenrivik.feature.booking.outclick.presentation

import android.content.Context
import androidx.appcompat.app.AlertDialog
import fenrivik.base.R

internal fun outclickDialogCancellation(
    context: Context,
    tracker: OutclickTracker,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
) =
    AlertDialog.Builder(context)
        .setTitle(R.string.outclick_cancel_dialog_title)
        .setMessage(R.string.outclick_cancel_dialog_body)
        .setNegativeButton(
            R.string.general_no_text
        ) { dialog, _ ->
            tracker.cancellationNegative()
            with(dialog) {
                // Dismissed before the action runs, so an action that reopens the tab or finishes
                // the activity does not leave this dialog showing.
                dismiss()
                negativeAction()
            }
        }
        .setPositiveButton(
            R.string.general_yes_text
        ) { dialog, _ ->
            tracker.cancellationPositive()
            with(dialog) {
                dismiss()
                positiveAction()
            }
        }
        .setCancelable(false)
        .create()

internal fun outclickDialogConfirmation(
    context: Context,
    tracker: OutclickTracker,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    onDismissAction: () -> Unit
) =
    AlertDialog.Builder(context)
        .setTitle(R.string.outclick_dialog_title)
        .setMessage(R.string.outclick_dialog_body)
        // Positive button to confirm a successful purchase
        .setPositiveButton(
            R.string.general_yes_text
        ) { dialog, _ ->
            tracker.bookingSuccessful()
            with(dialog) {
                // Dismissing here also fires the dismiss listener below, so the caller's dismiss
                // action runs after Yes as well as No.
                dismiss()
                positiveAction()
            }
        }
        // Negative button to report a failure to purchase
        .setNegativeButton(
            R.string.general_no_text
        ) { dialog, _ ->
            tracker.bookingUnsuccessful()
            with(dialog) {
                dismiss()
                negativeAction()
            }
        }
        // Runs the dismiss action whenever the dialog goes away
        .setOnDismissListener {
            // Called for every dismissal, including both button paths, since each one calls
            // dismiss.
            onDismissAction.invoke()
        }
        .setCancelable(false)
        .create()
