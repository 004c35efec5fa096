/*
 * Shows a screen of design components: buttons, a selection control, seven list styles and several
 * text fields, mostly filled with random text. Top-level helpers build random words and sentences
 * whose total letter count is fixed. The activity inflates its binding in onCreate and passes it
 * to setup functions for buttons, selection, lists and text fields, in that order. Interactions
 * mostly just show a toast or a dialog.
 */
package fenrivik.feature.designscreen.presentation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import fenrivik.components.A2BSelection
import fenrivik.components.addItemsDivider
import fenrivik.components.createListAdapter
import fenrivik.components.createListWithActionsAdapter
import fenrivik.components.createListWithCheckboxAdapter
import fenrivik.components.createListWithCheckboxAndLabelAdapter
import fenrivik.components.createListWithRadiobuttonAdapter
import fenrivik.components.createListWithRadiobuttonAndLabelAdapter
import fenrivik.components.createListWithSwitchAdapter
import fenrivik.components.models.PhoneNumber
import fenrivik.designcomponents.databinding.LayoutListItemBinding
import fenrivik.designcomponents.databinding.LayoutListItemWithActionBinding
import fenrivik.feature.designscreen.R
import fenrivik.feature.designscreen.databinding.LayoutDesignScreenBinding
import fenrivik.widget.rateus.RateUsDialog
import kotlin.random.Random
import org.threeten.bp.LocalDate

/**
 * Seeded with the current time, so each launch produces a different sequence from randomInt.
 */
private val random = Random(System.currentTimeMillis())

private val letters = ('a'..'z').toList()
private val lettersCaps = ('A'..'Z').toList()

/**
 * Returns a value in 0 until bound; Kotlin's Random.nextInt throws IllegalArgumentException when
 * bound is zero or negative.
 */
fun randomInt(bound: Int): Int = random.nextInt(bound)

/**
 * Letters are picked with the collection random(), which uses Kotlin's default Random rather than
 * the seeded instance above. For example, randomWord(3, capitalized = true) gives something like
 * "Qxe": only the first letter is upper case unless allCaps is set.
 */
fun randomWord(length: Int, capitalized: Boolean = false, allCaps: Boolean = false): String {
    // Zero or negative lengths yield an empty string rather than a failure in List(length - 1).
    if (length <= 0) return ""

    val first = (if (allCaps || capitalized) lettersCaps else letters).random()
    val body = List(length - 1) { (if (allCaps) lettersCaps else letters).random() }.joinToString("")

    return first.toString() + body
}

/**
 * Here count is a total letter budget, not a word count, and spaces are not counted against it.
 */
fun randomSentence(count: Int, capitalized: Boolean = false, allCaps: Boolean = false): String {
    if (count <= 0) return ""
    var left = count
    var index = 0

    return buildList {
        while (left > 0) {
            // Word length is 1 to min(8, left), so it never exceeds the remaining budget and left
            // ends at exactly 0. For count 10, a first draw of 7 gives an 8-letter word and leaves
            // 2; a draw of 1 then gives a 2-letter word, for a result like "abcdefgh ij".
            val wordLength = 1 + randomInt(minOf(8, left))
            // Only the first word gets capitalized; allCaps applies to every word.
            val word = randomWord(wordLength, capitalized && index == 0, allCaps)

            add(word)

            index++
            left -= wordLength
        }
    }.joinToString(" ")
}

class DesignScreenView : AppCompatActivity() {

    /**
     * Assigned in onCreate before any setup call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDesignScreenBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before the setup functions run, because
        // they all read its views.
        binding = LayoutDesignScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupButtons(binding)
        setupSelection(binding)
        setupLists(binding)
        setupTextFields(binding)
    }

    fun setupButtons(binding: LayoutDesignScreenBinding) {
        binding.buttonPrimaryEnabled.setOnClickListener { toast("primary button") }
        binding.buttonSecondaryEnabled.setOnClickListener { toast("secondary button") }
        // Opens the rate-us dialog with an empty callback.
        binding.buttonGhostEnabled.setOnClickListener { RateUsDialog(this) {}.show() }
    }

    fun setupSelection(binding: LayoutDesignScreenBinding) {
        binding.selectionOptional.setItems(listOf(
            A2BSelection.Item("Earth", false),
            A2BSelection.Item("Moon", false),
            A2BSelection.Item("Mars", true),
            A2BSelection.Item("Mercury", false),
            A2BSelection.Item("Venice", false)
        ))
        // A toast appears only when an item becomes selected, not when it is deselected.
        binding.selectionOptional.setListener { (item, selected) -> if (selected) toast(item) }
    }

    fun setupLists(binding: LayoutDesignScreenBinding) {
        // Three rows. Row 0 gets a 10-letter title, and its subtitle comes from randomSentence(0),
        // which is empty, so it is hidden. Row 2 gets 30 title letters and 40 subtitle letters.
        fun setupListsBasic() {
            binding.designScreenRecyclerview.adapter = createListAdapter(3, onClick = {}) { view: LayoutListItemBinding, position ->
                view.listItemBasic.apply {
                    listItemTitle.text = randomSentence(10 * (position + 1), allCaps = true)
                    listItemSubtitle.text = randomSentence(20 * position, allCaps = true)
                    listItemSubtitle.visibility = if (position > 0) View.VISIBLE else View.GONE
                }
            }
        }
        // The adapter size comes from the texts array, so texts[position] stays in range; check
        // events are ignored.
        fun setupListCheckbox() {
            val texts = arrayOf("Sms", "Email", "In app")
            binding.designScreenRecyclerviewWithCheckbox.addItemsDivider(R.dimen.list_item_compound_divider_padding)
            binding.designScreenRecyclerviewWithCheckbox.adapter = createListWithCheckboxAdapter(
                size = texts.size,
                onChecked = { position, checked -> },
                bind = { widget, position ->
                    widget.title = texts[position]
                    widget.subtitle = null
                }
            )
        }

        // Two rows titled by class, with random words of 4 or 6 letters and a 12-letter subtitle;
        // selection is ignored.
        fun setupListRadio() {
            binding.designScreenRecyclerviewWithRadio.addItemsDivider()
            binding.designScreenRecyclerviewWithRadio.adapter = createListWithRadiobuttonAdapter(
                size = 2,
                onSelected = {},
                bind = { widget, position ->
                    widget.title =
                        if (position == 0) "1st Class (${randomWord(4)})"
                        else "2nd Class (${randomWord(6)})"
                    widget.subtitle = randomSentence(12)
                }
            )
        }

        // Three rows; row 0 is never assigned a subtitle, and later rows get 24 letters. Row 0 is
        // labelled "1.5 $" and the rest "2.0 $".
        fun setupListCheckboxLabel() {
            binding.designScreenRecyclerviewWithCheckboxAndLabel.addItemsDivider(R.dimen.list_item_compound_divider_padding)
            binding.designScreenRecyclerviewWithCheckboxAndLabel.adapter = createListWithCheckboxAndLabelAdapter(
                size = 3,
                onChecked = { position, checked -> },
                bind = { widget, position ->
                    widget.title = randomSentence(12)
                    if (position > 0) widget.subtitle = randomSentence(24)
                    widget.label = if (position == 0) "1.5 $" else "2.0 $"
                }
            )
        }

        // Row 0 is never assigned a subtitle; the label is a random amount from 0 to 49 followed
        // by " $".
        fun setupListRadioLabel() {
            binding.designScreenRecyclerviewWithRadioAndLabel.addItemsDivider()
            binding.designScreenRecyclerviewWithRadioAndLabel.adapter = createListWithRadiobuttonAndLabelAdapter(
                size = 2,
                onSelected = {},
                bind = { widget, position ->
                    widget.title =
                        if (position == 0) "1st Class (${randomWord(8)})"
                        else "2nd Class (${randomWord(6)})"
                    if (position > 0) widget.subtitle = randomSentence(24)
                    widget.label = "${randomInt(50)} $"
                }
            )
        }

        // The hardcoded size of 3 must stay equal to the number of texts, or bind indexes past the
        // array.
        fun setupListSwitch() {
            val texts = arrayOf("Offline mode", "Dark theme", "Encryption")
            binding.designScreenRecyclerviewWithSwitch.addItemsDivider()
            binding.designScreenRecyclerviewWithSwitch.adapter = createListWithSwitchAdapter(
                size = 3,
                onChecked = { position, checked -> },
                bind = view@{ widget, position ->
                    widget.title = texts[position]
                    // Explicitly clearing the subtitle leaves rows with a title only.
                    widget.subtitle = null
                }
            )
        }

        // Four rows, each with an "Edit" action; a click toasts the row position.
        fun setupListActions() {
            binding.designScreenRecyclerviewWithActions.adapter = createListWithActionsAdapter(
                size = 4,
                onClicked = { position ->
                    toast("$position")
                },
                bind = { view: LayoutListItemWithActionBinding, position ->
                    view.listItemAction.text = "Edit"
                    view.listItemBasic.apply {
                        // Row 0 gets a 5-letter title and an empty, hidden subtitle; row 3 gets 20
                        // title letters and 15 subtitle letters.
                        listItemTitle.text = randomSentence(5 * (position + 1))
                        listItemSubtitle.text = randomSentence(5 * position)
                        listItemSubtitle.visibility = if (position > 0) View.VISIBLE else View.GONE
                    }
                }
            )
        }

        // Each helper configures its own recycler view, so the call order only decides which
        // adapter is attached first.
        setupListsBasic()
        setupListCheckbox()
        setupListRadio()
        setupListCheckboxLabel()
        setupListRadioLabel()
        setupListSwitch()
        setupListActions()
    }

    fun setupTextFields(binding: LayoutDesignScreenBinding) {
        // Any non-empty text other than "Berlin" shows "Wrong city"; "Berlin", empty or null text
        // yields null, which clears the error. For example, "Paris" shows the error and "Berlin"
        // clears it.
        binding.designScreenTextfieldError.addTextChangedListener {
            binding.designScreenTextfieldError.error =
                it?.toString()?.takeIf { it.isNotEmpty() && it != "Berlin" }?.let { "Wrong city" }
        }
        // Fills the disabled date field with today's date.
        binding.designScreenTextfieldDateDisabled.asDate().setValue(LocalDate.now())
        // Prefills the phone field with a country code and a number.
        binding.designScreenTextfieldPhone.asPhone().setValue(PhoneNumber("+49", "1234567890"))
        // Expanding the phone field only shows an alert with a fixed message.
        binding.designScreenTextfieldPhone.addExpandListener {
            AlertDialog.Builder(this).setMessage("No implemented yet").show()
        }
    }


    /**
     * Shows the text briefly; used by the button, selection and action-list handlers.
     */
    fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
