/*
 * Shows App entries in a RecyclerView, inflating each cell from item_app_cell and filling it with
 * the entry's name and image. A tap uses the String extensions to choose between launching the
 * package and opening its store listing. All work happens on the entry at the bound position of
 * the given list.
 */
package com.briratia.liebherrimprint

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * The context is used both to inflate cells and for every startActivity call in the click handler.
 */
class AppsRecyclerViewAdapter(private val apps: List<App>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = apps.size

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_cell, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The null-safe calls skip a missing view id instead of throwing.
         */
        holder.itemView.findViewById<AppCompatTextView>(R.id.app_title)?.text = apps[position].name
        holder.itemView.findViewById<ImageView>(R.id.app_image)?.setImageResource(apps[position].imageResource)

        // Launch the app if installed, otherwise open its store page
        holder.itemView.setOnClickListener {
            // isPackageInstalled reports false for a disabled app, so a disabled app takes the
            // store branch instead of being launched.
            if (apps[position].identifier.isPackageInstalled(context)) {

                // getLaunchIntentForPackage looks up the package's launcher entry point.
                val launchIntent = context.packageManager.getLaunchIntentForPackage(apps[position].identifier)
                context.startActivity(launchIntent)

            } else {
                // ACTION_VIEW with a market: URI is handled by a store app on the device; without
                // one, the store's web page opens instead.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = apps[position].identifier.toMarketUri()
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, apps[position].identifier.toStoreUri()))
                }
            }
        }
    }
}
