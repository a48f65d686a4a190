package com.zenrotia.ui.orders.delivery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.network.api.ApiInterface
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An order as its card has it (read through the app's own API). */
fun orderCard(orderId: Long): OrderInfoModel =
    GlobalContext.get().get<ApiInterface>().getOrderInfo(orderId).blockingGet().order

/** The stub server's order. */
fun StartRule.order(orderId: Long) = snapshot("orders").first { it["id"].asLong == orderId }

/**
 * The order card's delivery screen, with the extras OrderInfoActivity gives it; [recreated]: built
 * anew at once, as a rotation does.
 */
fun StartRule.deliveryOf(orderId: Long, recreated: Boolean = false): OrderDeliveryInfoActivity = Robolectric.buildActivity(
    OrderDeliveryInfoActivity::class.java, Intent(RuntimeEnvironment.getApplication(), OrderDeliveryInfoActivity::class.java)
        .putExtra("orderInfoModel", orderCard(orderId))
        .putExtra("deliveryOptionModel", DeliveryOptionModel())
        .putExtra("isCreate", false)).setup().let { if (recreated) it.recreate() else it }.get()

/** The screen [activity] opened next, started with the intent it was given. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> StartRule.follow(activity: Activity): T {
    val next = nextScreen(activity)!!
    return start(Class.forName(next.component!!.className) as Class<T>, next)
}

/** Lets posted and animated work (list layouts, delayed posts) run. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/**
 * Opens the picker screen [caller] started for a result (recreated, as on a turn, when [turned]),
 * lets [act] work in it, taps the list row that shows [row] (when given) and hands the picker's
 * answer back to the caller.
 */
fun StartRule.pickIn(caller: Activity, row: String? = null, turned: Boolean = false, act: (Activity) -> Unit = {}) {
    val started = shadowOf(caller).nextStartedActivityForResult
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(started.intent.component!!.className) as Class<Activity>
    val picker = Robolectric.buildActivity(screen, started.intent).setup().apply { if (turned) recreate() }.get()
    act(picker)
    if (row != null) {
        var found: View? = null
        idleUntil { found = picker.window.decorView.rowWith(row); found != null }
        (found!!.findViewById<View>(R.id.regionParentView) ?: found!!).performClick()
    }
    idleUntil { settle(); picker.isFinishing }
    shadowOf(caller).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    settle()
}

/** The row of a list below this view that shows [text]. */
private fun View.rowWith(text: String): View? = when {
    this is RecyclerView -> (0 until childCount).map { getChildAt(it) }.firstOrNull { it.hasText(text) }
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).rowWith(text) }
    else -> null
}

private fun View.hasText(text: String): Boolean = when (this) {
    is TextView -> this.text.toString() == text
    is ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
    else -> false
}
