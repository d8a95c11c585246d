/*
 * Screen where the user picks shop filters (size, pricing, sorting, type and brand) and gets the
 * picks back as result extras. onCreate reads the incoming collection and selections from the
 * intent, injects the services, then waits for three fetches to finish together. applyResponse
 * works out which options each filter may offer under the collection and shows the main list. Each
 * panel fragment is made once, cached in a field, and swapped into filter_view; the panels call
 * back through FilterViewListener. The selected* lists hold the picks, saveSelections pulls them
 * back from the panels, and apply on the main list returns them with RESULT_OK.
 */
package com.lorsara.android.ui.shop.filter;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorsara.android.Application;
import com.lorsara.android.R;
import com.lorsara.android.api.resource.HomeCollection;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.ItemType;
import com.lorsara.android.api.resource.Pricing;
import com.lorsara.android.api.resource.ResourceMap;
import com.lorsara.android.api.resource.Sizing;
import com.lorsara.android.api.resource.Sorting;
import com.lorsara.android.api.service.BrandsService;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.api.service.ViewerService;
import com.lorsara.android.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;

public class FilterActivity extends BaseActivity implements FilterViewListener {

  @Inject BrandsService brandsService;
  @Inject ViewerService viewerService;
  @Inject ItemPropertiesService itemPropertiesService;
  @Inject ResourceMap resourceMap;

  private FilterMainFragment mainFragment;
  private FilterSizeFragment sizeFragment;
  private FilterPricingFragment pricingFragment;
  private FilterSortingFragment sortingFragment;
  private FilterTypeFragment typeFragment;
  private FilterBrandFragment brandFragment;
  private ItemProperties itemProperties;
  private List<Integer> sizeIds;
  private List<Integer> brandIds;
  private List<Integer> selectedSizeIds;
  private List<Integer> selectedPricingIds;
  private List<String> selectedSortingIds;
  private List<Integer> selectedTypeIds;
  private List<FilterType> filterTypes;
  private List<Integer> selectedBrandIds;

  private List<String> availableSortingSlugs;
  private List<Integer> availableTypeIds;
  private ArrayList<Integer> availableSizeIds;
  private List<Integer> availablePricingIds;

  private FilterType currentType;
  private HomeCollection collection;

  /**
   * Packs the three fetch results into one holder so that a single subscriber receives them
   * together.
   */
  private final Func3<ItemProperties, List<Integer>, List<Integer>, ResponseHolder> responseCombiner =
    new Func3<ItemProperties, List<Integer>, List<Integer>, ResponseHolder>() {
      @Override
      public ResponseHolder call(ItemProperties itemProperties, List<Integer> sizeIds, List<Integer> brandIds) {
        return new ResponseHolder(itemProperties, sizeIds, brandIds);
      }
    };

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_shop_filter);

    FilterType.initLabels();

    Bundle extras = getIntent().getExtras();
    collection = extras.getParcelable("collection");

    // A key that is absent yields null, and the rest of the class treats null as no selection for
    // that filter.
    selectedTypeIds = extras.getIntegerArrayList("type_ids");
    selectedSizeIds = extras.getIntegerArrayList("size_ids");
    selectedBrandIds = extras.getIntegerArrayList("brand_ids");
    selectedPricingIds = extras.getIntegerArrayList("pricing_ids");
    selectedSortingIds = extras.getStringArrayList("sorting_ids");

    // Injection has to happen before the services are used just below; until then the fields are
    // null.
    Application.getInstance().inject(this);

    // zip emits only after all three sources have emitted, and an error in any of them goes to
    // onLoadError instead.
    Observable<ResponseHolder> observable =
      Observable.zip(
        itemPropertiesService.fetch(),
        viewerService.fetchSizeIds(),
        brandsService.fetchFilterableBrands(),
        responseCombiner
      );

    addSubscription(observable, observable.subscribe(new Action1<ResponseHolder>() {
      @Override
      public void call(ResponseHolder response) {
        onResponseLoaded(response);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(final Throwable throwable) {
        onLoadError(throwable);
      }
    }));
  }

  @Override
  protected void onResume() {
    super.onResume();

    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
  }

  @Override
  protected boolean shouldInjectMembers() {
    return true;
  }

  void onResponseLoaded(ResponseHolder response) {
    Application.getInstance().hideProgress();
    applyResponse(response);
  }

  /**
   * Works out the option lists for each filter from the item properties and the collection's fixed
   * values; a filter the collection already fixes gets an empty list, so getFilterTypes leaves it
   * out.
   */
  private void applyResponse(ResponseHolder response) {

    itemProperties = response.itemProperties;

    sizeIds = response.sizeIds;
    brandIds = response.brandIds;

    ArrayList<Integer> availTypeIds = new ArrayList<Integer>();
    // A set, so that a sizing shared by several types is counted once.
    HashSet<Integer> availSizingIds = new HashSet<Integer>();

    // With a collection that fixes types, the offered types are the children of those types, and
    // their sizings are gathered; type ids unknown to item properties are skipped. Example: fixed
    // types [3], where type 3 has children [7, 8] and sizings [1, 2], gives types [7, 8] and
    // sizings {1, 2}. Without fixed types, every top-level type is offered.
    if (collection != null && collection.getTypeIds() != null && collection.getTypeIds().size() > 0) {
      for (Integer type_id : collection.getTypeIds()) {
        ItemType itemType = itemProperties.getItemType(type_id);
        if (itemType != null) {
          availTypeIds.addAll(itemType.getChildIds());
          availSizingIds.addAll(itemType.getSizingIds());
        }
      }
    } else {
      for (ItemType itemType : itemProperties.getTopItemTypes()) {
        availTypeIds.add(itemType.getId());
        availSizingIds.addAll(itemType.getSizingIds());
      }
    }

    availableTypeIds = availTypeIds;

    // Sizes are offered only when the collection fixes none. Sizing ids that item properties don't
    // know are kept, since only known sizings are checked. Example: {1, 2, 5}, where 1 is known
    // and not variable and 5 is unknown, leaves 2 and 5.
    if (collection == null || collection.getSizeIds() == null || collection.getSizeIds().size() == 0) {
      // Drop known sizings that are not variable
      ArrayList<Integer> availableCategorySizing = new ArrayList<Integer>();
      for (Integer sizing_id : availSizingIds) {
        Sizing sizing = itemProperties.getSizing(sizing_id);
        if (sizing != null && !sizing.isVariable()) {
          availableCategorySizing.add(sizing_id);
        }
      }
      // The removal happens after the loop, because changing the set while iterating over it would
      // throw ConcurrentModificationException.
      availSizingIds.removeAll(availableCategorySizing);
      // Built from a HashSet, so the order of the sizes is not fixed.
      availableSizeIds = new ArrayList<Integer>(availSizingIds);
    } else {
      availableSizeIds = new ArrayList<Integer>();
    }

    // An empty sorting string counts as no sorting, so every sorting is then offered.
    if (collection == null || TextUtils.isEmpty(collection.getSorting())) {
      ArrayList<String> availableSorting = new ArrayList<String>();
      for (Sorting sorting : itemProperties.getSortings()) {
        availableSorting.add(sorting.getSlug());
      }
      availableSortingSlugs = availableSorting;
    } else {
      availableSortingSlugs = new ArrayList<String>();
    }

    if (collection == null || collection.getPricingIds() == null || collection.getPricingIds().size() == 0) {
      ArrayList<Integer> availablePricingIds = new ArrayList<Integer>();
      for (Pricing pricing : itemProperties.getPricings()) {
        availablePricingIds.add(pricing.getId());
      }
      this.availablePricingIds = availablePricingIds;
    } else {
      // Here the name refers to the field, because the local of the same name exists only inside
      // the if branch.
      availablePricingIds = new ArrayList<Integer>();
    }

    // currentType is still null at this point, so the main list is always shown.
    showFilterType(FilterType.FILTER_TYPE_MAIN);
  }

  /**
   * The activity closes without calling setResult, so the caller gets Android's default
   * RESULT_CANCELED.
   */
  void onLoadError(final Throwable throwable) {
    Toast.makeText(getApplication(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    finish();
  }

  /**
   * Asking for the panel already shown does nothing. commitAllowingStateLoss keeps a commit made
   * after the state was saved from throwing, for example when the load finishes while the screen
   * is in the background.
   */
  private void showFilterType(final FilterType filterType) {
    if (currentType != filterType) {
      currentType = filterType;
      FilterBaseFragment fragment = createFragment(filterType);
      if (fragment != null) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.navigation_next_in, R.anim.navigation_next_out);
        transaction.replace(R.id.filter_view, fragment);
        transaction.commitAllowingStateLoss();
      }
    }
  }

  /**
   * Items and item properties are set only when a panel is first made, while selections, prepare
   * and setListener run on every visit. That way a reused panel shows the activity's latest saved
   * picks.
   */
  private FilterBaseFragment createFragment(final FilterType filterType) {

    FilterBaseFragment fragment = null;

    switch (filterType) {
      case FILTER_TYPE_MAIN:
        if (mainFragment == null) {
          mainFragment = new FilterMainFragment();
          mainFragment.setItemProperties(itemProperties);
          mainFragment.setListener(this);
          mainFragment.setItems(getFilterTypes());
        }
        fragment = mainFragment;
        break;
      case FILTER_TYPE_SIZE:
        if (sizeFragment == null) {
          sizeFragment = new FilterSizeFragment();
          sizeFragment.setItemProperties(itemProperties);
          // The size panel also gets the viewer's size ids from the response; these are kept apart
          // from its selections.
          sizeFragment.setSelectedIds(sizeIds);
          sizeFragment.setItems(availableSizeIds);
        }
        fragment = sizeFragment;
        fragment.setSelections(selectedSizeIds);
        break;
      case FILTER_TYPE_PRICING:
        if (pricingFragment == null) {
          pricingFragment = new FilterPricingFragment();
          pricingFragment.setItemProperties(itemProperties);
          pricingFragment.setItems(availablePricingIds);
        }
        fragment = pricingFragment;
        fragment.setSelections(selectedPricingIds);
        break;
      case FILTER_TYPE_SORTING:
        if (sortingFragment == null) {
          sortingFragment = new FilterSortingFragment();
          sortingFragment.setItemProperties(itemProperties);
          sortingFragment.setItems(availableSortingSlugs);
        }
        fragment = sortingFragment;
        fragment.setSelections(selectedSortingIds);
        break;
      case FILTER_TYPE_TYPE:
        if (typeFragment == null) {
          typeFragment = new FilterTypeFragment();
          typeFragment.setItemProperties(itemProperties);
          typeFragment.setItems(availableTypeIds);
          // Grouped only when there is no collection or its type list is null.
          typeFragment.setGrouped(collection == null || collection.getTypeIds() == null);
        }
        fragment = typeFragment;
        fragment.setSelections(selectedTypeIds);
        break;
      case FILTER_TYPE_BRAND:
        if (brandFragment == null) {
          brandFragment = new FilterBrandFragment();
          brandFragment.setItemProperties(itemProperties);
          brandFragment.setItems(brandIds);
        }
        fragment = brandFragment;
        fragment.setSelections(selectedBrandIds);
        break;
    }

    fragment.prepare();
    fragment.setListener(this);

    return fragment;
  }

  /**
   * Built once and cached, in the fixed order size, pricing, sorting, type, brand; it has to be
   * first called after applyResponse, or the cache holds an empty list. The main panel shows this
   * list, and onItemSelected and getItemName turn positions back into types through it. Example: a
   * collection fixing pricing and sorting gives [SIZE, TYPE, BRAND], so position 1 opens TYPE.
   */
  public List<FilterType> getFilterTypes() {

    if (filterTypes == null) {
      List<FilterType> types = new ArrayList<FilterType>();

      if (availableSizeIds != null && availableSizeIds.size() > 0) {
        types.add(FilterType.FILTER_TYPE_SIZE);
      }

      if (availablePricingIds != null && availablePricingIds.size() > 0) {
        types.add(FilterType.FILTER_TYPE_PRICING);
      }

      if (availableSortingSlugs != null && availableSortingSlugs.size() > 0) {
        types.add(FilterType.FILTER_TYPE_SORTING);
      }

      if (availableTypeIds != null && availableTypeIds.size() > 0) {
        types.add(FilterType.FILTER_TYPE_TYPE);
      }

      // Brands depend only on the fetched brand ids and are offered whatever the collection.
      if (brandIds != null && brandIds.size() > 0) {
        types.add(FilterType.FILTER_TYPE_BRAND);
      }

      this.filterTypes = types;
    }

    return filterTypes;
  }

  /**
   * On the main list this clears every filter, including any panel made so far; on a panel it
   * clears only that filter. That panel exists, because currentType becomes a type only after
   * showFilterType has made its panel.
   */
  @Override
  public void onClearClicked(Fragment fragment) {

    switch (currentType) {
      case FILTER_TYPE_MAIN:
        selectedSizeIds = null;
        selectedPricingIds = null;
        selectedSortingIds = null;
        selectedTypeIds = null;
        selectedBrandIds = null;
        if (sizeFragment != null) {
          sizeFragment.clearSelections();
        }
        if (pricingFragment != null) {
          pricingFragment.clearSelections();
        }
        if (sortingFragment != null) {
          sortingFragment.clearSelections();
        }
        if (typeFragment != null) {
          typeFragment.clearSelections();
        }
        if (brandFragment != null) {
          brandFragment.clearSelections();
        }
        mainFragment.clearSelections();
        break;
      case FILTER_TYPE_SIZE:
        selectedSizeIds = null;
        sizeFragment.clearSelections();
        break;
      case FILTER_TYPE_PRICING:
        selectedPricingIds = null;
        pricingFragment.clearSelections();
        break;
      case FILTER_TYPE_SORTING:
        selectedSortingIds = null;
        sortingFragment.clearSelections();
        break;
      case FILTER_TYPE_TYPE:
        selectedTypeIds = null;
        typeFragment.clearSelections();
        break;
      case FILTER_TYPE_BRAND:
        selectedBrandIds = null;
        brandFragment.clearSelections();
        break;
    }
  }

  /**
   * Pulls the current selections from every panel created so far. Filters whose panel was never
   * opened keep the values from the intent.
   */
  private void saveSelections() {
    if (sizeFragment != null) {
      selectedSizeIds = sizeFragment.getSelections();
    }

    if (pricingFragment != null) {
      selectedPricingIds = pricingFragment.getSelections();
    }

    if (sortingFragment != null) {
      selectedSortingIds = sortingFragment.getSelections();
    }

    if (typeFragment != null) {
      selectedTypeIds = typeFragment.getSelections();
    }

    if (brandFragment != null) {
      selectedBrandIds = brandFragment.getSelections();
    }

    // The title follows the first selected type only when the collection fixes no types. An
    // unknown type falls back to the collection name, and an empty selection leaves the title as
    // it is. No collection fixes no types.
    if (collection == null || collection.getTypeIds() == null) {
      if (selectedTypeIds != null) {
        if (selectedTypeIds.size() > 0) {
          Integer type_id = selectedTypeIds.get(0);
          ItemType itemType = itemProperties.getItemType(type_id);
          if (itemType != null) {
            setTitle(itemType.getName());
          } else {
            setTitle(collection.getName());
          }
        }
      }
    }
  }

  @Override
  public void onApplyClicked(Fragment fragment) {
    // Picks are saved first, so that the returned extras include changes made in any panel made so
    // far.
    saveSelections();

    if (currentType == FilterType.FILTER_TYPE_MAIN) {
      Intent intent = new Intent();
      Bundle bundle = new Bundle();
      // Null lists are left out, so the caller reads them back as absent. The keys match those
      // read in onCreate, so the result can be passed back in unchanged.
      if (selectedTypeIds != null)
        bundle.putIntegerArrayList("type_ids", (ArrayList<Integer>) selectedTypeIds);
      if (selectedSizeIds != null)
        bundle.putIntegerArrayList("size_ids", (ArrayList<Integer>) selectedSizeIds);
      if (selectedBrandIds != null)
        bundle.putIntegerArrayList("brand_ids",  (ArrayList<Integer>) selectedBrandIds);
      if (selectedPricingIds != null)
        bundle.putIntegerArrayList("pricing_ids",  (ArrayList<Integer>) selectedPricingIds);
      if (selectedSortingIds != null)
        bundle.putStringArrayList("sorting_ids", (ArrayList<String>) selectedSortingIds);
      intent.putExtras(bundle);

      setResult(RESULT_OK, intent);
      finish();
    } else {
      // Apply on a panel only keeps its picks and returns to the main list.
      showFilterType(FilterType.FILTER_TYPE_MAIN);
    }
  }

  /**
   * On the main list the position indexes filterTypes, which holds the same list the main panel
   * shows. On a panel, choosing any item saves the picks and goes back to the main list.
   */
  @Override
  public void onItemSelected(Integer position, Fragment fragment) {
    if (currentType == FilterType.FILTER_TYPE_MAIN) {
      showFilterType(filterTypes.get(position));
    } else {
      saveSelections();
      showFilterType(FilterType.FILTER_TYPE_MAIN);
    }
  }

  /**
   * Builds the subtitle of a main-list row from the names of that filter's selected values.
   * Example: sizes [4, 9] named S and M give "S, M, ", which is trimmed to "S, M". Rows asked for
   * while a panel is open get an empty string.
   */
  @Override
  public String getItemName(Integer position) {

    if (currentType != FilterType.FILTER_TYPE_MAIN) {
      return "";
    }
    String subtitle = "";
    Pricing pricing;
    Sorting sorting;
    ItemType type;

    FilterType filterType = filterTypes.get(position);

    switch (filterType) {
      case FILTER_TYPE_MAIN:
        break;
      case FILTER_TYPE_SIZE:
        if (selectedSizeIds != null) {
          for (Integer size_id : selectedSizeIds) {
            subtitle += itemProperties.getSize(size_id).getName() + ", ";
          }
        }
        break;
      case FILTER_TYPE_PRICING:
        if (selectedPricingIds != null) {
          for (Integer pricing_id : selectedPricingIds) {
            pricing = itemProperties.getPricing(pricing_id);
            subtitle += pricing.getName() + ", ";
          }
        }
        break;
      case FILTER_TYPE_SORTING:
        if (selectedSortingIds != null) {
          for (String sorting_id : selectedSortingIds) {
            sorting = itemProperties.getSorting(sorting_id);
            subtitle += sorting.getName() + ", ";
          }
        }
        break;
      case FILTER_TYPE_TYPE:
        if (selectedTypeIds != null) {
          for (Integer type_id : selectedTypeIds) {
            type = itemProperties.getItemType(type_id);
            // A type that item properties don't know has no name to show.
            if (type != null) {
              subtitle += type.getName() + ", ";
            }
          }
        }
        break;
      case FILTER_TYPE_BRAND:
        if (selectedBrandIds != null) {
          for (Integer brand_id : selectedBrandIds) {
            subtitle += resourceMap.getBrand(brand_id).getName() + ", ";
          }
        }
        break;
    }

    // Trim off last 2 characters
    if (subtitle.length() > 1) {
      subtitle = subtitle.substring(0, subtitle.length() - 2);
    }
    return subtitle;
  }

  /**
   * Non-static, so each holder keeps a reference to its activity; it exists only to carry the zip
   * result to onResponseLoaded.
   */
  private class ResponseHolder {
    ItemProperties itemProperties;
    List<Integer> sizeIds;
    List<Integer> brandIds;

    ResponseHolder(ItemProperties itemProperties, List<Integer> sizeIds, List<Integer> brandIds) {
      this.itemProperties = itemProperties;
      this.sizeIds = sizeIds;
      this.brandIds = brandIds;
    }
  }
}
