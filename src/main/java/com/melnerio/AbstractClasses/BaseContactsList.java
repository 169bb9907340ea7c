/*
 * Drives a contacts-list fragment screen. It builds the shared views, checks the read-contacts
 * permission and loads contacts in two passes: a quick list first, then the full list. Loads run
 * on a shared single-thread executor and come back through the static handler as
 * UPDATE_CONTACTS_LIST messages. handleMessage turns each one into an updateAdapter call, then
 * either starts the full load or hides the progress bar. UPDATE_CONTACTS_SCREEN messages choose
 * which of the list, rationale or settings containers is visible. A decor-view layout listener
 * hides the side index when the visible window shrinks sharply, and restores it when the window
 * grows back while the search is empty.
 */
package com.melnerio.AbstractClasses;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.ContactsListIndex;
import com.melnerio.managers.ManageContacts;
import com.melnerio.model.ContactClass;
import com.melnerio.tools.Useful;
import com.pingo.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Subclasses supply the inflated layout through getFragmentView and render lists through
 * updateAdapter. getBaseFragmentView must have run before onResume or any message is handled,
 * since both use the views and injected fields it sets.
 */
public abstract class BaseContactsList extends ContactsListIndex implements Handler.Callback {
    /**
     * Set to a handler on the looper of the thread running getBaseFragmentView. Background loads
     * deliver their results to it, and a result is dropped while it is null.
     */
    public static Handler handler;
    public ArrayList<ContactClass> indexedContactsList = new ArrayList<>();
    public ArrayList<ContactClass> contactsList = new ArrayList<>();
    ProgressBar progressBarRL;
    ConstraintLayout contactsContainerRL;
    TextView rationalTv;
    RecyclerView contactsListLV;
    TextView selectedIndex;
    CardView selectedIndex_holder;
    LinearLayout sideIndexLL;
    ConstraintLayout rationaleRL;
    ConstraintLayout settingsRL;
    TextView tryItTV, emptyTV;
    Button settingsBtn;
    protected EditText inputSearchET;
    @Inject
    ManageContacts contactsManager;
    @Inject
    Useful useful;
    /**
     * Minimum change in visible window height, in pixels, that counts as the keyboard opening or
     * closing.
     */
    int MIN_KEYBOARD_HEIGHT_PX = 150;
    View decorView;
    ViewTreeObserver.OnGlobalLayoutListener decorLayoutListener;
    /**
     * False until the first UPDATE_CONTACTS_LIST message is handled. It decides whether
     * loadAdapter shows the progress bar and which list loadListAsync fetches.
     */
    public boolean quickListLoaded = false;
    /**
     * Records what last hid the side index: the layout listener, or onResume when search text is
     * present.
     */
    String whoClosedSideIndex = "no_one";
    /**
     * Static, so loads from every instance of this screen queue behind one another on one thread.
     */
    private static final Executor LOAD_EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public View getBaseFragmentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

        View fragmentView = getFragmentView(inflater, container);

        selectedIndex = fragmentView.findViewById(R.id.selectedIndex);
        selectedIndex_holder = fragmentView.findViewById(R.id.selectedIndex_header);
        sideIndexLL = fragmentView.findViewById(R.id.sideIndex);
        rationaleRL = fragmentView.findViewById(R.id.rational_container);
        settingsRL = fragmentView.findViewById(R.id.settings_container);
        tryItTV = fragmentView.findViewById(R.id.rational_button);
        settingsBtn = fragmentView.findViewById(R.id.settings_button);
        emptyTV = fragmentView.findViewById(R.id.empty_contacts);
        inputSearchET = fragmentView.findViewById(R.id.search_input);
        contactsListLV = fragmentView.findViewById(R.id.contacts_list_view);
        progressBarRL = fragmentView.findViewById(R.id.progress_bar);
        rationalTv = fragmentView.findViewById(R.id.rational_summary);


        // The app name is HTML-encoded before it is placed into the HTML-formatted disclosure
        // text, so characters in it are not read as markup.
        String summaryText = String.format(getString(R.string.disclosure_contacts_text), TextUtils.htmlEncode(getString(R.string.app_name)));
        rationalTv.setText(Html.fromHtml(summaryText));

        settingsBtn.setOnClickListener(view -> onClick_settings());
        tryItTV.setOnClickListener(view -> onClick_allowReadContacts());
        // Injection must happen here, before contactsManager is used at the end of this method and
        // before onResume or handleMessage run.
        DaggerBuilder.getDaggerComponent(mContext).inject(this);

        handler = new Handler((Looper.myLooper()), this);


        ((ContentLoadingProgressBar) fragmentView.findViewById(R.id.progress_bar)).getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);


        sideIndexLL.setOnClickListener(onClicked);

        mGestureDetector = new GestureDetector(mContext, new ListIndexGestureListener());

        // must use the view tree observer to access the side index height.
        sideIndexLL.getViewTreeObserver().addOnGlobalLayoutListener(() -> sideIndexHeight = sideIndexLL.getHeight());

        decorView = mActivity.getWindow().getDecorView();
        // Layout observer to be notified when the window is resized
        decorLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect windowVisibleDisplayFrame = new Rect();
            private int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {

                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                // The first layout only records the height. Example with the 150 px threshold:
                // going from 1800 to 1000 px hides the side index, because 1800 > 1000 + 150.
                // Going back from 1000 to 1800 shows it again only if the search field is empty,
                // because 1000 + 150 < 1800.
                if (lastVisibleDecorViewHeight != 0) {
                    if (lastVisibleDecorViewHeight > visibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX) {
                        sideIndexLL.setVisibility(View.GONE);
                        whoClosedSideIndex = "global_layout_listener";
                    } else if ((lastVisibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX < visibleDecorViewHeight && inputSearchET.getText().length() == 0)) {
                        sideIndexLL.setVisibility(View.VISIBLE);
                    }
                }
                // Updated on every layout, so each comparison is against the previous layout, not
                // the first one.
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(decorLayoutListener);

        // The returned value is discarded here; onResume makes its own check before loading.
        contactsManager.readPermissionGranted(mContext);
        return fragmentView;
    }

    public abstract View getFragmentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset mean a second call does not try to remove the listener again.
        if (decorLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(decorLayoutListener);
            decorLayoutListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen after access has been granted starts
        // the load.
        if (contactsManager.readPermissionGranted(mContext)) {
            loadAdapter();
            rationaleRL.setVisibility(View.GONE);
            // With search text present, the side index stays hidden. Otherwise, if an indexed list
            // already exists, the adapter is refreshed from userVector.
            if (inputSearchET.getText().length() > 0) {
                sideIndexLL.setVisibility(View.GONE);
                whoClosedSideIndex = "input_search_listener";
            } else if (indexedContactsList.size() > 0) {
                updateAdapter(userVector, mContext);
            }

        } else {
            rationaleRL.setVisibility(View.VISIBLE);
        }
    }

    protected void loadAdapter() {
        // Only the first load shows the progress bar; later calls leave its visibility as it is.
        if (!quickListLoaded) {
            progressBarRL.setVisibility(View.VISIBLE);
        }

        showContainer("contactsList");
        loadListAsync(quickListLoaded);
    }

    protected abstract void updateAdapter(final ArrayList<ContactClass> vContacts, Context mContext);

    /**
     * Fetches the full list if true, the quick list otherwise. All calls share one single-thread
     * executor, so loads run one at a time in order. The result is posted to the main looper and then forwarded as
     * message 12, or dropped if the static handler is null.
     */
    private void loadListAsync(boolean quickListLoaded) {
        final Executor executor = LOAD_EXECUTOR;
        final Handler handler = new Handler(Looper.getMainLooper());
        // Any code in here runs on a secondary thread. This keeps the main/UI thread clean to render views.
        executor.execute(() -> {
            final ArrayList<ContactClass> result;
            if (quickListLoaded) {
                result = contactsManager.getFullContactsList(mContext);
            } else {
                result = contactsManager.getQuickContactsList(mContext);
            }
            // Written from the executor thread, before the result is posted back.
            contactsList = result;
            // make the change to views on the main thread.
            handler.post(() -> {
                // The static field is read when the post runs on the main thread, not when the
                // load was started.
                if (BaseContactsList.handler != null)
                    Message.obtain(BaseContactsList.handler, ManageContacts.UPDATE_CONTACTS_LIST, result).sendToTarget();
            });
        });
    }

    @Override
    public boolean handleMessage(Message inputMessage) {
        // obj is taken as a container name. The name "loadAdapter" also starts a load and sets up
        // periodic sync through useful. Any name other than "rational" or "settings" shows the
        // list.
        if (inputMessage.what == ManageContacts.UPDATE_CONTACTS_SCREEN) {
            String containerName = (String) inputMessage.obj;
            showContainer(containerName);
            if (containerName.equals("loadAdapter")) {
                loadAdapter();
                useful.createPeriodicSyncAccount(mContext);
            }
            return true;
        } else if (inputMessage.what == ManageContacts.UPDATE_CONTACTS_LIST) {
            // Items are copied into a new list one by one. An obj that is not an ArrayList yields
            // an empty list, so updateAdapter still runs, with no contacts.
            ArrayList<ContactClass> mContacts = new ArrayList<>();
            if (inputMessage.obj instanceof ArrayList<?>) {
                List<?> cast = (List<?>) inputMessage.obj;
                for (int i = 0; i < cast.size(); i++) {
                    mContacts.add((ContactClass) cast.get(i));
                }
            }
            updateAdapter(mContacts, mContext);

            // Two-pass sequence: after the quick list arrives, the full load is queued and the
            // flag is set. The full list then arrives as a later message, takes the else branch
            // and hides the progress bar.
            if (!quickListLoaded) {
                loadListAsync(true);
                quickListLoaded = true;
            } else {
                progressBarRL.setVisibility(View.INVISIBLE);
            }

        }
        // UPDATE_CONTACTS_LIST and unknown messages both report as unhandled.
        return false;
    }

    /**
     * All three containers are hidden first, so exactly one ends up visible.
     */
    public void showContainer(String containerName) {
        settingsRL.setVisibility(View.GONE);
        rationaleRL.setVisibility(View.GONE);
        contactsListLV.setVisibility(View.GONE);

        switch (containerName) {
            case "rational":
                rationaleRL.setVisibility(View.VISIBLE);
                break;
            case "settings":
                settingsRL.setVisibility(View.VISIBLE);
                break;
            default:
                contactsListLV.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onClick_allowReadContacts() {
        contactsManager.requestContactsPermissions(mActivity);
    }

    private void onClick_settings() {
        // Opens the system's application details screen for this app's package.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mContext.getPackageName(), null)));
    }


}
