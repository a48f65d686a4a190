/*
 * Offers a plain text-field editor for a description. start passes the current text, onCreate
 * shows it in noteEditText, and save returns the edited text as RESULT_OK under
 * KEY_DESCRIPTION_TEXT before finishing. The save button is shown only while the field holds text,
 * and a TextWatcher keeps its visibility in step with every edit.
 */
package com.zenrotia.ui.goods.ckeditor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.utils.gone
import com.zenrotia.utils.setLang

class DescriptionEditorActivity : AppCompatActivity() {

    private var descriptionText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()

        setContentView(R.layout.activity_description_editor)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<TextView>(R.id.toolbar_title).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }

        // A missing extra becomes an empty string, so the field starts blank.
        descriptionText = intent.getStringExtra(KEY_DESCRIPTION_TEXT).orEmpty()

        // The button starts hidden; the setText call at the end fires afterTextChanged, which
        // shows it again when the starting description is non-empty.
        findViewById<Button>(R.id.saveButton).gone()
        findViewById<Button>(R.id.saveButton).setOnClickListener {
            val intent = Intent()
            intent.putExtra(KEY_DESCRIPTION_TEXT, findViewById<MaterialEditText>(R.id.noteEditText).text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
        findViewById<MaterialEditText>(R.id.noteEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                findViewById<Button>(R.id.saveButton).visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // This is set after the watcher is attached so that the initial text updates the save
        // button. Setting it before the listener would leave save hidden for a loaded description.
        findViewById<MaterialEditText>(R.id.noteEditText).setText(descriptionText)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    companion object {
        /**
         * This request code differs from the 1001 used by CKEditorActivity, while both use the
         * same extra key string.
         */
        const val DESCRIPTION = 1011
        const val KEY_DESCRIPTION_TEXT = "KEY_DESCRIPTION_TEXT"

        fun start(context: Activity, description: String) {
            val intent = Intent(context, DescriptionEditorActivity::class.java)
            intent.putExtra(KEY_DESCRIPTION_TEXT, description)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent, DESCRIPTION)
        }
    }
}
