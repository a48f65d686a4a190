/*
 * Manages the lifetime of an AbstractService subclass and a two-way Messenger link to it. When the
 * connection opens, it sends a message with what 9991 and this client's messenger as replyTo;
 * before unbinding, it sends 9992 the same way. Messages from the service arrive on
 * IncomingHandler and are passed to the handler given at construction. start() starts the service
 * and then binds, stop() unbinds and then stops, and the constructors bind at once only if the
 * service is already running.
 */
package com.zenrotia.ui.chat.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import com.zenrotia.application.App

class ServiceManager {

  private val TAG = "ServiceManager"

  private var mActivity: Context? = null
  private var mServiceClass: Class<out AbstractService>? = null
  /**
   * Set as soon as bindService returns, before onServiceConnected runs, so mService may still be
   * null while this is true.
   */
  private var mIsBound = false
  private var mService: Messenger? = null
  /**
   * IncomingHandler uses the no-argument Handler constructor, so the manager must be built on a
   * thread that has a Looper.
   */
  private val mMessenger: Messenger = Messenger(IncomingHandler())
  private var mIncomingHandler: Handler? = null

  private val mConnection = object : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
      mService = Messenger(service)
      Log.i("ServiceHandler", "Attached.")
      try {
        // register this client with the service
        val msg = Message.obtain(null, 9991)
        msg.replyTo = mMessenger
        mService!!.send(msg)
      } catch (e: RemoteException) {
      }

    }

    override fun onServiceDisconnected(className: ComponentName) {
      // mIsBound stays true here, so send skips messages until the service reconnects.
      mService = null
      Log.i("ServiceHandler", "Disconnected.")
    }
  }

  private inner class IncomingHandler : Handler() {
    override fun handleMessage(msg: Message) {
      try {
        // Messages are dropped when no handler is set, and exceptions thrown by the handler are
        // logged rather than propagated.
        if (mIncomingHandler != null) {
          Log.i("ServiceHandler", "Incoming message. Passing to handler: $msg")
          mIncomingHandler!!.handleMessage(msg)
        }
      } catch (e: Exception){
        Log.e(TAG, "handleMessage >>> " + e.message)
      }
    }
  }

  constructor(context: Context, serviceClass: Class<out AbstractService>, incomingHandler: Handler) {
    mActivity = context
    mServiceClass = serviceClass
    mIncomingHandler = incomingHandler

    // Binding only to an already running service keeps BIND_AUTO_CREATE from creating one just
    // because the manager was constructed.
    if (isRunning)
      doBindService()
  }

  constructor(serviceClass: Class<out AbstractService>, incomingHandler: Handler) {
    mActivity = App.appContext
    mServiceClass = serviceClass
    mIncomingHandler = incomingHandler

    if (isRunning)
      doBindService()
  }

  val isRunning: Boolean
    get() {
      try {
        val manager = mActivity!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches on class name only; a SecurityException makes the result false.
        for (service in manager.getRunningServices(Integer.MAX_VALUE))
          if (mServiceClass!!.name == service.service.className)
            return true
      } catch (e: SecurityException){
        Log.e(TAG, "isRunning >>> " + e.message)
      }
      return false
    }

  fun start() {
    doStartService()
    // Starting before binding keeps the service alive after this client unbinds.
    doBindService()
  }

  fun stop() {
    // Unbinding first sends the unregister message while the connection is still open.
    doUnbindService()
    doStopService()
  }

  fun unbind() {
    doUnbindService()
  }

  @Throws(RemoteException::class)
  fun send(msg: Message) {
    try {
      // Messages are dropped while unbound or not yet connected, and failures are logged rather
      // than thrown.
      if (mIsBound && mService != null) {
        mService!!.send(msg)
      }
    } catch (e: Exception){
      Log.e(TAG, "send >>> " + e.message)
    }
  }

  private fun doStartService() {
    if (mActivity != null) {
      try {
        if (Build.VERSION.SDK_INT >= 28) {
          mActivity!!.startService(Intent(mActivity, mServiceClass))
        } else {
          mActivity!!.startService(Intent(mActivity, mServiceClass))
        }
      } catch (e: Exception) {
        Log.e(TAG, "doStartService >>> " + e.message)
      }
    }
  }

  private fun doStopService() {
    if (mActivity != null) {
      try {
        mActivity!!.stopService(Intent(mActivity, mServiceClass))
      } catch (e: Exception) {
        Log.e(TAG, "doStopService >>> " + e.message)
      }
    }
  }

  private fun doBindService() {
    if (mActivity != null) {
      try {
        mActivity!!.bindService(Intent(mActivity, mServiceClass), mConnection,
                Context.BIND_AUTO_CREATE)
        mIsBound = true
      } catch (e: Exception) {
        Log.e(TAG, "doBindService >>> " + e.message)
      }
    }
  }

  private fun doUnbindService() {
    if (mActivity != null) {
      try {
        // Skipped when not bound, so repeated stop or unbind calls unbind only once.
        if (mIsBound) {
          if (mService != null) {
            try {
              // unregister this client from the service
              val msg = Message.obtain(null, 9992)
              msg.replyTo = mMessenger
              mService!!.send(msg)
            } catch (e: RemoteException) {
            }

          }
          mActivity!!.unbindService(mConnection)
          mIsBound = false
          Log.i("ServiceHandler", "Unbinding.")
        }
      } catch (e: Exception) {
        Log.e(TAG, "doUnbindService >>> " + e.message)
      }
    }
  }
}
