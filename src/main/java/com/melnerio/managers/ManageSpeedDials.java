/*
 * Keeps the speed-dial list and the rates that come with it. getSpeedDials fetches the list from
 * the API, and saveSpeedDialsList then, on a background thread, clears the stored entries,
 * normalises and stores each new entry, saves the rates and posts SPEED_DIAL_LIST_UPDATED to the
 * SpeedDial screen's handler. Reads use the SpeedDials_DBHelper table when it has rows and the
 * repository otherwise. The UI helpers show an add-to-speed-dial control, a number picker and the
 * SetSpeedDial screen, and most public entry points first check the has_speed_dial boolean
 * resource.
 */
package com.melnerio.managers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnerio.DBHelpers.SpeedDials_DBHelper;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.RatesClass;
import com.melnerio.model.SpeedDialClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.ui.SetSpeedDial;
import com.melnerio.ui.SpeedDial;
import com.pingo.ui.R;

import dagger.Lazy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class ManageSpeedDials {
    /**
     * Handler message codes; SPEED_DIAL_LIST_UPDATED is sent with a Boolean obj that is true after
     * a save and false after a failed fetch.
     */
    public static final int SPEED_DIAL_LIST_UPDATED = 1;
    public static final int HIDE_PROGRESS_BAR = 2;
    public static final int SHOW_ERROR = 3;
    public static final int FINISH_ACTIVITY = 4;
    /**
     * Static, so it is shared by all instances; the fetch error path resets it to false.
     */
    public static boolean speed_dial_updated = false;
    @Inject
    ManageRates ratesManager;
    @Inject
    ManageCountries countriesManager;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    DatabaseRepository mRepository;
    @Inject
    ManageUI UIManage;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    /**
     * Static and shared by all instances; it is created on first use by the synchronized getter
     * below.
     */
    private static SpeedDials_DBHelper speedDials_dbHelper;
    @Inject
    Lazy<ApiCalls> apiCalls;


    /**
     * The component injects apiCalls first, and the value passed to the constructor then replaces
     * it.
     */
    public ManageSpeedDials(Context context, Lazy<ApiCalls> apiCalls) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
        this.apiCalls = apiCalls;
    }

    /**
     * Synchronized on the class, so concurrent first calls create one helper; later calls reuse it
     * whatever context they pass.
     */
    private static synchronized SpeedDials_DBHelper getSpeedDials_dbHelper(Context context) {
        if (speedDials_dbHelper == null) {
            speedDials_dbHelper = new SpeedDials_DBHelper(context);
        }
        return speedDials_dbHelper;
    }

    /**
     * Runs on its own single-thread executor. Everything is cleared before the new entries are
     * inserted, so the stored list ends up holding only this batch.
     */
    public void saveSpeedDialsList(SpeedDialClass[] speedDialsList, Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(() -> {

            deleteAllSpeedDials(context);

            List<RatesClass> rList = new ArrayList<>();

            for (SpeedDialClass sd : speedDialsList) {
                setSpeedDial(sd, true, context);
                // This check runs after setSpeedDial has replaced the number with its cleaned
                // form, so rates are keyed by the cleaned number and entries with an empty number
                // get no rate.
                if (sd.getNumber() != null && !sd.getNumber().equals(""))

                    rList.add(new RatesClass(sd.getNumber(), sd.getCallRate(), sd.getSmsRate()));
            }

            RatesClass[] r = new RatesClass[rList.size()];
            r = rList.toArray(r);
            ratesManager.saveRates(r, context);

            if (SpeedDial.handler != null) {
                Message.obtain(SpeedDial.handler, SPEED_DIAL_LIST_UPDATED, true).sendToTarget();
            }
        });
        executor.shutdown();
    }

    /**
     * Mutates the given object: cleaned number, formatted display number, and the matching
     * country's flag, or "blank" when no country is found for the number. It is then stored with
     * insertSpeedDial.
     */
    public void setSpeedDial(SpeedDialClass s, boolean add_new, Context context) {
        String number = numbersManager.cleanNumber(s.getNumber());
        s.setNumber(number);
        s.setDisplayedNumber(numbersManager.formatNumber(number));
        CountryCodeClass countryCodeClass = countriesManager.getCountryByNumber(number, context);
        s.setFlag(countryCodeClass != null ? countryCodeClass.getFlag() : "blank");
        if (add_new) {
            mRepository.insertSpeedDial(s);
        } else {
            mRepository.insertSpeedDial(s);
        }
    }


    /**
     * Reads from the helper table when it has rows, falls back to the repository otherwise, and
     * closes the shared helper after either read.
     */
    public List<SpeedDialClass> getAllSpeedDials(Context context) {
        SpeedDials_DBHelper dbHelper = getSpeedDials_dbHelper(context);

        List<SpeedDialClass> list = new ArrayList<>();
        if (!dbHelper.isTableEmpty()) {
            list = dbHelper.getAllSpeedDials();
        } else {

            list = mRepository.getAllSpeedDials();
        }
        dbHelper.closeDB();
        return list;

    }

    /**
     * An entry with an empty name marks a free slot, and the first one in list order wins; "0" is
     * returned when there are no free slots.
     */
    public String getFirstFreeSpeedDialDigit(Context context) {
        List<SpeedDialClass> list = getAllSpeedDials(context);
        if (list != null) {
            for (SpeedDialClass sd : list) {
                if (sd.getName().equals("")) {
                    return sd.getDigit();
                }
            }
        }
        return "0";
    }

    /**
     * Returns true as soon as any of the contact's numbers, once cleaned, matches no stored entry.
     * An empty or null stored list gives false.
     */
    public boolean isNotAddedToSpeedDial(ArrayList<ContactNumberClass> numbersList, Context context) {
        List<SpeedDialClass> speedDialList = getAllSpeedDials(context);
        if (speedDialList != null && speedDialList.size() != 0) {
            for (ContactNumberClass number : numbersList) {

                boolean isAdded = false;
                for (int i = 0; i < speedDialList.size() && !isAdded; i++) {
                    if (speedDialList.get(i).getNumber().equals(numbersManager.cleanNumber(number.getFormattedNumber()))) {
                        isAdded = true;
                    }
                }
                if (!isAdded) {
                    return true;
                }
            }
        }
        return false;
    }


    public String getNameFromSpeedDial(String number, Context context) {
        String name = null;
        if (hasSpeedDial(context)) {
            List<SpeedDialClass> list = getAllSpeedDials(context);
            // Keeps only digits, so "+44 20-7" becomes "44207" before it is compared with the
            // stored numbers.
            number = number.replaceAll("[^\\d]", "");
            if (list != null) {
                for (SpeedDialClass sd : list) {

                    if (number.equals(sd.getNumber())) {
                        name = sd.getName();
                        break;
                    }
                }
            }
        }
        return name;
    }

    /**
     * The cleaned input, one or two digits, is used as a list position and not matched against the
     * digit field. For example, "3" resolves to the number stored at index 3 if the list has at
     * least four entries and that number is non-empty; otherwise the cleaned input is returned.
     */
    public String getNumberFromDigit(String digit, Context context) {
        digit = numbersManager.cleanNumber(digit);
        if (digit.length() != 0 && digit.length() <= 2 && hasSpeedDial(context)) {

            List<SpeedDialClass> list = getAllSpeedDials(context);
            int index = Integer.valueOf(digit);
            if (list.size() > index) {
                if (!list.get(index).getNumber().equals("")) {
                    digit = list.get(index).getNumber();
                }
            }
        }
        return digit;

    }

    /**
     * The helper table is dropped only when it has rows, but the repository copy is always
     * cleared.
     */
    public void deleteAllSpeedDials(Context context) {
        SpeedDials_DBHelper dbHelper = getSpeedDials_dbHelper(context);
        if (!dbHelper.isTableEmpty()) {
            dbHelper.deleteSpeedDialsTable();
            dbHelper.closeDB();
        }
        mRepository.deleteSpeedDials();

    }

    public boolean hasSpeedDial(Context context) {
        return context.getResources().getBoolean(R.bool.has_speed_dial);
    }

    /**
     * Shows a toast, stores the entry locally, asks the server for a fresh list (which rewrites
     * local storage when it arrives), and then tells SetSpeedDial to finish.
     */
    public void successfullySetSpeedDialNotifier(SpeedDialClass s, boolean remove, Activity activity) {
        String message = "";

        if (remove) {
            message = activity.getString(R.string.SD_deleted);
        } else {
            message = activity.getString(R.string.SD_saved);
        }

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

        setSpeedDial(s, false, activity);

        getSpeedDials(activity);

        updateSetSpeedDialScreen(FINISH_ACTIVITY);
    }

    /**
     * The message is sent only while the SetSpeedDial screen has published a handler, and the code
     * becomes the message's what field.
     */
    public void updateSetSpeedDialScreen(int code) {
        if (SetSpeedDial.handler != null) {
            Message.obtain(SetSpeedDial.handler, code).sendToTarget();
        }
    }

    /**
     * The finishActivityOnSaveCompleted extra is always true on this path.
     */
    public void openSetSpeedDial(String digit, String name, String number, Context context) {
        Intent intent = new Intent(context, SetSpeedDial.class);
        intent.putExtra("digit", digit);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        context.startActivity(intent);
    }

    /**
     * The chosen number is read back from the text of the clicked row's number view, and the
     * dialog is cancelled once SetSpeedDial has been opened.
     */
    private void pickNumberForSpeedDial(ArrayList<ContactNumberClass> numbersList, final String name, ViewGroup list_footer, final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String number = ((TextView) view.findViewById(R.id.number)).getText().toString();
                openSetSpeedDial("", name, number, activity);
                dialog.cancel();
            }
        };

        String title = activity.getString(R.string.add_to_speed_dial);
        UIManage.displayNumbersSelector(numbersList, title, list_footer, onItemClickListener, dialog, activity);


    }

    /**
     * The container only becomes visible when at least one of the contact's numbers is not stored
     * yet. With more than one number the user picks one; with a single number SetSpeedDial opens
     * directly with an empty digit.
     */
    public void addSpeedDialButton(final ArrayList<ContactNumberClass> numbersList, final String name, final ViewGroup list_footer, final Activity activity) {
        if (!hasSpeedDial(activity)) {
            return;
        }
        if (isNotAddedToSpeedDial(numbersList, activity)) {
            RelativeLayout addSpeedDialLayout = list_footer.findViewById(R.id.add_to_speed_dial_container);
            addSpeedDialLayout.setVisibility(View.VISIBLE);
            addSpeedDialLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (numbersList.size() > 1) {
                        pickNumberForSpeedDial(numbersList, name, list_footer, activity);
                    } else {
                        openSetSpeedDial("", name, numbersList.get(0).getFormattedNumber(), activity);
                    }
                }
            });
        }
    }

    /**
     * Finds the stored entry whose number matches exactly and turns its digit into the access
     * number through offlineCallsManager; returns null when the feature is off or nothing matches.
     */
    public String getAccessNumberForSpeedDial(Context context, String number) {
        if (!hasSpeedDial(context)) {
            return null;
        }
        List<SpeedDialClass> list = getAllSpeedDials(context);
        for (SpeedDialClass speedDial : list) {
            if (speedDial.getNumber().equals(number)) {
                int digit = Integer.parseInt(speedDial.getDigit());
                return offlineCallsManager.getSpeedDialAccessNumber(context, digit);
            }
        }
        return null;
    }

    public void getSpeedDials(final Activity activity) {

        io.reactivex.Observable<SpeedDialClass[]> request = apiCalls.get().updateSpeedDial(activity);
        // Null without a session: updateSpeedDial has already logged out.
        if (request == null) {
            return;
        }
        // The request is subscribed on the io scheduler and its results are observed on the main
        // thread; onNext then hands the list to saveSpeedDialsList, which moves the storage work
        // to its own executor.
        request
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SpeedDialClass[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SpeedDialClass[] list) {
                        saveSpeedDialsList(list, activity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Tells the SpeedDial screen the update failed by sending false, and logs
                        // the failure through ApiCalls.
                        speed_dial_updated = false;
                        if (SpeedDial.handler != null) {
                            Message.obtain(SpeedDial.handler, SPEED_DIAL_LIST_UPDATED, false).sendToTarget();
                        }
                        apiCalls.get().logOnFailureRequests("getSpeedDials", e.getMessage(), activity);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Uses the same rule as getAllSpeedDials, preferring the helper table when it has rows, but it
     * does not close the helper afterwards.
     */
    public List<Integer> getAvailableSpeedDialList(Context context) {
        SpeedDials_DBHelper dbHelper = getSpeedDials_dbHelper(context);
        List<Integer> list = new ArrayList<>();
        if (!dbHelper.isTableEmpty()) {
            list = dbHelper.getAvailableSpeedDials();
        } else {
            list = mRepository.getAvailableSpeedDials();
        }
        return list;
    }
}
