/*
 * Takes UiModel values to render and Route values to follow.
 */
package fenrivik.common.presentation

interface View<UiModel> {
    fun render(model: UiModel)
    fun route(route: Route)
}
