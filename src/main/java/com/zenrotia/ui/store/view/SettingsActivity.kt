/*
 * Hosts the settings screen: on create it calls setLang before inflating the layout, makes the
 * toolbar the action bar with an up arrow and the settings title, and puts a SettingsFragment in
 * the container. Activity results go first to whatever fragment is in that container, then to the
 * activity's own handling.
 */
package com.zenrotia.ui.store.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenrotia.R
import com.zenrotia.ui.store.view.fragments.SettingsFragment
import com.zenrotia.utils.setLang

class SettingsActivity : AppCompatActivity() {

    companion object {
        private val TAG = SettingsActivity::class.java.simpleName
    }

    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLang()
        setContentView(R.layout.activity_settings)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)

            supportActionBar!!.title = getString(R.string.settings_title)
        }

        fragmentManager = supportFragmentManager

        // A recreated activity gets its tagged fragment back from the fragment manager, so one is
        // added only when none tagged TAG exists; this avoids stacking a second copy.
        if (fragmentManager!!.findFragmentByTag(TAG) == null) {
            replaceFragment(SettingsFragment(), false)
        }
    }

    private fun replaceFragment(fragment: Fragment, addBackStack: Boolean) {
        val transaction = fragmentManager!!.beginTransaction()
        transaction.replace(com.zenrotia.tiu.R.id.container, fragment, TAG)
        if (addBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // If the container holds no fragment, the !! throws and the exception is only logged;
            // super.onActivityResult still runs.
            supportFragmentManager.findFragmentById(com.zenrotia.tiu.R.id.container)!!
                .onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
            Log.e(TAG, "onActivityResult >>> $e")
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

}
