/*
 * Shows a searchable list of countries and forwards user actions to a presenter as
 * CountryListUiEvent values. The presenter answers through render and route. In onCreate the
 * screen inflates its layout, calls injectDependencies(), attaches itself to the presenter, wires
 * its listeners and then sends Load. A Ready model swaps in a fresh list adapter.
 * FinishSuccessfully stores the chosen country code as the activity result and finishes. onDestroy
 * detaches the presenter before the activity is torn down.
 */
package fenrivik.feature.countrylist.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.components.BindingViewHolder
import fenrivik.designcomponents.databinding.LayoutListItemBinding
import fenrivik.extension.addDebounceTextWatcher
import fenrivik.extension.addDividerItemDecoration
import fenrivik.extension.closeKeyboard
import fenrivik.extension.setVisible
import fenrivik.feature.countrylist.R
import fenrivik.feature.countrylist.di.injectDependencies

class CountryListView : AppCompatActivity(), View<CountryListUiModel> {
    /**
     * These lazy lookups resolve on first access, so they must only be read after setContentView
     * has run in onCreate.
     */
    val toolbarBackButton: android.view.View by lazy { findViewById(R.id.country_list_close) }
    val inputSearch: EditText by lazy { findViewById(R.id.country_list_input_search_content) }
    val buttonClear: android.view.View by lazy { findViewById(R.id.country_list_button_clear) }
    val recyclerViewResults: RecyclerView by lazy { findViewById(R.id.country_list_recycler_view_results) }

    /**
     * This is lateinit, so any access before it is assigned throws. It is first read right after
     * injectDependencies() in onCreate.
     */
    internal lateinit var presenter: Presenter<CountryListUiEvent, CountryListUiModel>

    /**
     * Builds a new adapter over a fixed items list. The click handler indexes that same list, so a
     * clicked position always maps to the country shown at that row.
     */
    fun createListAdapter(items: List<CountryListItem>): RecyclerView.Adapter<BindingViewHolder<LayoutListItemBinding>> {
        // Selecting a country reports it to the presenter and hides the keyboard
        val onItemClick: (position: Int) -> Unit = {
            presenter.onUiEvent(CountryListUiEvent.Select(items[it].countryCode))
            inputSearch.closeKeyboard()
        }


        return object : RecyclerView.Adapter<BindingViewHolder<LayoutListItemBinding>>() {
            /**
             * Assigned in onAttachedToRecyclerView, which runs when the adapter is attached and
             * therefore before onCreateViewHolder needs it.
             */
            private lateinit var inflater: LayoutInflater

            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                inflater = LayoutInflater.from(recyclerView.context)
            }

            override fun onBindViewHolder(holder: BindingViewHolder<LayoutListItemBinding>, position: Int) {
                holder.binding.run {
                    listItemBasic.listItemTitle.text = items[position].countryName
                    // Rows show only the country name, so the shared list-item layout's subtitle
                    // is hidden.
                    listItemBasic.listItemSubtitle.visibility = android.view.View.GONE
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<LayoutListItemBinding> {
                return BindingViewHolder(LayoutListItemBinding.inflate(inflater, parent, false)).apply {
                    itemView.setOnClickListener {
                        // adapterPosition can be NO_POSITION while a row is being removed or
                        // rebound. The check keeps items[-1] from being read.
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) onItemClick(position)
                    }
                }
            }

            override fun getItemCount(): Int {
                return items.size
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.view_country_list)
        // Must come before presenter.onAttach, since that is the first use of the lateinit
        // presenter.
        injectDependencies()

        presenter.onAttach(view = this)

        toolbarBackButton.setOnClickListener {
            inputSearch.closeKeyboard()
            presenter.onUiEvent(CountryListUiEvent.Back)
        }

        buttonClear.setOnClickListener {
            inputSearch.setText("")
        }

        inputSearch.addDebounceTextWatcher {
            // The clear button appears only while there is text. For example, "ab" shows it and ""
            // hides it.
            buttonClear.setVisible(it.isNotEmpty())
            presenter.onUiEvent(CountryListUiEvent.Search(it))
        }

        recyclerViewResults.addDividerItemDecoration(R.drawable.divider_horizontal_with_inset)

        // Load is sent last, so the listeners are already wired when the first model is rendered.
        presenter.onUiEvent(CountryListUiEvent.Load)
    }

    override fun onDestroy() {
        presenter.onDetach()

        super.onDestroy()
    }

    override fun render(model: CountryListUiModel) {
        when (model) {
            is CountryListUiModel.Ready -> {
                // Each Ready model replaces the whole adapter rather than updating the existing
                // one, so the list is rebuilt from scratch.
                recyclerViewResults.adapter = createListAdapter(model.items)
            }
            is CountryListUiModel.FinishSuccessfully -> {
                // The result must be set before finish() so the caller receives the selected
                // country code.
                setResult(RESULT_OK, Route.CountryList.createResultIntent(model.countryCode))
                route(Route.NavigationBackWithSuccess)
            }
        }
    }

    override fun route(route: Route) {
        when (route) {
            // Both back routes close the screen. Any other route is ignored.
            Route.NavigationBack,
            Route.NavigationBackWithSuccess -> {
                finish()
            }
            else -> {}
        }
    }
}
