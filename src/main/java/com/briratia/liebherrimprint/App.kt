/*
 * Holds one listed app's title, package identifier and drawable resource id.
 */
package com.briratia.liebherrimprint

data class App(val name: String, val identifier: String, val imageResource: Int) {
}
