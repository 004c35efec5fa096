/*
 * Lists the three home tabs; HomeView uses each name as a fragment tag.
 */
package fenrivik.feature.home.presentation

enum class HomeBottomNavigationTab {
    SEARCH, TRIPS, MORE
}
