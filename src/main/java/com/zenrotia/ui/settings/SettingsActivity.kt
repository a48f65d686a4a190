/*
 * Hosts the settings screen. It sets the language, shows the toolbar with an up arrow and the
 * settings title, then adds one SettingsFragment under its tag unless a fragment with that tag
 * already exists. Activity results go to that fragment before the superclass handles them.
 */
package com.zenrotia.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zenrotia.R
import com.zenrotia.databinding.ActivitySettingsBinding
import com.zenrotia.utils.setLang
import ua.midanor.b2b.core.extensions.replaceFragment

class SettingsActivity : AppCompatActivity(R.layout.activity_settings) {

    private val binding by viewBinding(ActivitySettingsBinding::bind)

    /**
     * Set in onCreate to the restored or newly created fragment, and used only to forward activity
     * results.
     */
    private var settingsFragment: SettingsFragment? = null

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.settings_title)
        }
        // The field starts null on every new activity instance. A fragment the system restored
        // is looked up by tag first, so this branch runs only when none exists yet.
        settingsFragment = supportFragmentManager.findFragmentByTag(SettingsFragment.TAG) as? SettingsFragment
        if (settingsFragment == null) {
            settingsFragment = SettingsFragment.newInstance().also {
                // The tag passed here is the one looked up above, so a restored activity finds
                // this fragment again.
                replaceFragment(com.zenrotia.tiu.R.id.container, it!!, SettingsFragment.TAG)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When no fragment is held, the result is not forwarded and only the superclass handles
        // it.
        settingsFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
