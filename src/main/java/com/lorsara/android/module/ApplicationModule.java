/*
 * Declares how the app's shared objects are built: a ResourceMap, an Otto Bus, navigation and
 * deep-link helpers, an ApiClient, the API services that wrap that client and usually the
 * ResourceMap, the user session manager, a current-user Observable and a logging handler. Most
 * factories are @Singleton, so one instance is shared across the graph. The session manager and
 * logging handler are instead fetched from the Application on each request. Application and
 * Configuration are inputs the module relies on but does not provide, which is why complete =
 * false is set.
 */
package com.lorsara.android.module;

import com.squareup.otto.Bus;
import com.lorsara.android.Application;
import com.lorsara.android.Configuration;
import com.lorsara.android.adapter.ContentModuleAdapter;
import com.lorsara.android.api.ApiClient;
import com.lorsara.android.api.resource.Closet;
import com.lorsara.android.api.resource.Comment;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.service.AddressService;
import com.lorsara.android.api.service.AuthorizationsService;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.api.service.ClosetsService;
import com.lorsara.android.api.service.CommentsService;
import com.lorsara.android.api.service.ConfigService;
import com.lorsara.android.api.service.ConsignmentBagService;
import com.lorsara.android.api.service.ContentModuleService;
import com.lorsara.android.api.service.DeviceService;
import com.lorsara.android.api.service.FollowsService;
import com.lorsara.android.api.service.HomeCollectionsService;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.api.service.PaymentMethodService;
import com.lorsara.android.api.service.PurchaseService;
import com.lorsara.android.api.service.UserService;
import com.lorsara.android.api.service.ViewerService;
import com.lorsara.android.io.GcmHandler;
import com.lorsara.android.io.LoggingHandler;
import com.lorsara.android.ui.MainActivity;
import com.lorsara.android.ui.PaneActivity;
import com.lorsara.android.ui.checkout.CheckoutActivity;
import com.lorsara.android.ui.checkout.CheckoutFragment;
import com.lorsara.android.ui.common.BaseActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.fragment.AddressFragment;
import com.lorsara.android.ui.fragment.BrandsListFragment;
import com.lorsara.android.ui.fragment.CartFragment;
import com.lorsara.android.ui.fragment.ClosetCollectionFragment;
import com.lorsara.android.ui.fragment.ClosetFragment;
import com.lorsara.android.ui.fragment.ConsignmentBagConfirmationFragment;
import com.lorsara.android.ui.fragment.ConsignmentGuidelinesFragment;
import com.lorsara.android.ui.fragment.ContentModuleFragment;
import com.lorsara.android.ui.fragment.FeaturedClosetFragment;
import com.lorsara.android.ui.fragment.FullServiceBrandsFragment;
import com.lorsara.android.ui.fragment.HomeFragment;
import com.lorsara.android.ui.fragment.HomeFragment$ItemsAdapter;
import com.lorsara.android.ui.fragment.ItemCollectionFragment;
import com.lorsara.android.ui.fragment.ItemFragment;
import com.lorsara.android.ui.fragment.PaymentMethodFragment;
import com.lorsara.android.ui.fragment.PromoCodeFragment;
import com.lorsara.android.ui.fragment.SellLandingFragment;
import com.lorsara.android.ui.notification.SettingsFragment;
import com.lorsara.android.ui.onboard.CreateConsignmentBagActivity;
import com.lorsara.android.ui.onboard.CreateConsignmentBagFragment;
import com.lorsara.android.ui.onboard.SignUpOrSignInFragment;
import com.lorsara.android.ui.sell.BrandActivity;
import com.lorsara.android.ui.sell.CategoryActivity;
import com.lorsara.android.ui.sell.ColorPickerActivity$PlaceholderFragment;
import com.lorsara.android.ui.sell.NewListingFragment;
import com.lorsara.android.ui.sell.SellFormDescriptionActivity$PlaceholderFragment;
import com.lorsara.android.ui.sell.SellerTipsActivity$PlaceholderFragment;
import com.lorsara.android.ui.sell.SizeActivity$PlaceholderFragment;
import com.lorsara.android.ui.shop.PaneItemCollectionFragment;
import com.lorsara.android.ui.shop.SearchResultsFragment;
import com.lorsara.android.ui.shop.ShopCollectionView;
import com.lorsara.android.ui.shop.ShopFragment;
import com.lorsara.android.ui.shop.filter.FilterActivity;
import com.lorsara.android.ui.shop.filter.FilterBrandFragment;
import com.lorsara.android.ui.sip.CommentFragment;
import com.lorsara.android.ui.sip.CommentView;
import com.lorsara.android.ui.sip.GuaranteeActivity;
import com.lorsara.android.util.DeepLinkHelper;
import com.lorsara.android.util.NavigationHelper;
import com.lorsara.android.util.UserSessionManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

@Module(injects = {
        SignUpOrSignInFragment.class,
        ItemFragment.class,
        HomeFragment$ItemsAdapter.class,
        SettingsFragment.class,
        CheckoutFragment.class,
        CheckoutActivity.class,
        PromoCodeFragment.class,
        CartFragment.class,
        ContentModuleAdapter.class,
        ContentModuleFragment.class,
        PaymentMethodFragment.class,
        AddressFragment.class,
        FeaturedClosetFragment.class,
        ClosetCollectionFragment.class,
        BrandsListFragment.class,
        FullServiceBrandsFragment.class,
        FilterBrandFragment.class,
        HomeFragment.class,
        ItemCollectionFragment.class,
        PaneItemCollectionFragment.class,
        FilterActivity.class,
        ShopFragment.class,
        SearchResultsFragment.class,
        CommentFragment.class,
        ClosetFragment.class,
        ShopCollectionView.class,
        CommentView.class,
        SellLandingFragment.class,
        CreateConsignmentBagActivity.class,
        CreateConsignmentBagFragment.class,
        NewListingFragment.class,
        MainActivity.class,
        ConsignmentBagConfirmationFragment.class,
        ConsignmentGuidelinesFragment.class,
        PaneActivity.class,
        BrandActivity.PlaceholderFragment.class,
        CategoryActivity.PlaceholderFragment.class,
        SizeActivity$PlaceholderFragment.class,
        ColorPickerActivity$PlaceholderFragment.class,
        SellFormDescriptionActivity$PlaceholderFragment.class,
        SellerTipsActivity$PlaceholderFragment.class,
        GuaranteeActivity.PlaceholderFragment.class,
        BaseActivity.class,
        BaseFragment.class,
        DeepLinkHelper.class,
        Closet.class,
        Comment.class,
        Item.class,
        Item.DraftItem.class,
        BrandsService.class,
        CartService.class,
        ClosetsService.class,
        ConsignmentBagService.class,
        ContentModuleService.class,
        DeviceService.class,
        FollowsService.class,
        HomeCollectionsService.class,
        ItemPropertiesService.class,
        ItemsService.class,
        ViewerService.class,
        GcmHandler.class,
        LoggingHandler.class,
        UserSessionManager.class,
        CommentsService.class
}, complete = false)
public class ApplicationModule {

    // One ResourceMap is shared by every service below that takes one, since the map is a
    // singleton.
    @Provides @Singleton ResourceMap resourceMap() {
        return new ResourceMap();
    }

    // The app uses a single Bus, because separate Otto Bus instances do not deliver events to each
    // other's subscribers.
    @Provides @Singleton Bus eventBus() {
        return new Bus();
    }

    // Built once around the Application; the Application itself must come from another module.
    @Provides @Singleton NavigationHelper navigationHelper(Application application) {
        return new NavigationHelper(application);
    }

    // Like navigationHelper, this builds one instance around the Application.
    @Provides @Singleton DeepLinkHelper deepLinkHelper(Application application) {
        return new DeepLinkHelper(application);
    }

    // This singleton ApiClient is passed to every service factory in this module.
    @Provides @Singleton ApiClient apiClient(Application application) {
        return new ApiClient(application);
    }

    // Each service factory from here to viewerService wraps the shared ApiClient, and all except
    // authorizationsService also take the shared ResourceMap. Because they are singletons, each is
    // built at most once per graph.
    @Provides @Singleton AddressService addressService(ApiClient apiClient, ResourceMap resourceMap) {
        return new AddressService(apiClient, resourceMap);
    }

    // The only service here constructed without the ResourceMap.
    @Provides @Singleton AuthorizationsService authorizationsService(ApiClient apiClient) {
        return new AuthorizationsService(apiClient);
    }

    @Provides @Singleton BrandsService brandsService(ApiClient apiClient, ResourceMap resourceMap) {
        return new BrandsService(apiClient, resourceMap);
    }

    @Provides @Singleton CartService cartService(ApiClient apiClient, ResourceMap resourceMap) {
        return new CartService(apiClient, resourceMap);
    }

    @Provides @Singleton ClosetsService closetsService(ApiClient apiClient, ResourceMap resourceMap) {
        return new ClosetsService(apiClient, resourceMap);
    }

    @Provides @Singleton ConsignmentBagService consignmentBagService(ApiClient apiClient, ResourceMap resourceMap) {
        return new ConsignmentBagService(apiClient, resourceMap);
    }

    @Provides @Singleton ConfigService configService(ApiClient apiClient, ResourceMap resourceMap) {
        return new ConfigService(apiClient, resourceMap);
    }

    @Provides @Singleton ContentModuleService contentModuleService(ApiClient apiClient, ResourceMap resourceMap) {
        return new ContentModuleService(apiClient, resourceMap);
    }

    @Provides @Singleton DeviceService deviceService(ApiClient apiClient, ResourceMap resourceMap) {
        return new DeviceService(apiClient, resourceMap);
    }

    @Provides @Singleton FollowsService followsService(ApiClient apiClient, ResourceMap resourceMap) {
        return new FollowsService(apiClient, resourceMap);
    }

    @Provides @Singleton HomeCollectionsService homeCollectionsService(ApiClient apiClient, ResourceMap resourceMap) {
        return new HomeCollectionsService(apiClient, resourceMap);
    }

    @Provides @Singleton ItemPropertiesService itemPropertiesService(ApiClient apiClient, ResourceMap resourceMap) {
        return new ItemPropertiesService(apiClient, resourceMap);
    }

    @Provides @Singleton ItemsService itemsService(ApiClient apiClient, ResourceMap resourceMap) {
        return new ItemsService(apiClient, resourceMap);
    }

    // commentsService sits after itemsService here, but its position among the factories has no
    // effect; the graph picks factories by return type.
    @Provides @Singleton CommentsService commentsService(ApiClient apiClient, ResourceMap resourceMap) {
        return new CommentsService(apiClient, resourceMap);
    }

    // This also needs Configuration, which this module does not provide, so it resolves only if
    // another module binds Configuration.
    @Provides @Singleton PaymentMethodService paymentMethodService(ApiClient apiClient, Configuration configuration,
                                                                   ResourceMap resourceMap) {
        return new PaymentMethodService(apiClient, configuration, resourceMap);
    }

    // Unlike ViewerService, PurchaseService is not in the injects list; it is reachable only as a
    // provided dependency, not as a members-injection entry point.
    @Provides @Singleton PurchaseService purchaseService(ApiClient apiClient, ResourceMap resourceMap) {
        return new PurchaseService(apiClient, resourceMap);
    }

    @Provides @Singleton UserService userService(ApiClient apiClient, ResourceMap resourceMap) {
        return new UserService(apiClient, resourceMap);
    }

    @Provides @Singleton ViewerService viewerService(ApiClient apiClient, ResourceMap resourceMap) {
        return new ViewerService(apiClient, resourceMap);
    }

    // Without @Singleton, each injection asks the Application again, so whether callers share a
    // manager depends on what getUserSessionManager returns.
    @Provides UserSessionManager sessionManager(Application application) {
        return application.getUserSessionManager();
    }

    // As a singleton, all injection points share one Observable, yet each subscribe runs the
    // OnSubscribe again and issues a fresh requestCurrentUser call to the manager captured at
    // creation. Subscribers get values through onNext only; neither completion nor error is
    // signalled from here.
    @Provides @Singleton Observable<User> currentUserObservable(final UserSessionManager manager) {
        // The callback body runs once per subscription, not when the Observable is created, so
        // nothing is requested until someone subscribes.
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(final Subscriber<? super User> subscriber) {
                // The listener forwards whatever the manager reports; if the manager responds more
                // than once, the subscriber sees one onNext per response.
                manager.requestCurrentUser(new UserSessionManager.ResponseListener() {
                    @Override
                    public void onResponse(final User user) {
                        // The value is delivered on whatever thread the manager calls the listener
                        // on; no scheduler is applied here.
                        subscriber.onNext(user);
                    }

                    // A failed lookup is emitted as a null user.
                    @Override
                    public void onError(Throwable error) {
                        // The Throwable is not passed on, so subscribers must null-check every
                        // value they receive.
                        subscriber.onNext(null);
                    }
                });
            }
        });
    }

    /**
     * Provides the {@link com.lorsara.android.io.LoggingHandler} held by the
     * {@link com.lorsara.android.Application}.
     *
     * @param application An instance of {@link com.lorsara.android.Application}
     * @return The {@link com.lorsara.android.io.LoggingHandler}
     */
    @Provides @Deprecated LoggingHandler loggingHandler(Application application) {
        // Without @Singleton this runs on each injection, so a handler replaced on the Application
        // is picked up by later injections.
        return application.getLoggingHandler();
    }
}
