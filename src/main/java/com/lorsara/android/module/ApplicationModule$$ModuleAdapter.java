/*
 * Registers ApplicationModule with the object graph. It lists the types the module may inject,
 * creates a module instance on request, and contributes one provides binding per @Provides method,
 * each keyed by its type string. Each contributed binding keeps the module instance it was given
 * and calls the matching factory method in its get. Dependencies between bindings, such as each
 * service's need for ApiClient, are not resolved here. The linker resolves them later through each
 * binding's attach, so the order of contributions does not decide construction order.
 */
package com.lorsara.android.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A {@code ModuleAdapter} for {@link ApplicationModule}.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/com.lorsara.android.adapter.ContentModuleAdapter", "members/com.lorsara.android.ui.fragment.HomeFragment$ItemsAdapter", "members/com.lorsara.android.api.service.BrandsService", "members/com.lorsara.android.api.service.CartService", "members/com.lorsara.android.api.service.ClosetsService", "members/com.lorsara.android.api.service.CommentsService", "members/com.lorsara.android.api.service.ConsignmentBagService", "members/com.lorsara.android.api.service.ContentModuleService", "members/com.lorsara.android.api.service.DeviceService", "members/com.lorsara.android.api.service.FollowsService", "members/com.lorsara.android.api.service.HomeCollectionsService", "members/com.lorsara.android.api.service.ItemPropertiesService", "members/com.lorsara.android.api.service.ItemsService", "members/com.lorsara.android.api.service.ViewerService", "members/com.lorsara.android.ui.common.BaseActivity", "members/com.lorsara.android.ui.checkout.CheckoutActivity", "members/com.lorsara.android.ui.shop.filter.FilterActivity", "members/com.lorsara.android.ui.MainActivity", "members/com.lorsara.android.ui.onboard.CreateConsignmentBagActivity", "members/com.lorsara.android.ui.PaneActivity", "members/com.lorsara.android.ui.fragment.AddressFragment", "members/com.lorsara.android.ui.common.BaseFragment", "members/com.lorsara.android.ui.sell.BrandActivity$PlaceholderFragment", "members/com.lorsara.android.ui.fragment.BrandsListFragment", "members/com.lorsara.android.ui.fragment.CartFragment", "members/com.lorsara.android.ui.sell.CategoryActivity$PlaceholderFragment", "members/com.lorsara.android.ui.checkout.CheckoutFragment", "members/com.lorsara.android.ui.fragment.ClosetCollectionFragment", "members/com.lorsara.android.ui.fragment.ClosetFragment", "members/com.lorsara.android.ui.sell.ColorPickerActivity$PlaceholderFragment", "members/com.lorsara.android.ui.sip.CommentFragment", "members/com.lorsara.android.ui.fragment.ConsignmentBagConfirmationFragment", "members/com.lorsara.android.ui.fragment.ConsignmentGuidelinesFragment", "members/com.lorsara.android.ui.fragment.ContentModuleFragment", "members/com.lorsara.android.ui.onboard.CreateConsignmentBagFragment", "members/com.lorsara.android.ui.fragment.FeaturedClosetFragment", "members/com.lorsara.android.ui.shop.filter.FilterBrandFragment", "members/com.lorsara.android.ui.fragment.FullServiceBrandsFragment", "members/com.lorsara.android.ui.sip.GuaranteeActivity$PlaceholderFragment", "members/com.lorsara.android.ui.fragment.HomeFragment", "members/com.lorsara.android.ui.fragment.ItemFragment", "members/com.lorsara.android.ui.sell.NewListingFragment", "members/com.lorsara.android.ui.fragment.PaymentMethodFragment", "members/com.lorsara.android.ui.fragment.PromoCodeFragment", "members/com.lorsara.android.ui.shop.SearchResultsFragment", "members/com.lorsara.android.ui.fragment.SellLandingFragment", "members/com.lorsara.android.ui.sell.SellerTipsActivity$PlaceholderFragment", "members/com.lorsara.android.ui.sell.SellFormDescriptionActivity$PlaceholderFragment", "members/com.lorsara.android.ui.notification.SettingsFragment", "members/com.lorsara.android.ui.sell.SizeActivity$PlaceholderFragment", "members/com.lorsara.android.ui.shop.PaneItemCollectionFragment", "members/com.lorsara.android.ui.fragment.ItemCollectionFragment", "members/com.lorsara.android.ui.shop.ShopFragment", "members/com.lorsara.android.ui.onboard.SignUpOrSignInFragment", "members/com.lorsara.android.ui.sip.CommentView", "members/com.lorsara.android.ui.shop.ShopCollectionView", "members/com.lorsara.android.util.DeepLinkHelper", "members/com.lorsara.android.io.GcmHandler", "members/com.lorsara.android.io.LoggingHandler", "members/com.lorsara.android.util.UserSessionManager", "members/com.lorsara.android.api.resource.Closet", "members/com.lorsara.android.api.resource.Comment", "members/com.lorsara.android.api.resource.Item", "members/com.lorsara.android.api.resource.Item$DraftItem" };
  /**
   * This is empty because the module requests no static-field injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * This is empty because the module includes no other modules, so every binding it needs from
   * outside must come from modules given to the graph alongside it.
   */
  private static final Class<?>[] INCLUDES = { };

  public ApplicationModule$$ModuleAdapter() {
    // The arguments after the arrays are overrides false, complete false and library false.
    // complete false mirrors complete = false on the module, letting the graph accept keys such as
    // Application and Configuration that this module uses but does not bind.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public ApplicationModule newModule() {
    // Uses the no-argument constructor; ApplicationModule declares no fields, so every instance
    // behaves the same.
    return new ApplicationModule();
  }

  /**
   * Contributes each binding under the same key its adapter passes to its own constructor. For
   * example, ResourceMap goes in under the ResourceMap type string, and the services that request
   * that string in attach receive it. Each key appears once in this method.
   */
  @Override public void getBindings(BindingsGroup map, ApplicationModule module) {
    map.contributeProvidesBinding("com.lorsara.android.api.resource.ResourceMap", new ApplicationModule$$ModuleAdapter$ProvideResourceMapProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ApplicationModule$$ModuleAdapter$ProvideEventBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.util.NavigationHelper", new ApplicationModule$$ModuleAdapter$ProvideNavigationHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.util.DeepLinkHelper", new ApplicationModule$$ModuleAdapter$ProvideDeepLinkHelperProvidesAdapter(module));
    // ApiClient is contributed after the helpers but before every service that requests it.
    // Because lookup happens by key at link time, moving this line would not change which
    // ApiClient they get.
    map.contributeProvidesBinding("com.lorsara.android.api.ApiClient", new ApplicationModule$$ModuleAdapter$ProvideApiClientProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.AddressService", new ApplicationModule$$ModuleAdapter$ProvideAddressServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.AuthorizationsService", new ApplicationModule$$ModuleAdapter$ProvideAuthorizationsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.BrandsService", new ApplicationModule$$ModuleAdapter$ProvideBrandsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.CartService", new ApplicationModule$$ModuleAdapter$ProvideCartServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.ClosetsService", new ApplicationModule$$ModuleAdapter$ProvideClosetsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.ConsignmentBagService", new ApplicationModule$$ModuleAdapter$ProvideConsignmentBagServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.ConfigService", new ApplicationModule$$ModuleAdapter$ProvideConfigServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.ContentModuleService", new ApplicationModule$$ModuleAdapter$ProvideContentModuleServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.DeviceService", new ApplicationModule$$ModuleAdapter$ProvideDeviceServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.FollowsService", new ApplicationModule$$ModuleAdapter$ProvideFollowsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.HomeCollectionsService", new ApplicationModule$$ModuleAdapter$ProvideHomeCollectionsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.ItemPropertiesService", new ApplicationModule$$ModuleAdapter$ProvideItemPropertiesServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.ItemsService", new ApplicationModule$$ModuleAdapter$ProvideItemsServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.CommentsService", new ApplicationModule$$ModuleAdapter$ProvideCommentsServiceProvidesAdapter(module));
    // The PaymentMethodService adapter also requests Configuration, which no line here
    // contributes; another module in the graph must bind it.
    map.contributeProvidesBinding("com.lorsara.android.api.service.PaymentMethodService", new ApplicationModule$$ModuleAdapter$ProvidePaymentMethodServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.PurchaseService", new ApplicationModule$$ModuleAdapter$ProvidePurchaseServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.UserService", new ApplicationModule$$ModuleAdapter$ProvideUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.api.service.ViewerService", new ApplicationModule$$ModuleAdapter$ProvideViewerServiceProvidesAdapter(module));
    // UserSessionManager and LoggingHandler are the two bindings here built without the singleton
    // flag, so their adapters run on every injection.
    map.contributeProvidesBinding("com.lorsara.android.util.UserSessionManager", new ApplicationModule$$ModuleAdapter$ProvideSessionManagerProvidesAdapter(module));
    // The key includes the generic argument, so only requests for Observable<User> reach this
    // binding; an Observable of any other type has a different key.
    map.contributeProvidesBinding("rx.Observable<com.lorsara.android.api.resource.User>", new ApplicationModule$$ModuleAdapter$ProvideCurrentUserObservableProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorsara.android.io.LoggingHandler", new ApplicationModule$$ModuleAdapter$ProvideLoggingHandlerProvidesAdapter(module));
  }
}
