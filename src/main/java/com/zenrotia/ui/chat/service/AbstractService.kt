/*
 * A bound service that talks to its clients through Messages. Subclasses provide the start, stop
 * and receive hooks. Incoming messages are handled on the main looper, so the clients list is only
 * touched on the main thread.
 */
package com.zenrotia.ui.chat.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log

/**
 * Bound service talking Messages with its clients (ServiceManager). A client registers itself with
 * what 9991 and leaves with 9992, giving its own Messenger as replyTo; every other Message goes to
 * onReceiveMessage, and send() hands a Message to every registered client.
 */
abstract class AbstractService : Service() {

    private val clients = ArrayList<Messenger>()

    /**
     * The handler filters out the register and unregister codes before anything reaches
     * onReceiveMessage.
     */
    private val messenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // A message without replyTo is ignored. A client that registers twice is stored
                // once.
                MSG_REGISTER_CLIENT -> msg.replyTo?.let { if (it !in clients) clients.add(it) }
                MSG_UNREGISTER_CLIENT -> clients.remove(msg.replyTo)
                else -> onReceiveMessage(msg)
            }
        }
    })

    override fun onCreate() {
        super.onCreate()
        onStartService()
    }

    /**
     * Every bind returns the same binder, so all clients share one incoming handler.
     */
    override fun onBind(intent: Intent?): IBinder = messenger.binder

    override fun onDestroy() {
        super.onDestroy()
        onStopService()
    }

    /**
     * Each client gets its own copy; a client whose process is gone is dropped.
     */
    protected fun send(msg: Message) {
        // Iterates over a copy, so removing a dead client inside the loop is allowed.
        for (client in ArrayList(clients)) {
            try {
                // Each client gets a fresh copy from Message.obtain, because one Message instance
                // cannot be sent more than once.
                client.send(Message.obtain(msg))
            } catch (e: RemoteException) {
                Log.e("AbstractService", "send >>> client gone")
                clients.remove(client)
            }
        }
    }

    abstract fun onStartService()
    abstract fun onStopService()
    abstract fun onReceiveMessage(msg: Message)

    companion object {
        // These two what codes are taken by the service itself and never reach onReceiveMessage.
        const val MSG_REGISTER_CLIENT = 9991
        const val MSG_UNREGISTER_CLIENT = 9992
    }
}
