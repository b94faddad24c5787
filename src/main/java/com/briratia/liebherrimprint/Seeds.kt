/*
 * Supplies a fixed list of three App entries, each pairing a title and drawable with a package
 * identifier.
 */
package com.briratia.liebherrimprint

class Seeds {
    companion object {
        /**
         * As a companion-object val, the list is built once and is read through Seeds.apps without
         * an instance.
         */
        val apps = listOf(
                App(
                        name = "Briratia Smoothies & Ice",
                        identifier = "de.briratia.smoothiesice",
                        imageResource = R.drawable.icecrusher_icon_web
                ),
                App(
                        name = "Briratia BioFresh",
                        identifier = "de.briratia.biofresh",
                        imageResource = R.drawable.biofresh_icon_web
                ),
                App(
                        name = "Briratia SmartDevice",
                        identifier = "com.briratia.sdb",
                        imageResource = R.drawable.sdb_icon_web
                )

        )

    }
}
