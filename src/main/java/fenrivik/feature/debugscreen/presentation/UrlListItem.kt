/*
 * Mutable row model pairing a URL with whether it is the active one.
 */
package fenrivik.feature.debugscreen.presentation

class UrlListItem {
  lateinit var url: String
  var active: Boolean = false

  constructor(url: String, active: Boolean) {
    this.url = url
    this.active = active
  }
}
