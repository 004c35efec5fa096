/*
 * A fragment that shows one section of trips as a loading indicator, a list of orders, or an empty
 * panel with an image, a message and a button. Subclasses choose which orders appear, how they are
 * sorted, and the empty image and text. Callers push HomeTripsUiModel values through render, and
 * models that arrive before onViewCreated are stored and replayed once the views and adapter
 * exist. Clicks on trip rows and on the empty button go out through the two callback properties,
 * which the host sets.
 */
package fenrivik.feature.home.trips.presentation.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenrivik.feature.home.trips.R
import fenrivik.feature.home.trips.presentation.HomeTripsUiModel
import fenrivik.feature.home.trips.presentation.adapter.HomeTripsAdapter
import fenrivik.feature.home.trips.presentation.adapter.HomeTripsItem
import fenrivik.model.OrderModel
import java.util.Comparator

abstract class HomeTripsSectionWidget : Fragment() {

    private lateinit var emptyContainer: View
    private lateinit var emptyImage: ImageView
    private lateinit var emptyMessage: TextView
    private lateinit var loading: View
    private lateinit var list: RecyclerView
    /**
     * Readable from outside but assigned only in initViews, so reading it before onViewCreated
     * throws.
     */
    lateinit var emptyButton: View
        private set
    private lateinit var adapter: HomeTripsAdapter

    var onTripSelected: ((String) -> Unit)? = null
    var onEmptySelected: (() -> Unit)? = null

    private var isViewCreated = false
    private var renderModel: HomeTripsUiModel? = null
    private var ordersModel: HomeTripsUiModel.Orders? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.widget_trips_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // Throws if the fragment is not attached to a context at this point.
        val context = context!!

        // Only Trip items forward clicks, passing their order id, and the subclass comparator is
        // handed over once, here.
        adapter = HomeTripsAdapter(context, getOrderComparator()).apply {
            addOnItemClickListener { item ->
                if (item is HomeTripsItem.Trip) {
                    onTripSelected?.invoke(item.orderId)
                }
            }
        }

        emptyImage.setImageResource(getEmptyImageResId())
        emptyMessage.setText(getEmptyMessageResId())
        emptyButton.setOnClickListener { onEmptySelected?.invoke() }

        list.addItemDecoration(HomeTripsMarginItemDecoration(context))
        list.layoutManager = LinearLayoutManager(context)
        list.itemAnimator = DefaultItemAnimator()
        list.adapter = adapter

        // Set only after the adapter is assigned, because every render path reads the adapter or
        // the views.
        isViewCreated = true
        // Orders are replayed first so the adapter holds them before the latest model runs; for
        // example, Orders then Loaded fills the list and Loaded then picks list or empty panel
        // from the item count.
        ordersModel?.let { render(it) }
        renderModel?.let { render(it) }
    }

    fun render(model: HomeTripsUiModel) {
        // Keep the model until the views exist; onViewCreated renders it then.
        if (!isViewCreated) {
            // The latest model and the latest orders are kept and replayed when the view exists.
            renderModel = model
            if (model is HomeTripsUiModel.Orders) {
                ordersModel = model
            }
            return
        }
        // Error is shown the same way as Loaded.
        when (model) {
            is HomeTripsUiModel.Loading ->  renderLoading()
            is HomeTripsUiModel.Orders ->   renderOrders(model)
            is HomeTripsUiModel.Loaded ->   renderLoaded()
            is HomeTripsUiModel.Error ->    renderLoaded()
        }
    }

    fun renderLoaded() {
        // Chosen from the adapter's current contents, so zero items shows the empty panel and
        // hides the list.
        emptyContainer.visibility = if (adapter.itemCount <= 0) View.VISIBLE else View.GONE
        list.visibility = if (adapter.itemCount <= 0) View.GONE else View.VISIBLE
        loading.visibility = View.GONE
    }

    fun renderLoading() {
        emptyContainer.visibility = View.GONE
        list.visibility = View.GONE
        loading.visibility = View.VISIBLE
    }

    fun renderOrders(orders: HomeTripsUiModel.Orders) {
        val orderList = extractOrders(orders)
        list.visibility = if (orderList.isEmpty()) View.GONE else View.VISIBLE
        // An empty extracted list leaves the loading indicator showing, and the empty panel
        // appears only after a later Loaded or Error.
        loading.visibility = if (orderList.isNotEmpty()) View.GONE else View.VISIBLE
        emptyContainer.visibility = View.GONE
        adapter.update(orderList)
    }

    fun initViews(view: View) {
        emptyContainer = view.findViewById(R.id.trips_section_empty_container)
        emptyImage = view.findViewById(R.id.trips_section_empty_image)
        emptyMessage = view.findViewById(R.id.trips_section_empty_message)
        loading = view.findViewById(R.id.trips_section_loading_container)
        list = view.findViewById(R.id.trips_section_list)
        emptyButton = view.findViewById(R.id.trips_section_empty_button)
    }

    /**
     * Picks this section's orders out of the shared Orders model.
     */
    abstract fun extractOrders(orders: HomeTripsUiModel.Orders): List<OrderModel>

    @DrawableRes
    abstract fun getEmptyImageResId(): Int

    @StringRes
    abstract fun getEmptyMessageResId(): Int

    /**
     * Used only when the adapter is built in onViewCreated.
     */
    abstract fun getOrderComparator(): Comparator<OrderModel>
}
