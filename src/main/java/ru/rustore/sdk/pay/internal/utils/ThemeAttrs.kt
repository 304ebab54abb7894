/*
 * Resolves a theme attribute to a resource id for a Fragment, falling back to a supplied default.
 */
package ru.rustore.sdk.pay.internal.utils

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment

internal fun Fragment.resolveThemeResourceId(
    @AttrRes attributeId: Int,
    defaultResourceId: Int
): Int {
    val typedValue = TypedValue()
    // requireContext throws if the fragment is not attached. A true third argument follows
    // attribute references.
    val resolved = requireContext().theme.resolveAttribute(
        attributeId,
        typedValue,
        true
    )

    // A resourceId of 0 means the attribute is not backed by a resource, so the default is used.
    return if (resolved && typedValue.resourceId > 0) {
        typedValue.resourceId
    } else {
        defaultResourceId
    }
}
