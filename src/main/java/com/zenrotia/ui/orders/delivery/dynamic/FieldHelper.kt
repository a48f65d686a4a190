/*
 * Builds the input rows of a dynamic delivery form from DeliveryFieldViewModel descriptions and
 * wires each row back to the presenter. Each addLayout method inflates one row layout, copies the
 * field's title, hint, error, editability and current value into it, tags the input view with the
 * field key, and appends the row to the given rootView. Free-text, number, date, switch and enum
 * rows send edits as a PairModel through presenter.upDateSchema, and only while presenter.schema
 * is non-null. Data-source, suggester and sub-object rows open another activity instead, and the
 * first two also return a key/value pair to the caller.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.ui.customviews.TwoTabSelectView
import com.zenrotia.ui.orders.delivery.dynamic.datasource.select.DynamicDeliverySelectActivity
import com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester.DynamicDeliverySuggesterActivity
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsActivity
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectActivity
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.setReadOnly
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.MetricHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel

/**
 * The context is used both to inflate rows and to start the picker activities and dialogs, and the
 * presenter supplies the current schema and global_sections that the listeners read when they
 * fire.
 */
class FieldHelper(val context: Activity, val presenter: IPresenter) {

    /**
     * Adds a free-text row whose edits reach the schema only after typing pauses for 500 ms.
     */
    fun addLayoutString(
        field: DeliveryFieldViewModel,
        rootView: ViewGroup
    ) {
        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_string, rootView, false)
        val stringEt: MaterialEditText = v.findViewById(R.id.stringEt)
        // The key is used twice here: it becomes the view tag, and any key containing "phone",
        // such as "recipient_phone", switches the field to the phone keyboard.
        field.key?.let {
            stringEt.tag = field.key
            if (it.contains("phone")) {
                stringEt.inputType = InputType.TYPE_CLASS_PHONE
            }
        }
        stringEt.setText(field.value ?: "")
        stringEt.hint = field.title ?: ""
        stringEt.floatingLabelText = field.title ?: ""
        stringEt.setHelperText(field.hint ?: "")
        // Helper text is set in every case, but it stays visible only when the field actually has
        // a hint.
        if (!field.hint.isNullOrEmpty()) {
            stringEt.isHelperTextAlwaysShown = true
        }
        // A missing editable flag means the row is enabled.
        stringEt.isEnabled = field.editable ?: true
        stringEt.error = field.error
        // Holds the current pending update. It is a var because each afterTextChanged replaces it
        // with a new Timer, and onTextChanged cancels whichever one is current.
        var timer = Timer()
        stringEt.addTextChangedListener(object : TextWatcherImpl() {
            // Schedules the schema update 500 ms after each edit. The TimerTask runs on the
            // Timer's own background thread, not on the UI thread.
            override fun afterTextChanged(s: Editable) {
                timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            try {
                                // Clearing the field still sends an update, with an empty string
                                // as the value.
                                if (s.length > 0) {
                                    presenter.schema?.let { ts ->
                                        val pm = PairModel(key = field.key, value = s.toString())
                                        presenter.upDateSchema(ts, pm, null, false, null)
                                    }
                                } else {
                                    presenter.schema?.let { ts ->
                                        val pm = PairModel(key = field.key, value = "")
                                        presenter.upDateSchema(ts, pm, null, false, null)
                                    }
                                }
                            } catch (e: Exception) {
                                Log.e(
                                    "StreetNPActivity",
                                    "stringEt.addTextChangedListener >>> ${e.message}"
                                )
                            }
                        }
                    },
                    500
                )
            }

            // Android calls onTextChanged before afterTextChanged for the same edit, so this
            // cancels the previous edit's pending update. For example, typing "a" then "b" within
            // 500 ms cancels the "a" task, and only "ab" is sent.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                super.onTextChanged(p0, p1, p2, p3)
                timer.cancel()
            }
        })
        rootView.addView(v)
    }

    /**
     * Adds a numeric row that uses the same 500 ms debounce as addLayoutString. The type argument
     * decides which characters may be typed.
     */
    fun addLayoutNumber(
        field: DeliveryFieldViewModel,
        rootView: ViewGroup,
        type: String
    ) {
        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_number, rootView, false)
        val numberEt: MaterialEditText = v.findViewById(R.id.numberEt)
        field.key?.let {
            numberEt.tag = field.key
        }
        numberEt.setText(field.value ?: "")
        numberEt.hint = field.title ?: ""
        numberEt.floatingLabelText = field.title ?: ""
        numberEt.setHelperText(field.hint ?: "")
        if (!field.hint.isNullOrEmpty()) {
            numberEt.isHelperTextAlwaysShown = true
        }
        numberEt.isEnabled = field.editable ?: true
        numberEt.error = field.error
        numberEt.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL

        // "number" allows digits only. "float" and every other type also allow a dot.
        if (type == "float") {
            numberEt.keyListener = DigitsKeyListener.getInstance("0123456789.")
        } else if (type == "number") {
            numberEt.keyListener = DigitsKeyListener.getInstance("0123456789")
        } else {
            numberEt.keyListener = DigitsKeyListener.getInstance("0123456789.")
        }

        var timer = Timer()
        numberEt.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            // Commas are turned into dots before sending, so "3,5" is stored as
                            // "3.5".
                            if (s.length > 0) {
                                presenter.schema?.let { ts ->
                                    val pm = PairModel(key = field.key, value = s.toString().replace(",", "."))
                                    presenter.upDateSchema(ts, pm, null, false, null)
                                }
                            } else {
                                presenter.schema?.let { ts ->
                                    val pm = PairModel(key = field.key, value = "")
                                    presenter.upDateSchema(ts, pm, null, false, null)
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(
                                "StreetNPActivity",
                                "stringEt.addTextChangedListener >>> ${e.message}"
                            )
                        }
                    }
                }, 500)
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                super.onTextChanged(p0, p1, p2, p3)
                timer.cancel()
            }
        })

        rootView.addView(v)
    }

    /**
     * Adds a read-only date row: the value is edited through a DatePickerDialog and stored as
     * yyyy-MM-dd, while the row shows it as dd.MM.yyyy.
     */
    fun addLayoutDate(
        field: DeliveryFieldViewModel,
        rootView: ViewGroup
    ) {
        // Starts at the current time and keeps the last picked date, so reopening the dialog shows
        // the previous choice. It is not seeded from field.value.
        val myCalendar = Calendar.getInstance()

        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_date, rootView, false)
        val dateEt: MaterialEditText = v.findViewById(R.id.dateEt)
        field.key?.let {
            dateEt.tag = field.key
        }
        // An existing value is parsed by DateTimeHelper.parseOnlyDate and shown in day.month.year
        // form.
        field.value?.let {
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            dateEt.setText(sdf.format(DateTimeHelper.parseOnlyDate(it)))
        }
        dateEt.hint = field.title ?: ""
        dateEt.floatingLabelText = field.title ?: ""
        dateEt.setHelperText(field.hint ?: "")
        if (!field.hint.isNullOrEmpty()) {
            dateEt.isHelperTextAlwaysShown = true
        }
        dateEt.isEnabled = field.editable ?: true
        dateEt.error = field.error
        // The dialog reports a zero-based month, and the Calendar round trip turns it into a
        // one-based string. For example, month index 2 with day 5 becomes "-03-05" in the API
        // string. The display text is then derived from that same API string.
        val date =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // for api
                val mySdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val myFormat = mySdf.format(myCalendar.time)
                // for display
                val displaySdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                dateEt.setText(displaySdf.format(DateTimeHelper.parseOnlyDate(myFormat)))
                presenter.schema?.let { ts ->
                    val pm = PairModel(key = field.key, value = myFormat)
                    // Unlike the text and number rows, which pass false as the fourth argument,
                    // the picker rows pass true.
                    presenter.upDateSchema(ts, pm, null, true, null)
                }
            }
        // Read-only, so the value can only change through the dialog opened by the click below.
        dateEt.setReadOnly(true)
        dateEt.setOnClickListener {
            dateEt.error = null
            val dialog = DatePickerDialog(
                context, R.style.DialogDatePickerTheme, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            )
            // Passing the dialog itself as the click listener keeps DatePickerDialog's own button
            // handling and only replaces the labels.
            dialog.setButton(
                DialogInterface.BUTTON_POSITIVE, context.getString(R.string.good_label), dialog
            )
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel_label), dialog
            )
            // Subtracting one second keeps today selectable while earlier days are blocked.
            dialog.datePicker.minDate = System.currentTimeMillis() - 1000
            dialog.show()
            // The button is fetched after show() because an AlertDialog creates its buttons only
            // when it is shown.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.grey_counter))
        }
        rootView.addView(v)
    }

    /**
     * Adds a row whose value is chosen in DynamicDeliverySelectActivity, launched on click. The
     * row shows field.text, not field.value.
     */
    fun addLayoutDataSource(
        field: DeliveryFieldViewModel,
        rootView: ViewGroup
    ): Pair<String, String>? {
        var mpPair: Pair<String, String>? = null
        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_data_source, rootView, false)
        val dateEt: MaterialEditText = v.findViewById(R.id.dataSourceEt)
        field.key?.let {
            dateEt.tag = field.key
        }
        dateEt.setText(field.text ?: "")
        dateEt.hint = field.title ?: ""
        dateEt.floatingLabelText = field.title ?: ""
        dateEt.setHelperText(field.hint ?: "")
        if (!field.hint.isNullOrEmpty()) {
            dateEt.isHelperTextAlwaysShown = true
        }
        dateEt.isEnabled = field.editable ?: true
        dateEt.error = field.error
        dateEt.setReadOnly(true)
        dateEt.setOnClickListener {
            // Collects request parameters at click time. Each data-source parameter whose value
            // equals some field key in any global section is sent under the parameter's own key
            // with that field's value. For example, parameter ("city" → "cityRef") and a field
            // keyed "cityRef" with value "abc" give params["city"] = "abc". A later match
            // overwrites an earlier one.
            val params = HashMap<String, String>()
            presenter.global_sections?.let {
                for (i in it) {
                    i.fields?.let {
                        for (j in it) {
                            field.dataSource?.parameters?.let {
                                for (k in it) {
                                    if (j.key == k.value) {
                                        params[k.key] = j.value.toString()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The click requires both title and dataSource to be non-null, because the double-bang
            // operators throw otherwise.
            DynamicDeliverySelectActivity.start(
                context,
                field.title!!,
                field.dataSource!!,
                params,
                field.key
            )
        }
        rootView.addView(v)
        // A pair is returned only when key, value and data_key are all non-empty. Its value is
        // data_key prefixed to the value, so data_key "ref_" and value "42" give "ref_42".
        // Otherwise null is returned.
        if (!field.key.isNullOrEmpty() && !field.value.isNullOrEmpty() &&
            !field.dataSource?.data_key.isNullOrEmpty()
        ) {
            val key = field.key!!
            val value = field.dataSource?.data_key + field.value!!
            mpPair = Pair(key, value)
        }
        return mpPair
    }

    /**
     * Works like addLayoutDataSource, but the picker is DynamicDeliverySuggesterActivity and the
     * returned pair carries both text and value.
     */
    fun addLayoutSuggester(
        field: DeliveryFieldViewModel,
        rootView: ViewGroup
    ): Pair<String, String>? {
        var mpPair: Pair<String, String>? = null
        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_suggester, rootView, false)
        val suggesterEt: MaterialEditText = v.findViewById(R.id.suggesterEt)
        field.key?.let {
            suggesterEt.tag = field.key
        }
        suggesterEt.setText(field.text ?: "")
        suggesterEt.hint = field.title ?: ""
        suggesterEt.floatingLabelText = field.title ?: ""
        suggesterEt.setHelperText(field.hint ?: "")
        if (!field.hint.isNullOrEmpty()) {
            suggesterEt.isHelperTextAlwaysShown = true
        }
        suggesterEt.isEnabled = field.editable ?: true
        suggesterEt.error = field.error
        suggesterEt.setReadOnly(true)
        suggesterEt.setOnClickListener {
            val params = HashMap<String, String>()
            presenter.global_sections?.let {
                for (i in it) {
                    i.fields?.let {
                        for (j in it) {
                            field.dataSource?.parameters?.let {
                                for (k in it) {
                                    if (j.key == k.value) {
                                        params[k.key] = j.value.toString()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            DynamicDeliverySuggesterActivity.start(
                context,
                field.title!!,
                field.dataSource!!,
                params,
                field.key
            )
        }
        rootView.addView(v)
        // Needs key, value and text all non-empty. The pair's value is a Gson JSON object with
        // "text" and "value" entries, followed by the literal suffix "key_suggester_temp".
        if (!field.key.isNullOrEmpty() && !field.value.isNullOrEmpty() && !field.text.isNullOrEmpty()) {
            val value = HashMap<String, Any?>()
            value["text"] = field.text!!
            value["value"] = field.value!!
            val key = field.key!!
            val valuel = Gson().toJson(value) + "key_suggester_temp"
            mpPair = Pair(key, valuel)
        }
        return mpPair
    }

    /**
     * Adds a read-only row that opens an editor activity for a nested object. The row shows
     * field.value.
     */
    fun addLayoutSubObject(
        field: DeliveryFieldViewModel,
        rootView: ViewGroup
    ) {
        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_box_items, rootView, false)
        val boxItemsEt: MaterialEditText = v.findViewById(R.id.boxItemsEt)
        field.key?.let {
            boxItemsEt.tag = field.key
        }
        boxItemsEt.setText(field.value ?: "")
        boxItemsEt.hint = field.title ?: ""
        boxItemsEt.floatingLabelText = field.title ?: ""
        boxItemsEt.setHelperText(field.hint ?: "")
        if (!field.hint.isNullOrEmpty()) {
            boxItemsEt.isHelperTextAlwaysShown = true
        }
        boxItemsEt.isEnabled = field.editable ?: true
        // Any error containing "not be null" is replaced by the localized required-field message.
        // Other errors are shown as given.
        if (!field.error.isNullOrEmpty() && field.error?.contains("not be null") == true) {
            boxItemsEt.error = context.getString(R.string.error_field_required)
        } else {
            boxItemsEt.error = field.error
        }
        boxItemsEt.setReadOnly(true)
        boxItemsEt.setOnClickListener {
            // A subType of "np_box_items" opens NPBoxItemsActivity. Any other subType, including
            // null, opens SubObjectActivity. Either launch happens only when both the key and
            // presenter.schema are non-null.
            when {
                field.subType.equals("np_box_items") -> {
                    field.key?.let {
                        presenter.schema?.let {
                            NPBoxItemsActivity.start(
                                context,
                                field.key!!,
                                field.title
                            )
                        }
                    }
                }
                else -> {
                    field.key?.let {
                        presenter.schema?.let {
                            SubObjectActivity.start(
                                context,
                                field.key!!,
                                field.title
                            )
                        }
                    }
                }
            }
        }
        rootView.addView(v)
    }

    /**
     * Adds a switch row that sends "true" or "false" to the schema on every toggle. A separate
     * TextView shows the field error.
     */
    fun addLayoutBool(
        field: DeliveryFieldViewModel,
        rootView: ViewGroup,
        isBoxItem: Boolean? = false
    ) {
        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_bool, rootView, false)
        val switchSc: SwitchCompat = v.findViewById(R.id.switchSc)
        val errorTv: TextView = v.findViewById(com.zenrotia.tiu.R.id.errorTv)
        // Box-item rows set the switch height to MetricHelper.intToDp(48).
        if (isBoxItem == true) {
            val lp = switchSc.layoutParams
            lp.height = MetricHelper.intToDp(48)
            switchSc.layoutParams = lp
        }
        field.key?.let {
            switchSc.tag = field.key
        }
        switchSc.text = field.title ?: ""
        switchSc.isEnabled = field.editable ?: true
        // The change listener is attached whether or not the field has a value.
        field.value?.let {
            // Clears any listener before setting the initial state. String.toBoolean() gives true
            // only for "true", ignoring case, so any other value starts unchecked.
            switchSc.setOnCheckedChangeListener(null)
            switchSc.isChecked = it.toBoolean()
        }
        // Toggling hides the error text before the update is sent.
        switchSc.setOnCheckedChangeListener { _, b -> // b - isChecked
            errorTv.gone()
            presenter.schema?.let { ts ->
                val pm = PairModel(key = field.key, value = b.toString())
                presenter.upDateSchema(ts, pm, null, true, null)
            }
        }
        // The error view is shown only when there is a non-empty error message.
        errorTv.text = field.error
        if (field.error.isNullOrEmpty()) {
            errorTv.gone()
        } else {
            errorTv.visible()
        }
        rootView.addView(v)
    }

    /**
     * Adds a two-tab selector that maps tab 0 to the first enum entry and tab 1 to the last.
     * Entries in between are never offered.
     */
    fun addLayoutTwoTabEnum(
        field: DeliveryFieldViewModel,
        rootView: ViewGroup
    ) {
        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_two_tab_enum, rootView, false)
        val switchSv: TwoTabSelectView = v.findViewById(R.id.switchSv)
        val titleTv: TextView = v.findViewById(com.zenrotia.tiu.R.id.titleTv)
        field.key?.let {
            switchSv.tag = field.key
        }
        titleTv.hint = field.title ?: ""
        if (!field.title.isNullOrEmpty()) {
            titleTv.visible()
        } else {
            titleTv.gone()
        }
        val firstTabTv: TextView = switchSv.findViewById(R.id.firstTabTv)
        // A null enum shows "unknown" on both tabs. A one-entry enum shows the same item on both
        // tabs.
        firstTabTv.text = field.enum?.first()?.text ?: "unknown"
        val secondTabTv: TextView = switchSv.findViewById(R.id.secondTabTv)
        secondTabTv.text = field.enum?.last()?.text ?: "unknown"
        // If the stored value matches neither end entry, no tab is set here.
        if (!field.value.isNullOrEmpty()) {
            if (field.enum?.first()?.value.equals(field.value)) {
                switchSv.setSelectedTab(0)
            } else if (field.enum?.last()?.value.equals(field.value)) {
                switchSv.setSelectedTab(1)
            }
        }
        // Only positions 0 and 1 trigger an update, and the sent value is the matching end entry's
        // value.
        switchSv.setTabSelectedListener { position ->
            if (position == 0 || position == 1) {
                presenter.schema?.let { ts ->
                    val pm = PairModel(
                        key = field.key,
                        value = if (position == 0) field.enum?.first()?.value else field.enum?.last()?.value
                    )
                    presenter.upDateSchema(ts, pm, null, true, null)
                }
            }
        }
        rootView.addView(v)
    }

    /**
     * Adds a read-only dropdown row whose choices come from a PopupMenu filled with every enum
     * entry.
     */
    fun addLayoutMultiEnum(
        field: DeliveryFieldViewModel,
        rootView: ViewGroup
    ) {
        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dynamic_delivery_multi_enum, rootView, false)
        val enumTil: TextInputLayout = v.findViewById(R.id.enumTil)
        val enumEt: AppCompatEditText = v.findViewById(R.id.enumEt)
        field.key?.let {
            enumEt.tag = field.key
        }
        // Menu item ids are the enum indexes, so the click handler maps item.itemId straight back
        // to field.enum.
        val popup = PopupMenu(context, enumEt)
        popup.setOnMenuItemClickListener { item ->
            enumEt.setText(field.enum?.get(item.itemId)?.text?.capitalize())
            presenter.schema?.let { ts ->
                val pm = PairModel(key = field.key, value = field.enum?.get(item.itemId)?.value)
                presenter.upDateSchema(ts, pm, null, true, null)
            }
            true
        }
        // Schedulers.trampoline runs the callable on the calling thread during subscribe(), so the
        // menu is filled before this method goes on.
        Single.fromCallable {
            field.enum?.forEachIndexed { index, enumItemViewModel ->
                popup.menu?.add(0, index, 0, enumItemViewModel.text?.capitalize())
            }
            Unit
        }
            .subscribeOn(Schedulers.trampoline())
            .subscribe()
        // When several entries share the stored value, the last match sets the text. This initial
        // text is not capitalized, unlike text chosen from the menu.
        if (!field.value.isNullOrEmpty()) {
            field.enum?.forEach {
                if (it.value.equals(field.value)) {
                    enumEt.setText(it.text)
                }
            }
        }
        enumEt.hint = field.title ?: ""
        enumTil.isHintEnabled = true
        enumTil.hint = field.title ?: ""
        enumEt.isEnabled = field.editable ?: true
        enumTil.helperText = field.hint ?: ""
        if (!field.hint.isNullOrEmpty()) {
            enumTil.isHelperTextEnabled = true
        }
        enumTil.error = field.error
        // Both the end icon and the text field itself open the same popup.
        enumTil.setEndIconOnClickListener { popup.show() }
        enumEt.setOnClickListener { popup.show() }
        enumEt.setReadOnly(true)
        rootView.addView(v)
    }
}
