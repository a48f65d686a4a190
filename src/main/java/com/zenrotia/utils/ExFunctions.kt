/*
 * Extension and top-level helpers used across Android screens: view visibility, insets, keyboard
 * and locale handling, toasts and snackbars, image loading through Picasso and Glide, reflection
 * of an object into a map, hex digests and input setup for edit fields. Most helpers act only on
 * their receiver and keep no state of their own. The locale and translation helpers both read the
 * app language from AppStatus, and getUk also looks strings up in DictionaryHelper.
 */
package com.zenrotia.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.InputType
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.utils.helpers.DictionaryHelper
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

fun View.removeFitsSystemPadding() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Gives the view the system insets with the top set to 0, so it is not padded under the
        // status bar, while left, right and bottom stay as the system sent them.
        setOnApplyWindowInsetsListener { v, insets ->
            insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft, 0,
                insets.systemWindowInsetRight, insets.systemWindowInsetBottom
            ).also {
                // The view applies the changed insets itself, and the listener then returns those
                // same insets from also.
                v.onApplyWindowInsets(it)
            }
        }
    }
}

/**
 * Reads only fields declared on the receiver's own class, not its superclasses. Null values,
 * values whose text is empty or equals the exclude symbol, and any field named CREATOR are
 * skipped. If reflection fails partway, the fields read so far are still returned.
 */
fun Any.toMap(excludeSymbol: String? = null): HashMap<String, Any> {
    val map: HashMap<String, Any> = hashMapOf()

    try {
        // With no symbol given, values that print as "0" are dropped, so a field holding 0 never
        // reaches the map.
        val ign = if (excludeSymbol == null) "0" else excludeSymbol
        val declaredFields = this::class.java.declaredFields

        for (item in declaredFields) {
            item.isAccessible = true
            val value = item.get(this)

            if (value != null) {
                if (value.toString().isNotEmpty() && value.toString() != ign
                    && item.name != "CREATOR"
                ) map.put(item.name, value)
            }
        }

    } catch (e: Exception) {
        Log.e("toMap()", "toMap >>> ${e.message}")
    }
    return map
}

/**
 * A String comes back unchanged, and an ArrayList is joined with a newline after each element.
 * Null, an empty list or any other type gives null.
 */
fun Any?.toStringWithN(excludeLastSymbol: Boolean): String? {
    var connected: String? = null
    try {
        if (this == null) return null

        if (this is String) {
            return this
        } else if (this is java.util.ArrayList<*>) {

            val stringBuilder = StringBuilder()
            if (this.size > 0) {
                for (data in this) {
                    // Elements that are just "\n" are skipped so they don't add blank lines.
                    if (data != "\n") {
                        stringBuilder.append(data)
                        stringBuilder.append("\n")
                    }
                }
                connected = stringBuilder.toString()
                // Drops the final newline, e.g. ["a","b"] gives "a\nb\n", which becomes "a\nb".
                if (excludeLastSymbol) connected = connected.substring(0, connected.length - 1)
                return connected
            }
        }
    } catch (e: Exception) {
        Log.e("toStringWithN", "toStringWithN >>> ${e.message}")
    }

    return connected
}

fun EditText.setReadOnly(value: Boolean, inputType: Int = InputType.TYPE_NULL) {
    isFocusable = !value
    isFocusableInTouchMode = !value
}

fun View.blink() {
    val animAlpha = AnimationUtils.loadAnimation(this.context, R.anim.blinking_animation)
    this.startAnimation(animAlpha)
}

/**
 * Cancels only the animation currently attached to the view. A null view or a view with no
 * animation is a no-op.
 */
fun View?.clearAllAnimation() {
    this?.animation?.let {
        it.cancel()
    }
}

fun View.gone() {
    // Only a VISIBLE view changes; an INVISIBLE view stays INVISIBLE.
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    }
}

fun View.visible() {
    if (visibility == View.GONE || visibility == View.INVISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.invisible() {
    if (visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Activity.hideKeyboard() {
    try {
        // Returns early on a dying activity so no system service is fetched for it.
        if (isDestroyed || isFinishing) {
            return
        }

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = currentFocus
        // With no focused view there is no window token to pass, so the keyboard is left as is.
        if (view != null && view.applicationWindowToken != null)
            imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    } catch (e: Exception) {
        Log.e("ExFunctions", "hideKeyboard >>> ${e.message}")
    }
}

/**
 * Unlike the Fragment version, this one applies the app language even when it matches the device
 * language.
 */
fun Activity.setLang() {
    try {
        if(AppStatus.getInstance().langApp.isNotEmpty()) {
            val language = AppStatus.getInstance().langApp
            val dm = this.resources.displayMetrics
            val conf = this.resources.configuration
            conf.setLocale(Locale(language))
            this.resources.updateConfiguration(conf, dm)
        }
    } catch (e: Exception) {
        Log.e("ExFunctions", "setLang() >>> ${e.message}")
    }
}

fun Fragment.setLang() {
    try {
        if (AppStatus.getInstance().langApp.isNotEmpty()) {
            val language = AppStatus.getInstance().langApp
            val systemLang = Locale.getDefault().language.toLowerCase(Locale.getDefault())
            // Touches the configuration only when the app language differs from the default
            // locale's language.
            if(language != systemLang) {
                val dm = this.resources.displayMetrics
                val conf = this.resources.configuration
                conf.setLocale(Locale(AppStatus.getInstance().langApp))
                this.resources.updateConfiguration(conf, dm)
            }
        }
    } catch (e: Exception) {
        Log.e("ExFunctions", "setLang() >>> ${e.message}")
    }
}

/**
 * The result is truncated toward zero, e.g. 3 dp at density 1.5 gives 4.5 and returns 4.
 */
fun Int.dpToPx(ctx: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        ctx.resources.displayMetrics
    ).toInt()
}

fun Float.dpToPx(ctx: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        ctx.resources.displayMetrics
    )
}

fun View.toast(text: String) {
    // Throws if the view has no context.
    Toast.makeText(context!!, text, Toast.LENGTH_SHORT).show()
}

fun View.toast(resId: Int) {
    Toast.makeText(context!!, resId, Toast.LENGTH_SHORT).show()
}

fun Activity.toast(text: String?) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Activity.toast(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Activity.noNetworkSnackbar() {
    val s = Snackbar.make(
        findViewById(android.R.id.content),
        R.string.no_network,
        Snackbar.LENGTH_SHORT
    )
    s.show()
}

fun Fragment.toast(text: String) {
    // Throws when the fragment is not attached, because activity is then null.
    Toast.makeText(activity!!, text, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(resId: Int) {
    Toast.makeText(activity!!, resId, Toast.LENGTH_SHORT).show()
}

/**
 * With no parent, the layout_ attributes of the inflated root are not turned into layout params.
 */
fun View.inflate(resId: Int): View {
    return LayoutInflater.from(this.context).inflate(resId, null, false)
}

fun View.inflate(resId: Int, parent: ViewGroup): View {
    return LayoutInflater.from(this.context).inflate(resId, parent, false)
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun ImageView.setFromPicasso(url: String?, placeholder: Int = R.drawable.img_empty) {
    // A null or empty URL returns without touching the view, so any earlier image stays in place.
    if (url.isNullOrEmpty()) return
    // fit() waits until the view has a measured size. The placeholder is also shown if loading
    // fails.
    Picasso.with(context)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .fit().centerCrop()
        .into(this)
}

fun ImageView.setFromPicasso(uri: Uri?, placeholder: Int = R.drawable.img_empty) {
    if (uri == null) return
    Picasso.with(context)
        .load(uri)
        .placeholder(placeholder)
        .error(placeholder)
        .fit().centerCrop()
        .into(this)
}

fun ScrollView.focusOnView(view: View) {
    // The no-argument Handler uses the calling thread's Looper, so this must run on a looper
    // thread such as the main thread. The 200 ms delay lets layout settle before view.bottom is
    // read.
    android.os.Handler().postDelayed({
        // Sets the scroll offset to the view's bottom edge in its parent's coordinates, which
        // scrolls the view itself out past the top.
        scrollTo(0, view.bottom)
    }, 200)
}

fun ImageView.loadGlideThumbnail(
    url: String?, resize: Int, placeholder: Int = R.drawable.img_empty
) {
    if (url.isNullOrEmpty()) return
    // Decodes as a bitmap, resized to a square of resize by resize and then center-cropped.
    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(
            RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop()
        )
        .into(this)
}

fun ImageView.loadGlideImage(url: String?, resizeX: Int ,resizeY: Int) {
    if (url.isNullOrEmpty()) return
    // No placeholder here. The image is scaled to fit inside resizeX by resizeY and loaded at high
    // priority.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter()
        )
        .into(this)
}

/**
 * Translation applies only when the app language or the device language is "uk". It falls back to
 * the original string when the dictionary has no entry or an empty one.
 */
fun String?.getUk(): String? {
    val appUk = AppStatus.getInstance().langApp == "uk"
    val localeUk = Locale.getDefault().language.toLowerCase(Locale.getDefault()) == "uk"
    if(!appUk && !localeUk) return this
    val uk = DictionaryHelper.getInstance().dict[this]
    return if(uk.isNullOrEmpty()) this else uk
}

fun snackbar(root: View, text: String?) {
    if(text == null) return
    try {
        val snackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG)
        val snackbarView: View = snackbar.getView()
        // Allows long messages to wrap up to 7 lines. If the text view is not found, the exception
        // is caught and logged.
        snackbarView.findViewById<TextView>(R.id.snackbar_text).maxLines = 7
        snackbar.show()
    } catch (e: Exception) {
        Log.e("ExFunctions", "makeToast >>> ${e.message}")
    }
}

/**
 * Each check below tests the fixed URL literal for one substring.
 */
fun isProm() : Boolean{
    if("https://my.market.example".contains("prom") || "https://my.market.example".contains("trunk") ||
        "https://my.market.example".contains("valkyrie")) return true
    return false
}

fun isSatu() : Boolean{
    if("https://my.market.example".contains("satu")) return true
    return false
}

fun isDeal() : Boolean{
    if("https://my.market.example".contains("deal")) return true
    return false
}

fun isTiu() : Boolean{
    if("https://my.market.example".contains("tiu")) return true
    return false
}

fun isTrunk() : Boolean{
    if("https://my.market.example".contains("trunk")) return true
    return false
}

fun isValkyrie() : Boolean{
    if("https://my.market.example".contains("valkyrie")) return true
    return false
}

@Throws(NoSuchAlgorithmException::class)
fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    // Signum 1 keeps the digest positive. toString(16) drops leading zeros, so padStart restores
    // the 32 hex digits of the 16-byte digest, e.g. a digest starting 0x0a would otherwise yield
    // 31 characters.
    return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
}

@Throws(NoSuchAlgorithmException::class)
fun String.sha1(): String {
    // The same conversion as md5, for a 20-byte digest.
    val md = MessageDigest.getInstance("SHA-1")
    // SHA-1 digests are 40 hex characters long
    return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(40, '0')
}

/**
 * Like setReadOnly, but it also applies the input type, which defaults to TYPE_NULL.
 */
fun EditText.setReadOnlyWithType(value: Boolean, inputType: Int = InputType.TYPE_NULL) {
    isFocusable = !value
    isFocusableInTouchMode = !value
    this.inputType = inputType
}

fun EditText.setInputTypeForXiaomi() {
    try {
        val xiaomiDevices = arrayOf(
            "redmi", "xiaomi", "poco", "pocophone"
        )
        // Brand must match a list entry exactly after lower-casing with Locale.ROOT, and only on
        // API 26 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && xiaomiDevices.contains(
                Build.BRAND.toLowerCase(
                    Locale.ROOT
                )
            )
        ) {
            isCursorVisible = false
        }
        // This input type is set on every device, not only the listed brands.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    } catch (e: Exception) {
        Log.e("ExFunction", "setInputTypeForXiaomi >>> ${e.message}")
    }
}
