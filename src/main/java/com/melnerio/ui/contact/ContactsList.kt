/*
 * Shows the device contacts as a list grouped under single-letter header rows, with a tappable
 * letter strip (the side index) for jumping to a section, and can also act as a picker that
 * returns the selected contacts. Hilt dependencies are injected when the fragment attaches. In
 * onViewCreated the permission LiveData is turned into a state string, and each viewState change
 * is sent through uiHandler as message 13 to handleMessage. handleMessage swaps the visible layout
 * and, for "loadAdapter", asks the view model to load. postDelayedAction then fills the list
 * through populateContacts, and search edits rebuild the side index through updateSideIndex.
 */
package com.melnerio.ui.contact

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.melnerio.R
import com.melnerio.managers.ManageContacts
import com.melnerio.managers.ManageUI
import com.melnerio.model.ContactClass
import contactlist.ContactsAdapter
import contactlist.ContactsListEntryPoint
import contactlist.DecorViewLayoutListener
import contactlist.SideIndexClickListener
import contactlist.SideIndexGestureListener
import contactlist.SideIndexTouchListener
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ContactsListComponentImpl
import java.util.Locale
import javax.inject.Inject
import listeners.ContactsListHolder
import logging.AppLogger

/**
 * Acts as the ContactsListHolder handed to the adapter and to the side-index listeners, as the
 * Handler.Callback for uiHandler, and as the owner of its Hilt component.
 */
class ContactsList : Fragment(), ContactsListHolder, Handler.Callback, GeneratedComponentManager<Any> {
    companion object {
        /**
         * Set in each onViewCreated to a Handler on the main looper that calls back into that
         * instance, so it always points at the fragment whose view was created most recently.
         */
        lateinit var uiHandler: Handler

        /**
         * Rebuilds the adapter's list with header rows, records the section starts and labels, and
         * redraws the side index. It must run while contactsHolder has a view, because it reads
         * views and calls requireView.
         */
        fun populateContacts(contactsHolder: ContactsList, localContacts: ArrayList<ContactClass>) {

            contactsHolder.contacts.clear()
            contactsHolder.sectionStartIndices.clear()
            contactsHolder.sectionLabels.clear()

            var lastLetter = ""
            val lettersList = ArrayList<ContactClass>()

            localContacts.forEachIndexed { i, contact ->
                contact.displayName?.let { name ->
                    if (name.isNotEmpty()) {
                        // Example: for names Anna, Alex, Ben the loop yields contacts [A, Anna,
                        // Alex, B, Ben], sectionStartIndices [0, 2] and sectionLabels [A, B]. The
                        // start indices count positions in localContacts, not in the list with
                        // headers.
                        val firstLetter = name.substring(0,1).lowercase(Locale.getDefault())

                        if (!firstLetter.equals(lastLetter, ignoreCase = true)) {
                            lastLetter = firstLetter
                            val upperCaseLetter = firstLetter.uppercase(Locale.getDefault())
                            lettersList.add(ContactClass(upperCaseLetter))
                            contactsHolder.sectionStartIndices.add(i)
                            contactsHolder.sectionLabels.add(upperCaseLetter)

                        }
                    }
                }
                // Contacts whose display name is null or empty are still listed, but they never
                // open a section and take the current header.
                lettersList.add(contact)
            }
            // contacts is the same list object the adapter was built with, so it is changed in
            // place and then the adapter is notified.
            contactsHolder.contacts.addAll(lettersList)
            contactsHolder.contactsAdapter.notifyDataSetChanged()
            // displayedContacts holds the header-free list; updateSideIndex later replaces it with
            // search results.
            contactsHolder.displayedContacts = localContacts

            // update contact count
            contactsHolder.contactCount = contactsHolder.contacts.size
            // requireView throws IllegalStateException when the fragment has no view, so a call
            // after onDestroyView fails here before any side-index work.
            contactsHolder.requireView()

            // setup of side index
            contactsHolder.sideIndexHeight = contactsHolder.sideIndexLayout.height
            // the side index height is taken from the display height
            val metrics = DisplayMetrics()
            contactsHolder.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            contactsHolder.sideIndexHeight = metrics.heightPixels

            // Old letters are removed first so that repeated calls do not pile up duplicate
            // side-index entries.
            contactsHolder.sideIndexLayout.removeAllViews()

            val localContactsSize = contactsHolder.displayedContacts.size
            // Entries for empty names stay null at the tail of the array, because nameIdx only
            // moves forward for non-empty names.
            val allNames = arrayOfNulls<String>(contactsHolder.displayedContacts.size)
            var nameIdx = 0
            for (cn in contactsHolder.displayedContacts) {
                if (cn.displayName != null && cn.displayName!!.isNotEmpty())
                    allNames[nameIdx++] = cn.displayName!!.substring(0,1)
            }

            var prevLetter = ""
            var index = 0
            // this nidx is storing the begin/end indexes of sections
            val nidx = ArrayList<Array<Any?>>()
            for (i in allNames.indices) {
                // A null entry gives null from the safe call, and null == false is false, so
                // trailing nulls never start a section.
                if (allNames[i]?.equals(prevLetter, ignoreCase = true) == false) {
                    // For Anna, Alex, Ben this adds ["", -1, -1], then ["A", 0, 1] when Ben is
                    // reached, and the line after the loop adds ["B", 2, 2].
                    nidx.add(arrayOf(prevLetter, index - 1, i - 1))
                    index = i + 1
                    prevLetter = allNames[i]!!
                }
            }
            // the last section
            nidx.add(arrayOf(prevLetter, index - 1, localContactsSize - 1))

            // The first entry always belongs to the empty starting letter. When every name is
            // empty, the only entry is that empty-letter tail, so removing it leaves sectionCount
            // at 0 and no letters are drawn.
            if (nidx.size > 0) {
                // drop the entry for the empty starting letter
                nidx.removeAt(0)
            }

            // part of side letters settings
            contactsHolder.sectionCount = nidx.size
            // Example: a 2400 px height gives a limit of 96, so 26 sections keep fact 1.0 and
            // every letter is shown. A 400 px height gives 16, so 26 halves to 13, fact becomes
            // 26/13 = 2.0, and every second letter is drawn.
            val unitHeight = contactsHolder.sideIndexHeight / 25
            var minItemCount = Math.floor(unitHeight.toDouble()).toInt()
            var itemCount = contactsHolder.sectionCount

            while (itemCount > minItemCount) {
                itemCount /= 2
            }

            var fact = if (itemCount > 0) (contactsHolder.sectionCount / itemCount).toDouble() else 1.0

            // add all the side indexes
            index = 1
            while (index <= contactsHolder.sectionCount) {
                val sectionLetters = nidx[index - 1][0] as String
                val letterTextView = TextView(contactsHolder.requireContext())
                letterTextView.text = sectionLetters.uppercase(Locale.getDefault())
                letterTextView.gravity = Gravity.CENTER
                letterTextView.setTextColor(ContextCompat.getColor(contactsHolder.requireContext(), R.color.action_text))
                letterTextView.textSize = 11f
                val gravity = LinearLayout.LayoutParams.MATCH_PARENT
                val height = LinearLayout.LayoutParams.WRAP_CONTENT

                val params = LinearLayout.LayoutParams(gravity, height, 1.0f)

                letterTextView.layoutParams = params
                contactsHolder.sideIndexLayout.addView(letterTextView)
                // index runs 1, 1+fact, and so on, taking labels from nidx at index-1. When fact
                // is 2 this picks sections 1, 3, 5 and so on.
                index = (index + fact).toInt()
            }

            // The touch listener reads this fragment's touchY and section fields, so they must be
            // filled in before touches arrive.
            contactsHolder.sideIndexLayout.setOnTouchListener(SideIndexTouchListener(contactsHolder))

            // The shimmer placeholders are stopped and hidden only here, so they keep showing
            // until the first population.
            contactsHolder.shimmerItem1.stopShimmer()
            contactsHolder.shimmerItem2.stopShimmer()
            contactsHolder.shimmerItem3.stopShimmer()
            contactsHolder.shimmerItem4.stopShimmer()
            contactsHolder.shimmerContainer.visibility = GONE

        }
    }

    /**
     * componentContext is the Hilt context wrapper that getContext returns. contextReady lets
     * getContext return it even when the base context is null.
     */
    private var componentContext: ContextWrapper? = null
    private var contextReady = false

    private val lock = Any()
    /**
     * injectionDone makes initComponentDependencies run once, because both onAttach overloads call
     * it.
     */
    private var injectionDone = false
    /**
     * The factory lambda reads defaultViewModelProviderFactory lazily, so the Hilt-aware override
     * below is the one used.
     */
    private val viewModelLazy = createViewModelLazy(ContactsViewModel::class, { viewModelStore }, { defaultViewModelCreationExtras }, { defaultViewModelProviderFactory })
    val viewModel get() = viewModelLazy.value
    /**
     * Holds header rows and contacts together, in adapter order.
     */
    private val contacts = ArrayList<ContactClass>()
    private lateinit var contactsAdapter: ContactsAdapter
    /**
     * These are section start positions in the header-free list. They are parallel to
     * sectionLabels, with one entry per letter change.
     */
    private val sectionStartIndices = ArrayList<Int>()
    private var displayedContacts = ArrayList<ContactClass>()
    private val sectionLabels = ArrayList<String>()
    private lateinit var contactsRecyclerView: RecyclerView
    private lateinit var newContactButton : FloatingActionButton
    private lateinit var selectedIndexText: TextView
    private lateinit var selectedIndexHolder: CardView
    private lateinit var sideIndexLayout: LinearLayout
    private lateinit var rationaleLayout: ConstraintLayout
    private lateinit var settingsLayout : ConstraintLayout
    private lateinit var acceptButton : MaterialButton
    private lateinit var laterButton: MaterialButton
    private lateinit var settingsButton: Button
    private lateinit var searchInput : EditText
    private lateinit var progressBar : ProgressBar
    private lateinit var shimmerContainer : LinearLayout
    private lateinit var shimmerItem1: ShimmerFrameLayout
    private lateinit var shimmerItem2: ShimmerFrameLayout
    private lateinit var shimmerItem3: ShimmerFrameLayout
    private lateinit var shimmerItem4: ShimmerFrameLayout
    private lateinit var searchIcon : ImageView
    private lateinit var closeIconImage : ImageView
    private lateinit var toolbarTitle : TextView
    private lateinit var fab : FloatingActionButton

    /**
     * touchY is divided by the per-section height in updateSideIndexSelection to pick a section.
     */
    var contactCount = 0
    var lastTouchY = 0f
    var touchY = 0f
    /**
     * Written by populateContacts with the display height and overwritten by the layout listener
     * with the side index's measured height, so the most recent of the two is the one in use.
     */
    var sideIndexHeight = 0
    var sectionCount = 0
    lateinit var decorView: View
    private var decorLayoutListener: OnGlobalLayoutListener? = null
    private var contactsVisibilityMode = "no_one"
    private val dragThreshold = 150

    private var isPicker = false
    private var allowMultipleChoice = false
    private var selectedContacts = arrayListOf<Any>()

    private var openedAtMillis: Long = 0

    @Inject
    lateinit var writeLog: AppLogger

    @Inject
    lateinit var contactsManager : ManageContacts

    @Inject
    lateinit var uiManager : ManageUI

    /**
     * This overload takes an Activity. The check throws if the fragment was already wrapped for a
     * different activity, because the wrapper made in ensureInjected is kept across attaches.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        val curActivity = if (wrapper == null) null else FragmentComponentManager.findActivity(wrapper)
        check(curActivity == null || curActivity === activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        ensureInjected()
        initComponentDependencies()
    }

    /**
     * Context overload. ensureInjected and initComponentDependencies both return early after their
     * first run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        initComponentDependencies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read picker args
        arguments?.let {
            // Both flags default to false, so without arguments the fragment is a plain list with
            // no picker button.
            isPicker = it.getBoolean("is_picker", false)
            allowMultipleChoice = it.getBoolean("multiple_choice", false)
        }

        Log.d("debug_d", "isPicker=$isPicker " + "pickerMultipleChoice=$allowMultipleChoice")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        openedAtMillis = System.currentTimeMillis()
        return inflater.inflate(R.layout.contact_list, container, false)
    }

    /**
     * The inflater is cloned with the Hilt wrapper, so views inflated from it see the component's
     * context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked again on every resume, so returning from the app settings page
        // updates permissionGranted and, through the observer, the visible layout.
        viewModel.permissionGranted.value = ContextCompat.checkSelfPermission(viewModel.appContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroyView() {
        // The listener sits on the activity's decor view, which outlives this fragment's view, so
        // it is removed here to stop it calling into a destroyed view.
        decorLayoutListener?.let { decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        decorLayoutListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        newContactButton = view.findViewById(R.id.new_contact_button)
        contactsRecyclerView =  view.findViewById(R.id.contacts_recycler_view)
        selectedIndexText = view.findViewById(R.id.selected_indexText)
        selectedIndexHolder = view.findViewById(R.id.selected_index_holder)
        sideIndexLayout = view.findViewById(R.id.side_index)
        rationaleLayout = view.findViewById(R.id.rationale_layout)
        settingsLayout = view.findViewById(R.id.settings_layout)
        acceptButton = view.findViewById(R.id.accept_button)
        laterButton = view.findViewById(R.id.later_button)
        settingsButton = view.findViewById(R.id.settings_button)
        val rcvTitle = view.findViewById<TextView>(R.id.empty_text)
        searchInput = view.findViewById(R.id.searchInput)
        contactsRecyclerView = view.findViewById(R.id.contacts_recycler_view)
        progressBar  = view.findViewById(R.id.progress_bar)
        val noInternetText  = view.findViewById<TextView>(R.id.no_internet_text)
        searchIcon = view.findViewById(R.id.search_icon)
        closeIconImage = view.findViewById(R.id.close_icon_image)
        shimmerContainer = view.findViewById(R.id.shimmer_container)
        sideIndexLayout = view.findViewById(R.id.side_index)
        selectedIndexText = view.findViewById(R.id.selected_indexText)
        selectedIndexHolder = view.findViewById(R.id.selected_index_holder)
        contactsRecyclerView = view.findViewById(R.id.contacts_recycler_view)
        shimmerItem1 = view.findViewById(R.id.shimmer_item1)
        shimmerItem2 = view.findViewById(R.id.shimmer_item2)
        shimmerItem3 = view.findViewById(R.id.shimmer_item3)
        shimmerItem4 = view.findViewById(R.id.shimmer_item4)
        toolbarTitle = view.findViewById(R.id.rvc_title)
        fab = view.findViewById(R.id.fab)
        view.findViewById<MaterialToolbar>(R.id.rvc_toolbar).visibility = View.VISIBLE

        toolbarTitle.text = getString(R.string.morecontacts)

        // The confirm button appears only in picker mode. Pressing it with nothing selected shows
        // a toast and does not finish.
        if (isPicker) {
            fab.visibility = View.VISIBLE
            fab.setOnClickListener { view ->
                if (selectedContacts.isEmpty()) {
                    Toast.makeText(requireContext(), "Please select a contact", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                finishWithSelectedContacts()
            }
        }

        // Looper.myLooper() is the main looper here. The !! throws on a thread that has no looper.
        uiHandler = Handler(Looper.myLooper()!!, this)

        // The adapter receives contacts by reference and this fragment as its holder, so
        // populateContacts can refill the list in place.
        contactsAdapter =
            ContactsAdapter(requireContext(), contacts, isPicker, allowMultipleChoice, this)

        sideIndexLayout.setOnClickListener(SideIndexClickListener())

        val gestureDetector = GestureDetector(requireContext(), SideIndexGestureListener(this))

        // This runs on every layout pass, so sideIndexHeight follows the side index's real height
        // after populateContacts set the display height.
        sideIndexLayout.viewTreeObserver.addOnGlobalLayoutListener { sideIndexHeight = sideIndexLayout.height }


        decorView = requireActivity().window.decorView
        val layout: OnGlobalLayoutListener = DecorViewLayoutListener(this)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layout)
        // The listener is kept in a field so that onDestroyView can remove the same instance.
        decorLayoutListener = layout

            writeLog.log(requireActivity(), ContactsList::class.java, "Contact list size: ${contacts.size}")


        val linearLayoutManager = LinearLayoutManager(activity)
        val itemDecoration = DividerItemDecoration(contactsRecyclerView.context, linearLayoutManager.orientation)
        // The divider uses background_full only when that drawable resolves; otherwise
        // DividerItemDecoration keeps its default.
        ContextCompat.getDrawable(requireActivity(), R.drawable.background_full)?.let { itemDecoration.setDrawable(it) }
        contactsRecyclerView.layoutManager = linearLayoutManager
        contactsRecyclerView.setHasFixedSize(true)
        contactsRecyclerView.addItemDecoration(itemDecoration)
        contactsRecyclerView.adapter = contactsAdapter
        viewModel.permissionGranted.observe(viewLifecycleOwner, Observer { hasPermission: Boolean ->
            if (hasPermission) {
                // A granted permission always leads to "loadAdapter", which handleMessage turns
                // into viewModel.loadAdapter.
                viewModel.updateState("loadAdapter")
            } else {
                // The view model's contactsVisibilityMode is read here; the later button
                // writes that same field.
                if (viewModel.contactsVisibilityMode == "rationale"){
                    // "rational" is the state string that showStateView matches for the rationale
                    // layout; any other non-load state shows the settings layout.
                    viewModel.updateState("rational")
                } else {
                    viewModel.updateState("settings")
                }
            }
        })

        // Each state is posted as message 13 instead of being applied directly, so handleMessage
        // applies it on uiHandler's looper after the current dispatch finishes.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state->
            uiHandler.sendMessage(Message.obtain().apply {
                what = 13 // message what constant match

                obj = state

            })
        })




        newContactButton.setOnClickListener {
            contactsManager.createContact(requireActivity())
        }


        settingsButton.setOnClickListener {
            // Opens this app's details page in the system settings.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))

        }


        // Asks the view model to show the permission prompt. A grant reaches the list through the
        // check in onResume.
        acceptButton.setOnClickListener {
            viewModel.showPermissionPrompt(true)
        }

        laterButton.setOnClickListener {
            // Setting the mode to "settings" means later denials show the settings layout instead
            // of the rationale.
            viewModel.contactsVisibilityMode = "settings"
            viewModel.showPermissionPrompt(false)
        }

        closeIconImage.setOnClickListener {
            // Clearing the text fires afterTextChanged with an empty query, which refilters and
            // rebuilds the side index.
            searchInput.setText("")
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchInput.windowToken, 0)
        }

        // The close icon is visible only while the search field has focus.
        searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                closeIconImage.visibility = VISIBLE
            } else {
                closeIconImage.visibility = GONE
            }
        }


        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // The full list, including header rows, is passed for filtering together with the
                // adapter. The callback must return an ArrayList of ContactClass, or the cast
                // below throws.
                contactsManager.filterContacts(s.toString(), contacts, contactsAdapter) {filteredList ->
                    displayedContacts = filteredList as ArrayList<ContactClass>
                    // Only the side index is rebuilt here; contacts itself is left unchanged.
                    updateSideIndex()
                }
            }
        })


    }

    /**
     * Returns null before attach unless contextReady is set. Otherwise it returns the Hilt
     * wrapper, creating it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        ensureInjected()
        return componentContext
    }

    /**
     * The wrapper is made once from the base context. contextReady records the
     * FragmentGetContextFix check for that context.
     */
    private fun ensureInjected() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so viewModelLazy builds
     * ContactsViewModel through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this, super.defaultViewModelProviderFactory)


    /**
     * Double-checked locking: the volatile componentManager is created at most once under lock,
     * and later calls skip the lock.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun postDelayedAction() {
        // Handler() binds to the calling thread's looper. The contacts are populated 100 ms later,
        // after this call returns, if the fragment still has a view then.
        Handler().postDelayed({
            if (view != null)
                // getPopulatedContacts must return an ArrayList of ContactClass; any other list
                // type makes this cast throw.
                populateContacts(this, viewModel.getPopulatedContacts() as ArrayList<ContactClass>)
        }, 100)
    }

    private fun initComponentDependencies() {
        if (!injectionDone) {
            injectionDone = true

            // generatedComponent must be both a ContactsListEntryPoint and a
            // ContactsListComponentImpl, or the cast throws while attaching.
            val implentationHolder = (generatedComponent() as ContactsListEntryPoint) as ContactsListComponentImpl
            val injectedDependency = implentationHolder.dependencies


            injectedDependency.prepare()

            writeLog = injectedDependency.appLogger()

            contactsManager = injectedDependency.contactsManager()

            injectedDependency.initialize()

            uiManager = injectedDependency.uiManager()

            val moreMenu = injectedDependency.moreMenuProvider.get()

        }
    }

    /**
     * Redraws the side index from displayedContacts after a search. Unlike populateContacts, it
     * leaves contacts and the adapter as they are, and its start indices are positions in the
     * filtered list.
     */
    private fun updateSideIndex() {
        // Clear existing side index labels
        sideIndexLayout.removeAllViews()

        // Recompute section labels and start positions for the displayed list
        sectionStartIndices.clear()
        sectionLabels.clear()
        var lastLetter = ""
        displayedContacts.forEachIndexed { i, contact ->
            val name = contact.displayName
            if (!name.isNullOrEmpty()) {
                val firstLetter = name.substring(0, 1)
                // Letters are compared ignoring case, so Anna and alex fall into one section
                // labelled A.
                if (!firstLetter.equals(lastLetter, ignoreCase = true)) {
                    lastLetter = firstLetter
                    sectionStartIndices.add(i)
                    sectionLabels.add(firstLetter.uppercase(Locale.getDefault()))
                }
            }
        }

        // Recompute letters from filtered list
        val allNames = Array(displayedContacts.size) { "" }
        var nameIdx = 0
        for (cn in displayedContacts) {
            if (!cn.displayName.isNullOrEmpty()) {
                // Letters are uppercased here, so the side index groups the same way regardless of
                // case. Empty names keep the "" the array was filled with.
                allNames[nameIdx++] = cn.displayName!!.substring(0, 1).uppercase(Locale.getDefault())
            }
        }

        // Rebuild sections
        var prevLetter = ""
        var index = 0
        val nidx = ArrayList<Array<Any>>()
        for (i in allNames.indices) {
            // The same begin/end scan as in populateContacts. For letters [A, A, B] it gives [A,
            // 0, 1] and [B, 2, 2] once the leading empty entry is dropped.
            if (!allNames[i].equals(prevLetter, ignoreCase = true)) {
                nidx.add(arrayOf(prevLetter, index - 1, i - 1))
                index = i + 1
                prevLetter = allNames[i]
            }
        }

        nidx.add(arrayOf(prevLetter, index - 1, displayedContacts.size - 1))
        if (nidx.isNotEmpty()) nidx.removeAt(0)

        // Recalculate sectionCount
        sectionCount = nidx.size

        // Scale side index density based on available space
        val unitHeight = sideIndexHeight / 25
        var minItemCount = Math.floor(unitHeight.toDouble()).toInt()
        var itemCount = sectionCount
        while (itemCount > minItemCount) itemCount /= 2
        val fact = if (itemCount > 0) (sectionCount / itemCount).toDouble() else 1.0

        // Re-add each side index label
        index = 1
        while (index <= sectionCount) {
            val sectionLetters = nidx[index - 1][0] as String
            val textView = TextView(requireContext()).apply {
                text = sectionLetters.uppercase()
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(requireContext(), R.color.action_text))
                textSize = 11f
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
            }
            sideIndexLayout.addView(textView)

            index = (index + fact).toInt()
        }

        // Reset visible index text
        selectedIndexText.text = ""
        selectedIndexHolder.visibility = GONE
    }

    /**
     * Called with touchY already set. It maps touchY to a section, shows that section's letter,
     * and scrolls the list to the section's header row.
     */
    fun updateSideIndexSelection() {
        val approximateItemHeight = sideIndexHeight / sectionCount.toDouble()
        // Example: a height of 1300 with 26 sections gives 50 px per section, so touchY 120
        // selects listPos 2. With no sections the division gives infinity, so listPos is 0 and the
        // empty check returns.
        var listPos = (touchY / approximateItemHeight).toInt()

        // Clamp to bounds
        if (listPos >= sectionStartIndices.size) listPos = sectionStartIndices.size - 1
        if (listPos >= sectionLabels.size) listPos = sectionLabels.size - 1
        if (listPos < 0) listPos = 0

        // The clamps above can leave listPos at 0 on empty lists, so this return must come before
        // any indexing.
        if (sectionLabels.isEmpty() || sectionStartIndices.isEmpty()) return

        // Show letter preview
        val sectionLetter = sectionLabels[listPos]?.uppercase(Locale.getDefault())
        selectedIndexText.text = sectionLetter
        selectedIndexHolder.visibility = VISIBLE

        // Scroll to the section start

        val targetContactIndex = sectionStartIndices[listPos]
        // For [A, Anna, Alex, B, Ben], tapping B gives listPos 1 and a start of 2, so the scroll
        // goes to position 3, the B header.
        var realScrollIndex = listPos + targetContactIndex   // +listPos = compensates added letter headers


        // Prevent over-scroll
        if (realScrollIndex > contactCount) realScrollIndex = contactCount

        val layoutManager = contactsRecyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(realScrollIndex, 0)
    }

    /**
     * All three layouts are hidden first, so exactly one is visible afterwards. Any state other
     * than "rational" or "settings" shows the list.
     */
    private fun showStateView(state: String) {

        settingsLayout.visibility = GONE
        rationaleLayout.visibility = GONE
        contactsRecyclerView.visibility = GONE

        when (state) {
            "rational"-> {
                rationaleLayout.visibility = VISIBLE
            }
            "settings"-> {
                settingsLayout.visibility = VISIBLE
            }
            else -> {
                contactsRecyclerView.visibility = VISIBLE
            }
        }
    }

    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully built manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? =  null
    /**
     * Ends the host activity with RESULT_OK and the picked contacts as a JSON string under the
     * extra "selectedContacts".
     */
    private fun finishWithSelectedContacts() {
        uiManager.hideKeyboard(requireContext(), contactsRecyclerView.windowToken)

        // Return multiple selected contacts as JSON
        val data = Intent()
        // Gson serialises the selected entries in list order, giving "[]" if the list is empty.
        // The button handler prevents that case.
        val json = Gson().toJson(selectedContacts)

        // Just log to verify data
        Log.d("debug_d", "selectedContacts=$json")

        data.putExtra("selectedContacts", json)

        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()

    }

    /**
     * Handles only message 13, whose obj must be a state String. Any other what value is ignored.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 13) {

            val state = msg.obj as String
            showStateView(state)
            if(state == "loadAdapter") {
                viewModel.loadAdapter(requireActivity())
            }
        }
        // Returning false lets the Handler run its own handleMessage after this one.
        return false

    }
}
