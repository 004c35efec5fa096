/*
 * Builds an alert dialog holding a vertical list of 18 radio rows, one per age from 0 to 17, with
 * the row matching currentAge checked. Each row's adapter position is used directly as its age
 * value. Picking a row passes that age to onSelected and then closes the dialog with
 * dismissDelayed.
 */
package fenrivik.feature.search.passengers.presentation.agedialog

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenrivik.components.A2BListItemWithRadioButton
import fenrivik.extension.addDividerItemDecoration
import fenrivik.extension.dismissDelayed
import fenrivik.feature.search.passengers.R

fun createAgeDialog(context: Context, currentAge: Int, onSelected: (Int) -> Unit): AlertDialog {
    // lateinit lets the click lambda refer to the dialog before it is assigned below; rows can
    // only be clicked once the dialog is shown, and by then it has been set.
    lateinit var dialog: AlertDialog
    val view = RecyclerView(context).apply {
        addDividerItemDecoration(R.drawable.divider_horizontal)
        layoutManager = LinearLayoutManager(context)
        adapter = createAgeAdapter(currentAge) {
            onSelected(it)
            dialog.dismissDelayed()
        }
    }
    dialog = AlertDialog.Builder(context)
        .setView(view)
        .create()

    return dialog
}

private fun createAgeAdapter(currentAge: Int, onSelected: (Int) -> Unit) =
    object : RecyclerView.Adapter<AgeViewHolder>() {
        // The position is the age, so currentAge 5 checks the sixth row, and a currentAge outside
        // 0..17 leaves every row unchecked.
        override fun onBindViewHolder(holder: AgeViewHolder, position: Int) =
            holder.bind(position, position == currentAge, this::onClick)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeViewHolder =
            AgeViewHolder(createChild(parent))

        fun createChild(group: ViewGroup) =
            A2BListItemWithRadioButton(group.context).apply {
                subtitle = null
                this.group = "age"
            }

        // One entry per age, from 0 to 17
        override fun getItemCount() = 18

        fun onClick(index: Int) {
            onSelected(index)
        }
    }
