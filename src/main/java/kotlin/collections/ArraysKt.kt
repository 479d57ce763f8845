/*
 * Thin wrappers over Kotlin's copyInto, drop, fill and joinTo for several array types, each
 * forwarding its arguments so callers reach them as plain static functions of the ArraysKt class.
 * The copy wrappers copy source[startIndex until endIndex] into destination starting at
 * destinationOffset, and copyInto throws when either range falls outside its array.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import kotlin.SinceKotlin
import values.FillValue

@SinceKotlin("1.3")
public fun a(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun <T> c(source: Array<T>, destination: Array<T>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
public fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun e(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    // No offset is passed, so copying always starts at destination index 0.
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * With defaultMask 12 (bits 4 and 8 set), start becomes 0 and end becomes source.size, so the
 * whole source is copied to destinationOffset; a mask of 0 forwards every argument unchanged.
 */
public fun <T> f(source: Array<T>, destination: Array<T>, destinationOffset: Int, startIndex: Int, endIndex: Int, defaultMask: Int) {
    // Each set bit of defaultMask replaces the matching argument with copyInto's default value
    source.copyInto(
        destination,
        if ((defaultMask and 2) != 0) 0 else destinationOffset,
        if ((defaultMask and 4) != 0) 0 else startIndex,
        if ((defaultMask and 8) != 0) source.size else endIndex
    )
}

public fun <T> g(array: Array<out T>): List<T> {
    // Skips the first two elements; an array of two or fewer elements gives an empty list.
    return array.drop(2)
}

public fun h(array: Array<Any?>, value: FillValue) {
    array.fill(value)
}

public fun <T> i(array: Array<out T>, builder: StringBuilder, transform: ((T) -> CharSequence)?) {
    // With a null transform, joinTo converts each element by its default string form; the elements
    // are separated by ", " and wrapped in < and >.
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}
