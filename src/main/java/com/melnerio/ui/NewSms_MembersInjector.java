/*
 * Dagger members injector that fills NewSms's injected fields from eleven providers. injectMembers
 * first hands four dependencies to the superclass injector, then sets NewSms's own seven fields
 * through the static inject methods. The "own" providers feed the contactsManager, useful and
 * writeLog fields declared in NewSms itself, kept apart from those passed to the superclass
 * injector. Each provider's get() is called once per injectMembers call.
 */
package com.melnerio.ui;

import com.melnerio.AbstractClasses.ComposeNewSms_MembersInjector;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSms_MembersInjector implements MembersInjector<NewSms> {
    private final Provider<ManageContacts> contactsManagerProvider;

    private final Provider<ManageUI> uIManagerProvider;

    private final Provider<Useful> usefulProvider;

    private final Provider<WriteLog> writeLogProvider;

    private final Provider<ManageContacts> ownContactsManagerProvider;

    private final Provider<GtmUtils> gtmUtilsProvider;

    private final Provider<ManageCountries> countriesManagerProvider;

    private final Provider<ManageNumbers> numbersManagerProvider;

    private final Provider<ManageSms> smsManagerProvider;

    private final Provider<Useful> ownUsefulProvider;

    private final Provider<WriteLog> ownWriteLogProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers, so dependencies are
     * obtained at injection time.
     */
    public NewSms_MembersInjector(
            Provider<ManageContacts> contactsManagerProvider,
            Provider<ManageUI> uIManagerProvider,
            Provider<Useful> usefulProvider,
            Provider<WriteLog> writeLogProvider,
            Provider<ManageContacts> ownContactsManagerProvider,
            Provider<GtmUtils> gtmUtilsProvider,
            Provider<ManageCountries> countriesManagerProvider,
            Provider<ManageNumbers> numbersManagerProvider,
            Provider<ManageSms> smsManagerProvider,
            Provider<Useful> ownUsefulProvider,
            Provider<WriteLog> ownWriteLogProvider) {
        this.contactsManagerProvider = contactsManagerProvider;
        this.uIManagerProvider = uIManagerProvider;
        this.usefulProvider = usefulProvider;
        this.writeLogProvider = writeLogProvider;
        this.ownContactsManagerProvider = ownContactsManagerProvider;
        this.gtmUtilsProvider = gtmUtilsProvider;
        this.countriesManagerProvider = countriesManagerProvider;
        this.numbersManagerProvider = numbersManagerProvider;
        this.smsManagerProvider = smsManagerProvider;
        this.ownUsefulProvider = ownUsefulProvider;
        this.ownWriteLogProvider = ownWriteLogProvider;
    }

    /**
     * Arguments are passed through in constructor order. Several parameters share a type (two
     * ManageContacts, two Useful, two WriteLog), so swapping them would still compile but would
     * fill the wrong fields.
     */
    public static MembersInjector<NewSms> create(
            Provider<ManageContacts> contactsManagerProvider,
            Provider<ManageUI> uIManagerProvider,
            Provider<Useful> usefulProvider,
            Provider<WriteLog> writeLogProvider,
            Provider<ManageContacts> ownContactsManagerProvider,
            Provider<GtmUtils> gtmUtilsProvider,
            Provider<ManageCountries> countriesManagerProvider,
            Provider<ManageNumbers> numbersManagerProvider,
            Provider<ManageSms> smsManagerProvider,
            Provider<Useful> ownUsefulProvider,
            Provider<WriteLog> ownWriteLogProvider) {
        return new NewSms_MembersInjector(contactsManagerProvider, uIManagerProvider, usefulProvider, writeLogProvider, ownContactsManagerProvider, gtmUtilsProvider, countriesManagerProvider, numbersManagerProvider, smsManagerProvider, ownUsefulProvider, ownWriteLogProvider);
    }

    @Override
    public void injectMembers(NewSms instance) {
        // Superclass members are injected before NewSms's own, matching the order Dagger uses for
        // class hierarchies.
        ComposeNewSms_MembersInjector.injectContactsManager(instance, contactsManagerProvider.get());
        ComposeNewSms_MembersInjector.injectUIManager(instance, uIManagerProvider.get());
        ComposeNewSms_MembersInjector.injectUseful(instance, usefulProvider.get());
        ComposeNewSms_MembersInjector.injectWriteLog(instance, writeLogProvider.get());
        // The instance is typed NewSms, so this sets the contactsManager field NewSms declares,
        // not the one the superclass injector handles above.
        injectContactsManager(instance, ownContactsManagerProvider.get());
        injectGtmUtils(instance, gtmUtilsProvider.get());
        injectCountriesManager(instance, countriesManagerProvider.get());
        injectNumbersManager(instance, numbersManagerProvider.get());
        injectSmsManager(instance, smsManagerProvider.get());
        injectUseful(instance, ownUsefulProvider.get());
        injectWriteLog(instance, ownWriteLogProvider.get());
    }

    /**
     * Assigns the field directly; this works because NewSms's injected fields are package-private
     * and this class is in the same package.
     */
    public static void injectContactsManager(NewSms instance, ManageContacts contactsManager) {
        instance.contactsManager = contactsManager;
    }

    public static void injectGtmUtils(NewSms instance, GtmUtils gtmUtils) {
        instance.gtmUtils = gtmUtils;
    }

    public static void injectCountriesManager(NewSms instance, ManageCountries countriesManager) {
        instance.countriesManager = countriesManager;
    }

    public static void injectNumbersManager(NewSms instance, ManageNumbers numbersManager) {
        instance.numbersManager = numbersManager;
    }

    public static void injectSmsManager(NewSms instance, ManageSms smsManager) {
        instance.smsManager = smsManager;
    }

    /**
     * As with contactsManager, this targets NewSms's own useful field; the superclass value came
     * from usefulProvider above.
     */
    public static void injectUseful(NewSms instance, Useful useful) {
        instance.useful = useful;
    }

    /**
     * Targets NewSms's own writeLog field, which onCreate and the extras handling use for logging.
     */
    public static void injectWriteLog(NewSms instance, WriteLog writeLog) {
        instance.writeLog = writeLog;
    }
}
