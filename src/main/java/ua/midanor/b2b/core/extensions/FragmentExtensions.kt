/*
 * Helpers that attach arguments to a fragment and replace the fragment in a container. The replace
 * can run through a parent fragment's child manager or through an activity's support manager.
 */
package ua.midanor.b2b.core.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Returns the same fragment, so it can be chained right after construction. Any earlier arguments
 * are replaced by the new Bundle.
 */
fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
        this.apply {
            arguments = Bundle().apply(argsBuilder)
        }

fun <T : Fragment> T.replaceFragment(
        containerViewId: Int,
        fragment: Fragment,
        tag: String,
        isAddToStack: Boolean = false
) {
    val transaction =
            childFragmentManager.beginTransaction().replace(
                    containerViewId,
                    fragment,
                    tag
            )

    // Adding to the back stack lets Back undo the replace. commit schedules the transaction rather
    // than running it at once.
    if (isAddToStack) transaction.addToBackStack(null)
    transaction.commit()
}

fun FragmentActivity.replaceFragment(
        containerViewId: Int,
        fragment: Fragment,
        tag: String,
        isAddToStack: Boolean = false
) {
    val transaction =
            supportFragmentManager.beginTransaction().replace(
                    containerViewId,
                    fragment,
                    tag
            )

    if (isAddToStack) transaction.addToBackStack(null)
    transaction.commit()
}
