/*
 * Builds the app's dependency graph. A Builder gathers five modules, of which only the AppModule
 * is required, and passes them to ScanningComponentImpl. Its constructor gives each dependency one
 * Provider field, wraps it with DoubleCheck.provider and hands it the providers of the things it
 * depends on. The inject overloads then take a screen, a view or the app object and write
 * dependencies into it through the matching MembersInjector helpers, fetching each value with
 * get() on a provider field. Every field is assigned inside the constructor, so inject calls only
 * ever see a fully wired component.
 */
package com.melvobex.scanning.app;

import com.melvobex.scanning.BaseActivity;
import com.melvobex.scanning.BaseActivity_MembersInjector;
import com.melvobex.scanning.MainActivity;
import com.melvobex.scanning.MainActivity_MembersInjector;
import com.melvobex.scanning.ViewModelFactory;
import com.melvobex.scanning.ViewModelFactory_Factory;
import com.melvobex.scanning.account.AccountListFragment;
import com.melvobex.scanning.account.AccountListFragment_MembersInjector;
import com.melvobex.scanning.account.SelectAccountActivity;
import com.melvobex.scanning.account.SelectAccountActivity_MembersInjector;
import com.melvobex.scanning.action.ActionListActivity;
import com.melvobex.scanning.action.ActionListActivity_MembersInjector;
import com.melvobex.scanning.action.ActionManager;
import com.melvobex.scanning.action.ActionManager_Factory;
import com.melvobex.scanning.api.ScanningInterceptor_Factory;
import com.melvobex.scanning.event.EventManager;
import com.melvobex.scanning.event.EventManager_Factory;
import com.melvobex.scanning.event.EventsView;
import com.melvobex.scanning.event.EventsView_MembersInjector;
import com.melvobex.scanning.log.LogStore;
import com.melvobex.scanning.onboarding.AuthenticatedActivity;
import com.melvobex.scanning.onboarding.AuthenticatedActivity_MembersInjector;
import com.melvobex.scanning.onboarding.OnboardingActivity;
import com.melvobex.scanning.onboarding.OnboardingActivity_MembersInjector;
import com.melvobex.scanning.onboarding.OnboardingCredentialsFragment;
import com.melvobex.scanning.onboarding.OnboardingCredentialsFragment_MembersInjector;
import com.melvobex.scanning.onboarding.UserManager;
import com.melvobex.scanning.onboarding.UserManager_Factory;
import com.melvobex.scanning.onboarding.model.DefaultCredentials;
import com.melvobex.scanning.scan.BarcodeProcessor_Factory;
import com.melvobex.scanning.scan.ScanActivity;
import com.melvobex.scanning.scan.ScanActivity_MembersInjector;
import com.melvobex.scanning.scan.ScanManager;
import com.melvobex.scanning.scan.ScanManager_Factory;
import com.melvobex.scanning.scan.ScanSettingsFragment;
import com.melvobex.scanning.scan.ScanSettingsFragment_MembersInjector;
import com.melvobex.scanning.scan.hardware.HardwareScanner;
import com.melvobex.scanning.settings.DiagnosticsActivity;
import com.melvobex.scanning.settings.DiagnosticsActivity_MembersInjector;
import com.melvobex.scanning.settings.DiagnosticsManager;
import com.melvobex.scanning.settings.DiagnosticsManager_Factory;
import com.melvobex.scanning.settings.SettingsActivity;
import com.melvobex.scanning.settings.SettingsActivity_MembersInjector;
import com.melvobex.scanning.settings.SettingsFragment;
import com.melvobex.scanning.settings.SettingsFragment_MembersInjector;
import com.melvobex.scanning.sync.SyncActivity;
import com.melvobex.scanning.sync.SyncActivity_MembersInjector;
import com.melvobex.scanning.sync.SyncManager;
import com.melvobex.scanning.sync.SyncManager_Factory;
import com.melvobex.scanning.time.TimeValidator;
import com.melvobex.scanning.tracking.TrackingManager;

import unnamed.DoubleCheck;
import com.melvobex.common.RetrofitUtils_Factory;
import com.melvobex.error.ErrorHandler;
import com.melvobex.error.ErrorHandler_Factory;
import unnamed.EventBus;
import unnamed.Provider;

public final class DaggerScanningComponent {
   /**
    * Private, so the only way to get a component is builder() followed by build().
    */
   private DaggerScanningComponent() {
   }

   /**
    * Returns a new Builder with no modules set, so each build chain must supply its own AppModule
    * before build() will succeed.
    */
   public static DaggerScanningComponent.Builder builder() {
      return new DaggerScanningComponent.Builder();
   }

   /**
    * Collects module instances. Every setter rejects null by calling getClass() on its argument,
    * which throws NullPointerException before the field is touched, and returns this for chaining.
    * Calling a setter again replaces the earlier module.
    */
   public static final class Builder {
      private AppModule appModule;
      private GoogleTrackingModule googleTrackingModule;
      private ProductionModule productionModule;
      private RestModule restModule;
      private StorIOStoreModule storIOStoreModule;

      private Builder() {
      }

      public DaggerScanningComponent.Builder appModule(AppModule appModule) {
         // null check
         appModule.getClass();
         this.appModule = appModule;
         return this;
      }

      /**
       * Optional modules left unset get a fresh default instance. A missing AppModule throws
       * IllegalStateException whose message is AppModule's canonical name followed by " must be
       * set". The ProductionModule default is created before that check, so a failed build still
       * leaves a default in the Builder. Calling build() twice returns two separate components
       * that share the same module objects.
       */
      public ScanningComponent build() {
         if(this.productionModule == null) {
            this.productionModule = new ProductionModule();
         }

         if(this.appModule == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
         } else {
            if(this.restModule == null) {
               this.restModule = new RestModule();
            }

            if(this.storIOStoreModule == null) {
               this.storIOStoreModule = new StorIOStoreModule();
            }

            if(this.googleTrackingModule == null) {
               this.googleTrackingModule = new GoogleTrackingModule();
            }

            // Argument order must match the ScanningComponentImpl constructor: production, app,
            // rest, StorIO, then tracking module.
            return new DaggerScanningComponent.ScanningComponentImpl(this.productionModule, this.appModule, this.restModule, this.storIOStoreModule, this.googleTrackingModule);
         }
      }

      public DaggerScanningComponent.Builder googleTrackingModule(GoogleTrackingModule googleTrackingModule) {
         // null check
         googleTrackingModule.getClass();
         this.googleTrackingModule = googleTrackingModule;
         return this;
      }

      public DaggerScanningComponent.Builder productionModule(ProductionModule productionModule) {
         // null check
         productionModule.getClass();
         this.productionModule = productionModule;
         return this;
      }

      public DaggerScanningComponent.Builder restModule(RestModule restModule) {
         // null check
         restModule.getClass();
         this.restModule = restModule;
         return this;
      }

      public DaggerScanningComponent.Builder storIOStoreModule(StorIOStoreModule storIOStoreModule) {
         // null check
         storIOStoreModule.getClass();
         this.storIOStoreModule = storIOStoreModule;
         return this;
      }
   }

   /**
    * Holds one Provider per dependency. All of them are created in the constructor, and the inject
    * methods later read from them.
    */
   public static final class ScanningComponentImpl implements ScanningComponent {
      /**
       * Fields use the raw Provider type, so every get() result is cast to its concrete type at
       * the point of injection. A provider wired to the wrong factory would surface only as a
       * ClassCastException when a screen is injected.
       */
      Provider actionManagerProvider;
      Provider barcodeProcessorProvider;
      Provider diagnosticsManagerProvider;
      Provider errorHandlerProvider;
      Provider eventManagerProvider;
      Provider provideActionStoreProvider;
      Provider provideBusProvider;
      Provider provideConnectivityManagerProvider;
      Provider provideContextProvider;
      Provider provideConverterFactoryProvider;
      Provider provideCrashReporterProvider;
      Provider provideDefaultCredentialsProvider;
      Provider provideDiskCacheProvider;
      Provider provideGsonProvider;
      Provider provideHardwareScannerProvider;
      Provider provideLogStoreProvider;
      Provider provideLoggingInterceptorProvider;
      Provider provideNetworkManagerProvider;
      Provider provideOkHttpClientApiProvider;
      Provider provideSQLiteOpenHelperProvider;
      Provider provideScanStoreProvider;
      Provider provideScanningServiceProvider;
      Provider provideSyncStatsStoreProvider;
      Provider provideSyncStatusStoreProvider;
      Provider provideTicketStoreProvider;
      Provider provideTimeValidatorProvider;
      Provider provideTrackerProvider;
      Provider provideTrackingManagerProvider;
      Provider retrofitUtilsProvider;
      Provider scanManagerProvider;
      Provider scanningInterceptorProvider;
      private final DaggerScanningComponent.ScanningComponentImpl scanningComponentImpl;
      Provider syncManagerProvider;
      Provider userManagerProvider;
      Provider viewModelFactoryProvider;

      /**
       * initialize runs before initialize2. The module arguments are not kept as fields here; they
       * reach only the factories built from them.
       */
      public ScanningComponentImpl(ProductionModule productionModule, AppModule appModule, RestModule restModule, StorIOStoreModule storIOStoreModule, GoogleTrackingModule googleTrackingModule) {
         this.scanningComponentImpl = this;
         this.initialize(productionModule, appModule, restModule, storIOStoreModule, googleTrackingModule);
         this.initialize2(productionModule, appModule, restModule, storIOStoreModule, googleTrackingModule);
      }

      /**
       * Assignment order is a hard rule: each factory receives the provider fields as they stand
       * at that moment, so a field read before it is assigned passes null. For example,
       * provideGsonProvider is set before retrofitUtilsProvider reads it; swapping those two lines
       * would give RetrofitUtils_Factory.create a null provider.
       */
      private void initialize(ProductionModule productionModule, AppModule appModule, RestModule restModule, StorIOStoreModule storIOStoreModule, GoogleTrackingModule googleTrackingModule) {
         // Context comes first because most later factories, from the crash reporter down to the
         // diagnostics manager, take it.
         this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModule));
         this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModule));
         this.provideLoggingInterceptorProvider = DoubleCheck.provider(RestModule_ProvideLoggingInterceptorFactory.create());
         this.provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(appModule));
         this.retrofitUtilsProvider = DoubleCheck.provider(RetrofitUtils_Factory.create(this.provideGsonProvider));
         // The crash reporter needs context, bus and RetrofitUtils, so it follows all three. The
         // scanning interceptor on the next line then needs the bus and this crash reporter.
         this.provideCrashReporterProvider = DoubleCheck.provider(AppModule_ProvideCrashReporterFactory.create(this.provideContextProvider, this.provideBusProvider, this.retrofitUtilsProvider));
         this.scanningInterceptorProvider = DoubleCheck.provider(ScanningInterceptor_Factory.create(this.provideBusProvider, this.provideCrashReporterProvider));
         // The API OkHttp client combines the logging interceptor, the scanning interceptor and
         // the crash reporter, so it can only be built after all of them.
         this.provideOkHttpClientApiProvider = DoubleCheck.provider(RestModule_ProvideOkHttpClientApiFactory.create(this.provideContextProvider, this.provideLoggingInterceptorProvider, this.scanningInterceptorProvider, this.provideCrashReporterProvider));
         this.provideConverterFactoryProvider = DoubleCheck.provider(RestModule_ProvideConverterFactoryFactory.create(this.provideGsonProvider));
         // The scanning service is built on the OkHttp client and the Gson converter factory,
         // which are both assigned just above; this is the provider the user, sync, event and
         // diagnostics managers later take.
         this.provideScanningServiceProvider = DoubleCheck.provider(RestModule_ProvideScanningServiceFactory.create(restModule, this.provideContextProvider, this.provideOkHttpClientApiProvider, this.provideConverterFactoryProvider));
         this.provideDiskCacheProvider = DoubleCheck.provider(AppModule_ProvideDiskCacheFactory.create(appModule, this.provideContextProvider, this.provideGsonProvider));
         // The SQLiteOpenHelper provider must precede the six store providers that follow, since
         // each of them takes it as its only provider argument.
         this.provideSQLiteOpenHelperProvider = DoubleCheck.provider(StorIOStoreModule_ProvideSQLiteOpenHelperFactory.create(storIOStoreModule, this.provideContextProvider));
         this.provideTicketStoreProvider = DoubleCheck.provider(StorIOStoreModule_ProvideTicketStoreFactory.create(storIOStoreModule, this.provideSQLiteOpenHelperProvider));
         this.provideSyncStatusStoreProvider = DoubleCheck.provider(StorIOStoreModule_ProvideSyncStatusStoreFactory.create(storIOStoreModule, this.provideSQLiteOpenHelperProvider));
         this.provideSyncStatsStoreProvider = DoubleCheck.provider(StorIOStoreModule_ProvideSyncStatsStoreFactory.create(storIOStoreModule, this.provideSQLiteOpenHelperProvider));
         this.provideScanStoreProvider = DoubleCheck.provider(StorIOStoreModule_ProvideScanStoreFactory.create(storIOStoreModule, this.provideSQLiteOpenHelperProvider));
         this.provideActionStoreProvider = DoubleCheck.provider(StorIOStoreModule_ProvideActionStoreFactory.create(storIOStoreModule, this.provideSQLiteOpenHelperProvider));
         this.provideLogStoreProvider = DoubleCheck.provider(StorIOStoreModule_ProvideLogStoreFactory.create(storIOStoreModule, this.provideSQLiteOpenHelperProvider));
         // The user manager takes eleven providers: context, Gson, scanning service, bus, disk
         // cache and all six stores. It therefore has to come after every one of them.
         this.userManagerProvider = DoubleCheck.provider(UserManager_Factory.create(this.provideContextProvider, this.provideGsonProvider, this.provideScanningServiceProvider, this.provideBusProvider, this.provideDiskCacheProvider, this.provideTicketStoreProvider, this.provideSyncStatusStoreProvider, this.provideSyncStatsStoreProvider, this.provideScanStoreProvider, this.provideActionStoreProvider, this.provideLogStoreProvider));
         this.provideHardwareScannerProvider = DoubleCheck.provider(AppModule_ProvideHardwareScannerFactory.create(appModule, this.provideContextProvider));
         // The ViewModel factory depends on the user manager, so it follows it; the onboarding and
         // account screens receive this factory.
         this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(this.userManagerProvider, this.provideBusProvider));
         this.syncManagerProvider = DoubleCheck.provider(SyncManager_Factory.create(this.provideContextProvider, this.provideBusProvider, this.provideScanningServiceProvider, this.provideTicketStoreProvider, this.provideSyncStatusStoreProvider, this.provideScanStoreProvider, this.provideSyncStatsStoreProvider));
         // Chain of three: the connectivity manager feeds the network manager, which the error
         // handler pairs with the crash reporter. The three lines must stay in this order.
         this.provideConnectivityManagerProvider = DoubleCheck.provider(AppModule_ProvideConnectivityManagerFactory.create(appModule, this.provideContextProvider));
         this.provideNetworkManagerProvider = DoubleCheck.provider(AppModule_ProvideNetworkManagerFactory.create(appModule, this.provideConnectivityManagerProvider));
         this.errorHandlerProvider = DoubleCheck.provider(ErrorHandler_Factory.create(this.provideNetworkManagerProvider, this.provideCrashReporterProvider));
         // The tracker is built from the GoogleTrackingModule and context before the tracking
         // manager, which takes the bus and this tracker.
         this.provideTrackerProvider = DoubleCheck.provider(GoogleTrackingModule_ProvideTrackerFactory.create(googleTrackingModule, this.provideContextProvider));
         this.provideTrackingManagerProvider = DoubleCheck.provider(GoogleTrackingModule_ProvideTrackingManagerFactory.create(googleTrackingModule, this.provideBusProvider, this.provideTrackerProvider));
         this.provideTimeValidatorProvider = DoubleCheck.provider(RestModule_ProvideTimeValidatorFactory.create(restModule));
         this.eventManagerProvider = DoubleCheck.provider(EventManager_Factory.create(this.provideContextProvider, this.provideBusProvider, this.provideScanningServiceProvider, this.provideDiskCacheProvider));
         this.barcodeProcessorProvider = DoubleCheck.provider(BarcodeProcessor_Factory.create(this.provideTicketStoreProvider));
         // The scan manager takes the sync manager, event manager and barcode processor along with
         // stores, disk cache and context. All of these are assigned above, so it belongs near the
         // end of initialize.
         this.scanManagerProvider = DoubleCheck.provider(ScanManager_Factory.create(this.provideTicketStoreProvider, this.provideScanStoreProvider, this.syncManagerProvider, this.eventManagerProvider, this.provideDiskCacheProvider, this.provideActionStoreProvider, this.provideContextProvider, this.barcodeProcessorProvider));
         this.actionManagerProvider = DoubleCheck.provider(ActionManager_Factory.create(this.provideActionStoreProvider));
         // The diagnostics manager reads the user manager as well as the scanning service and log
         // store.
         this.diagnosticsManagerProvider = DoubleCheck.provider(DiagnosticsManager_Factory.create(this.provideContextProvider, this.provideScanningServiceProvider, this.provideLogStoreProvider, this.userManagerProvider));
      }

      /**
       * Sets only the default-credentials provider from the ProductionModule. Because the
       * constructor calls it before returning, that provider is ready before any inject call.
       */
      private void initialize2(ProductionModule productionModule, AppModule appModule, RestModule restModule, StorIOStoreModule storIOStoreModule, GoogleTrackingModule googleTrackingModule) {
         this.provideDefaultCredentialsProvider = DoubleCheck.provider(ProductionModule_ProvideDefaultCredentials$appFactory.create(productionModule));
      }

      /**
       * Each inject helper fetches values with get() on the provider fields and passes them to the
       * static MembersInjector methods. It returns the same object it was given; the public inject
       * overloads discard that return value.
       */
      private AccountListFragment injectAccountListFragment(AccountListFragment fragment) {
         AccountListFragment_MembersInjector.injectErrorHandler(fragment, (ErrorHandler)this.errorHandlerProvider.get());
         AccountListFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelFactory)this.viewModelFactoryProvider.get());
         return fragment;
      }

      /**
       * Members go in the order bus, then user manager, then the screen's own fields: tracking
       * manager, action manager and error handler.
       */
      private ActionListActivity injectActionListActivity(ActionListActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         AuthenticatedActivity_MembersInjector.injectUserManager(activity, (UserManager)this.userManagerProvider.get());
         ActionListActivity_MembersInjector.injectTrackingManager(activity, (TrackingManager)this.provideTrackingManagerProvider.get());
         ActionListActivity_MembersInjector.injectActionManager(activity, (ActionManager)this.actionManagerProvider.get());
         ActionListActivity_MembersInjector.injectErrorHandler(activity, (ErrorHandler)this.errorHandlerProvider.get());
         return activity;
      }

      /**
       * Writes only the bus and the user manager; the activity helpers for authenticated screens
       * repeat these same two steps before adding their own fields.
       */
      private AuthenticatedActivity injectAuthenticatedActivity(AuthenticatedActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         AuthenticatedActivity_MembersInjector.injectUserManager(activity, (UserManager)this.userManagerProvider.get());
         return activity;
      }

      /**
       * Writes only the bus field.
       */
      private BaseActivity injectBaseActivity(BaseActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         return activity;
      }

      /**
       * After the bus and user manager, adds the diagnostics manager, error handler and tracking
       * manager.
       */
      private DiagnosticsActivity injectDiagnosticsActivity(DiagnosticsActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         AuthenticatedActivity_MembersInjector.injectUserManager(activity, (UserManager)this.userManagerProvider.get());
         DiagnosticsActivity_MembersInjector.injectMDiagnosticsManager(activity, (DiagnosticsManager)this.diagnosticsManagerProvider.get());
         DiagnosticsActivity_MembersInjector.injectMErrorHandler(activity, (ErrorHandler)this.errorHandlerProvider.get());
         DiagnosticsActivity_MembersInjector.injectMTrackingManager(activity, (TrackingManager)this.provideTrackingManagerProvider.get());
         return activity;
      }

      /**
       * The bus goes last here and through EventsView's own injector, not BaseActivity's, because
       * this target is a view rather than an activity.
       */
      private EventsView injectEventsView(EventsView view) {
         EventsView_MembersInjector.injectMEventManager(view, (EventManager)this.eventManagerProvider.get());
         EventsView_MembersInjector.injectMErrorHandler(view, (ErrorHandler)this.errorHandlerProvider.get());
         EventsView_MembersInjector.injectMBus(view, (EventBus)this.provideBusProvider.get());
         return view;
      }

      /**
       * Besides the shared bus and user manager, MainActivity is the only target given the
       * TimeValidator, which comes from the RestModule.
       */
      private MainActivity injectMainActivity(MainActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         AuthenticatedActivity_MembersInjector.injectUserManager(activity, (UserManager)this.userManagerProvider.get());
         MainActivity_MembersInjector.injectMTrackingManager(activity, (TrackingManager)this.provideTrackingManagerProvider.get());
         MainActivity_MembersInjector.injectTimevalidator(activity, (TimeValidator)this.provideTimeValidatorProvider.get());
         MainActivity_MembersInjector.injectErrorHandler(activity, (ErrorHandler)this.errorHandlerProvider.get());
         return activity;
      }

      /**
       * OnboardingActivity gets the bus and the ViewModel factory but no user manager.
       */
      private OnboardingActivity injectOnboardingActivity(OnboardingActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         OnboardingActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory)this.viewModelFactoryProvider.get());
         return activity;
      }

      /**
       * The only target that reads provideDefaultCredentialsProvider, which initialize2 assigns.
       * It also receives tracking, the ViewModel factory and the error handler.
       */
      private OnboardingCredentialsFragment injectOnboardingCredentialsFragment(OnboardingCredentialsFragment fragment) {
         OnboardingCredentialsFragment_MembersInjector.injectDefaultCredentials(fragment, (DefaultCredentials)this.provideDefaultCredentialsProvider.get());
         OnboardingCredentialsFragment_MembersInjector.injectTrackingManager(fragment, (TrackingManager)this.provideTrackingManagerProvider.get());
         OnboardingCredentialsFragment_MembersInjector.injectViewModelFactory(fragment, (ViewModelFactory)this.viewModelFactoryProvider.get());
         OnboardingCredentialsFragment_MembersInjector.injectErrorHandler(fragment, (ErrorHandler)this.errorHandlerProvider.get());
         return fragment;
      }

      /**
       * ScanActivity takes the most members of any target: bus and user manager, then the event,
       * scan and sync managers, the tracking manager and the hardware scanner.
       */
      private ScanActivity injectScanActivity(ScanActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         AuthenticatedActivity_MembersInjector.injectUserManager(activity, (UserManager)this.userManagerProvider.get());
         ScanActivity_MembersInjector.injectMEventManager(activity, (EventManager)this.eventManagerProvider.get());
         ScanActivity_MembersInjector.injectMScanManager(activity, (ScanManager)this.scanManagerProvider.get());
         ScanActivity_MembersInjector.injectMTrackingManager(activity, (TrackingManager)this.provideTrackingManagerProvider.get());
         ScanActivity_MembersInjector.injectSyncManager(activity, (SyncManager)this.syncManagerProvider.get());
         ScanActivity_MembersInjector.injectHardwareScanner(activity, (HardwareScanner)this.provideHardwareScannerProvider.get());
         return activity;
      }

      private ScanSettingsFragment injectScanSettingsFragment(ScanSettingsFragment fragment) {
         ScanSettingsFragment_MembersInjector.injectMScanManager(fragment, (ScanManager)this.scanManagerProvider.get());
         ScanSettingsFragment_MembersInjector.injectMEventManager(fragment, (EventManager)this.eventManagerProvider.get());
         return fragment;
      }

      /**
       * The application object gets the user manager, log store and hardware scanner, and no bus.
       */
      private ScanningApp injectScanningApp(ScanningApp app) {
         ScanningApp_MembersInjector.injectMUserManager(app, (UserManager)this.userManagerProvider.get());
         ScanningApp_MembersInjector.injectMLogStore(app, (LogStore)this.provideLogStoreProvider.get());
         ScanningApp_MembersInjector.injectHardwareScanner(app, (HardwareScanner)this.provideHardwareScannerProvider.get());
         return app;
      }

      private SelectAccountActivity injectSelectAccountActivity(SelectAccountActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         SelectAccountActivity_MembersInjector.injectViewModelFactory(activity, (ViewModelFactory)this.viewModelFactoryProvider.get());
         return activity;
      }

      /**
       * The user manager is written twice, once through AuthenticatedActivity's injector and once
       * through SettingsActivity's own. Both values come from userManagerProvider.
       */
      private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         AuthenticatedActivity_MembersInjector.injectUserManager(activity, (UserManager)this.userManagerProvider.get());
         SettingsActivity_MembersInjector.injectMUserManager(activity, (UserManager)this.userManagerProvider.get());
         SettingsActivity_MembersInjector.injectMSyncManager(activity, (SyncManager)this.syncManagerProvider.get());
         SettingsActivity_MembersInjector.injectMErrorHandler(activity, (ErrorHandler)this.errorHandlerProvider.get());
         SettingsActivity_MembersInjector.injectMTrackingManager(activity, (TrackingManager)this.provideTrackingManagerProvider.get());
         return activity;
      }

      /**
       * The settings fragment receives only the user manager and the hardware scanner; it gets no
       * bus.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
         SettingsFragment_MembersInjector.injectUserManager(fragment, (UserManager)this.userManagerProvider.get());
         SettingsFragment_MembersInjector.injectHardwareScanner(fragment, (HardwareScanner)this.provideHardwareScannerProvider.get());
         return fragment;
      }

      /**
       * SyncActivity adds the event manager, sync manager and error handler after the bus and user
       * manager.
       */
      private SyncActivity injectSyncActivity(SyncActivity activity) {
         BaseActivity_MembersInjector.injectMBus(activity, (EventBus)this.provideBusProvider.get());
         AuthenticatedActivity_MembersInjector.injectUserManager(activity, (UserManager)this.userManagerProvider.get());
         SyncActivity_MembersInjector.injectMEventManager(activity, (EventManager)this.eventManagerProvider.get());
         SyncActivity_MembersInjector.injectMSyncManager(activity, (SyncManager)this.syncManagerProvider.get());
         SyncActivity_MembersInjector.injectMErrorHandler(activity, (ErrorHandler)this.errorHandlerProvider.get());
         return activity;
      }

      /**
       * Each public overload delegates to the matching private helper. Which overload runs is
       * decided by the argument's compile-time type.
       */
      @Override
      public void inject(ScanningApp app) {
         this.injectScanningApp(app);
      }

      /**
       * Because overloads are resolved by static type, a MainActivity held in a BaseActivity
       * variable lands here and gets only its bus.
       */
      @Override
      public void inject(BaseActivity activity) {
         this.injectBaseActivity(activity);
      }

      @Override
      public void inject(OnboardingActivity activity) {
         this.injectOnboardingActivity(activity);
      }

      @Override
      public void inject(SettingsActivity activity) {
         this.injectSettingsActivity(activity);
      }

      /**
       * Likewise, any subclass passed as AuthenticatedActivity gets only the bus and the user
       * manager.
       */
      @Override
      public void inject(AuthenticatedActivity activity) {
         this.injectAuthenticatedActivity(activity);
      }

      @Override
      public void inject(MainActivity activity) {
         this.injectMainActivity(activity);
      }

      @Override
      public void inject(ScanActivity activity) {
         this.injectScanActivity(activity);
      }

      @Override
      public void inject(SyncActivity activity) {
         this.injectSyncActivity(activity);
      }

      @Override
      public void inject(ActionListActivity activity) {
         this.injectActionListActivity(activity);
      }

      @Override
      public void inject(DiagnosticsActivity activity) {
         this.injectDiagnosticsActivity(activity);
      }

      @Override
      public void inject(SelectAccountActivity activity) {
         this.injectSelectAccountActivity(activity);
      }

      @Override
      public void inject(SettingsFragment fragment) {
         this.injectSettingsFragment(fragment);
      }

      @Override
      public void inject(ScanSettingsFragment fragment) {
         this.injectScanSettingsFragment(fragment);
      }

      @Override
      public void inject(AccountListFragment fragment) {
         this.injectAccountListFragment(fragment);
      }

      @Override
      public void inject(OnboardingCredentialsFragment fragment) {
         this.injectOnboardingCredentialsFragment(fragment);
      }

      @Override
      public void inject(EventsView view) {
         this.injectEventsView(view);
      }
   }
}
