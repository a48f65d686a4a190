/*
 * Opens the statistics screen through start, sets up the toolbar with an up arrow and the
 * statistics title, and on first creation puts one statistics fragment into the container. The
 * fragment is chosen by isProm(). The up arrow finishes the activity.
 */
package com.zenrotia.ui.statistic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zenrotia.R
import com.zenrotia.utils.isProm
import com.zenrotia.utils.setLang

/**
 * Hosts the company statistics (today, yesterday, 7 days, month): the Prom layout with the
 * catalogue advertising figures for Prom builds, the plain one otherwise.
 */
class StatisticActivity : AppCompatActivity(R.layout.activity_statistic) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StatisticActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.statistic_title)
        }
        // Skipped after recreation because the fragment manager restores the fragment already in
        // the container, and replacing it again would throw away that restored state.
        if (savedInstanceState == null) {
            val fragment = if (isProm()) StatisticFragmentProm.newInstance(0) else StatisticFragment.newInstance(0)
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
