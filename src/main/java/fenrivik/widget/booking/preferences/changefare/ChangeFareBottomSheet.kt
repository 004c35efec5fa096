/*
 * A bottom sheet that lets the user swap a transport segment's fare, with fares grouped by comfort
 * class. show stores the segment and its current fare, and render then fills classAndFareMap,
 * draws the class rows, the fare rows for the selected class and the price on the select button. A
 * class click picks a fare in that class, shows a progress bar and redraws the fare list after 500
 * ms. A fare click only updates selectedFare and the button. The select button reports
 * selectedFare only if its booking token differs from the segment's original fare, then dismisses.
 */
package fenrivik.widget.booking.preferences.changefare

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import fenrivik.components.A2BListItemWithRadioButtonAndLabel
import fenrivik.extension.setVisible
import fenrivik.extension.toFormattedPrice
import fenrivik.model.FareModel
import fenrivik.model.SegmentModel
import fenrivik.widget.booking.preferences.changefare.R
import fenrivik.widget.booking.preferences.changefare.model.ChangeFareModel
import fenrivik.widget.booking.preferences.changefare.model.ChangeFareModelMapper
import fenrivik.widget.bottomsheet.ScrollableBottomSheetDialog

class ChangeFareBottomSheet(
        context: Context,
        val changeFareMapper: ChangeFareModelMapper
) : ScrollableBottomSheetDialog(
        context = context,
        layoutId = R.layout.view_change_fare_content,
        headerLayoutId = R.layout.view_change_fare_header,
        footerLayoutId = R.layout.view_change_fare_footer) {

    private val classLabel: TextView by lazy { findViewById<TextView>(R.id.change_fare_title_class)!! }
    private val classContainer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.change_fare_container_class)!! }
    private val fareContainer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.change_fare_container_fare)!! }
    private val buttonSelect: Button by lazy { findViewById<Button>(R.id.change_fare_button_select)!! }
    private val fareLoadProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.change_fare_progress)!! }
    private val textChooseFor: String by lazy { context.resources.getString(R.string.search_choose_for) }
    /**
     * Runs the delayed fare-list redraw after a class click.
     */
    private val fareLoadHandler = Handler()

    private lateinit var segmentModel: SegmentModel.Transport
    private lateinit var selectedFare: FareModel
    private lateinit var carrierSlug: String
    /**
     * Keys are comfortClass values, and null is a valid key. Fares without a class still get a
     * group, so getClassFares(null) can find them.
     */
    private val classAndFareMap: MutableMap<String?, MutableList<FareModel>> = mutableMapOf()
    /**
     * Holds the name of the fare the user last clicked, or of the last fare rendered as checked.
     * It is used to keep the same fare name when switching class.
     */
    private var lastSelectedFareName: String? = null

    /**
     * Example: "Flex" was last chosen and the user clicks class B. If B has a fare named "Flex" it
     * becomes selected; otherwise the clicked row's fare is used, which is B's cheapest.
     */
    private val onClassClickAction: (fare: FareModel) -> Unit = { fare ->
        val comfortClass = fare.comfortClass ?: throw IllegalArgumentException("each clicked fare should contain comfortClass param")
        val sameFare = getSameFareForClassAndName(lastSelectedFareName, comfortClass)
        selectedFare = sameFare ?: fare
        renderPriceButton(selectedFare)

        fareLoadProgress.setVisible(true)
        fareContainer.setVisible(false, true)

        fareLoadHandler.postDelayed({
            // renderFareList hides the progress bar again and checks the fare whose booking token
            // matches selectedFare.
            val classFares = getClassFares(comfortClass)
            renderFareList(classFares, selectedFare)
        }, 500)
    }

    /**
     * The fare list is not redrawn here; only the selection state and the button text change.
     */
    private val onFareClickAction: (fare: FareModel) -> Unit = { fare ->
        selectedFare = fare
        lastSelectedFareName = fare.name
        renderPriceButton(fare)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutTransition = LayoutTransition()
        layoutTransition.setAnimateParentHierarchy(false)
        // setAnimateParentHierarchy(false) limits the row add and remove animations to
        // fareContainer itself, so its parent views are not animated.
        fareContainer.layoutTransition = layoutTransition
    }

    fun show(model: SegmentModel.Transport, onChangeFareAction: (fare: FareModel) -> Unit) {
        segmentModel = model

        // Nothing is rendered or shown if the segment has no selected fare.
        selectedFare = model.selectedFare ?: throw IllegalArgumentException("segment should contain selectedFare")

        render()
        show()
        // The check compares against model.selectedFare, the fare the sheet opened with.
        // Confirming an unchanged choice only dismisses the sheet.
        buttonSelect.setOnClickListener {
            if (model.selectedFare!!.bookingToken != selectedFare.bookingToken) {
                onChangeFareAction(selectedFare)
            }
            this.dismiss()
        }
    }

    private fun render() {
        // first() throws if the segment has no legs.
        carrierSlug = segmentModel.legs.first().carrierSlug ?: throw IllegalArgumentException("carrierSlug should be presented for proper render")

        getClassAndFareMap(segmentModel)
        renderClassList(selectedFare.comfortClass)
        val classFares = getClassFares(selectedFare.comfortClass)
        renderFareList(classFares, selectedFare)
        renderPriceButton(selectedFare)
    }

    private fun getClassFares(comfortClass: String?): MutableList<FareModel> {
        // Every class found among the segment's fares was inserted by getClassAndFareMap. The
        // lookup fails only for a class with no fares.
        return classAndFareMap[comfortClass] ?: throw IllegalArgumentException("all fares should be added to some comfortClass before")
    }

    private fun renderPriceButton(fare: FareModel) {
        buttonSelect.text = String.format("%s %s", textChooseFor, fare.price.toFormattedPrice())
    }

    private fun getClassAndFareMap(segment: SegmentModel.Transport) {
        classAndFareMap.clear()
        segment.fares.forEach { fare: FareModel ->
            val fareList = classAndFareMap[fare.comfortClass]
                    ?: mutableListOf()
            fareList.add(fare)
            classAndFareMap[fare.comfortClass] = fareList
        }
        // Each group is replaced by a copy sorted by ascending price.amount. For example, prices
        // 30, 10, 20 become 10, 20, 30.
        classAndFareMap.entries.forEach {
            classAndFareMap[it.key] = it.value.sortedBy { it.price.amount }.toMutableList()
        }
    }

    private fun renderClassList(selectedComfortClass: String?) {
        classContainer.removeAllViews()
        // Null and blank classes get no row, and the remaining classes are sorted alphabetically.
        val keyList = classAndFareMap.keys
                .filterNotNull()
                .filterNot { it.isBlank() }
                .sorted()
        classLabel.setVisible(keyList.isNotEmpty())
        // If the selected fare has a null or blank class, no class rows are added at all, although
        // the label may still show.
        if (selectedComfortClass != null && selectedComfortClass.isNotBlank()) {
            keyList.forEach { key ->
                val firstFareForClass = getClassFares(key).sortedBy { it.price.amount }.first()
                val item = createClassItemView(selectedComfortClass, firstFareForClass, key)
                classContainer.addView(item)
            }
        }
    }

    private fun renderFareList(classFares: MutableList<FareModel>, selectedFare: FareModel) {
        fareContainer.removeAllViews()
        fareLoadProgress.setVisible(false)
        fareContainer.setVisible(true)
        classFares.sortedBy { it.price.amount }.forEach {
            val item = createFareItemView(it, it.bookingToken == selectedFare.bookingToken)
            fareContainer.addView(item)
        }
    }

    private fun createClassItemView(selectedComfortClass: String, firstFareForClass: FareModel, key: String): View {
        val mappedList = changeFareMapper.mapAsClassItem(selectedComfortClass, carrierSlug, key)
        return createRowItem(mappedList, firstFareForClass, onClassClickAction, true)
    }

    private fun createFareItemView(it: FareModel, isChecked: Boolean): View {
        val mappedItem = changeFareMapper.mapAsFareItem(it, isChecked, carrierSlug)
        // Rendering the checked fare records its name, so opening the sheet sets
        // lastSelectedFareName before any click.
        if (mappedItem.isChecked) {
            lastSelectedFareName = it.name
        }
        return createRowItem(mappedItem, it, onFareClickAction, false)
    }

    private fun createRowItem(mappedItem: ChangeFareModel, fareModel: FareModel, onClickAction: (fare: FareModel) -> Unit, isClass: Boolean): View {
        val item = A2BListItemWithRadioButtonAndLabel(context)
        item.title = mappedItem.titleText
        item.subtitle = mappedItem.descriptionText
        item.label = mappedItem.priceText ?: ""
        item.isChecked = mappedItem.isChecked
        item.group = if (isClass) "class" else "fare"
        // Only a change to checked triggers the action; unchecking a row does nothing.
        item.listener = { checked ->
            if (checked) {
                onClickAction(fareModel)
            }
        }
        return item
    }

    private fun getSameFareForClassAndName(lastSelectedFareName: String?, comfortClass: String): FareModel? {
        // With no remembered name, the caller falls back to the clicked class fare.
        lastSelectedFareName ?: return null
        return getClassFares(comfortClass).find { it.name == lastSelectedFareName }
    }

}
