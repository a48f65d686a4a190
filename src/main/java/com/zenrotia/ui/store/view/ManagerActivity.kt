/*
 * Shows the account manager's contact card from the settings model cached in AppStatus. onCreate
 * sets the language, the layout and the toolbar, and only then calls init, which reads the
 * settings and fills the views. The card has a photo or a placeholder icon, a name, an email and a
 * Skype name that are hidden when blank, and one inflated row per phone number. Each row's call
 * and SMS actions go through ActionOnQuestionHelper confirmation dialogs. If the settings or their
 * manager_info are missing, the screen keeps only its static layout.
 */
package com.zenrotia.ui.store.view

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.databinding.ActivityManagerBinding
import com.zenrotia.databinding.LvManagerInfoBinding
import com.zenrotia.utils.Utils
import com.zenrotia.utils.helpers.ActionOnQuestionHelper
import com.zenrotia.utils.helpers.BufferCopyHelper
import com.zenrotia.utils.setLang

class ManagerActivity : AppCompatActivity(R.layout.activity_manager) {

    /**
     * The view binding is created from the content view, so it is read only after setContentView
     * in onCreate.
     */
    private val binding by viewBinding(ActivityManagerBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_manager)
        setSupportActionBar(binding.toolbar)
        val ab = this.supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setTitle("")
        }
        init()
    }

    /**
     * Set view data
     */
    private fun init() {
        // Both the singleton and the settings model may be null; either case skips the whole card.
        val settings: SettingsModel? = AppStatus.getInstance()?.getSettingsModel()
        if (settings?.manager_info != null) {
            // A null or empty photo shows a wrap-sized placeholder icon; a real URL makes the
            // image fill its parent and load circle-cropped through Glide.
            if (settings.manager_info.photo.isNullOrEmpty()) {
                binding.image.setImageResource(R.drawable.ic_user_purple_24dp_wrapped)
                binding.image.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            } else {
                binding.image.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                Glide.with(this)
                    .load(settings.manager_info.photo)
                    .circleCrop()
                    .into(binding.image)
            }

            binding.name.setText(
                settings.manager_info.full_name
            )
            // Email is shown only when it is non-null and non-empty; otherwise its view is removed
            // from the layout with GONE.
            if (settings.manager_info.email != null && settings.manager_info.email.length > 0) {
                binding.tvTextEmail.visibility = View.VISIBLE
                binding.tvTextEmail.text = settings.manager_info.email
            } else {
                binding.tvTextEmail.visibility = View.GONE
            }


            //show skype
            if (settings.manager_info.skype != null && settings.manager_info.skype.length > 0) {
                binding.rlSkype.visibility = View.VISIBLE
                binding.tvTextSkype.text = settings.manager_info.skype

                // A long press copies the Skype name. Returning false leaves the event unconsumed,
                // so the view's default long-click handling can still run.
                binding.tvTextSkype.setOnLongClickListener {
                    BufferCopyHelper().copyToBufferListener(binding.tvTextSkype)
                    return@setOnLongClickListener false
                }
                binding.tvTextSkype.text = settings.manager_info.skype
            } else {
                binding.rlSkype.visibility = View.GONE
                // The text is cleared even though the row is hidden, so no stale value stays in
                // the view.
                binding.tvTextSkype.text = ""
            }

            //show phones
            val phones = settings.manager_info.phones
            if (phones != null && phones.size > 0) {
                val len = phones.size
                if (len > 0) {
                    var count = 0
                    while (count < len) {
                        try {
                            // This local binding for one phone row shadows the activity's binding,
                            // which is why the row is added through this.binding below.
                            val binding = LvManagerInfoBinding.inflate(
                                layoutInflater
                            )

                            var temp: String
                            try {
                                // Phones may contain HTML. For example, "<b>123</b>" renders bold,
                                // while temp keeps the plain "123" that the call and SMS dialogs
                                // receive. If parsing throws, both fall back to the raw string.
                                temp = Html.fromHtml(phones[count]).toString()
                                binding.tvTextPhone.setText(
                                    Html.fromHtml(
                                        phones[count]
                                    )
                                )
                            } catch (e: Exception) {
                                temp = phones[count]
                                binding.tvTextPhone.setText(phones[count])
                            }
                            binding.tvTextPhone.setOnClickListener {
                                ActionOnQuestionHelper(this)
                                    .confirmDialogMakeCall(temp, "", "")
                            }
                            binding.ivPhone.setOnClickListener {
                                ActionOnQuestionHelper(this)
                                    .confirmDialogMakeCall(temp, "", "")
                            }
                            binding.ibSms.setOnClickListener {
                                ActionOnQuestionHelper(this).confirmDialogSendSms(
                                    temp,
                                    null,
                                    false, ""
                                )
                            }
                            // Rows are appended in list order, so phones appear top to bottom as
                            // stored.
                            this.binding.llContainer.addView(binding.root)
                        } catch (e: Exception) {
                            // A failure in one row is only logged. That row is skipped and the
                            // loop still moves on to the next phone.
                            Log.e(TAG, "fill phones >>> " + e.message)
                        }
                        count++
                    }
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Hides the soft keyboard every time the screen becomes visible, including returns from
        // the call and SMS apps.
        Utils.hideKeyBoard(this)
    }

    companion object {
        private val TAG: String = ManagerActivity::class.java.getName()
    }
}
