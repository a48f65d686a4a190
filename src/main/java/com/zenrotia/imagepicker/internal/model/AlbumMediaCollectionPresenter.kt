/*
 * Loads the media of one album through AlbumMediaLoader and forwards each emitted cursor, which
 * may be null, to the registered AlbumMediaCallbacks. Context and callbacks come from onCreate, so
 * it must run before load. onDestroy disposes the subscriptions and drops the callbacks, after
 * which results are ignored.
 */
package com.zenrotia.imagepicker.internal.model

import android.content.Context
import android.database.Cursor
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.zenrotia.imagepicker.internal.entity.Album
import com.zenrotia.imagepicker.internal.loader.AlbumMediaLoader

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads albums' media into the presenter and notifies [AlbumMediaCallbacks] to
 * update the UI.
 */
class AlbumMediaCollectionPresenter {

    private var mContext: Context? = null
    private var mCallbacks: AlbumMediaCallbacks? = null
    private val compositeSubscription = CompositeDisposable()

    private lateinit var mArgs: Bundle

    fun onCreateLoader(context: Context, args: Bundle) {
        mContext = context
        mArgs = args
    }

    /**
     * Unlike in the album presenter, the cursor is nullable here, and it is passed to the
     * callbacks unchanged.
     */
    fun onLoadFinished(data: Cursor?) {
        if (mCallbacks != null) {
            mCallbacks!!.onAlbumMediaLoad(data)
        }
    }

    fun onLoaderReset() {
        if (mCallbacks != null) {
            mCallbacks!!.onAlbumMediaReset()
        }
    }

    fun onCreate(context: FragmentActivity, callbacks: AlbumMediaCallbacks) {
        mContext = context
        mCallbacks = callbacks
    }

    fun onDestroy() {
        if (!compositeSubscription.isDisposed) compositeSubscription.dispose()
        compositeSubscription.clear()
        mCallbacks = null
    }

    /**
     * JvmOverloads generates a one-argument overload for Java callers, with capture disabled.
     */
    @JvmOverloads
    fun load(album: Album, enableCapture:Boolean = false) {
        // As in the album presenter, the query and the callbacks run synchronously on the calling
        // thread.
        compositeSubscription.add(Observable.fromIterable(
            RxCursorIterable.from(
                AlbumMediaLoader
                    .newInstance(mContext, album,album.isAll && enableCapture)
                    .loadInBackground()))
            .doAfterNext { album -> album.position; album.count }
            .subscribe { cursor -> onLoadFinished(cursor) })
    }

    interface AlbumMediaCallbacks {
        fun onAlbumMediaLoad(cursor: Cursor?)

        fun onAlbumMediaReset()
    }

    companion object {
        private const val ARGS_ALBUM = "args_album"
        private const val ARGS_ENABLE_CAPTURE = "args_enable_capture"
        private const val LOADER_ID = 2
    }
}
