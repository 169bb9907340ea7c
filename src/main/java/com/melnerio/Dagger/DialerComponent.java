/*
 * Declares the Dagger component interface from which the annotation processor generates
 * DaggerDialerComponent, the class that DaggerBuilder assembles and caches. Two kinds of methods
 * share one object graph: no-argument getters hand out objects built from the module bindings,
 * while inject methods take an object created elsewhere and fill its injected members. Both kinds
 * draw on the same listed modules, so a binding added to any module becomes usable by every getter
 * and inject target that asks for its type.
 */
package com.melnerio.Dagger;

import com.melnerio.AbstractClasses.BaseContactsList;
import com.melnerio.AbstractClasses.SocialLoginActivity;
import com.melnerio.AbstractClasses.TabsActivity;
import com.melnerio.DBHelpers.Sms_DBHelper;
import com.melnerio.Dagger.Modules.ApiCallsModule;
import com.melnerio.Dagger.Modules.BaseClassModule;
import com.melnerio.Dagger.Modules.ConnectivityModule;
import com.melnerio.Dagger.Modules.ContextModule;
import com.melnerio.Dagger.Modules.ManageCallLogsModule;
import com.melnerio.Dagger.Modules.ManageContactsModule;
import com.melnerio.Dagger.Modules.ManageCountriesModule;
import com.melnerio.Dagger.Modules.ManageCurrenciesModule;
import com.melnerio.Dagger.Modules.ManageDatesModule;
import com.melnerio.Dagger.Modules.ManageMoreMenuModule;
import com.melnerio.Dagger.Modules.ManageNotificationsModule;
import com.melnerio.Dagger.Modules.ManageNumbersModule;
import com.melnerio.Dagger.Modules.ManageOfflineCallsModule;
import com.melnerio.Dagger.Modules.ManageRatesModule;
import com.melnerio.Dagger.Modules.ManageSmsModule;
import com.melnerio.Dagger.Modules.ManageSpeedDialsModules;
import com.melnerio.Dagger.Modules.ManageSubscriptionsModule;
import com.melnerio.Dagger.Modules.ManageUIModule;
import com.melnerio.Dagger.Modules.PowerSaverHelperModule;
import com.melnerio.Dagger.Modules.RetrofitApiModule;
import com.melnerio.Dagger.Modules.RoomModule;
import com.melnerio.Dagger.Modules.Sms_DBHelperModule;
import com.melnerio.Dagger.Modules.UsefulModule;
import com.melnerio.Dagger.Modules.WriteLogModule;
import com.melnerio.Dagger.Modules.gtmUtilsModule;
import com.melnerio.adapters.CallInfoAdapter;
import com.melnerio.adapters.ContactAdapter;
import com.melnerio.adapters.ContactsAdapter;
import com.melnerio.adapters.CountriesAdapter;
import com.melnerio.adapters.CustomSmsListAdapter;
import com.melnerio.adapters.MainSmsListAdapter;
import com.melnerio.adapters.MoreMenuAdapter;
import com.melnerio.adapters.MultipleLinesAdapter;
import com.melnerio.adapters.OfflineCountriesAdapter;
import com.melnerio.adapters.PinlessAdapter;
import com.melnerio.adapters.RecentCallsAdapter;
import com.melnerio.adapters.SelectContactAdapter;
import com.melnerio.adapters.SpeedDialAdapter;
import com.melnerio.adapters.SyncAdapter;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageCurrencies;
import com.melnerio.managers.ManageDates;
import com.melnerio.managers.ManageMoreMenu;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageRates;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageSubscriptions;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.ContactClass;
import com.melnerio.notifications.MyFireBaseMessagingService;
import com.melnerio.notifications.NotificationDismissedReceiver;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.InterceptorForHeaders;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.Authenticator;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.PhoneCallReceiver;
import com.melnerio.tools.SyncService;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.AddNewPinless;
import com.melnerio.ui.CallInfo;
import com.melnerio.ui.ContactInfo;
import com.melnerio.ui.ContactsList;
import com.melnerio.ui.ContactsPicker;
import com.melnerio.ui.ContactsPickerFragment;
import com.melnerio.ui.CountriesList;
import com.melnerio.ui.CountriesListFragment;
import com.melnerio.ui.CreateAccount;
import com.melnerio.ui.CurrenciesList;
import com.melnerio.ui.CustomSmsList;
import com.melnerio.ui.DialPad;
import com.melnerio.ui.ForgotPassword;
import com.melnerio.ui.InCallScreen;
import com.melnerio.ui.Login;
import com.melnerio.ui.MainActivity;
import com.melnerio.ui.MainSmsList;
import com.melnerio.ui.MicrophonePermission;
import com.melnerio.ui.MoreMenu;
import com.melnerio.ui.MultipleLinesScreen;
import com.melnerio.ui.MyApp;
import com.melnerio.ui.NewSms;
import com.melnerio.ui.OfflineCalling;
import com.melnerio.ui.OfflineCallingConfirmation;
import com.melnerio.ui.OfflineCallingCountries;
import com.melnerio.ui.OldWelcome;
import com.melnerio.ui.OrderStatus;
import com.melnerio.ui.RecentCalls;
import com.melnerio.ui.SendOneTimePasswordScreen;
import com.melnerio.ui.SetSpeedDial;
import com.melnerio.ui.Settings;
import com.melnerio.ui.SpeedDial;
import com.melnerio.ui.SpeedDialMore;
import com.melnerio.ui.SpeedDialPicker;
import com.melnerio.ui.SplashScreen;
import com.melnerio.ui.StartUp;
import com.melnerio.ui.SuggestOfflineCalling;
import com.melnerio.ui.Tutorial;
import com.melnerio.ui.WebPageView;
import com.melnerio.ui.Welcome;
import com.melnerio.ui.viewmodels.CallInfoViewModel;
import com.melnerio.ui.viewmodels.CustomSMSViewModel;
import com.melnerio.ui.viewmodels.RecentCallsViewModel;

import dagger.Component;

/**
 * DaggerBuilder passes only ContextModule and RoomModule to the builder, each built with a
 * constructor argument. Every other module listed here must be one Dagger can create itself or
 * that needs no instance; otherwise the generated build() fails at runtime for a missing module.
 */
@Component(modules = {UsefulModule.class, ContextModule.class, ManageCountriesModule.class,
        ManageCallLogsModule.class, ManageNumbersModule.class, ManageSpeedDialsModules.class,
        ManageOfflineCallsModule.class, ManageRatesModule.class, ManageContactsModule.class,
        ManageSmsModule.class, ApiCallsModule.class, RetrofitApiModule.class, ManageNotificationsModule.class,
        ManageUIModule.class, ManageCurrenciesModule.class, ManageDatesModule.class, WriteLogModule.class,
        ConnectivityModule.class, gtmUtilsModule.class, ManageMoreMenuModule.class, ManageSubscriptionsModule.class,
        PowerSaverHelperModule.class, BaseClassModule.class, Sms_DBHelperModule.class, RoomModule.class})

public interface DialerComponent {
    // Provision method: returns a Useful assembled from the module bindings, for callers that are
    // not themselves injected and want the object directly from the component.
    Useful getUseful();

    BaseClass getBaseClass();

    // Gives direct access to the SMS database helper supplied through Sms_DBHelperModule.
    Sms_DBHelper getSmsDBHelper();

    //Managers
    ManageCountries getCountriesManager();

    // Manager types appear twice in this interface: a getter obtains a manager built from the
    // graph, while the matching inject method further down only fills the fields of a manager
    // instance that already exists.
    ManageCallLogs getCallLogsManager();

    ManageNumbers getNumbersManager();

    ManageSpeedDials getSpeedDialsManager();

    ManageOfflineCalls getOfflineCallsManager();

    ManageRates getRatesManager();

    ManageContacts getContactsManager();

    ManageSms getSmsManager();

    // A members-injection method fills the injected fields and methods of the given instance and
    // returns nothing. Dagger matches on the declared parameter type, so passing a subclass
    // injects only members visible to ManageCountries, not extra ones the subclass declares.
    void inject(ManageCountries manageCountries);

    void inject(ManageCallLogs manageCallLogs);

    void inject(ManageNumbers manageNumbers);

    void inject(ManageSpeedDials manageSpeedDials);

    void inject(ManageOfflineCalls manageOfflineCalls);

    void inject(ManageRates manageRates);

    void inject(ManageContacts manageContacts);

    void inject(ManageSms manageSms);

    // Activities and fragments are instantiated by Android rather than by Dagger, so they cannot
    // use constructor injection and depend on methods like this one. Their injected fields stay
    // null until the call, so it must come before any of them are read.
    void inject(ContactsPicker contactsPicker);

    void inject(ContactsPickerFragment contactsPickerFragment);

    void inject(DialPad dialPad);

    void inject(OfflineCallingCountries offlineCallingCountries);

    void inject(CountriesList countriesList);

    void inject(CountriesListFragment countriesListFragment);

    void inject(RecentCalls recentCalls);

    void inject(SpeedDial speedDial);

    void inject(CallInfo callInfo);

    // Adapters are also injected after construction; whoever creates the adapter has to call this
    // before it binds any rows that use injected members.
    void inject(RecentCallsAdapter recentCallsAdapter);

    void inject(Settings settings);

    void inject(InCallScreen inCallScreen);

    void inject(CurrenciesList currenciesList);

    // A broadcast receiver is created by the system for each broadcast, so it needs this
    // members-injection call rather than a provided instance.
    void inject(PhoneCallReceiver phoneCallReceiver);

    void inject(ApiCalls apiCalls);

    // Useful is both provided by getUseful and injectable here; the inject form is for a Useful
    // object that was created by other code.
    void inject(Useful useful);

    ApiCalls getApiCalls();

    // MyApp is injected through the same graph as every other target.
    void inject(MyApp myApp);

    void inject(MainActivity mainActivity);

    // Services, like activities, are started by the system, so SyncService receives its
    // dependencies only through this call.
    void inject(SyncService syncService);

    void inject(CountriesAdapter countriesAdapter);

    void inject(SpeedDialAdapter speedDialAdapter);

    void inject(ContactAdapter contactAdapter);

    void inject(StartUp startUp);

    void inject(SpeedDialMore speedDialMore);

    void inject(SplashScreen splashScreen);

    void inject(CallInfoAdapter callInfoAdapter);

    // Provides a WriteLog from the graph; the inject method right after it serves an instance
    // created by other code.
    WriteLog getWriteLog();

    void inject(WriteLog writeLog);

    void inject(NotificationDismissedReceiver notificationDismissedReceiver);

    void inject(OfflineCalling offlineCalling);

    void inject(SyncAdapter syncAdapter);

    // The parameter type is TabsActivity: an instance of a subclass passed here gets only members
    // declared in TabsActivity and its supertypes injected, so a subclass with its own injected
    // fields needs its own inject method.
    void inject(TabsActivity tabsActivity);

    void inject(BaseContactsList baseContactsList);

    void inject(MoreMenuAdapter moreMenuAdapter);

    void inject(MoreMenu moreMenu);

    void inject(OfflineCallingConfirmation offlineCallingConfirmation);

    void inject(MainSmsList mainSmsList);

    void inject(CustomSmsList customSmsList);

    void inject(NewSms newSms);

    void inject(MainSmsListAdapter mainSmsListAdapter);

    // Same rule as TabsActivity: injection stops at the members SocialLoginActivity and its
    // supertypes declare.
    void inject(SocialLoginActivity socialLoginActivity);

    void inject(ManageMoreMenu manageMoreMenu);

    void inject(ContactInfo contactInfo);

    void inject(ManageUI manageUI);

    // ManageUI is exposed both ways, like the other managers: fetched from the graph here, or
    // filled in place by the inject method above.
    ManageUI getUIManager();

    ManageCurrencies getCurrenciesManager();

    ManageDates getDatesManager();

    void inject(ContactsAdapter contactsAdapter);

    ManageNotifications getNotificationsManager();

    void inject(ManageNotifications manageNotifications);

    void inject(Connectivity connectivity);

    void inject(GtmUtils gtmUtils);

    void inject(CreateAccount createAccount);

    void inject(Login login);

    // Hands out the RetrofitApi binding supplied by RetrofitApiModule directly.
    RetrofitApi getRetrofitApi();

    ManageMoreMenu getMoreMenuManager();

    ManageSubscriptions getSubscriptionsManager();

    void inject(ForgotPassword forgotPassword);

    void inject(OrderStatus orderStatus);

    // A nested fragment class needs its own inject method because injecting Tutorial does not
    // reach members of fragments it hosts.
    void inject(Tutorial.TutorialFifthFragment tutorialFifthFragment);

    void inject(Tutorial tutorial);

    void inject(AddNewPinless addNewPinless);

    void inject(PinlessAdapter pinlessAdapter);

    // These view models are injected into after they exist instead of being provided by the graph,
    // so their injected members are usable only once this call has run.
    void inject(CallInfoViewModel callInfoViewModel);

    void inject(RecentCallsViewModel recentCallsViewModel);

    // Returns the DatabaseRepository binding, whose source module is one of the listed modules;
    // the inject method below fills an existing repository instead.
    DatabaseRepository getDatabaseRepository();

    void inject(CustomSmsListAdapter customSmsListAdapter);

    void inject(MultipleLinesAdapter multipleLinesAdapter);

    void inject(OfflineCountriesAdapter offlineCountriesAdapter);

    void inject(SelectContactAdapter selectContactAdapter);

    void inject(DatabaseRepository databaseRepository);

    // Even a model class takes part in member injection, so a ContactClass built by other code
    // gets its injected fields only after this call.
    void inject(ContactClass contactClass);

    void inject(MyFireBaseMessagingService myFireBaseMessagingService);

    // Network helpers such as this header interceptor and the Authenticator below receive their
    // dependencies through members injection, not as provided objects.
    void inject(InterceptorForHeaders interceptorForHeaders);

    void inject(Authenticator authenticator);

    void inject(ContactsList contactsList);

    void inject(MicrophonePermission microphonePermission);

    void inject(MultipleLinesScreen multipleLinesScreen);

    void inject(OldWelcome oldWelcome);

    void inject(SendOneTimePasswordScreen sendOneTimePasswordScreen);

    void inject(SetSpeedDial setSpeedDial);

    void inject(SpeedDialPicker speedDialPicker);

    void inject(SuggestOfflineCalling suggestOfflineCalling);

    void inject(WebPageView webPageView);

    void inject(Welcome welcome);

    // Like the other view models, CustomSMSViewModel gets its injected members only through this
    // call.
    void inject(CustomSMSViewModel customSMSViewModel);

}
