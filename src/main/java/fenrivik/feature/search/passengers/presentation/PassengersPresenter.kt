/*
 * Manages a passenger list that is edited in memory before it is stored. Passengers are loaded
 * from the passenger repository on first use, changed by UI events, and redrawn through
 * renderUpdate after each change. Rendering runs on a main-thread scope created in onAttach and
 * cancelled in onDetach, so events must arrive between those two calls. Confirm checks youth ages
 * and discount cards; only when both pass does it write the list to the repository and the session
 * search state and route back with success, otherwise it re-renders with the validator.
 */
package fenrivik.feature.search.passengers.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.model.DiscountModel
import fenrivik.model.PassengerModel
import fenrivik.repository.discount.DiscountRepository
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.state.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PassengersPresenter(
    private val discountRepository: DiscountRepository,
    private val passengerRepository: PassengerRepository,
    private val sessionState: SessionState
) : PresenterBase<PassengersUiEvent, PassengersUiModel>() {

    /**
     * Calls that launch on this scope before the first onAttach throw because the lateinit is
     * unset; after onDetach, new launches on the cancelled scope do not run.
     */
    private lateinit var scopeMain: CoroutineScope
    /**
     * Working copy keyed by passenger id, read from the repository once on first access; edits
     * stay here until savePassengers, and Back routes away without writing them.
     */
    private val passengersTemp: MutableMap<String, PassengerModel> by lazy {
        passengerRepository.retrieve().associateBy { it.id }.toMutableMap()
    }

    override fun onAttach(view: View<PassengersUiModel>) {
        super.onAttach(view)
        scopeMain = CoroutineScope(Dispatchers.Main)
        renderUpdate()
    }

    override fun onDetach() {
        scopeMain.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: PassengersUiEvent) {
        when (event) {
            is PassengersUiEvent.Back -> navigateBack()
            is PassengersUiEvent.Confirm -> onConfirm()
            is PassengersUiEvent.AddAdult -> onAddAdult()
            is PassengersUiEvent.AddYouth -> onAddYouth()
            is PassengersUiEvent.DeleteAdult -> onRemoveAdult()
            is PassengersUiEvent.DeleteYouth -> onRemoveYouth()
            is PassengersUiEvent.SelectDiscounts -> onSelectDiscounts(event.passengerId)
            is PassengersUiEvent.UpdateDiscounts -> onUpdateDiscount(event.passengerId, event.discountIds)
            is PassengersUiEvent.UpdateAge -> onUpdateAge(event.passengerId, event.age)
        }
    }

    fun onAddAdult() {
        // 18 is the lowest age the adults filter accepts.
        addPassenger(18)
    }

    fun onAddYouth() {
        // Youth age is not set yet
        addPassenger(-1)
    }

    fun onRemoveAdult() {
        // Takes the most recently created adult; this needs at least one adult, since last()
        // throws on an empty list.
        deletePassenger(passengersTemp.values.sortedByCreated().adults().last().id)
    }

    fun onRemoveYouth() {
        // Youth include passengers still at the placeholder age -1, so these can be removed too.
        deletePassenger(passengersTemp.values.sortedByCreated().youth().last().id)
    }

    fun addPassenger(age: Int) {
        val newPassenger = PassengerModel.createDefaultPassenger(age = age)
        passengersTemp[newPassenger.id] = newPassenger
        renderUpdate()
    }

    fun deletePassenger(id: String) {
        passengersTemp.remove(id)
        renderUpdate()
    }

    fun onUpdateAge(id: String, age: Int) {
        val updatedPassenger = findPassengerById(id).copy(age = age)
        passengersTemp[id] = updatedPassenger
        renderUpdate(true)
    }

    fun onSelectDiscounts(passengerId: String) {
        val passenger = findPassengerById(passengerId)
        val alreadyChosenDiscountsIds = passenger.discountIds
        // One occurrence per chosen id is removed from all passengers' ids, this passenger's
        // included. Example: this passenger has {a} and another has {a, b}; [a, a, b] loses one a,
        // giving {a, b}, so an id shared with another passenger stays in the second set.
        val remainingDiscountsIds = getAllDiscountsId().toMutableList().apply {
            alreadyChosenDiscountsIds.forEach { remove(it) }
        }.toSet()

        view?.route(Route.SearchDiscount(
            passengerId = passengerId,
            discountIdsSelectedByCurrentPassenger = alreadyChosenDiscountsIds,
            discountIdsSelectedByOtherPassengers = remainingDiscountsIds
        ))
    }

    fun onUpdateDiscount(passengerId: String, discountIds: Set<String>) {
        val updatedPassenger = findPassengerById(passengerId).copy(discountIds = discountIds)
        passengersTemp[passengerId] = updatedPassenger
        renderUpdate(false)
    }

    fun onConfirm() {
        scopeMain.launch {
            // && stops early, so discount cards are looked up only when every youth age is set.
            val isValid = validateYouthAges() && validateDiscountCards()
            if (isValid) {
                savePassengers()
                navigateBack(withSuccess = true)
            } else {
                renderUpdate(true)
            }
        }
    }

    fun renderUpdate(highlightInvalid: Boolean = false) {
        scopeMain.launch {
            val allPassengers = passengersTemp.values.sortedByCreated()
            val allDiscounts = discountRepository.retrieveAll().associateBy { it.id }

            val validator = if (highlightInvalid) ::isAgeValid else null
            val ready = PassengersUiModel.Ready(
                adults = createAdults(allPassengers.adults(), allDiscounts),
                youth = createYouth(allPassengers.youth(), validator)
            )

            // Ready goes first and each warning follows as its own render, so one update can emit
            // several warnings.
            view?.render(ready)
            // Exact equality: the warning shows at five passengers, not above five.
            if (allPassengers.size == 5) {
                view?.render(PassengersUiModel.Warning.MaxAmount)
            }
            if (allPassengers.youth().isNotEmpty()) {
                view?.render(PassengersUiModel.Warning.YouthSelected)
            }
            // Looks up every chosen discount id again through the repository.
            if (getDbDiscounts().isNotEmpty()) {
                view?.render(PassengersUiModel.Warning.UseSameDiscountTypes)
            }
            if (ready.youth.all { it.isValid }.not()) {
                view?.render(PassengersUiModel.Warning.DisableAction)
            }
        }
    }

    fun savePassengers() {
        val passengers = passengersTemp.values.toList()
        passengerRepository.save(passengers)
        updateSessionState(passengers)
    }

    fun updateSessionState(passengers: List<PassengerModel>) {
        // Throws IllegalStateException when searchState is unset. The positional copy below
        // depends on the constructor order, with passengers as the ninth argument.
        val updatedSearchState = checkNotNull(sessionState.searchState) { "Expected SearchStateModel" }
            .copy(passengers = passengers)
        // Keeps the first six values and the passengers, resets the other values to null
        sessionState.searchState = updatedSearchState.copy(
            updatedSearchState.component1(),
            updatedSearchState.component2(),
            updatedSearchState.component3(),
            updatedSearchState.component4(),
            updatedSearchState.component5(),
            updatedSearchState.component6(),
            null,
            null,
            passengers,
            null,
            null
        )
    }

    fun Collection<PassengerModel>.youth(): List<PassengerModel> {
        // Age -1 from onAddYouth counts as youth here, which is how validateYouthAges finds unset
        // ages.
        return filter { it.age < 18 }
    }

    fun Collection<PassengerModel>.adults(): List<PassengerModel> {
        return filter { it.age >= 18 }
    }

    fun Collection<PassengerModel>.sortedByCreated(): List<PassengerModel> {
        // This order decides which passenger the remove events take.
        return sortedBy { it.created }
    }

    fun navigateBack(withSuccess: Boolean = false): Unit? {
        return view?.route(
            if (withSuccess) Route.NavigationBackWithSuccess
            else Route.NavigationBack
        )
    }

    fun validateYouthAges(): Boolean {
        // True when there are no youth, because all() on an empty list is true.
        return passengersTemp.values.youth().all { isAgeValid(it) }
    }

    suspend fun validateDiscountCards(): Boolean {
        return getDbDiscounts().areDbDiscountsValid()
    }

    fun isAgeValid(passenger: PassengerModel): Boolean {
        // Only the placeholder -1 is rejected; any other age passes.
        return passenger.age != -1
    }

    fun findPassengerById(id: String): PassengerModel {
        // Throws IllegalStateException for an id not in the working copy, such as one already
        // deleted.
        return checkNotNull(passengersTemp[id]) { "Expected passenger" }
    }

    fun List<DiscountModel>.areDbDiscountsValid(): Boolean {
        // Compares the part of each id before the first dash, or the whole id if there is no dash.
        // Example: a-1 and a-2 give {a}, size 1, valid; a-1 and b-1 give size 2, invalid; an empty
        // list gives 0, valid.
        return map { it.id.substringBefore("-") }.distinct().size <= 1
    }

    fun getAllDiscountsId(): List<String> {
        // The result is a list, not a set, so an id chosen by two passengers appears twice.
        return passengersTemp.values
            .map { it.discountIds }
            .flatten()
    }

    suspend fun getDbDiscounts(): List<DiscountModel> {
        // Ids the repository cannot resolve are dropped, and duplicates are kept.
        return getAllDiscountsId()
            .mapNotNull { discountRepository.retrieve(it) }
            // Only discount cards of this carrier are checked
            .filter { it.carrierId == "de_bahn" }
    }
}
