/*
 * Returns, by index, the text of bundled certificates read through the locator's context, a
 * navigator bound to that context, or the card number TextView found in an
 * ApplicationProductsHolder's item view. Only the first two branches need a PayServiceLocator, and
 * the view branch needs the holder.
 */
package ru.rustore.sdk.pay.internal.di

import android.content.Context
import android.widget.TextView
import java.io.InputStreamReader
import ru.rustore.sdk.pay.internal.presentation.navigation.NavigatorImpl
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.ApplicationProductsHolder
import tat.example.ildar.seer.R

internal class ResourceAndViewProvider(
    private val index: Int,
    val instance: Any
) : () -> Any? {
    override fun invoke(): Any? {

        return when (index) {
            0 -> {
                val context: Context = (instance as PayServiceLocator).context

                val certificateIds = listOf(
                    R.raw.ministry_of_digital_root,
                    R.raw.ministry_of_digital_sub,
                    R.raw.harica_dv_tls_rsa,
                    R.raw.harica_tls_rsa_root,
                    R.raw.mail_ru_infrastructure_root,
                    R.raw.vk_ca,
                    R.raw.vk_mail_ca
                )

                // Reads the bundled certificate resources as text, skipping empty ones.
                certificateIds.map {
                    // use closes each stream even when reading throws. The result follows the
                    // order of certificateIds, so with seven ids and one empty file it holds six
                    // strings.
                    context.resources.openRawResource(it).use { inputStream ->
                        InputStreamReader(inputStream, Charsets.UTF_8).readText()
                    }
                }.filter { it.isNotEmpty() }
            }

            1 -> NavigatorImpl((instance as PayServiceLocator).context)

            else -> {
                (instance as ApplicationProductsHolder).itemView.run {
                    findViewById<TextView>(R.id.card_number)
                }
            }
        }
    }
}
