/*
 * Kotlin helpers used across the app: applying a font resource to a TextView, running Rx work on
 * the io scheduler with results on the main thread, and turning an EditText's edits into a Flow.
 * Each is a thin wrapper with no shared state.
 */
package com.zenrotia.utils.extensions

import android.widget.EditText
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun TextView.setFont(@FontRes font: Int) {
    // ResourcesCompat.getFont loads the font on the calling thread before the typeface is applied.
    typeface = ResourcesCompat.getFont(context, font)
}

/**
 * Runs the work on the io scheduler and delivers the result on the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Same pairing as the Single version; every emission, error and completion reaches the subscriber
 * on the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * The text after each change, while the flow is collected.
 */
fun EditText.doAfterTextChangedFlow(): Flow<CharSequence?> = callbackFlow {
    // doAfterTextChanged returns the watcher it registered; it is kept so awaitClose removes
    // exactly that watcher when collection stops, and later edits no longer send into a closed
    // flow.
    val watcher = doAfterTextChanged { trySend(it) }
    awaitClose { removeTextChangedListener(watcher) }
}
