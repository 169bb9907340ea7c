/*
 * Builds and holds one shared set of the dialer's managers, helpers and database objects, and
 * fills the fields of screens, adapters, services and view models from that set. The Builder
 * collects module objects and supplies defaults. The private constructor passes them to
 * initialize, which wraps each module factory in a caching provider so each managed type is
 * created at most once per component. Public getters return those cached objects. Each public
 * inject overload hands an object to a private helper that sets its fields through static injector
 * calls, drawing every value from the same providers; some fields get lazy handles that delay
 * creation until first read.
 */
package com.melnerio.Dagger;

import android.content.Context;

import com.melnerio.AbstractClasses.BaseContactsList;
import com.melnerio.AbstractClasses.BaseContactsList_MembersInjector;
import com.melnerio.AbstractClasses.BaseSearchClass_MembersInjector;
import com.melnerio.AbstractClasses.ComposeNewSms_MembersInjector;
import com.melnerio.AbstractClasses.SocialLoginActivity;
import com.melnerio.AbstractClasses.SocialLoginActivity_MembersInjector;
import com.melnerio.AbstractClasses.TabsActivity;
import com.melnerio.AbstractClasses.TabsActivity_MembersInjector;
import com.melnerio.DBHelpers.Sms_DBHelper;
import com.melnerio.Dagger.Modules.ApiCallsModule;
import com.melnerio.Dagger.Modules.ApiCallsModule_GetApiCallsFactory;
import com.melnerio.Dagger.Modules.BaseClassModule;
import com.melnerio.Dagger.Modules.BaseClassModule_GetBaseClassFactory;
import com.melnerio.Dagger.Modules.ConnectivityModule;
import com.melnerio.Dagger.Modules.ConnectivityModule_GetConnectivityFactory;
import com.melnerio.Dagger.Modules.ContextModule;
import com.melnerio.Dagger.Modules.ContextModule_ContextFactory;
import com.melnerio.Dagger.Modules.ManageCallLogsModule;
import com.melnerio.Dagger.Modules.ManageCallLogsModule_GetCallLogsManagerFactory;
import com.melnerio.Dagger.Modules.ManageContactsModule;
import com.melnerio.Dagger.Modules.ManageContactsModule_GetContactsManagerFactory;
import com.melnerio.Dagger.Modules.ManageCountriesModule;
import com.melnerio.Dagger.Modules.ManageCountriesModule_GetCountriesManagerFactory;
import com.melnerio.Dagger.Modules.ManageCurrenciesModule;
import com.melnerio.Dagger.Modules.ManageCurrenciesModule_GetCurrenciesManagerFactory;
import com.melnerio.Dagger.Modules.ManageDatesModule;
import com.melnerio.Dagger.Modules.ManageDatesModule_GetDatesManagerFactory;
import com.melnerio.Dagger.Modules.ManageMoreMenuModule;
import com.melnerio.Dagger.Modules.ManageMoreMenuModule_GetMoreMenuManagerFactory;
import com.melnerio.Dagger.Modules.ManageNotificationsModule;
import com.melnerio.Dagger.Modules.ManageNotificationsModule_GetNotificationsManagerFactory;
import com.melnerio.Dagger.Modules.ManageNumbersModule;
import com.melnerio.Dagger.Modules.ManageNumbersModule_GetNumbersManagerFactory;
import com.melnerio.Dagger.Modules.ManageOfflineCallsModule;
import com.melnerio.Dagger.Modules.ManageOfflineCallsModule_GetOfflineCallsManagerFactory;
import com.melnerio.Dagger.Modules.ManageRatesModule;
import com.melnerio.Dagger.Modules.ManageRatesModule_GetRatesManagerFactory;
import com.melnerio.Dagger.Modules.ManageSmsModule;
import com.melnerio.Dagger.Modules.ManageSmsModule_GetSmsManagerFactory;
import com.melnerio.Dagger.Modules.ManageSpeedDialsModules;
import com.melnerio.Dagger.Modules.ManageSpeedDialsModules_GetSpeedDialsManagerFactory;
import com.melnerio.Dagger.Modules.ManageSubscriptionsModule;
import com.melnerio.Dagger.Modules.ManageSubscriptionsModule_GetSubscriptionsManagerFactory;
import com.melnerio.Dagger.Modules.ManageUIModule;
import com.melnerio.Dagger.Modules.ManageUIModule_GetUIManagerFactory;
import com.melnerio.Dagger.Modules.PowerSaverHelperModule;
import com.melnerio.Dagger.Modules.PowerSaverHelperModule_GetPowerSaverHelperFactory;
import com.melnerio.Dagger.Modules.RetrofitApiModule;
import com.melnerio.Dagger.Modules.RetrofitApiModule_GetRetrofitApiFactory;
import com.melnerio.Dagger.Modules.RoomModule;
import com.melnerio.Dagger.Modules.RoomModule_DatabaseRepositoryFactory;
import com.melnerio.Dagger.Modules.RoomModule_ProvidesMrDaoFactory;
import com.melnerio.Dagger.Modules.RoomModule_ProvidesRoomDatabaseFactory;
import com.melnerio.Dagger.Modules.Sms_DBHelperModule;
import com.melnerio.Dagger.Modules.Sms_DBHelperModule_GetSmsDBHelperFactory;
import com.melnerio.Dagger.Modules.UsefulModule;
import com.melnerio.Dagger.Modules.UsefulModule_GetUsefulFactory;
import com.melnerio.Dagger.Modules.WriteLogModule;
import com.melnerio.Dagger.Modules.WriteLogModule_GetWriteLogFactory;
import com.melnerio.Dagger.Modules.gtmUtilsModule;
import com.melnerio.Dagger.Modules.gtmUtilsModule_GetGTMUtilsFactory;
import com.melnerio.adapters.CallInfoAdapter;
import com.melnerio.adapters.CallInfoAdapter_MembersInjector;
import com.melnerio.adapters.ContactAdapter;
import com.melnerio.adapters.ContactAdapter_MembersInjector;
import com.melnerio.adapters.ContactsAdapter;
import com.melnerio.adapters.ContactsAdapter_MembersInjector;
import com.melnerio.adapters.CountriesAdapter;
import com.melnerio.adapters.CountriesAdapter_MembersInjector;
import com.melnerio.adapters.CustomSmsListAdapter;
import com.melnerio.adapters.CustomSmsListAdapter_MembersInjector;
import com.melnerio.adapters.MainSmsListAdapter;
import com.melnerio.adapters.MainSmsListAdapter_MembersInjector;
import com.melnerio.adapters.MoreMenuAdapter;
import com.melnerio.adapters.MoreMenuAdapter_MembersInjector;
import com.melnerio.adapters.MultipleLinesAdapter;
import com.melnerio.adapters.MultipleLinesAdapter_MembersInjector;
import com.melnerio.adapters.OfflineCountriesAdapter;
import com.melnerio.adapters.OfflineCountriesAdapter_MembersInjector;
import com.melnerio.adapters.PinlessAdapter;
import com.melnerio.adapters.PinlessAdapter_MembersInjector;
import com.melnerio.adapters.RecentCallsAdapter;
import com.melnerio.adapters.RecentCallsAdapter_MembersInjector;
import com.melnerio.adapters.SelectContactAdapter;
import com.melnerio.adapters.SelectContactAdapter_MembersInjector;
import com.melnerio.adapters.SpeedDialAdapter;
import com.melnerio.adapters.SpeedDialAdapter_MembersInjector;
import com.melnerio.adapters.SyncAdapter;
import com.melnerio.adapters.SyncAdapter_MembersInjector;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.database.KcDao;
import com.melnerio.database.KcDatabase;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.gtm.GtmUtils_MembersInjector;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageCallLogs_MembersInjector;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageContacts_MembersInjector;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageCountries_MembersInjector;
import com.melnerio.managers.ManageCurrencies;
import com.melnerio.managers.ManageDates;
import com.melnerio.managers.ManageMoreMenu;
import com.melnerio.managers.ManageMoreMenu_MembersInjector;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageNotifications_MembersInjector;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageNumbers_MembersInjector;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageOfflineCalls_MembersInjector;
import com.melnerio.managers.ManageRates;
import com.melnerio.managers.ManageRates_MembersInjector;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageSms_MembersInjector;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageSpeedDials_MembersInjector;
import com.melnerio.managers.ManageSubscriptions;
import com.melnerio.managers.ManageUI;
import com.melnerio.managers.ManageUI_MembersInjector;
import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactClass_MembersInjector;
import com.melnerio.notifications.MyFireBaseMessagingService;
import com.melnerio.notifications.MyFireBaseMessagingService_MembersInjector;
import com.melnerio.notifications.NotificationDismissedReceiver;
import com.melnerio.notifications.NotificationDismissedReceiver_MembersInjector;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.ApiCalls_MembersInjector;
import com.melnerio.retrofit.InterceptorForHeaders;
import com.melnerio.retrofit.InterceptorForHeaders_MembersInjector;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.Authenticator;
import com.melnerio.tools.Authenticator_MembersInjector;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Connectivity_MembersInjector;
import com.melnerio.tools.PhoneCallReceiver;
import com.melnerio.tools.PowerSaverHelper;
import com.melnerio.tools.SyncService;
import com.melnerio.tools.Useful;
import com.melnerio.tools.Useful_MembersInjector;
import com.melnerio.tools.WriteLog;
import com.melnerio.tools.WriteLog_MembersInjector;
import com.melnerio.ui.AddNewPinless;
import com.melnerio.ui.AddNewPinless_MembersInjector;
import com.melnerio.ui.CallInfo;
import com.melnerio.ui.CallInfo_MembersInjector;
import com.melnerio.ui.ContactInfo;
import com.melnerio.ui.ContactInfo_MembersInjector;
import com.melnerio.ui.ContactsList;
import com.melnerio.ui.ContactsList_MembersInjector;
import com.melnerio.ui.ContactsPicker;
import com.melnerio.ui.ContactsPickerFragment;
import com.melnerio.ui.ContactsPickerFragment_MembersInjector;
import com.melnerio.ui.ContactsPicker_MembersInjector;
import com.melnerio.ui.CountriesList;
import com.melnerio.ui.CountriesListFragment;
import com.melnerio.ui.CountriesListFragment_MembersInjector;
import com.melnerio.ui.CountriesList_MembersInjector;
import com.melnerio.ui.CreateAccount;
import com.melnerio.ui.CreateAccount_MembersInjector;
import com.melnerio.ui.CurrenciesList;
import com.melnerio.ui.CurrenciesList_MembersInjector;
import com.melnerio.ui.CustomSmsList;
import com.melnerio.ui.CustomSmsList_MembersInjector;
import com.melnerio.ui.DialPad;
import com.melnerio.ui.DialPad_MembersInjector;
import com.melnerio.ui.ForgotPassword;
import com.melnerio.ui.ForgotPassword_MembersInjector;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.InCallScreen_MembersInjector;
import com.melnerio.ui.Login;
import com.melnerio.ui.Login_MembersInjector;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MainActivity_MembersInjector;
import com.melnerio.ui.MainSmsList;
import com.melnerio.ui.MainSmsList_MembersInjector;
import com.melnerio.ui.MicrophonePermission;
import com.melnerio.ui.MicrophonePermission_MembersInjector;
import com.melnerio.ui.MoreMenu;
import com.melnerio.ui.MoreMenu_MembersInjector;
import com.melnerio.ui.MultipleLinesScreen;
import com.melnerio.ui.MultipleLinesScreen_MembersInjector;
import com.melnerio.ui.MyApp;
import com.melnerio.ui.MyApp_MembersInjector;
import com.melnerio.ui.NewSms;
import com.melnerio.ui.NewSms_MembersInjector;
import com.melnerio.ui.OfflineCalling;
import com.melnerio.ui.OfflineCallingConfirmation;
import com.melnerio.ui.OfflineCallingConfirmation_MembersInjector;
import com.melnerio.ui.OfflineCallingCountries;
import com.melnerio.ui.OfflineCallingCountries_MembersInjector;
import com.melnerio.ui.OfflineCalling_MembersInjector;
import com.melnerio.ui.OldWelcome;
import com.melnerio.ui.OldWelcome_MembersInjector;
import com.melnerio.ui.OrderStatus;
import com.melnerio.ui.OrderStatus_MembersInjector;
import com.melnerio.ui.RecentCalls;
import com.melnerio.ui.RecentCalls_MembersInjector;
import com.melnerio.ui.SendOneTimePasswordScreen;
import com.melnerio.ui.SendOneTimePasswordScreen_MembersInjector;
import com.melnerio.ui.SetSpeedDial;
import com.melnerio.ui.SetSpeedDial_MembersInjector;
import com.melnerio.ui.Settings;
import com.melnerio.ui.Settings_MembersInjector;
import com.melnerio.ui.SpeedDial;
import com.melnerio.ui.SpeedDialMore;
import com.melnerio.ui.SpeedDialMore_MembersInjector;
import com.melnerio.ui.SpeedDialPicker;
import com.melnerio.ui.SpeedDialPicker_MembersInjector;
import com.melnerio.ui.SpeedDial_MembersInjector;
import com.melnerio.ui.SplashScreen;
import com.melnerio.ui.SplashScreen_MembersInjector;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.StartUp_MembersInjector;
import com.melnerio.ui.SuggestOfflineCalling;
import com.melnerio.ui.SuggestOfflineCalling_MembersInjector;
import com.melnerio.ui.Tutorial;
import com.melnerio.ui.Tutorial_MembersInjector;
import com.melnerio.ui.Tutorial_TutorialFifthFragment_MembersInjector;
import com.melnerio.ui.WebPageView;
import com.melnerio.ui.WebPageView_MembersInjector;
import com.melnerio.ui.Welcome;
import com.melnerio.ui.Welcome_MembersInjector;
import com.melnerio.ui.viewmodels.CallInfoViewModel;
import com.melnerio.ui.viewmodels.CallInfoViewModel_MembersInjector;
import com.melnerio.ui.viewmodels.CustomSMSViewModel;
import com.melnerio.ui.viewmodels.CustomSMSViewModel_MembersInjector;
import com.melnerio.ui.viewmodels.RecentCallsViewModel;
import com.melnerio.ui.viewmodels.RecentCallsViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements DialerComponent and is reachable only through builder().build(), because the
 * constructor is private. Every cached object belongs to one component instance. Building two
 * components gives two independent sets of managers, even when both were made from the same
 * Builder and module objects.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerDialerComponent implements DialerComponent {
    // Root of most chains: the SMS, API-call, base-class, call-log, useful, countries, numbers,
    // contacts, more-menu, write-log, notifications, offline-calls, rates, speed-dial, UI,
    // SMS-database, connectivity and GTM factories all receive this provider, so it is assigned
    // first in initialize.
    private Provider<Context> contextProvider;

    // Assigned before getApiCallsProvider, whose factory receives this provider reference as one
    // of its inputs.
    private Provider<ManageSms> getSmsManagerProvider;

    // Input to the countries, notifications, rates, speed-dial and UI manager factories, so it
    // must hold its value before any of those are built in initialize.
    private Provider<ApiCalls> getApiCallsProvider;

    private Provider<BaseClass> getBaseClassProvider;

    private Provider<ManageCallLogs> getCallLogsManagerProvider;

    // Input to the numbers-manager factory; the numbers provider is built from this one, not the
    // other way round.
    private Provider<ManageCountries> getCountriesManagerProvider;

    // Input to the countries, notifications and UI manager factories alongside the context and
    // API-call providers.
    private Provider<Useful> getUsefulProvider;

    // Input to the offline-calls manager factory, so the offline-calls provider is assigned after
    // this one.
    private Provider<ManageNumbers> getNumbersManagerProvider;

    // Built from its module alone, with no context or other provider, so it can be created without
    // the rest of the graph.
    private Provider<RetrofitApi> getRetrofitApiProvider;

    private Provider<ManageContacts> getContactsManagerProvider;

    // Built from its module alone; getCurrenciesManager and the injectors reach it without
    // creating any other managed object.
    private Provider<ManageCurrencies> getCurrenciesManagerProvider;

    // Built from its module alone. WriteLog injection and several adapters take their dates
    // manager from here.
    private Provider<ManageDates> getDatesManagerProvider;

    private Provider<ManageMoreMenu> getMoreMenuManagerProvider;

    // Created from the context, API-call, useful and write-log providers, so all four must be
    // assigned before it in initialize.
    private Provider<ManageNotifications> getNotificationsManagerProvider;

    private Provider<ManageOfflineCalls> getOfflineCallsManagerProvider;

    private Provider<ManageRates> getRatesManagerProvider;

    // Built from its module alone, with no dependency on the context.
    private Provider<ManageSubscriptions> getSubscriptionsManagerProvider;

    private Provider<ManageSpeedDials> getSpeedDialsManagerProvider;

    private Provider<ManageUI> getUIManagerProvider;

    // Built from the context only; ManageSms injection takes its database helper from here.
    private Provider<Sms_DBHelper> getSmsDBHelperProvider;

    // Assigned in initialize just ahead of the notifications provider, which receives it as a
    // factory input.
    private Provider<WriteLog> getWriteLogProvider;

    private Provider<Connectivity> getConnectivityProvider;

    private Provider<GtmUtils> getGTMUtilsProvider;

    // Built from its module alone. InCallScreen and Useful injection take their power-saver helper
    // from here.
    private Provider<PowerSaverHelper> getPowerSaverHelperProvider;

    // First link of a three-step chain: database, then DAO built from the database provider, then
    // repository built from the DAO provider.
    private Provider<KcDatabase> providesRoomDatabaseProvider;

    private Provider<KcDao> providesMrDaoProvider;

    // End of the room chain. The call-log, countries, contacts, SMS, speed-dial and rates managers
    // and the three view models take their repository field from here.
    private Provider<DatabaseRepository> databaseRepositoryProvider;

    private final DaggerDialerComponent dialerComponent = this;

    // Receives the 25 modules in a fixed order and forwards them to initialize. The modules are
    // not stored as fields; only the providers built from them stay on the component.
    private DaggerDialerComponent(UsefulModule usefulModuleParam,
                                  ContextModule contextModuleParam,
                                  ManageCountriesModule manageCountriesModuleParam,
                                  ManageCallLogsModule manageCallLogsModuleParam,
                                  ManageNumbersModule manageNumbersModuleParam,
                                  ManageSpeedDialsModules manageSpeedDialsModulesParam,
                                  ManageOfflineCallsModule manageOfflineCallsModuleParam,
                                  ManageRatesModule manageRatesModuleParam,
                                  ManageContactsModule manageContactsModuleParam,
                                  ManageSmsModule manageSmsModuleParam,
                                  ApiCallsModule apiCallsModuleParam,
                                  RetrofitApiModule retrofitApiModuleParam,
                                  ManageNotificationsModule manageNotificationsModuleParam,
                                  ManageUIModule manageUIModuleParam,
                                  ManageCurrenciesModule manageCurrenciesModuleParam,
                                  ManageDatesModule manageDatesModuleParam,
                                  WriteLogModule writeLogModuleParam,
                                  ConnectivityModule connectivityModuleParam,
                                  gtmUtilsModule gtmUtilsModuleParam,
                                  ManageMoreMenuModule manageMoreMenuModuleParam,
                                  ManageSubscriptionsModule manageSubscriptionsModuleParam,
                                  PowerSaverHelperModule powerSaverHelperModuleParam,
                                  BaseClassModule baseClassModuleParam,
                                  Sms_DBHelperModule sms_DBHelperModuleParam,
                                  RoomModule roomModuleParam) {

        initialize(usefulModuleParam, contextModuleParam, manageCountriesModuleParam, manageCallLogsModuleParam, manageNumbersModuleParam, manageSpeedDialsModulesParam, manageOfflineCallsModuleParam, manageRatesModuleParam, manageContactsModuleParam, manageSmsModuleParam, apiCallsModuleParam, retrofitApiModuleParam, manageNotificationsModuleParam, manageUIModuleParam, manageCurrenciesModuleParam, manageDatesModuleParam, writeLogModuleParam, connectivityModuleParam, gtmUtilsModuleParam, manageMoreMenuModuleParam, manageSubscriptionsModuleParam, powerSaverHelperModuleParam, baseClassModuleParam, sms_DBHelperModuleParam, roomModuleParam);

    }

    // Each call returns a fresh Builder, so builders never share module choices with each other.
    public static Builder builder() {
        return new Builder();
    }

    // Wraps every module factory in DoubleCheck.provider: the first get() calls the factory and
    // stores the result, later get() calls return that same object, and DoubleCheck locks the
    // first creation so concurrent callers still get one instance. Factories are handed provider
    // references, and Java copies each reference as it stands when create runs. That is why a
    // provider must be assigned before any factory that uses it; a field still unassigned would
    // pass null into that factory.
    private void initialize(final UsefulModule usefulModuleParam,
                            final ContextModule contextModuleParam,
                            final ManageCountriesModule manageCountriesModuleParam,
                            final ManageCallLogsModule manageCallLogsModuleParam,
                            final ManageNumbersModule manageNumbersModuleParam,
                            final ManageSpeedDialsModules manageSpeedDialsModulesParam,
                            final ManageOfflineCallsModule manageOfflineCallsModuleParam,
                            final ManageRatesModule manageRatesModuleParam,
                            final ManageContactsModule manageContactsModuleParam,
                            final ManageSmsModule manageSmsModuleParam,
                            final ApiCallsModule apiCallsModuleParam,
                            final RetrofitApiModule retrofitApiModuleParam,
                            final ManageNotificationsModule manageNotificationsModuleParam,
                            final ManageUIModule manageUIModuleParam,
                            final ManageCurrenciesModule manageCurrenciesModuleParam,
                            final ManageDatesModule manageDatesModuleParam,
                            final WriteLogModule writeLogModuleParam,
                            final ConnectivityModule connectivityModuleParam,
                            final gtmUtilsModule gtmUtilsModuleParam,
                            final ManageMoreMenuModule manageMoreMenuModuleParam,
                            final ManageSubscriptionsModule manageSubscriptionsModuleParam,
                            final PowerSaverHelperModule powerSaverHelperModuleParam,
                            final BaseClassModule baseClassModuleParam,
                            final Sms_DBHelperModule sms_DBHelperModuleParam,
                            final RoomModule roomModuleParam) {

        // Goes first because most factories below receive contextProvider.
        this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(contextModuleParam));

        this.getSmsManagerProvider = DoubleCheck.provider(ManageSmsModule_GetSmsManagerFactory.create(manageSmsModuleParam, contextProvider));

        this.getApiCallsProvider = DoubleCheck.provider(ApiCallsModule_GetApiCallsFactory.create(apiCallsModuleParam, contextProvider, getSmsManagerProvider));

        // The base-class object depends on the context alone.
        this.getBaseClassProvider = DoubleCheck.provider(BaseClassModule_GetBaseClassFactory.create(baseClassModuleParam, contextProvider));

        this.getCallLogsManagerProvider = DoubleCheck.provider(ManageCallLogsModule_GetCallLogsManagerFactory.create(manageCallLogsModuleParam, contextProvider));

        // The useful object depends on the context alone, and must be assigned before the
        // countries factory on the next line uses it.
        this.getUsefulProvider = DoubleCheck.provider(UsefulModule_GetUsefulFactory.create(usefulModuleParam, contextProvider));

        this.getCountriesManagerProvider = DoubleCheck.provider(ManageCountriesModule_GetCountriesManagerFactory.create(manageCountriesModuleParam, contextProvider, getApiCallsProvider, getUsefulProvider));

        this.getNumbersManagerProvider = DoubleCheck.provider(ManageNumbersModule_GetNumbersManagerFactory.create(manageNumbersModuleParam, contextProvider, getCountriesManagerProvider));

        // Retrofit API object comes straight from its module with no inputs.
        this.getRetrofitApiProvider = DoubleCheck.provider(RetrofitApiModule_GetRetrofitApiFactory.create(retrofitApiModuleParam));

        // The contacts manager depends on the context alone.
        this.getContactsManagerProvider = DoubleCheck.provider(ManageContactsModule_GetContactsManagerFactory.create(manageContactsModuleParam, contextProvider));

        // Currencies and dates managers on the next lines take no inputs besides their modules.
        this.getCurrenciesManagerProvider = DoubleCheck.provider(ManageCurrenciesModule_GetCurrenciesManagerFactory.create(manageCurrenciesModuleParam));

        this.getDatesManagerProvider = DoubleCheck.provider(ManageDatesModule_GetDatesManagerFactory.create(manageDatesModuleParam));

        this.getMoreMenuManagerProvider = DoubleCheck.provider(ManageMoreMenuModule_GetMoreMenuManagerFactory.create(manageMoreMenuModuleParam, contextProvider));

        this.getWriteLogProvider = DoubleCheck.provider(WriteLogModule_GetWriteLogFactory.create(writeLogModuleParam, contextProvider));

        // Needs four providers: context, API calls, useful and write log, all assigned above.
        this.getNotificationsManagerProvider = DoubleCheck.provider(ManageNotificationsModule_GetNotificationsManagerFactory.create(manageNotificationsModuleParam, contextProvider, getApiCallsProvider, getUsefulProvider, getWriteLogProvider));

        this.getOfflineCallsManagerProvider = DoubleCheck.provider(ManageOfflineCallsModule_GetOfflineCallsManagerFactory.create(manageOfflineCallsModuleParam, contextProvider, getNumbersManagerProvider));

        // Rates, speed-dial and UI factories on this and the next lines all reuse the single
        // cached API-call provider, so they share one ApiCalls object.
        this.getRatesManagerProvider = DoubleCheck.provider(ManageRatesModule_GetRatesManagerFactory.create(manageRatesModuleParam, contextProvider, getApiCallsProvider));

        this.getSubscriptionsManagerProvider = DoubleCheck.provider(ManageSubscriptionsModule_GetSubscriptionsManagerFactory.create(manageSubscriptionsModuleParam));

        this.getSpeedDialsManagerProvider = DoubleCheck.provider(ManageSpeedDialsModules_GetSpeedDialsManagerFactory.create(manageSpeedDialsModulesParam, contextProvider, getApiCallsProvider));

        // The UI manager factory takes the context, API-call and useful providers.
        this.getUIManagerProvider = DoubleCheck.provider(ManageUIModule_GetUIManagerFactory.create(manageUIModuleParam, contextProvider, getApiCallsProvider, getUsefulProvider));

        // The SMS database helper depends on the context alone.
        this.getSmsDBHelperProvider = DoubleCheck.provider(Sms_DBHelperModule_GetSmsDBHelperFactory.create(sms_DBHelperModuleParam, contextProvider));

        // Room database provider depends only on roomModule, which build() requires the caller to
        // supply.
        this.providesRoomDatabaseProvider = DoubleCheck.provider(RoomModule_ProvidesRoomDatabaseFactory.create(roomModuleParam));

        // DAO is derived from the cached database provider, so every DAO request reuses one
        // database object.
        this.providesMrDaoProvider = DoubleCheck.provider(RoomModule_ProvidesMrDaoFactory.create(roomModuleParam, providesRoomDatabaseProvider));

        // Repository is built from the cached DAO provider; the first get() may create the
        // database, then the DAO, then the repository.
        this.databaseRepositoryProvider = DoubleCheck.provider(RoomModule_DatabaseRepositoryFactory.create(roomModuleParam, providesMrDaoProvider));

        // Connectivity and GTM helpers depend on the context alone; neither factory takes another
        // managed object.
        this.getConnectivityProvider = DoubleCheck.provider(ConnectivityModule_GetConnectivityFactory.create(connectivityModuleParam, contextProvider));

        this.getGTMUtilsProvider = DoubleCheck.provider(gtmUtilsModule_GetGTMUtilsFactory.create(gtmUtilsModuleParam, contextProvider));

        // The power-saver helper depends on nothing but its module, so it is one of the few
        // providers without the context.
        this.getPowerSaverHelperProvider = DoubleCheck.provider(PowerSaverHelperModule_GetPowerSaverHelperFactory.create(powerSaverHelperModuleParam));
    }

    // Each getter below returns the cached object of its provider; the first call creates it
    // through its factory and any factory inputs, and later calls return the same instance.
    @Override
    public ApiCalls getApiCalls() {
        // The first call here may create the context and SMS manager too, since both providers
        // were given to the API-call factory.
        return getApiCallsProvider.get();
    }

    @Override
    public BaseClass getBaseClass() {
        return getBaseClassProvider.get();
    }

    @Override
    public ManageCallLogs getCallLogsManager() {
        return getCallLogsManagerProvider.get();
    }

    @Override
    public ManageNumbers getNumbersManager() {
        // The numbers factory was given the countries provider, whose factory in turn was given
        // the API-call and useful providers, so a first call can create several managers.
        return getNumbersManagerProvider.get();
    }

    @Override
    public RetrofitApi getRetrofitApi() {
        // Creates nothing but the Retrofit API object, whose factory takes no other provider.
        return getRetrofitApiProvider.get();
    }

    @Override
    public ManageContacts getContactsManager() {
        return getContactsManagerProvider.get();
    }

    @Override
    public ManageCountries getCountriesManager() {
        // Trace for a first call: the countries factory was given the context, API-call and useful
        // providers, and the API-call factory was given the SMS provider. Later calls to
        // getNumbersManager reuse this same countries manager.
        return getCountriesManagerProvider.get();
    }

    @Override
    public ManageCurrencies getCurrenciesManager() {
        // Currencies and dates providers take no inputs, so these two getters never create another
        // object.
        return getCurrenciesManagerProvider.get();
    }

    @Override
    public ManageDates getDatesManager() {
        return getDatesManagerProvider.get();
    }

    @Override
    public ManageMoreMenu getMoreMenuManager() {
        return getMoreMenuManagerProvider.get();
    }

    @Override
    public ManageNotifications getNotificationsManager() {
        // The notifications factory was given the context, API-call, useful and write-log
        // providers, so those may be created on a first call.
        return getNotificationsManagerProvider.get();
    }

    @Override
    public ManageOfflineCalls getOfflineCallsManager() {
        // The offline-calls factory was given the numbers provider, so the first call can reach
        // through numbers and countries to the API-call and SMS managers.
        return getOfflineCallsManagerProvider.get();
    }

    @Override
    public ManageRates getRatesManager() {
        return getRatesManagerProvider.get();
    }

    @Override
    public ManageSubscriptions getSubscriptionsManager() {
        return getSubscriptionsManagerProvider.get();
    }

    @Override
    public ManageSpeedDials getSpeedDialsManager() {
        return getSpeedDialsManagerProvider.get();
    }

    @Override
    public ManageSms getSmsManager() {
        return getSmsManagerProvider.get();
    }

    @Override
    public ManageUI getUIManager() {
        // Returns the same UI manager that injectors hand to many screens, so state held on it is
        // shared across them.
        return getUIManagerProvider.get();
    }

    @Override
    public Sms_DBHelper getSmsDBHelper() {
        // The SMS database helper returned here is the same object ManageSms injection stores in
        // its database field.
        return getSmsDBHelperProvider.get();
    }

    @Override
    public Useful getUseful() {
        return getUsefulProvider.get();
    }

    @Override
    public WriteLog getWriteLog() {
        return getWriteLogProvider.get();
    }

    @Override
    public DatabaseRepository getDatabaseRepository() {
        // First call walks the room chain: database, then DAO, then repository.
        return databaseRepositoryProvider.get();
    }

    // Each inject overload forwards to a private helper that sets the object's fields; the
    // helper's return value is dropped because the caller already holds the object.
    @Override
    public void inject(AddNewPinless inject) {
        injectAddNewPinless(inject);
    }

    @Override
    public void inject(Authenticator inject) {
        injectAuthenticator(inject);
    }

    @Override
    public void inject(ApiCalls inject) {
        injectApiCalls(inject);
    }

    // Java picks an inject overload from the argument's compile-time type. A ContactsList held as
    // a BaseContactsList would reach this overload and get only the base fields (UI, contacts,
    // useful), not its own GTM and write-log fields.
    @Override
    public void inject(BaseContactsList inject) {
        injectBaseContactsList(inject);
    }

    @Override
    public void inject(CallInfo inject) {
        injectCallInfo(inject);
    }

    @Override
    public void inject(ContactInfo inject) {
        injectContactInfo(inject);
    }

    @Override
    public void inject(CallInfoAdapter inject) {
        injectCallInfoAdapter(inject);
    }

    @Override
    public void inject(Connectivity inject) {
        injectConnectivity(inject);
    }

    @Override
    public void inject(ContactClass inject) {
        injectContactClass(inject);
    }

    @Override
    public void inject(ContactAdapter inject) {
        injectContactAdapter(inject);
    }

    @Override
    public void inject(ContactsAdapter inject) {
        injectContactsAdapter(inject);
    }

    @Override
    public void inject(ContactsList inject) {
        injectContactsList(inject);
    }

    // ContactsPickerFragment and CountriesListFragment each get their own overload, which also
    // sets the base search-class field before the subclass fields.
    @Override
    public void inject(ContactsPickerFragment inject) {
        injectContactsPickerFragment(inject);
    }

    @Override
    public void inject(ContactsPicker inject) {
        injectContactsPicker(inject);
    }

    @Override
    public void inject(CountriesAdapter inject) {
        injectCountriesAdapter(inject);
    }

    @Override
    public void inject(CountriesList inject) {
        injectCountriesList(inject);
    }

    @Override
    public void inject(CountriesListFragment inject) {
        injectCountriesListFragment(inject);
    }

    @Override
    public void inject(CreateAccount inject) {
        injectCreateAccount(inject);
    }

    @Override
    public void inject(CustomSmsList inject) {
        injectCustomSmsList(inject);
    }

    @Override
    public void inject(CustomSmsListAdapter inject) {
        injectCustomSmsListAdapter(inject);
    }

    @Override
    public void inject(CurrenciesList inject) {
        injectCurrenciesList(inject);
    }

    @Override
    public void inject(DialPad inject) {
        injectDialPad(inject);
    }

    @Override
    public void inject(ForgotPassword inject) {
        injectForgotPassword(inject);
    }

    @Override
    public void inject(GtmUtils inject) {
        injectGtmUtils(inject);
    }

    @Override
    public void inject(InCallScreen inject) {
        injectInCallScreen(inject);
    }

    @Override
    public void inject(InterceptorForHeaders inject) {
        injectInterceptorForHeaders(inject);
    }

    @Override
    public void inject(Login inject) {
        injectLogin(inject);
    }

    // MainActivity gets 15 fields here; passing it through a TabsActivity-typed reference would
    // pick inject(TabsActivity) and set only the speed-dial manager.
    @Override
    public void inject(MainActivity inject) {
        injectMainActivity(inject);
    }

    @Override
    public void inject(MainSmsListAdapter inject) {
        injectMainSmsListAdapter(inject);
    }

    @Override
    public void inject(MainSmsList inject) {
        injectMainSmsList(inject);
    }

    // The manager overloads fill fields of manager objects; the helpers use lazy handles for some
    // of them so filling does not force creating those dependencies.
    @Override
    public void inject(ManageCallLogs inject) {
        injectManageCallLogs(inject);
    }

    @Override
    public void inject(ManageCountries inject) {
        injectManageCountries(inject);
    }

    @Override
    public void inject(ManageContacts inject) {
        injectManageContacts(inject);
    }

    @Override
    public void inject(ManageMoreMenu inject) {
        injectManageMoreMenu(inject);
    }

    @Override
    public void inject(ManageNumbers inject) {
        injectManageNumbers(inject);
    }

    @Override
    public void inject(ManageNotifications inject) {
        injectManageNotifications(inject);
    }

    @Override
    public void inject(ManageOfflineCalls inject) {
        injectManageOfflineCalls(inject);
    }

    @Override
    public void inject(ManageSms inject) {
        injectManageSms(inject);
    }

    @Override
    public void inject(ManageSpeedDials inject) {
        injectManageSpeedDials(inject);
    }

    @Override
    public void inject(ManageRates inject) {
        injectManageRates(inject);
    }

    @Override
    public void inject(ManageUI inject) {
        injectManageUI(inject);
    }

    @Override
    public void inject(MicrophonePermission inject) {
        injectMicrophonePermission(inject);
    }

    @Override
    public void inject(MoreMenu inject) {
        injectMoreMenu(inject);
    }

    @Override
    public void inject(MoreMenuAdapter inject) {
        injectMoreMenuAdapter(inject);
    }

    @Override
    public void inject(MultipleLinesAdapter inject) {
        injectMultipleLinesAdapter(inject);
    }

    @Override
    public void inject(MultipleLinesScreen inject) {
        injectMultipleLinesScreen(inject);
    }

    @Override
    public void inject(NotificationDismissedReceiver inject) {
        injectNotificationDismissedReceiver(inject);
    }

    @Override
    public void inject(MyApp inject) {
        injectMyApp(inject);
    }

    @Override
    public void inject(MyFireBaseMessagingService inject) {
        injectMyFireBaseMessagingService(inject);
    }

    @Override
    public void inject(NewSms inject) {
        injectNewSms(inject);
    }

    @Override
    public void inject(OfflineCalling inject) {
        injectOfflineCalling(inject);
    }

    @Override
    public void inject(OldWelcome inject) {
        injectOldWelcome(inject);
    }

    @Override
    public void inject(OfflineCountriesAdapter inject) {
        injectOfflineCountriesAdapter(inject);
    }

    @Override
    public void inject(OfflineCallingConfirmation inject) {
        injectOfflineCallingConfirmation(inject);
    }

    @Override
    public void inject(OfflineCallingCountries inject) {
        injectOfflineCallingCountries(inject);
    }

    @Override
    public void inject(OrderStatus inject) {
        injectOrderStatus(inject);
    }

    @Override
    public void inject(PinlessAdapter inject) {
        injectPinlessAdapter(inject);
    }

    @Override
    public void inject(RecentCalls inject) {
        injectRecentCalls(inject);
    }

    @Override
    public void inject(RecentCallsAdapter inject) {
        injectRecentCallsAdapter(inject);
    }

    @Override
    public void inject(SendOneTimePasswordScreen inject) {
        injectSendOneTimePasswordScreen(inject);
    }

    @Override
    public void inject(SetSpeedDial inject) {
        injectSetSpeedDial(inject);
    }

    @Override
    public void inject(SelectContactAdapter inject) {
        injectSelectContactAdapter(inject);
    }

    @Override
    public void inject(Settings inject) {
        injectSettings(inject);
    }

    // Login, MultipleLinesScreen, StartUp and WebPageView have their own overloads; an instance of
    // one of them passed as SocialLoginActivity reaches this overload and receives only the nine
    // shared fields.
    @Override
    public void inject(SocialLoginActivity inject) {
        injectSocialLoginActivity(inject);
    }

    @Override
    public void inject(SplashScreen inject) {
        injectSplashScreen(inject);
    }

    @Override
    public void inject(SpeedDial inject) {
        injectSpeedDial(inject);
    }

    @Override
    public void inject(SpeedDialAdapter inject) {
        injectSpeedDialAdapter(inject);
    }

    @Override
    public void inject(SpeedDialMore inject) {
        injectSpeedDialMore(inject);
    }

    @Override
    public void inject(SpeedDialPicker inject) {
        injectSpeedDialPicker(inject);
    }

    @Override
    public void inject(StartUp inject) {
        injectStartUp(inject);
    }

    @Override
    public void inject(SuggestOfflineCalling inject) {
        injectSuggestOfflineCalling(inject);
    }

    @Override
    public void inject(SyncAdapter inject) {
        injectSyncAdapter(inject);
    }

    // Sets only the speed-dial manager; MainActivity's overload sets this same field first and
    // then its own.
    @Override
    public void inject(TabsActivity inject) {
        injectTabsActivity(inject);
    }

    @Override
    public void inject(Tutorial inject) {
        injectTutorial(inject);
    }

    // Overload for the nested fragment type inside Tutorial; only the useful helper is set.
    @Override
    public void inject(Tutorial.TutorialFifthFragment inject) {
        injectTutorialFifthFragment(inject);
    }

    @Override
    public void inject(Useful inject) {
        injectUseful(inject);
    }

    @Override
    public void inject(Welcome inject) {
        injectWelcome(inject);
    }

    @Override
    public void inject(WriteLog inject) {
        injectWriteLog(inject);
    }

    @Override
    public void inject(WebPageView inject) {
        injectWebPageView(inject);
    }

    // Accepts the instance and sets nothing on it; the same holds for the SyncService and
    // DatabaseRepository overloads below.
    @Override
    public void inject(PhoneCallReceiver inject) {
    }

    @Override
    public void inject(SyncService inject) {
    }

    @Override
    public void inject(DatabaseRepository inject) {
    }

    // The three view-model overloads each take their repository from the same cached room chain.
    @Override
    public void inject(CallInfoViewModel callInfoViewModel) {
        injectCallInfoViewModel(callInfoViewModel);
    }

    @Override
    public void inject(RecentCallsViewModel recentCallsViewModel) {
        injectRecentCallsViewModel(recentCallsViewModel);
    }

    @Override
    public void inject(CustomSMSViewModel customSMSViewModel) {
        injectCustomSMSViewModel(customSMSViewModel);
    }

    // Sets nine fields. Each get() returns the component's cached object, so this screen shares
    // its API-call, connectivity and other helpers with every other screen injected here.
    private AddNewPinless injectAddNewPinless(AddNewPinless instance) {
        AddNewPinless_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        AddNewPinless_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        AddNewPinless_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        AddNewPinless_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        AddNewPinless_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        AddNewPinless_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        AddNewPinless_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        AddNewPinless_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        AddNewPinless_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Only the GTM helper is set.
    private Authenticator injectAuthenticator(Authenticator instance) {
        Authenticator_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        return instance;
    }

    // Sets 14 fields, the widest set among the managers, and the only one that also gets the
    // subscriptions, currencies and Retrofit objects together.
    private ApiCalls injectApiCalls(ApiCalls instance) {
        ApiCalls_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        ApiCalls_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        ApiCalls_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        ApiCalls_MembersInjector.injectCurrenciesManager(instance, getCurrenciesManagerProvider.get());
        ApiCalls_MembersInjector.injectMoreMenuManager(instance, getMoreMenuManagerProvider.get());
        ApiCalls_MembersInjector.injectNotificationsManager(instance, getNotificationsManagerProvider.get());
        ApiCalls_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        ApiCalls_MembersInjector.injectRatesManager(instance, getRatesManagerProvider.get());
        ApiCalls_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        ApiCalls_MembersInjector.injectSubscriptionsManager(instance, getSubscriptionsManagerProvider.get());
        ApiCalls_MembersInjector.injectRetrofitApi(instance, getRetrofitApiProvider.get());
        ApiCalls_MembersInjector.injectSmsManager(instance, DoubleCheck.lazy(getSmsManagerProvider));
        ApiCalls_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        ApiCalls_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // The base search-class field is set before the base contacts-list fields, parent injector
    // first.
    private BaseContactsList injectBaseContactsList(BaseContactsList instance) {
        BaseSearchClass_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        BaseContactsList_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        BaseContactsList_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets eight fields; the call-log, contacts, countries, speed-dial and offline-calls managers
    // are all the cached component-wide instances.
    private CallInfo injectCallInfo(CallInfo instance) {
        CallInfo_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        CallInfo_MembersInjector.injectCallLogsManager(instance, getCallLogsManagerProvider.get());
        CallInfo_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        CallInfo_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        CallInfo_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        CallInfo_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        CallInfo_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        CallInfo_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    private ContactInfo injectContactInfo(ContactInfo instance) {
        ContactInfo_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        ContactInfo_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        ContactInfo_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        ContactInfo_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        ContactInfo_MembersInjector.injectRatesManager(instance, getRatesManagerProvider.get());
        ContactInfo_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // An adapter gets the call-log, numbers and dates managers; the numbers manager's first
    // creation can also create the countries manager.
    private CallInfoAdapter injectCallInfoAdapter(CallInfoAdapter instance) {
        CallInfoAdapter_MembersInjector.injectCallLogsManager(instance, getCallLogsManagerProvider.get());
        CallInfoAdapter_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        CallInfoAdapter_MembersInjector.injectDatesManager(instance, getDatesManagerProvider.get());
        return instance;
    }

    // The only field is the write-log helper.
    private Connectivity injectConnectivity(Connectivity instance) {
        Connectivity_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // A model object takes the countries and numbers managers, so a contact built before either
    // exists triggers their creation here.
    private ContactClass injectContactClass(ContactClass instance) {
        ContactClass_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        ContactClass_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        return instance;
    }

    // The SMS manager and useful helper are set eagerly here.
    private ContactAdapter injectContactAdapter(ContactAdapter instance) {
        ContactAdapter_MembersInjector.injectSmsManager(instance, getSmsManagerProvider.get());
        ContactAdapter_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    private ContactsAdapter injectContactsAdapter(ContactsAdapter instance) {
        ContactsAdapter_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        return instance;
    }

    // Applies the parent search-class injector, then the base contacts-list injector, then the
    // list's own, giving five fields.
    private ContactsList injectContactsList(ContactsList instance) {
        BaseSearchClass_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        BaseContactsList_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        BaseContactsList_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        ContactsList_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        ContactsList_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // The UI and contacts managers are each set twice, once through the parent injectors and once
    // through this fragment's own; both calls deliver the same cached object, so parent and
    // subclass fields end up pointing at one instance.
    private ContactsPickerFragment injectContactsPickerFragment(ContactsPickerFragment instance) {
        BaseSearchClass_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        BaseContactsList_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        BaseContactsList_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        ContactsPickerFragment_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        ContactsPickerFragment_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        ContactsPickerFragment_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        return instance;
    }

    // Only the GTM helper and contacts manager are set.
    private ContactsPicker injectContactsPicker(ContactsPicker instance) {
        ContactsPicker_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        ContactsPicker_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        return instance;
    }

    private CountriesAdapter injectCountriesAdapter(CountriesAdapter instance) {
        CountriesAdapter_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        return instance;
    }

    // Only the GTM helper is set; the countries manager goes to CountriesListFragment instead.
    private CountriesList injectCountriesList(CountriesList instance) {
        CountriesList_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        return instance;
    }

    // Parent search-class field first, then connectivity and the countries manager.
    private CountriesListFragment injectCountriesListFragment(CountriesListFragment instance) {
        BaseSearchClass_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        CountriesListFragment_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        CountriesListFragment_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        return instance;
    }

    // Sets eight fields, including both the API-call manager and the raw Retrofit API object.
    private CreateAccount injectCreateAccount(CreateAccount instance) {
        CreateAccount_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        CreateAccount_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        CreateAccount_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        CreateAccount_MembersInjector.injectCurrenciesManager(instance, getCurrenciesManagerProvider.get());
        CreateAccount_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        CreateAccount_MembersInjector.injectRetrofitApi(instance, getRetrofitApiProvider.get());
        CreateAccount_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        CreateAccount_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // The shared compose-SMS parent fields come first; the write-log helper is passed through both
    // the parent and CustomSmsList injectors and is the same object both times.
    private CustomSmsList injectCustomSmsList(CustomSmsList instance) {
        ComposeNewSms_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        ComposeNewSms_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        ComposeNewSms_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        ComposeNewSms_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        CustomSmsList_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        CustomSmsList_MembersInjector.injectSmsManager(instance, getSmsManagerProvider.get());
        CustomSmsList_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        CustomSmsList_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Takes the dates, SMS and useful objects for the adapter.
    private CustomSmsListAdapter injectCustomSmsListAdapter(CustomSmsListAdapter instance) {
        CustomSmsListAdapter_MembersInjector.injectDatesManager(instance, getDatesManagerProvider.get());
        CustomSmsListAdapter_MembersInjector.injectSmsManager(instance, getSmsManagerProvider.get());
        CustomSmsListAdapter_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets five fields, among them the currencies manager that also feeds CreateAccount.
    private CurrenciesList injectCurrenciesList(CurrenciesList instance) {
        CurrenciesList_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        CurrenciesList_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        CurrenciesList_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        CurrenciesList_MembersInjector.injectCurrenciesManager(instance, getCurrenciesManagerProvider.get());
        CurrenciesList_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets ten fields, each drawn from a cached provider, so the dial pad shares every manager
    // with the other screens.
    private DialPad injectDialPad(DialPad instance) {
        DialPad_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        DialPad_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        DialPad_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        DialPad_MembersInjector.injectCallLogsManager(instance, getCallLogsManagerProvider.get());
        DialPad_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        DialPad_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        DialPad_MembersInjector.injectSmsManager(instance, getSmsManagerProvider.get());
        DialPad_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        DialPad_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        DialPad_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets five fields; no Retrofit object or write log is given here.
    private ForgotPassword injectForgotPassword(ForgotPassword instance) {
        ForgotPassword_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        ForgotPassword_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        ForgotPassword_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        ForgotPassword_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        ForgotPassword_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets the connectivity and write-log helpers on a GtmUtils object; the GTM provider's own
    // factory received only the module and context.
    private GtmUtils injectGtmUtils(GtmUtils instance) {
        GtmUtils_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        GtmUtils_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets eleven fields, including the power-saver helper, which only this screen and Useful
    // receive.
    private InCallScreen injectInCallScreen(InCallScreen instance) {
        InCallScreen_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        InCallScreen_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        InCallScreen_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        InCallScreen_MembersInjector.injectCallLogsManager(instance, getCallLogsManagerProvider.get());
        InCallScreen_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        InCallScreen_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        InCallScreen_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        InCallScreen_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        InCallScreen_MembersInjector.injectPowerSaverHelper(instance, getPowerSaverHelperProvider.get());
        InCallScreen_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        InCallScreen_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Only the useful helper is set on the header interceptor.
    private InterceptorForHeaders injectInterceptorForHeaders(InterceptorForHeaders instance) {
        InterceptorForHeaders_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Nine parent fields first, then five Login fields. Connectivity, GTM, UI, useful and write
    // log each arrive twice, as the same cached object, so both the parent and Login fields refer
    // to one instance.
    private Login injectLogin(Login instance) {
        SocialLoginActivity_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        SocialLoginActivity_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        SocialLoginActivity_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        SocialLoginActivity_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SocialLoginActivity_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectRetrofitApi(instance, getRetrofitApiProvider.get());
        SocialLoginActivity_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        SocialLoginActivity_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        Login_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        Login_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        Login_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        Login_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        Login_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // The TabsActivity parent field goes first, then 14 MainActivity fields, 15 in all.
    private MainActivity injectMainActivity(MainActivity instance) {
        TabsActivity_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        MainActivity_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        MainActivity_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        MainActivity_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        MainActivity_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        MainActivity_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        MainActivity_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        MainActivity_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        MainActivity_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        MainActivity_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        MainActivity_MembersInjector.injectNotificationsManager(instance, getNotificationsManagerProvider.get());
        MainActivity_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        MainActivity_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        MainActivity_MembersInjector.injectCallLogsManager(instance, getCallLogsManagerProvider.get());
        MainActivity_MembersInjector.injectSmsManager(instance, getSmsManagerProvider.get());
        return instance;
    }

    // Contacts, SMS and dates managers for the SMS list adapter.
    private MainSmsListAdapter injectMainSmsListAdapter(MainSmsListAdapter instance) {
        MainSmsListAdapter_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        MainSmsListAdapter_MembersInjector.injectSmsManager(instance, getSmsManagerProvider.get());
        MainSmsListAdapter_MembersInjector.injectDatesManager(instance, getDatesManagerProvider.get());
        return instance;
    }

    // Only the GTM helper and SMS manager are set.
    private MainSmsList injectMainSmsList(MainSmsList instance) {
        MainSmsList_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        MainSmsList_MembersInjector.injectSmsManager(instance, getSmsManagerProvider.get());
        return instance;
    }

    // The repository get() may build the database, then DAO, then repository on first use; every
    // manager that takes a repository shares that one object.
    private ManageCallLogs injectManageCallLogs(ManageCallLogs instance) {
        ManageCallLogs_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        ManageCallLogs_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        ManageCallLogs_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        ManageCallLogs_MembersInjector.injectDatesManager(instance, getDatesManagerProvider.get());
        ManageCallLogs_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        ManageCallLogs_MembersInjector.injectMRepository(instance, databaseRepositoryProvider.get());
        return instance;
    }

    private ManageCountries injectManageCountries(ManageCountries instance) {
        // The useful helper is passed as a lazy handle, so filling the countries manager does not
        // call get() on the useful provider, even though the countries factory itself was handed
        // that provider.
        ManageCountries_MembersInjector.injectUseful(instance, DoubleCheck.lazy(getUsefulProvider));
        ManageCountries_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        ManageCountries_MembersInjector.injectMRepository(instance, databaseRepositoryProvider.get());
        return instance;
    }

    private ManageContacts injectManageContacts(ManageContacts instance) {
        ManageContacts_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        ManageContacts_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        ManageContacts_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        ManageContacts_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        ManageContacts_MembersInjector.injectMRepository(instance, databaseRepositoryProvider.get());
        return instance;
    }

    private ManageMoreMenu injectManageMoreMenu(ManageMoreMenu instance) {
        ManageMoreMenu_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        return instance;
    }

    private ManageNumbers injectManageNumbers(ManageNumbers instance) {
        // The numbers factory was built from the countries provider, and ManageCountries injection
        // sets the numbers manager eagerly; passing countries lazily here means filling
        // ManageNumbers never calls get() on the countries provider.
        ManageNumbers_MembersInjector.injectCountriesManager(instance, DoubleCheck.lazy(getCountriesManagerProvider));
        return instance;
    }

    private ManageNotifications injectManageNotifications(ManageNotifications instance) {
        // All three fields are lazy handles. The notifications factory was given these same three
        // providers, and ApiCalls injection sets the notifications manager eagerly, so nothing
        // here reads those providers until the manager first uses a field.
        ManageNotifications_MembersInjector.injectApiCalls(instance, DoubleCheck.lazy(getApiCallsProvider));
        ManageNotifications_MembersInjector.injectUseful(instance, DoubleCheck.lazy(getUsefulProvider));
        ManageNotifications_MembersInjector.injectWriteLog(instance, DoubleCheck.lazy(getWriteLogProvider));
        return instance;
    }

    // Only the numbers manager is lazy, matching the offline-calls factory that was built from the
    // numbers provider; the other four fields are fetched immediately.
    private ManageOfflineCalls injectManageOfflineCalls(ManageOfflineCalls instance) {
        ManageOfflineCalls_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        ManageOfflineCalls_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        ManageOfflineCalls_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        ManageOfflineCalls_MembersInjector.injectNumbersManager(instance, DoubleCheck.lazy(getNumbersManagerProvider));
        ManageOfflineCalls_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Takes ApiCalls eagerly while ApiCalls takes this manager lazily, so filling the SMS manager
    // may create ApiCalls but filling ApiCalls does not create the SMS manager.
    private ManageSms injectManageSms(ManageSms instance) {
        ManageSms_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        ManageSms_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        ManageSms_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        // The database helper from the SMS-database provider is stored in the field named by this
        // injector.
        ManageSms_MembersInjector.injectMyDB(instance, getSmsDBHelperProvider.get());
        ManageSms_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        ManageSms_MembersInjector.injectMRepository(instance, databaseRepositoryProvider.get());
        return instance;
    }

    // The API-call manager is lazy; the other six fields, including the repository, are fetched at
    // once.
    private ManageSpeedDials injectManageSpeedDials(ManageSpeedDials instance) {
        ManageSpeedDials_MembersInjector.injectApiCalls(instance, DoubleCheck.lazy(getApiCallsProvider));
        ManageSpeedDials_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        ManageSpeedDials_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        ManageSpeedDials_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        ManageSpeedDials_MembersInjector.injectRatesManager(instance, getRatesManagerProvider.get());
        ManageSpeedDials_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        ManageSpeedDials_MembersInjector.injectMRepository(instance, databaseRepositoryProvider.get());
        return instance;
    }

    // The API-call manager is lazy while the numbers manager and repository are fetched
    // immediately.
    private ManageRates injectManageRates(ManageRates instance) {
        ManageRates_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        ManageRates_MembersInjector.injectApiCalls(instance, DoubleCheck.lazy(getApiCallsProvider));
        ManageRates_MembersInjector.injectMRepository(instance, databaseRepositoryProvider.get());
        return instance;
    }

    // API calls and useful are lazy; the notifications manager is fetched at once, which can
    // create it along with the providers its factory was given.
    private ManageUI injectManageUI(ManageUI instance) {
        ManageUI_MembersInjector.injectApiCalls(instance, DoubleCheck.lazy(getApiCallsProvider));
        ManageUI_MembersInjector.injectUseful(instance, DoubleCheck.lazy(getUsefulProvider));
        ManageUI_MembersInjector.injectNotificationsManager(instance, getNotificationsManagerProvider.get());
        return instance;
    }

    // Sets the GTM, useful and write-log helpers.
    private MicrophonePermission injectMicrophonePermission(MicrophonePermission instance) {
        MicrophonePermission_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        MicrophonePermission_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        MicrophonePermission_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets the GTM helper and the more-menu, subscriptions and UI managers.
    private MoreMenu injectMoreMenu(MoreMenu instance) {
        MoreMenu_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        MoreMenu_MembersInjector.injectMoreMenuManager(instance, getMoreMenuManagerProvider.get());
        MoreMenu_MembersInjector.injectSubscriptionsManager(instance, getSubscriptionsManagerProvider.get());
        MoreMenu_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        return instance;
    }

    // Connectivity, UI and useful objects for the menu adapter.
    private MoreMenuAdapter injectMoreMenuAdapter(MoreMenuAdapter instance) {
        MoreMenuAdapter_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        MoreMenuAdapter_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        MoreMenuAdapter_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Only the numbers manager is set.
    private MultipleLinesAdapter injectMultipleLinesAdapter(MultipleLinesAdapter instance) {
        MultipleLinesAdapter_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        return instance;
    }

    // Nine parent fields, then four of its own; UI, base class, GTM and write log each arrive
    // twice as the same cached object.
    private MultipleLinesScreen injectMultipleLinesScreen(MultipleLinesScreen instance) {
        SocialLoginActivity_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        SocialLoginActivity_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        SocialLoginActivity_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        SocialLoginActivity_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SocialLoginActivity_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectRetrofitApi(instance, getRetrofitApiProvider.get());
        SocialLoginActivity_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        SocialLoginActivity_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        MultipleLinesScreen_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        MultipleLinesScreen_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        MultipleLinesScreen_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        MultipleLinesScreen_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // API-call and notifications managers set eagerly for the dismissal receiver.
    private NotificationDismissedReceiver injectNotificationDismissedReceiver(NotificationDismissedReceiver instance) {
        NotificationDismissedReceiver_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        NotificationDismissedReceiver_MembersInjector.injectNotificationsManager(instance, getNotificationsManagerProvider.get());
        return instance;
    }

    // The application object gets only the useful and write-log helpers.
    private MyApp injectMyApp(MyApp instance) {
        MyApp_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        MyApp_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets the API-call, notifications and write-log objects for the messaging service.
    private MyFireBaseMessagingService injectMyFireBaseMessagingService(MyFireBaseMessagingService instance) {
        MyFireBaseMessagingService_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        MyFireBaseMessagingService_MembersInjector.injectNotificationsManager(instance, getNotificationsManagerProvider.get());
        MyFireBaseMessagingService_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Compose-SMS parent fields first, then seven NewSms fields; contacts, useful and write log
    // each arrive twice as the same object.
    private NewSms injectNewSms(NewSms instance) {
        ComposeNewSms_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        ComposeNewSms_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        ComposeNewSms_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        ComposeNewSms_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        NewSms_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        NewSms_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        NewSms_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        NewSms_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        NewSms_MembersInjector.injectSmsManager(instance, getSmsManagerProvider.get());
        NewSms_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        NewSms_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets five fields for the offline calling screen.
    private OfflineCalling injectOfflineCalling(OfflineCalling instance) {
        OfflineCalling_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        OfflineCalling_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        OfflineCalling_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        OfflineCalling_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        OfflineCalling_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        return instance;
    }

    // Only the GTM and useful helpers are set.
    private OldWelcome injectOldWelcome(OldWelcome instance) {
        OldWelcome_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        OldWelcome_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Only the offline-calls manager is set.
    private OfflineCountriesAdapter injectOfflineCountriesAdapter(OfflineCountriesAdapter instance) {
        OfflineCountriesAdapter_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        return instance;
    }

    // Sets nine fields, including both call-log and offline-calls managers.
    private OfflineCallingConfirmation injectOfflineCallingConfirmation(OfflineCallingConfirmation instance) {
        OfflineCallingConfirmation_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        OfflineCallingConfirmation_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        OfflineCallingConfirmation_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        OfflineCallingConfirmation_MembersInjector.injectCallLogsManager(instance, getCallLogsManagerProvider.get());
        OfflineCallingConfirmation_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        OfflineCallingConfirmation_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        OfflineCallingConfirmation_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        OfflineCallingConfirmation_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        OfflineCallingConfirmation_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets the GTM helper, offline-calls manager and UI manager.
    private OfflineCallingCountries injectOfflineCallingCountries(OfflineCallingCountries instance) {
        OfflineCallingCountries_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        OfflineCallingCountries_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        OfflineCallingCountries_MembersInjector.injectUIManage(instance, getUIManagerProvider.get());
        return instance;
    }

    // Sets the Retrofit API object alongside the API-call manager that was itself filled with its
    // own Retrofit field.
    private OrderStatus injectOrderStatus(OrderStatus instance) {
        OrderStatus_MembersInjector.injectRetrofitApi(instance, getRetrofitApiProvider.get());
        OrderStatus_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        OrderStatus_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        OrderStatus_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        OrderStatus_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets five fields for the pinless adapter.
    private PinlessAdapter injectPinlessAdapter(PinlessAdapter instance) {
        PinlessAdapter_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        PinlessAdapter_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        PinlessAdapter_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        PinlessAdapter_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        PinlessAdapter_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Only the GTM helper and call-log manager are set.
    private RecentCalls injectRecentCalls(RecentCalls instance) {
        RecentCalls_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        RecentCalls_MembersInjector.injectCallLogsManager(instance, getCallLogsManagerProvider.get());
        return instance;
    }

    // Call-log, dates and useful objects for the recent calls adapter.
    private RecentCallsAdapter injectRecentCallsAdapter(RecentCallsAdapter instance) {
        RecentCallsAdapter_MembersInjector.injectCallLogsManager(instance, getCallLogsManagerProvider.get());
        RecentCallsAdapter_MembersInjector.injectDatesManager(instance, getDatesManagerProvider.get());
        RecentCallsAdapter_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets the API-call, useful and write-log objects.
    private SendOneTimePasswordScreen injectSendOneTimePasswordScreen(SendOneTimePasswordScreen instance) {
        SendOneTimePasswordScreen_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        SendOneTimePasswordScreen_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        SendOneTimePasswordScreen_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets nine fields; every one is a cached component-wide object.
    private SetSpeedDial injectSetSpeedDial(SetSpeedDial instance) {
        SetSpeedDial_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        SetSpeedDial_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        SetSpeedDial_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SetSpeedDial_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        SetSpeedDial_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        SetSpeedDial_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SetSpeedDial_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        SetSpeedDial_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        SetSpeedDial_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Only the useful helper is set.
    private SelectContactAdapter injectSelectContactAdapter(SelectContactAdapter instance) {
        SelectContactAdapter_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets seven fields, including the notifications manager.
    private Settings injectSettings(Settings instance) {
        Settings_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        Settings_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        Settings_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        Settings_MembersInjector.injectNotificationsManager(instance, getNotificationsManagerProvider.get());
        Settings_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        Settings_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        Settings_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // These nine fields are the same prefix applied before the subclass fields in the Login,
    // MultipleLinesScreen, StartUp and WebPageView helpers.
    private SocialLoginActivity injectSocialLoginActivity(SocialLoginActivity instance) {
        SocialLoginActivity_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        SocialLoginActivity_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        SocialLoginActivity_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        SocialLoginActivity_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SocialLoginActivity_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectRetrofitApi(instance, getRetrofitApiProvider.get());
        SocialLoginActivity_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        SocialLoginActivity_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets the API-call, base-class, connectivity and useful objects.
    private SplashScreen injectSplashScreen(SplashScreen instance) {
        SplashScreen_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        SplashScreen_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        SplashScreen_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        SplashScreen_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets the connectivity, GTM, speed-dial and API-call objects.
    private SpeedDial injectSpeedDial(SpeedDial instance) {
        SpeedDial_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        SpeedDial_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SpeedDial_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SpeedDial_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        return instance;
    }

    // Sets four fields for the speed-dial adapter.
    private SpeedDialAdapter injectSpeedDialAdapter(SpeedDialAdapter instance) {
        SpeedDialAdapter_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        SpeedDialAdapter_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SpeedDialAdapter_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        SpeedDialAdapter_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets eight fields, including the SMS manager.
    private SpeedDialMore injectSpeedDialMore(SpeedDialMore instance) {
        SpeedDialMore_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        SpeedDialMore_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        SpeedDialMore_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SpeedDialMore_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        SpeedDialMore_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        SpeedDialMore_MembersInjector.injectSmsManager(instance, getSmsManagerProvider.get());
        SpeedDialMore_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SpeedDialMore_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets the GTM helper, speed-dial manager and UI manager.
    private SpeedDialPicker injectSpeedDialPicker(SpeedDialPicker instance) {
        SpeedDialPicker_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SpeedDialPicker_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SpeedDialPicker_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        return instance;
    }

    // Nine parent fields, then four StartUp fields; GTM, UI, useful and write log each arrive
    // twice as the same cached object.
    private StartUp injectStartUp(StartUp instance) {
        SocialLoginActivity_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        SocialLoginActivity_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        SocialLoginActivity_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        SocialLoginActivity_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SocialLoginActivity_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectRetrofitApi(instance, getRetrofitApiProvider.get());
        SocialLoginActivity_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        SocialLoginActivity_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        StartUp_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        StartUp_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        StartUp_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        StartUp_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets five fields for the offline-calling suggestion screen.
    private SuggestOfflineCalling injectSuggestOfflineCalling(SuggestOfflineCalling instance) {
        SuggestOfflineCalling_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SuggestOfflineCalling_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        SuggestOfflineCalling_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        SuggestOfflineCalling_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SuggestOfflineCalling_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        return instance;
    }

    // Only the GTM helper and contacts manager are set.
    private SyncAdapter injectSyncAdapter(SyncAdapter instance) {
        SyncAdapter_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SyncAdapter_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        return instance;
    }

    // Sets the same single field that MainActivity's helper sets first.
    private TabsActivity injectTabsActivity(TabsActivity instance) {
        TabsActivity_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        return instance;
    }

    // Only the GTM and useful helpers are set.
    private Tutorial injectTutorial(Tutorial instance) {
        Tutorial_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        Tutorial_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Only the useful helper is set on the nested fragment.
    private Tutorial.TutorialFifthFragment injectTutorialFifthFragment(Tutorial.TutorialFifthFragment instance) {
        Tutorial_TutorialFifthFragment_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        return instance;
    }

    // Sets twelve fields. The countries, UI and notifications managers hold the useful helper only
    // through lazy handles, so filling Useful with them does not fetch Useful again.
    private Useful injectUseful(Useful instance) {
        Useful_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        Useful_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        Useful_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        Useful_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        Useful_MembersInjector.injectMoreMenuManager(instance, getMoreMenuManagerProvider.get());
        Useful_MembersInjector.injectNumbersManager(instance, getNumbersManagerProvider.get());
        Useful_MembersInjector.injectOfflineCallsManager(instance, getOfflineCallsManagerProvider.get());
        Useful_MembersInjector.injectRatesManager(instance, getRatesManagerProvider.get());
        Useful_MembersInjector.injectSubscriptionsManager(instance, getSubscriptionsManagerProvider.get());
        Useful_MembersInjector.injectPowerSaverHelper(instance, getPowerSaverHelperProvider.get());
        Useful_MembersInjector.injectNotificationsManager(instance, getNotificationsManagerProvider.get());
        Useful_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    private Welcome injectWelcome(Welcome instance) {
        Welcome_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        Welcome_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        Welcome_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        Welcome_MembersInjector.injectRetrofitApi(instance, getRetrofitApiProvider.get());
        Welcome_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        Welcome_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Only the dates manager is set; its provider has no inputs, so this never creates another
    // object.
    private WriteLog injectWriteLog(WriteLog instance) {
        WriteLog_MembersInjector.injectDatesManager(instance, getDatesManagerProvider.get());
        return instance;
    }

    // Nine parent fields, then six of its own, and all six repeat parent types; each pair receives
    // the same cached object.
    private WebPageView injectWebPageView(WebPageView instance) {
        SocialLoginActivity_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        SocialLoginActivity_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        SocialLoginActivity_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        SocialLoginActivity_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        SocialLoginActivity_MembersInjector.injectSpeedDialsManager(instance, getSpeedDialsManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectUIManager(instance, getUIManagerProvider.get());
        SocialLoginActivity_MembersInjector.injectRetrofitApi(instance, getRetrofitApiProvider.get());
        SocialLoginActivity_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        SocialLoginActivity_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        WebPageView_MembersInjector.injectApiCalls(instance, getApiCallsProvider.get());
        WebPageView_MembersInjector.injectBaseClass(instance, getBaseClassProvider.get());
        WebPageView_MembersInjector.injectConnectivity(instance, getConnectivityProvider.get());
        WebPageView_MembersInjector.injectGtmUtils(instance, getGTMUtilsProvider.get());
        WebPageView_MembersInjector.injectUseful(instance, getUsefulProvider.get());
        WebPageView_MembersInjector.injectWriteLog(instance, getWriteLogProvider.get());
        return instance;
    }

    // Sets four fields; the repository is the one shared by the managers.
    private CallInfoViewModel injectCallInfoViewModel(CallInfoViewModel instance) {
        CallInfoViewModel_MembersInjector.injectManageCallLogs(instance, getCallLogsManagerProvider.get());
        CallInfoViewModel_MembersInjector.injectContactsManager(instance, getContactsManagerProvider.get());
        CallInfoViewModel_MembersInjector.injectCountriesManager(instance, getCountriesManagerProvider.get());
        CallInfoViewModel_MembersInjector.injectMRepository(instance, databaseRepositoryProvider.get());
        return instance;
    }

    // The recent-calls and custom-SMS view models below each get only the repository.
    private RecentCallsViewModel injectRecentCallsViewModel(RecentCallsViewModel instance) {
        RecentCallsViewModel_MembersInjector.injectMRepository(instance, databaseRepositoryProvider.get());
        return instance;
    }

    private CustomSMSViewModel injectCustomSMSViewModel(CustomSMSViewModel instance) {
        CustomSMSViewModel_MembersInjector.injectMRepository(instance, databaseRepositoryProvider.get());
        return instance;
    }

    // Collects one module object per slot; build() replaces unset ones with defaults, except the
    // context and room modules, which must be given.
    public static final class Builder {
        /**
         * Every slot starts null and stays null until its setter or build() fills it.
         */
        private UsefulModule usefulModule;

        private ContextModule contextModule;

        private ManageCountriesModule manageCountriesModule;

        private ManageCallLogsModule manageCallLogsModule;

        private ManageNumbersModule manageNumbersModule;

        private ManageSpeedDialsModules manageSpeedDialsModules;

        private ManageOfflineCallsModule manageOfflineCallsModule;

        private ManageRatesModule manageRatesModule;

        private ManageContactsModule manageContactsModule;

        private ManageSmsModule manageSmsModule;

        private ApiCallsModule apiCallsModule;

        private RetrofitApiModule retrofitApiModule;

        private ManageNotificationsModule manageNotificationsModule;

        private ManageUIModule manageUIModule;

        private ManageCurrenciesModule manageCurrenciesModule;

        private ManageDatesModule manageDatesModule;

        private WriteLogModule writeLogModule;

        private ConnectivityModule connectivityModule;

        private gtmUtilsModule gtmUtilsModule;

        private ManageMoreMenuModule manageMoreMenuModule;

        private ManageSubscriptionsModule manageSubscriptionsModule;

        private PowerSaverHelperModule powerSaverHelperModule;

        private BaseClassModule baseClassModule;

        private Sms_DBHelperModule sms_DBHelperModule;

        private RoomModule roomModule;

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Each setter rejects null through checkNotNull, which throws a NullPointerException,
         * stores the module and returns this for chaining; a second call replaces the first value.
         */
        public Builder usefulModule(UsefulModule usefulModule) {
            this.usefulModule = Preconditions.checkNotNull(usefulModule);
            return this;
        }

        /**
         * Required: build() throws if this was never set.
         */
        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder manageCountriesModule(ManageCountriesModule manageCountriesModule) {
            this.manageCountriesModule = Preconditions.checkNotNull(manageCountriesModule);
            return this;
        }

        public Builder manageCallLogsModule(ManageCallLogsModule manageCallLogsModule) {
            this.manageCallLogsModule = Preconditions.checkNotNull(manageCallLogsModule);
            return this;
        }

        public Builder manageNumbersModule(ManageNumbersModule manageNumbersModule) {
            this.manageNumbersModule = Preconditions.checkNotNull(manageNumbersModule);
            return this;
        }

        public Builder manageSpeedDialsModules(ManageSpeedDialsModules manageSpeedDialsModules) {
            this.manageSpeedDialsModules = Preconditions.checkNotNull(manageSpeedDialsModules);
            return this;
        }

        public Builder manageOfflineCallsModule(ManageOfflineCallsModule manageOfflineCallsModule) {
            this.manageOfflineCallsModule = Preconditions.checkNotNull(manageOfflineCallsModule);
            return this;
        }

        public Builder manageRatesModule(ManageRatesModule manageRatesModule) {
            this.manageRatesModule = Preconditions.checkNotNull(manageRatesModule);
            return this;
        }

        public Builder manageContactsModule(ManageContactsModule manageContactsModule) {
            this.manageContactsModule = Preconditions.checkNotNull(manageContactsModule);
            return this;
        }

        public Builder manageSmsModule(ManageSmsModule manageSmsModule) {
            this.manageSmsModule = Preconditions.checkNotNull(manageSmsModule);
            return this;
        }

        public Builder apiCallsModule(ApiCallsModule apiCallsModule) {
            this.apiCallsModule = Preconditions.checkNotNull(apiCallsModule);
            return this;
        }

        public Builder retrofitApiModule(RetrofitApiModule retrofitApiModule) {
            this.retrofitApiModule = Preconditions.checkNotNull(retrofitApiModule);
            return this;
        }

        public Builder manageNotificationsModule(
                ManageNotificationsModule manageNotificationsModule) {
            this.manageNotificationsModule = Preconditions.checkNotNull(manageNotificationsModule);
            return this;
        }

        public Builder manageUIModule(ManageUIModule manageUIModule) {
            this.manageUIModule = Preconditions.checkNotNull(manageUIModule);
            return this;
        }

        public Builder manageCurrenciesModule(ManageCurrenciesModule manageCurrenciesModule) {
            this.manageCurrenciesModule = Preconditions.checkNotNull(manageCurrenciesModule);
            return this;
        }

        public Builder manageDatesModule(ManageDatesModule manageDatesModule) {
            this.manageDatesModule = Preconditions.checkNotNull(manageDatesModule);
            return this;
        }

        public Builder writeLogModule(WriteLogModule writeLogModule) {
            this.writeLogModule = Preconditions.checkNotNull(writeLogModule);
            return this;
        }

        public Builder connectivityModule(ConnectivityModule connectivityModule) {
            this.connectivityModule = Preconditions.checkNotNull(connectivityModule);
            return this;
        }

        /**
         * The parameter shares its name with the type; Java resolves the type position to the
         * class and the other uses to the variable.
         */
        public Builder gtmUtilsModule(gtmUtilsModule gtmUtilsModule) {
            this.gtmUtilsModule = Preconditions.checkNotNull(gtmUtilsModule);
            return this;
        }

        public Builder manageMoreMenuModule(ManageMoreMenuModule manageMoreMenuModule) {
            this.manageMoreMenuModule = Preconditions.checkNotNull(manageMoreMenuModule);
            return this;
        }

        public Builder manageSubscriptionsModule(
                ManageSubscriptionsModule manageSubscriptionsModule) {
            this.manageSubscriptionsModule = Preconditions.checkNotNull(manageSubscriptionsModule);
            return this;
        }

        public Builder powerSaverHelperModule(PowerSaverHelperModule powerSaverHelperModule) {
            this.powerSaverHelperModule = Preconditions.checkNotNull(powerSaverHelperModule);
            return this;
        }

        public Builder baseClassModule(BaseClassModule baseClassModule) {
            this.baseClassModule = Preconditions.checkNotNull(baseClassModule);
            return this;
        }

        public Builder sms_DBHelperModule(Sms_DBHelperModule sms_DBHelperModule) {
            this.sms_DBHelperModule = Preconditions.checkNotNull(sms_DBHelperModule);
            return this;
        }

        /**
         * Required: build() throws if this was never set.
         */
        public Builder roomModule(RoomModule roomModule) {
            this.roomModule = Preconditions.checkNotNull(roomModule);
            return this;
        }

        /**
         * Fills unset slots with modules built by their no-argument constructors, checks the two
         * required ones, then creates the component. build() writes the defaults back into the
         * Builder, so a second build() reuses those same module objects in a new component with
         * its own provider caches.
         */
        public DialerComponent build() {
            if (usefulModule == null) {
                this.usefulModule = new UsefulModule();
            }
            // Throws IllegalStateException naming ContextModule if contextModule is null. The
            // usefulModule default above has already been written at this point, so a failed build
            // still leaves that slot filled.
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            if (manageCountriesModule == null) {
                this.manageCountriesModule = new ManageCountriesModule();
            }
            if (manageCallLogsModule == null) {
                this.manageCallLogsModule = new ManageCallLogsModule();
            }
            if (manageNumbersModule == null) {
                this.manageNumbersModule = new ManageNumbersModule();
            }
            if (manageSpeedDialsModules == null) {
                this.manageSpeedDialsModules = new ManageSpeedDialsModules();
            }
            if (manageOfflineCallsModule == null) {
                this.manageOfflineCallsModule = new ManageOfflineCallsModule();
            }
            if (manageRatesModule == null) {
                this.manageRatesModule = new ManageRatesModule();
            }
            if (manageContactsModule == null) {
                this.manageContactsModule = new ManageContactsModule();
            }
            if (manageSmsModule == null) {
                this.manageSmsModule = new ManageSmsModule();
            }
            if (apiCallsModule == null) {
                this.apiCallsModule = new ApiCallsModule();
            }
            if (retrofitApiModule == null) {
                this.retrofitApiModule = new RetrofitApiModule();
            }
            if (manageNotificationsModule == null) {
                this.manageNotificationsModule = new ManageNotificationsModule();
            }
            if (manageUIModule == null) {
                this.manageUIModule = new ManageUIModule();
            }
            if (manageCurrenciesModule == null) {
                this.manageCurrenciesModule = new ManageCurrenciesModule();
            }
            if (manageDatesModule == null) {
                this.manageDatesModule = new ManageDatesModule();
            }
            if (writeLogModule == null) {
                this.writeLogModule = new WriteLogModule();
            }
            if (connectivityModule == null) {
                this.connectivityModule = new ConnectivityModule();
            }
            if (gtmUtilsModule == null) {
                // Here the name after new resolves to the module class, even though a field of the
                // same name exists.
                this.gtmUtilsModule = new gtmUtilsModule();
            }
            if (manageMoreMenuModule == null) {
                this.manageMoreMenuModule = new ManageMoreMenuModule();
            }
            if (manageSubscriptionsModule == null) {
                this.manageSubscriptionsModule = new ManageSubscriptionsModule();
            }
            if (powerSaverHelperModule == null) {
                this.powerSaverHelperModule = new PowerSaverHelperModule();
            }
            if (baseClassModule == null) {
                this.baseClassModule = new BaseClassModule();
            }
            if (sms_DBHelperModule == null) {
                this.sms_DBHelperModule = new Sms_DBHelperModule();
            }
            // Throws IllegalStateException naming RoomModule if roomModule is null; this check
            // comes after all 23 defaults are written.
            Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
            // Arguments follow the constructor's parameter order; each has a distinct module type,
            // so swapping two would not compile.
            return new DaggerDialerComponent(usefulModule, contextModule, manageCountriesModule, manageCallLogsModule, manageNumbersModule, manageSpeedDialsModules, manageOfflineCallsModule, manageRatesModule, manageContactsModule, manageSmsModule, apiCallsModule, retrofitApiModule, manageNotificationsModule, manageUIModule, manageCurrenciesModule, manageDatesModule, writeLogModule, connectivityModule, gtmUtilsModule, manageMoreMenuModule, manageSubscriptionsModule, powerSaverHelperModule, baseClassModule, sms_DBHelperModule, roomModule);
        }
    }
}
