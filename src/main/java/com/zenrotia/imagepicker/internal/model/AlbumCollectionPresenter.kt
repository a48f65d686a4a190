/*
 * Runs the album loader, iterates its result and forwards each emitted cursor to the registered
 * AlbumCallbacks, while keeping the selected album index across instance-state saves. onCreate
 * must come before loadAlbums, because the loader is built from the stored context and results are
 * dropped while no callbacks are set. onDestroy disposes the subscriptions and clears the
 * callbacks, so later results are ignored.
 */
package com.zenrotia.imagepicker.internal.model

import android.content.Context
import android.database.Cursor
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.zenrotia.imagepicker.internal.loader.AlbumLoader

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads available albums into the presenter and notifies [AlbumCallbacks] to
 * update the UI.
 */
class AlbumCollectionPresenter {

    private var mContext: Context? = null
    private var mCallbacks: AlbumCallbacks? = null
    private val compositeSubscription = CompositeDisposable()

    /**
     * Index of the selected album; it starts at 0 and changes only through
     * setStateCurrentSelection or restored state.
     */
    var currentSelection: Int = 0
        private set

    private lateinit var mArgs: Bundle

    fun onCreateLoader(context: Context, args: Bundle) {
        mContext = context
        mArgs = args
    }

    fun onLoadFinished(data: Cursor) {
        if (mCallbacks != null) {
            mCallbacks!!.onAlbumLoad(data)
        }
    }

    fun onLoaderReset() {
        if (mCallbacks != null) {
            mCallbacks!!.onAlbumReset()
        }
    }

    fun onCreate(context: FragmentActivity, callbacks: AlbumCallbacks?) {
        mContext = context
        mCallbacks = callbacks
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // A null bundle means there is no saved state, so the current selection keeps its value.
        if (savedInstanceState == null) return
        currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_CURRENT_SELECTION, currentSelection)
    }

    fun onDestroy() {
        if (!compositeSubscription.isDisposed) compositeSubscription.dispose()
        compositeSubscription.clear()
        // With the callbacks gone, onLoadFinished and onLoaderReset do nothing from here on.
        mCallbacks = null
    }

    fun loadAlbums() {
        // No scheduler is applied, so the loader query and every onLoadFinished call run
        // synchronously on the caller's thread before subscribe returns.
        compositeSubscription.add(
            Observable.fromIterable(
                RxCursorIterable.from(
                    AlbumLoader
                        .newInstance(mContext)
                        .loadInBackground()))
                .doAfterNext { album -> album.position; album.count }
                .subscribe { cursor -> onLoadFinished(cursor) })
    }

    fun setStateCurrentSelection(currentSelection: Int) {
        this.currentSelection = currentSelection
    }

    interface AlbumCallbacks {
        fun onAlbumLoad(cursor: Cursor)

        fun onAlbumReset()
    }

    companion object {
        private const val STATE_CURRENT_SELECTION = "state_current_selection"
        private const val LOADER_ID = 1
    }
}
