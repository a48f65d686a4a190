/*
 * Shows a paged list of clients and either opens a client's details or hands a chosen client back
 * to the caller, depending on the "isSelectClient" extra. The activity binds itself to
 * ClientsPresenter in onCreate and unbinds in onDestroy, and the presenter answers through the
 * ClientsView callbacks (showClients, showSearchClients, progress and empty-state methods).
 * Scrolling near the end asks for the next page, either of the plain list or of the current search
 * text. A debounced text-change stream, created in onResume and disposed in onPause, runs searches
 * only while the search toolbar is visible.
 */
package com.zenrotia.ui.clients.list

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding2.widget.RxTextView
import com.zenrotia.R
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.databinding.ActivityClientsBinding
import com.zenrotia.ui.clients.edit.EditClientActivity
import com.zenrotia.ui.clients.imp.ImportClientsActivity
import com.zenrotia.ui.clients.info.ClientInfoActivity
import com.zenrotia.ui.views.ClientsDividerItemDecoration
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.setLang
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

class ClientsActivity : AppCompatActivity(R.layout.activity_clients), ClientsView {

    private var clientsAdapter: ClientsAdapter? = null
    /**
     * Starts as an empty ClientModel, so backing out without choosing returns an empty model. A
     * RESULT_OK from ClientInfoActivity replaces it, and it becomes null if that result has no
     * "clientModel" extra.
     */
    private var clientModel: ClientModel? = ClientModel()
    /**
     * When true, tapping a row finishes this screen with that client instead of opening its
     * details.
     */
    private var isSelectClient: Boolean = false
    private var isRalteNiaStatus: Boolean = false
    /**
     * Holds the search subscription made in onResume, so onPause can dispose it before the next
     * onResume makes a new one.
     */
    private var searchDisposable: Disposable? = null

    private val presenter by viewModel<ClientsPresenter>()
    private val binding by viewBinding(ActivityClientsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLang()
        // Bound before any load is started, so presenter callbacks already have a view to reach.
        presenter.bindView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Hidden at start, and the search stream ignores text while it stays hidden.
        binding.toolbarSearch.gone()

        binding.clientsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.clientsRecyclerView.addItemDecoration(ClientsDividerItemDecoration(this))

        isSelectClient = intent.getBooleanExtra("isSelectClient", false)
        isRalteNiaStatus = intent.getBooleanExtra("isRalteNiaStatus", false)

        // The row tap either opens details for result or returns the client at once, chosen by
        // isSelectClient.
        clientsAdapter = ClientsAdapter(object : ClientsAdapter.CallbackListener {
            override fun clickItem(clientModel: ClientModel) {
                if (!isSelectClient) {
                    val intent =
                        Intent(this@ClientsActivity, ClientInfoActivity::class.java).apply {
                            putExtra("client_model_key", clientModel)
                            putExtra("client_id", clientModel.id)
                            putExtra("isSelectClient", isSelectClient)

                        }
                    startActivityForResult(
                        intent,
                        CLIENT_INFO_SELECT_REQUEST_CODE
                    )
                } else {
                    closeActivity(clientModel)
                }
            }
        })

        binding.clientsRecyclerView.adapter = clientsAdapter

        binding.clientsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skipped while a request is running, because every scroll event near the end
                // would otherwise fire another page request.
                if (presenter.isLoading) {
                    return
                }
                val layoutManager: LinearLayoutManager = Objects.requireNonNull(
                    binding.clientsRecyclerView.layoutManager,
                    "null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager"
                ) as LinearLayoutManager
                // The next page is requested once the first visible position is within 8 of the
                // item count. For example, with 40 items loaded, scrolling until position 32 is
                // first visible triggers a load.
                val findFirstVisibleItemPosition: Int =
                    layoutManager.findFirstVisibleItemPosition()
                val emptySearchQuery = binding.etSearchClients.text.isNullOrEmpty()
                // Load the next page when close to the end of the list
                if (layoutManager.itemCount - 8 <= findFirstVisibleItemPosition) {
                    // With no search text the plain list is paged. Otherwise the search is
                    // continued with reset false, so new results are appended rather than
                    // replacing the list.
                    if (emptySearchQuery) {
                        presenter.loadClients()
                    } else {
                        presenter.searchClient(
                            binding.etSearchClients.text.toString(),
                            false
                        )
                    }
                }
            }

        })

        // Opens import directly. The permission callback below opens the same screen after a
        // contacts grant.
        binding.importButton.setOnClickListener {
            startActivity(Intent(this, ImportClientsActivity::class.java))
        }

        binding.ivBack.setOnClickListener {
            showSearch(false)
        }

        // Passes true so the presenter reloads from the start rather than fetching the next page.
        binding.refreshButton.setOnClickListener {
            presenter.loadClients(true)
        }
    }

    override fun onPause() {
        // Disposed here because onResume subscribes again each time; without this, every resume
        // would add another search listener.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_clients, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.create_action -> {
                openCreate()
            }

            R.id.search_clients -> {
                showSearch(true)
            }
        }
        // The superclass result is returned even for the handled items.
        return super.onOptionsItemSelected(item)
    }

    private fun openCreate() {
        val intent = Intent(this, EditClientActivity::class.java)
        intent.putExtra("CLIENT_INFO_MODEL_KEY", ClientInfoModel())
        intent.putExtra("CLIENT_MODEL_KEY", ClientModel())
        intent.putExtra("isCreate", true)
        // The request code 299 is matched in onActivityResult, which reloads the list after a
        // successful create.
        startActivityForResult(intent, 299)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Import opens only when the first result is granted. An empty grantResults, as when the
        // request is interrupted, does nothing.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(Intent(this, ImportClientsActivity::class.java))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Loads only when the adapter is empty, so returning from a child screen keeps the list
        // and its scroll position.
        if (clientsAdapter != null && clientsAdapter!!.itemCount == 0) {
            presenter.loadClients(true)
        }

        // Leading spaces are stripped and only the text left 1 second after the last change is
        // used. For example, typing "  ann" sends "ann" once. RxTextView also emits the current
        // text on subscribe, so after a resume with search open the query runs again.
        searchDisposable = RxTextView.textChanges(binding.etSearchClients)
            .map { charSequence -> charSequence.toString().replace("^\\s+".toRegex(), "") }
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { charSequence ->
                    if (binding.toolbarSearch.visibility == View.VISIBLE) {
                        // Reset true makes the results replace the list, since this is a new
                        // query.
                        presenter.searchClient(charSequence.toString(), true)
                    }

                }
            ) { _ ->
                // Errors are ignored
            }
    }

    override fun noNetwork() {
        // The full-screen no-network view appears only when nothing is listed. Otherwise the
        // existing rows stay and just the snackbar shows.
        if (clientsAdapter != null && clientsAdapter!!.itemCount == 0) {
            binding.emptyNetworkView.visible()
            binding.emptySearchView.gone()
            binding.emptyView.gone()
        } else {
            goneAllEmpty()
        }
        noNetworkSnackbar()
    }

    override fun goneAllEmpty() {
        binding.emptyNetworkView.gone()
        binding.emptySearchView.gone()
        binding.emptyView.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    /**
     * The list is hidden during a full load, and showClients or showSearchClients make it visible
     * again.
     */
    override fun showProgress() {
        binding.emptyNetworkView.gone()
        binding.emptySearchView.gone()
        binding.emptyView.gone()
        binding.clientsRecyclerView.gone()
        binding.progressBar.visible()
    }

    override fun hideProgress() {
        binding.progressBar.gone()
    }

    /**
     * Opening swaps the toolbars and focuses the field with the keyboard up. Closing clears the
     * query and returns to the normal list.
     */
    private fun showSearch(showSearch: Boolean) {
        if (showSearch) {
            binding.toolbarSearch.visible()
            binding.toolbar.gone()
            binding.etSearchClients.requestFocus()
            binding.etSearchClients.isFocusableInTouchMode = true
            binding.etSearchClients.requestFocus()
            Utils.showKeyBoard(this, binding.etSearchClients)
        } else {
            Utils.hideKeyBoard(this)
            // The cleared text reaches the debounced stream only after toolbarSearch is already
            // hidden, so it starts no search. The list is refreshed by loadClients(true) below
            // instead.
            if (!binding.etSearchClients.text.isNullOrEmpty()) {
                binding.etSearchClients.setText("")
            }
            binding.emptySearchView.gone()
            binding.emptyNetworkView.gone()
            binding.emptyView.gone()
            binding.toolbarSearch.gone()
            binding.toolbar.visible()

            presenter.loadClients(true)
        }
    }

    /**
     * The empty view appears only when the page is empty and the adapter also holds nothing. An
     * empty later page leaves the rows already shown.
     */
    override fun showClients(clients: ArrayList<ClientModel>, reset: Boolean) {
        binding.emptyView.gone()
        binding.emptyNetworkView.gone()
        binding.emptySearchView.gone()
        if (clients.size == 0 && clientsAdapter != null && clientsAdapter!!.itemCount == 0) {
            binding.clientsRecyclerView.gone()
            binding.emptyView.visible()
            binding.emptyNetworkView.gone()
            binding.emptySearchView.gone()
        } else {
            binding.clientsRecyclerView.visible()
            binding.emptyView.gone()
            binding.emptyNetworkView.gone()
            binding.emptySearchView.gone()
            clientsAdapter?.setData(clients, reset)
        }
    }

    /**
     * "No results" appears only for an empty first page (reset). An empty follow-up page keeps the
     * earlier results, and setData runs in both cases.
     */
    override fun showSearchClients(clients: ArrayList<ClientModel>, reset: Boolean) {
        if (clients.size == 0 && reset) {
            binding.clientsRecyclerView.gone()
            binding.emptyNetworkView.gone()
            binding.emptySearchView.visible()
            binding.emptyView.gone()
        } else {
            binding.clientsRecyclerView.visible()
            goneAllEmpty()
        }
        clientsAdapter?.setData(clients, reset)
    }

    override fun hideSearchProgress() {
        binding.progressBar.gone()
    }

    override fun showSearchProgress() {
        binding.progressBar.visible()
    }

    /**
     * Only RESULT_OK results matter. A create (299) reloads from the start, and the details screen
     * may replace the client that closeActivity will return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                299 -> presenter.loadClients(true)
                CLIENT_INFO_SELECT_REQUEST_CODE -> clientModel = data?.getParcelableExtra("clientModel")
            }
        }
    }

    /**
     * Super is not called, so back either closes the search or finishes through closeActivity,
     * always with RESULT_OK.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (binding.toolbarSearch.visibility == View.VISIBLE) {
            showSearch(false)
        } else {
            closeActivity(clientModel)
        }
    }

    /**
     * The result carries isSelectClient and the given client, which may be null or the initial
     * empty model.
     */
    private fun closeActivity(clientModel: ClientModel?) {
        val intent = Intent()
        intent.putExtra("isSelectClient", isSelectClient)
        intent.putExtra("clientModel", clientModel)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult. No permission request is made from this class
         * itself.
         */
        private const val PERMISSIONS_REQUEST_READ_CONTACTS = 165

        private const val CLIENT_INFO_SELECT_REQUEST_CODE = 166
    }
}
