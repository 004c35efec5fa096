/*
 * Turns a list of segment payment states into the numbered rows of a vertical stepper. map resets
 * a shared step counter, then mapSegmentsToStepItems emits one combined step for all inclick
 * segments followed by one step per outclick segment. map then appends a done step when at least
 * two steps exist. Every create helper reads the current stepNumber, so each must run right after
 * the counter is incremented for its step. At most one step becomes Current and carries content
 * views, and the payment selection view is moved into the inclick step's content.
 */
package fenrivik.feature.booking.guidance.presentation

import android.view.View
import android.view.ViewGroup
import fenrivik.model.SegmentModel
import fenrivik.widget.stepper.vertical.StepItem

class StepItemMapper(
    private val stepContentViewFactory: StepContentViewFactory,
    private val payTicketStringTemplate: String,
    private val doneStepName: String,
    private val paymentSuccessfulTitle: String,
    private val paymentFailedTitle: String
) {
    /**
     * Kept on the instance between calls and read by every create helper; map resets it at the
     * start of each call.
     */
    private var stepNumber = 0

    fun map(
        segmentInfo: List<BookingGuidanceUiModel.SegmentsUpdate.SegmentInfo>,
        paymentSelectionView: View
    ): List<StepItem> {
        // Without this reset, numbering would continue from the previous map call instead of
        // starting at 1.
        stepNumber = 0
        val stepItems = mapSegmentsToStepItems(segmentInfo, paymentSelectionView).toMutableList()

        // A lone step gets no done step. For example, one inclick group plus one outclick gives
        // steps 1 and 2, and the done step becomes 3.
        if (stepItems.size > 1) {
            // add the final "done" step (when all other steps done)
            stepNumber++
            val stepItem = if (segmentInfo.all { it.paid || it.failed }) {
                createPaid(doneStepName)
            } else {
                createUnpaid(doneStepName)
            }
            stepItems.add(stepItem)
        }

        return stepItems
    }

    private fun mapSegmentsToStepItems(
        segments: List<BookingGuidanceUiModel.SegmentsUpdate.SegmentInfo>,
        paymentSelectionView: View
    ): List<StepItem> {
        val stepItems = mutableListOf<StepItem>()
        // Guarantees at most one Current step. It is set by an unfinished inclick step or by the
        // first outclick that is neither paid nor failed.
        var uncompletedStepWasFound = false

        // requireNotNull throws IllegalArgumentException if either flag is null on any segment. A
        // segment with both flags true lands in both lists, and one with neither lands in none.
        val inclicks = segments.filter { requireNotNull(it.segment.isInclick) { "expected value" } }
        val outclicks = segments.filter { requireNotNull(it.segment.isOutclick) { "expected value" } }

        // All inclick segments share a single step number and a single row.
        if (inclicks.isNotEmpty()) {
            stepNumber++

            val stepItem = when {
                // Checks run in order: all paid wins, then any failure throws, otherwise the group
                // becomes the Current step.
                inclicks.all { it.paid } -> {
                    createPaid(paymentSuccessfulTitle)
                }
                inclicks.any { it.failed } -> {
                    throw IllegalStateException("Inclicks can't be failed")
                }
                else -> {
                    uncompletedStepWasFound = true
                    createCurrentInclick(inclicks, paymentSelectionView)
                }
            }

            stepItems.add(stepItem)
        }

        if (outclicks.isNotEmpty()) {
            // The counter increments per outclick, so after an inclick step the outclicks are
            // numbered 2, 3, and so on.
            val waypointsSteps: List<StepItem> = outclicks.map { segmentInfo ->
                stepNumber++
                val stepStringTicket = getCarrierNames(segmentInfo.segment)
                val payTicketTitle = getPayTicketTitle(stepStringTicket)
                when {
                    segmentInfo.paid -> {
                        createPaid(paymentSuccessfulTitle)
                    }
                    segmentInfo.failed -> {
                        createError(paymentFailedTitle)
                    }
                    // Only reached when no earlier step is unfinished, so later unfinished
                    // outclicks fall through to Unpaid.
                    !uncompletedStepWasFound -> {
                        uncompletedStepWasFound = true
                        createCurrentOutclick(segmentInfo, payTicketTitle)
                    }
                    else -> {
                        createUnpaid(payTicketTitle)
                    }
                }
            }
            stepItems.addAll(waypointsSteps)
        }

        return stepItems
    }

    private fun createPaid(title: String): StepItem {
        return StepItem.Paid(stepNumber.toString(), title)
    }

    private fun createError(title: String): StepItem {
        return StepItem.Error(stepNumber.toString(), title)
    }

    private fun createUnpaid(title: String): StepItem {
        return StepItem.Unpaid(stepNumber.toString(), title)
    }

    private fun createCurrentInclick(
        inclicks: List<BookingGuidanceUiModel.SegmentsUpdate.SegmentInfo>,
        paymentSelectionView: View
    ): StepItem {
        // The title uses only the first inclick segment's carriers, while the content view
        // receives every inclick segment.
        val stepStringTicket = getCarrierNames(inclicks.first().segment)
        val title = getPayTicketTitle(stepStringTicket)
        val stepContent = stepContentViewFactory.getInclickStepContentView(inclicks.map { it.segment })
        // A View may have only one parent, and addView throws IllegalStateException if the view is
        // still attached to content built by an earlier map call.
        paymentSelectionView.detachFromParent()
        stepContent.addView(paymentSelectionView)
        return StepItem.Current(stepNumber.toString(), title, stepContent)
    }

    private fun createCurrentOutclick(
        outclick: BookingGuidanceUiModel.SegmentsUpdate.SegmentInfo,
        title: String
    ): StepItem {
        val stepContent = stepContentViewFactory.getOutclickStepContentView(outclick.segment)
        return StepItem.Current(stepNumber.toString(), title, stepContent)
    }

    /**
     * Returns null and does nothing when the parent is absent or not a ViewGroup.
     */
    private fun View.detachFromParent(): Unit? = (parent as? ViewGroup)?.removeView(this)

    private fun getPayTicketTitle(stepStringTicket: String): String {
        // For example, the template "Pay VAR_TICKET" with carriers "A, B" yields "Pay A, B".
        return payTicketStringTemplate.replace("VAR_TICKET", stepStringTicket)
    }

    private fun getCarrierNames(transport: SegmentModel.Transport): String {
        // toSet drops repeated carrier names while keeping first-seen order, and joinToString
        // separates them with ", ". For example, legs A, B, A give "A, B".
        return transport.supportedLegs.map { it.carrierName }.toSet().joinToString()
    }
}
