/*
 * Shows a group picker screen by hosting GroupListFragment in the layout's container and passing
 * it the group from the launching intent. The activity's own result is the group handed back
 * through finishView. Back presses go to the fragment, which looks it up by the tag it was added
 * under.
 */
package com.zenrotia.ui.goods.groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.utils.setLang

class GroupListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        setContentView(R.layout.activity_group)
        // The extra may be null, because start defaults groupModel to null; the fragment then
        // opens with no selected group.
        val groupModel = intent.getParcelableExtra<GroupModel>(GroupListFragment.KEY_GROUP_MODEL)
        supportFragmentManager.beginTransaction()
            .replace(
                com.zenrotia.tiu.R.id.container,
                GroupListFragment.newInstance(groupModel, true),
                "GroupListFragment"
            )
            .commit()
    }


    /**
     * Super is never called, so the activity closes only when the fragment's presenter decides to.
     * The tag must match the one passed to replace, or the cast fails.
     */
    override fun onBackPressed() =
        (supportFragmentManager.findFragmentByTag("GroupListFragment") as GroupListFragment).onBackPressed()

    /**
     * The result is RESULT_OK even when the group is null, so a caller can tell "no group" apart
     * only by the missing extra.
     */
    fun finishView(selectedGroupModel: GroupModel?) {
        val returnIntent = Intent()
        if (selectedGroupModel != null) {
            returnIntent.putExtra(GroupListFragment.KEY_GROUP_MODEL, selectedGroupModel)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Cancelled or failed results are dropped; only request code 1008 is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1008 -> {
                if (data != null) {
                    val selectedGroupModel = data.getParcelableExtra<GroupModel>("KEY_GROUP_MODEL")
                    finishView(selectedGroupModel!!)
                }
            }
        }
    }

    companion object {

        const val GROUP = 1007

        /**
         * Launches for result under request code GROUP, so the caller's onActivityResult receives
         * 1007.
         */
        fun start(context: Activity, groupModel: GroupModel? = null) {
            val startIntent = Intent(context, GroupListActivity::class.java)
            startIntent.putExtra(GroupListFragment.KEY_GROUP_MODEL, groupModel)
            startIntent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
            context.startActivityForResult(startIntent, GroupListActivity.GROUP)
        }
    }
}
