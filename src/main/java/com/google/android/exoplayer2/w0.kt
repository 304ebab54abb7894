/*
 * w0 gathers several callbacks with no mode field: a Long validator, a list validator, a string
 * parser delegating to f22.a, a numeric-string check, a listener type check, and a creator that
 * rebuilds u0.i through the builder from u0.i.a.
 */
package com.google.android.exoplayer2

import android.net.Uri
import android.os.Bundle
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.mobile.ads.impl.f22
import com.yandex.mobile.ads.impl.ix
import com.yandex.mobile.ads.impl.jl2
import com.yandex.mobile.ads.impl.ll2
import com.yandex.mobile.ads.impl.mv0
import ru.cydatia.sdk.C0

class w0 : q.a<q>,
    com.google.android.exoplayer2.util.r.a<Any?>, mv0, ix, C0, ListValidator<Any>, ValueValidator<Any> {

    override fun isValid(value: Any): Boolean {
        return (value as Long) >= 0L
    }

    override fun a_5(str: String): Any? = f22.a(str)

    override fun accept(p1: Any?) {
        ll2.a(p1 as jl2)
    }

    // Accepts only strings that parse as a non-negative int and a positive long.
    override fun a(str: String?): Boolean {
        // Null or non-numeric text makes parseInt throw, giving false; for example, "5" passes,
        // "0" and "-3" fail, and "3000000000" fails because it overflows Int.
        val parsed: Int
        try {
            parsed = Integer.parseInt(str)
        } catch (e: Exception) {
            return false
        }
        // Once parseInt has succeeded, parseLong cannot fail, so the second test only excludes
        // zero.
        return parsed >= 0 && java.lang.Long.parseLong(str) > 0L
    }

    override fun fromBundle(bundle: Bundle): q {
        // The uri is required and !! throws if it is absent; the four strings may stay null and
        // the two ints default to 0.
        val uri = bundle.getParcelable<Uri>(u0.i.i)!!
        val firstText = bundle.getString(u0.i.j)
        val secondText = bundle.getString(u0.i.k)
        val firstFlags = bundle.getInt(u0.i.l, 0)
        val secondFlags = bundle.getInt(u0.i.m, 0)
        val thirdText = bundle.getString(u0.i.n)
        val fourthText = bundle.getString(u0.i.o)
        val builder = u0.i.a()
        builder.a = uri
        builder.b = firstText
        builder.c = secondText
        builder.d = firstFlags
        builder.e = secondFlags
        builder.f = thirdText
        builder.g = fourthText
        return u0.i(builder)
    }

    override fun invoke(p1: Any?) {
        // only checks the listener's type
        p1 as com.google.android.exoplayer2.analytics.b
    }

    override fun isValid(it: List<Any>): Boolean {
        return it.size >= 1
    }
}
