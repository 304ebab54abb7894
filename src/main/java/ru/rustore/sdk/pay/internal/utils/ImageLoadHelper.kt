/*
 * Loads a remote image into an ImageView, with an optional placeholder decoded from a drawable
 * resource and a corner radius. An empty URL shows the placeholder at once; otherwise an
 * ImageRequest is built and the URL screened, and rejected URLs are only posted to the loader's
 * main-thread handler. Accepted URLs are looked up under a key derived from their digest, first in
 * the memory cache and then on disk. A hit is displayed directly, while a miss posts to the main
 * thread and queues an ImageFetchTask on the loader's executor.
 */
package ru.rustore.sdk.pay.internal.utils

import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.c
import com.yandex.mobile.ads.impl.n3
import java.io.File
import java.lang.ref.WeakReference
import java.security.MessageDigest
import ru.rustore.sdk.imaging.internal.BlockedHosts
import ru.rustore.sdk.imaging.internal.CacheKey
import ru.rustore.sdk.imaging.internal.HexFormatter
import ru.rustore.sdk.imaging.internal.ImageFetchTask
import ru.rustore.sdk.imaging.internal.ImageLoaderHolder
import ru.rustore.sdk.imaging.model.ImageLoaderNotInitializedException
import ru.rustore.sdk.imaging.model.ImageRequest
import ru.rustore.sdk.imaging.model.RoundedCornersTransform

internal fun ImageView.loadImage(
    imageUrl: String,
    @DrawableRes placeholderRes: Int? = null,
    cornerRadius: Float = 0f
) {
    // The placeholder is null when no resource id is given, so both the empty-URL case and the
    // request then carry no drawable.
    val placeholder = placeholderRes?.let { resId ->
        val decodedBitmap = BitmapFactory.decodeResource(resources, resId)
        c(resources, decodedBitmap).apply {
            if (this.g != cornerRadius) {
                val applyRadius = cornerRadius > 0.05f
                val currentPaint = this.d

                if (applyRadius) {
                    currentPaint.setShader(this.e)
                } else {
                    currentPaint.setShader(null)
                }

                this.g = cornerRadius
                this.invalidateSelf()
            }
        }
    }

    // Сразу же фаллбечимся на placeholder в случае некорректной ссылки
    if (imageUrl.isEmpty()) {
        // Returning here comes before the ImageLoaderHolder check, so empty URLs work even when
        // the loader is not initialized.
        setImageDrawable(placeholder)
        return
    }

    // Грузим картинку
    val holder = ImageLoaderHolder.instance ?: throw ImageLoaderNotInitializedException()
    val imageLoader = holder.imageLoader.value
    val builder = ImageRequest.ImageRequestBuilder(imageUrl, this).apply {
        crossfade = true
        // Error and placeholder are the same drawable, so a failed load leaves the placeholder
        // shown.
        error = placeholder
        this.placeholder = placeholder
        transformations.add(RoundedCornersTransform(cornerRadius))
    }
    // The request holds the view only through a WeakReference, so a pending load does not keep the
    // view alive.
    val request = ImageRequest(
        WeakReference(this),
        imageUrl,
        builder.placeholder as c?,
        builder.error as c?,
        builder.crossfade,
        builder.transformations.toList()
    )

    // Only https links with a host that is not on the blocked list are loaded
    val isValidUrl = runCatching {
        imageUrl.startsWith("https://") &&
            imageUrl.substring(8).isNotEmpty() &&
            imageUrl.substring(8).contains(".") &&
            BlockedHosts.hosts.none { imageUrl.contains(it, ignoreCase = true) }
    }.getOrDefault(false)

    if (!isValidUrl) {
        imageLoader.mainThread.handler.post(androidx.activity.l(3, request))
    } else {
        // The cache key is the MD5 digest of the url
        val digest = MessageDigest.getInstance("MD5").digest(request.url.toByteArray())
        // The resulting keyValue names both the memory-cache entry and the disk file.
        val keyValue = kotlin.collections.k.r(digest, HexFormatter.INSTANCE)
        val cacheKey = CacheKey(keyValue)
        val imageCache = imageLoader.imageCache
        val bitmap = imageCache.memoryCache.lruCache.get(keyValue)
            ?: synchronized(imageCache.diskCache.lock) {
                runCatching {
                    val file = File(imageCache.diskCache.directory, keyValue)
                    if (file.exists()) {
                        BitmapFactory.decodeFile(file.absolutePath)
                    } else {
                        null
                    }
                }.getOrNull()
            }

        if (bitmap != null) {
            // A hit is displayed on the calling thread without any fetch.
            imageLoader.display(bitmap, request)
        } else {
            imageLoader.mainThread.handler.post(n3(1, request))
            imageLoader.executor.execute(ImageFetchTask(imageLoader, request, cacheKey))
        }
    }
}
