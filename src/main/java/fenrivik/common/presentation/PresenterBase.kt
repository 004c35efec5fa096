/*
 * Holds the attached view and makes attach and detach alternate. Attaching while a view is held,
 * or detaching with none, throws IllegalStateException.
 */
package fenrivik.common.presentation

abstract class PresenterBase<UiEvent, UiModel> : Presenter<UiEvent, UiModel> {
    open var view: View<UiModel>? = null

    override fun onAttach(view: View<UiModel>) {
        check(this.view == null) { "View already attached" }
        check(this.view != view) { "View == null" }
        this.view = view
    }

    override fun onDetach() {
        checkNotNull(view) { "View == null" }
        view = null
    }
}
