/*
 * Shows one item's detail screen and the actions on it. onCreateView builds the comment list with
 * the header views, and onActivityCreated zips the five loads through responseCombiner. The
 * success action ItemFragment$1 stores the result and calls bindItem, which fills the header,
 * price bar and buttons and starts loadComments. After that, listeners and callback classes call
 * the package-private action methods, and each request's callbacks write results back into the
 * fields, show a toast or finish the activity. Every request is registered through
 * addSubscription; the initial load, delete and add-to-cart also show application progress, which
 * their success callbacks hide.
 */
package com.lorsara.android.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.android.R;
import com.lorsara.android.api.PaginatedResponse;
import com.lorsara.android.api.resource.Comment;
import com.lorsara.android.api.resource.Follow;
import com.lorsara.android.api.resource.Item;
import com.lorsara.android.api.resource.ItemProperties;
import com.lorsara.android.api.resource.User;
import com.lorsara.android.api.service.CartService;
import com.lorsara.android.api.service.CommentsService;
import com.lorsara.android.api.service.FollowsService;
import com.lorsara.android.api.service.ItemPropertiesService;
import com.lorsara.android.api.service.ItemsService;
import com.lorsara.android.ui.activity.CartActivity;
import com.lorsara.android.ui.common.BaseFragment;
import com.lorsara.android.ui.sell.NewListingActivity;
import com.lorsara.android.ui.sip.ActionView;
import com.lorsara.android.ui.sip.CommentActivity;
import com.lorsara.android.ui.sip.DetailView;
import com.lorsara.android.ui.sip.PagedImageView;
import com.lorsara.android.ui.sip.SellerView;
import com.lorsara.android.ui.sip.SquareView;
import com.lorsara.android.util.NavigationHelper;
import com.lorsara.android.util.StringUtils;
import com.lorsara.android.util.UIHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func5;

/**
 * Item detail screen. Five sources (item, follow, current user, item properties, cart) load
 * together in onActivityCreated. The state fields stay null until the combined result arrives, so
 * bindItem, isOwner and the click handlers assume that load has finished.
 */
public class ItemFragment extends BaseFragment {

    /**
     * Set by ItemFragment$$InjectAdapter.injectFields; onActivityCreated and the request methods
     * read them, so injection must be done before onActivityCreated runs.
     */
    @Inject
    CartService cartService;
    @Inject
    NavigationHelper navigationHelper;
    /**
     * One of the five zip sources; its User becomes currentUser, which isOwner and toggleFollow
     * compare against the item's owner and the followers.
     */
    @Inject
    Observable<User> currentUserObservable;
    @Inject
    ItemsService itemsService;
    @Inject
    FollowsService followsService;
    @Inject
    CommentsService commentsService;
    @Inject
    ItemPropertiesService itemPropertiesService;

    // state
    Item item;
    /**
     * Filled together by ItemFragment$1 from the zipped result; follow is later replaced by
     * ItemFragment$10 after each follow toggle.
     */
    User currentUser;
    Follow follow;
    ItemProperties itemProperties;

    /**
     * Request code matched in onActivityResult to append a returned comment; cartRequestCode is
     * only passed when opening the cart and has no branch of its own there.
     */
    private final int commentRequestCode = 1;
    private final int cartRequestCode = 2;
    /**
     * Comes from the hosting intent's fromCart extra, default false; true makes closeOrOpenCart
     * finish this screen instead of opening another cart activity.
     */
    private boolean fromCart = false;

    /**
     * Only toggleFollow changes followers in this class. comments is cleared and refilled by
     * ItemFragment$14 and appended to by onActivityResult, each followed by a commentsAdapter
     * notify.
     */
    List<User> followers = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();

    /**
     * contentLayout, imageView and imageSquare are package-private because ItemFragment$22 moves
     * imageView between imageSquare and contentLayout on tap.
     */
    LinearLayout contentLayout;
    private RelativeLayout actionBarLayout;
    private ListView listView;
    private ActionView actionView;
    PagedImageView imageView;
    SquareView imageSquare;
    private DetailView detailView;
    private TextView descriptionView;
    private SellerView sellerView;

    /**
     * Visibility is set first in bindItem and then in ItemFragment$1, so any later visibility
     * change must account for both.
     */
    Button cartButton;
    Button buyButton;
    /**
     * Null until bindItem creates it; ItemFragment$14 and onActivityResult call
     * notifyDataSetChanged on it.
     */
    ItemFragment$ItemArrayAdapter commentsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromCart = getActivity().getIntent().getBooleanExtra("fromCart", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item, container, false);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_container);
        listView = (ListView) rootView.findViewById(R.id.item_comments);
        actionBarLayout = (RelativeLayout) rootView.findViewById(R.id.activity_item_actionbar);

        // The header is inflated with no parent and then added to the list, so it scrolls with the
        // comments.
        LinearLayout header = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.fragment_item_header, null);
        imageSquare = (SquareView) header.findViewById(R.id.frag_item_item_square);
        imageView = (PagedImageView) imageSquare.findViewById(R.id.frag_item_item_pagedimageview);
        actionView = (ActionView) header.findViewById(R.id.frag_item_item_actionview);
        detailView = (DetailView) header.findViewById(R.id.frag_item_item_detailview);
        descriptionView = (TextView) header.findViewById(R.id.frag_item_item_description);
        sellerView = (SellerView) header.findViewById(R.id.frag_item_item_sellerview);

        // Added here, before bindItem calls setAdapter. On older platform versions
        // addHeaderView after setAdapter throws.
        listView.addHeaderView(header);

        // Both buttons live in actionBarLayout, which bindItem makes visible once the data has
        // arrived.
        cartButton = (Button) actionBarLayout.findViewById(R.id.action_bar_cart_button);
        buyButton = (Button) actionBarLayout.findViewById(R.id.action_bar_buy_button);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();

        // zip waits until each source has emitted once and passes those values to
        // responseCombiner. If any source errors, ItemFragment$2 runs and bindItem never does. The
        // argument order must match the Func5 parameter order in ItemFragment$23.
        Observable<ItemFragment$ResponseHolder> requestObservable = Observable.zip(
                loadItem(args), loadFollow(args), currentUserObservable,
                itemPropertiesService.fetch(), cartService.fetchCartItems(), responseCombiner
        );
        // Progress is shown before subscribing so it covers the whole load; ItemFragment$1 hides
        // it on success.
        application.showProgress(getActivity());
        addSubscription(requestObservable,
            requestObservable.subscribe(new ItemFragment$1(this), new ItemFragment$2(this))
        );
    }

    /**
     * Examples: a parceled item with id 42 that is not stale is emitted as is; if it is stale,
     * item 42 is fetched. Args with only item_id 7 fetch item 7, and with neither key, item 0 is
     * fetched.
     */
    private Observable<Item> loadItem(Bundle args) {
        int itemId = 0;
        Item parcelableItem = null;

        if (args.containsKey("item")) {
            parcelableItem = args.getParcelable("item");
            // The id is read before the stale check, so a stale parcel still yields the right id
            // for the fetch.
            itemId = parcelableItem.getId();

            if (parcelableItem.isStale()) {
                parcelableItem = null;
            }
        } else if (args.containsKey("item_id")) {
            itemId = args.getInt("item_id");
        }

        Observable<Item> observable;

        if (parcelableItem != null) {
            Log.d("ItemFragment", "Using parceled item with id " + itemId);
            observable = Observable.just(parcelableItem);
        } else {
            Log.d("ItemFragment", "Fetching item with id " + itemId);
            observable = itemsService.fetchItem(itemId);
        }

        return observable;
    }

    private Observable<Follow> loadFollow(Bundle args) {
        // The same item as loadItem: the parceled item's id, else "item_id".
        int itemId = args.containsKey("item") ? ((Item) args.getParcelable("item")).getId() : args.getInt("item_id");
        return followsService.fetchItemFollow(itemId);
    }

    // Binds the loaded item to the header, the price bar and the action buttons.
    void bindItem() {
        // The header goes first, so title, image, counts and seller are set before the price bar
        // and buttons.
        bindHeader();

        // Created here rather than in onCreateView, so commentsAdapter exists only once item data
        // is bound; loadComments below relies on it.
        commentsAdapter = new ItemFragment$ItemArrayAdapter(this, getActivity());
        listView.setAdapter(commentsAdapter);
        actionBarLayout.setVisibility(View.VISIBLE);

        TextView totalPriceTextView = (TextView) actionBarLayout.findViewById(R.id.action_bar_buy_price);
        totalPriceTextView.setText(StringUtils.formatPrice(item.getTotalPrice()));

        // Missing prices count as 0. Example: original 50, asking 30 and minimum null give best
        // 30, so 50 is shown struck through; with original null, nothing is shown.
        int askingPrice = item.getAskingPrice() == null ? 0 : item.getAskingPrice();
        int minimumAskingPrice = item.getMinimumAskingPrice() == null ? 0 : item.getMinimumAskingPrice();
        int originalPrice = item.getOriginalPrice() == null ? 0 : item.getOriginalPrice();
        int best = Math.max(0, Math.max(askingPrice, minimumAskingPrice));
        String originalPriceText = "";
        if (originalPrice > best) {
            originalPriceText = StringUtils.formatDollars(originalPrice);
        }
        TextView originalPriceTextView = (TextView) actionBarLayout.findViewById(R.id.action_bar_buy_orig_price);
        originalPriceTextView.setText(originalPriceText);
        // The strike-through flag is added every time, even when the text is empty and so draws
        // nothing.
        originalPriceTextView.setPaintFlags(originalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Only BUYER picks the buyer text; any other value, null included, shows the free-shipping
        // text.
        String shippingText = item.getShippingPayer() == Item.ShippingPayer.BUYER ?
                getString(R.string.item_detail_shipping_payer_buyer) :
                getString(R.string.item_detail_shipping_payer_free);

        TextView shippingTextView = (TextView) actionBarLayout.findViewById(R.id.action_bar_buy_shipping);
        shippingTextView.setText(shippingText);

        LinearLayout actionBarLoveLayout = (LinearLayout) actionBarLayout.findViewById(R.id.action_bar_buy_love_layout);

        // Owners get edit and delete handlers and no cart or buy buttons; for anyone else, the
        // whole layout holding edit and delete is hidden.
        if (isOwner()) {
            cartButton.setVisibility(View.INVISIBLE);
            buyButton.setVisibility(View.INVISIBLE);

            Button contentEditButton = (Button) actionBarLoveLayout.findViewById(R.id.action_bar_edit_button);
            Button contentDeleteButton = (Button) actionBarLoveLayout.findViewById(R.id.action_bar_delete_button);

            contentEditButton.setOnClickListener(new ItemFragment$3(this));

            contentDeleteButton.setOnClickListener(new ItemFragment$4(this));
        } else {
            actionBarLoveLayout.setVisibility(View.INVISIBLE);
        }

        // Checked after the owner branch, so flipped items hide both buttons for every viewer, and
        // ItemFragment$1 then leaves them alone.
        if (item.isFlipped()) {
            cartButton.setVisibility(View.INVISIBLE);
            buyButton.setVisibility(View.INVISIBLE);
        }

        // Must follow the adapter creation above, since ItemFragment$14 notifies commentsAdapter.
        loadComments();

        listView.setOnItemClickListener(new ItemFragment$5(this));

        // Handlers are attached even when the buttons were hidden above.
        buyButton.setOnClickListener(new ItemFragment$6(this));

        cartButton.setOnClickListener(new ItemFragment$7(this));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The badge count comes from getMenuMode, which ItemFragment$1 and ItemFragment$20 set
        // from the cart's size.
        UIHelper.showMenuItemWithBadge(menu, R.id.menu_tab_cart, getActivity(), getMenuMode());
    }

    private void bindHeader() {
        setActivityTitle(item.getName());
        // tapActionListener and actionCallback are field initializers, so they already exist when
        // this runs.
        imageView.setTapActionListener(tapActionListener);
        imageView.setProperties(item);

        actionView.setCallback(actionCallback);
        actionView.getLoveTextView().setText(Integer.toString(item.getFollowerCount()));
        actionView.getCommentTextView().setText(Integer.toString(item.getCommentsCount()));
        actionView.showSide(isFollowed(), false);

        detailView.setTitle(item.getName());
        detailView.setMetadataInfo(item.getMetadata(getActivity()));

        // With a material, the description and material are joined and parsed as HTML, with the
        // material in italics and a trailing period; without one, the description is shown as
        // plain text.
        if (item.getMaterial() != null) {
            descriptionView.setText(Html.fromHtml(item.getDescription() + " <em>" + item.getMaterial() + "</em>."));
        } else {
            descriptionView.setText(item.getDescription());
        }

        sellerView.setUser(item.getUser());
        sellerView.setOnClickListener(new ItemFragment$8(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The -99 check comes first and applies whatever the request code is; only RESULT_OK with
        // commentRequestCode and a non-null comment extra appends to the list.
        if (resultCode == -99) {
            getActivity().finish();
        } else if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == commentRequestCode) {
                Comment comment = data.getParcelableExtra("comment");
                if (comment != null) {
                    comments.add(comment);
                    commentsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean shouldInject() {
        return true;
    }

    /**
     * Needs both item and currentUser, so it may only run after ItemFragment$1 has set them.
     */
    final boolean isOwner() {
        return item.getUserId().equals(currentUser.getId());
    }

    /**
     * A null follow and one marked deleted both count as not followed.
     */
    private boolean isFollowed() {
        return follow != null && !follow.isDeleted();
    }

    /**
     * The heart and count change before the server answers; the item keeps the new count, so the
     * next toggle starts from it. On failure only a toast is shown.
     */
    final void toggleFollow() {
        // Example: not followed with a null count gives shouldFollow true and a new count of 1;
        // followed with count 5 gives 4.
        boolean shouldFollow = !isFollowed();
        int followerCount = item.getFollowerCount() == null ? 0 : item.getFollowerCount();

        Observable<Follow> followObservable;
        if (shouldFollow) { // then we follow the item
            followerCount += 1;
            followObservable = followsService.follow(item);
        } else { // else we unfollow the item
            followerCount -= 1;
            followObservable = followsService.unfollow(item);
        }

        // The request is subscribed before the screen changes. The new count and heart are shown
        // at once and stay even if ItemFragment$11 reports an error.
        addSubscription(followObservable,
            followObservable.subscribe(new ItemFragment$10(this), new ItemFragment$11(this))
        );

        item.setFollowerCount(followerCount);
        actionView.showSide(shouldFollow, true);
        actionView.getLoveTextView().setText(Integer.toString(followerCount));

        // Unfollow removes the first follower matching the current user and returns at once, so
        // the list is not changed again while being iterated; follow appends the current user.
        if (!shouldFollow) {
            for (User follower : followers) {
                if (follower.getId() == currentUser.getId()) {
                    followers.remove(follower);
                    return;
                }
            }
        } else {
            followers.add(currentUser);
        }
    }

    private void loadComments() {
        // Each result replaces the comments list in ItemFragment$14; a failure leaves the list as
        // it was.
        Observable<PaginatedResponse<Comment>> commentObservable = commentsService.fetchComments(item.getId(), 100);
        addSubscription(commentObservable,
            commentObservable.subscribe(new ItemFragment$14(this), new ItemFragment$15(this))
        );
    }

    final void openCommentScreen() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CommentActivity.class);
        intent.putExtra("item", item);
        // The added comment comes back through onActivityResult under commentRequestCode.
        startActivityForResult(intent, commentRequestCode);
    }

    /**
     * Only the owner can open the edit screen; the current item goes along as the item extra.
     */
    final void openEditScreen() {
        if (isOwner()) {
            Intent intent = new Intent(getActivity(), NewListingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra("item", item);

            startActivity(intent);
        }
    }

    final void confirmDelete() {
        if (isOwner()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.alert_delete_item_title);
            builder.setMessage(R.string.alert_delete_item_message);
            // Confirming runs deleteItem through ItemFragment$16; cancelling does nothing.
            builder.setPositiveButton(R.string.alert_delete_item_delete, new ItemFragment$16(this));
            builder.setNegativeButton(R.string.alert_delete_item_cancel, new ItemFragment$17(this));
            builder.show();
        }
    }

    final void deleteItem() {
        if (isOwner()) {
            int itemId = item.getId();
            application.showProgress(getActivity());
            // On success ItemFragment$18 finishes the activity; on failure ItemFragment$19 hides
            // progress and shows a toast.
            Observable<Map<String, Object>> deleteObservable = itemsService.deleteItem(itemId);
            addSubscription(deleteObservable,
                deleteObservable.subscribe(new ItemFragment$18(this), new ItemFragment$19(this))
            );
        }
    }

    final void addToCart() {
        // Only non-owners can add; on success ItemFragment$20 posts the added event and refreshes
        // the cart badge.
        if (!isOwner()) {
            application.showProgress(getActivity());
            Observable<CartService> addObservable = cartService.addItem(item.getId());
            addSubscription(addObservable,
                addObservable.subscribe(new ItemFragment$20(this), new ItemFragment$21(this))
            );
        }
    }

    final void closeOrOpenCart() {
        // When this screen was opened from the cart, finishing it avoids opening another
        // CartActivity on top.
        if (fromCart) {
            getActivity().finish();
        } else {
            Intent cartIntent = new Intent(getActivity(), CartActivity.class);
            startActivityForResult(cartIntent, cartRequestCode);
        }
    }

    private ActionView.ActionCallback actionCallback = new ItemFragment$9(this);

    private PagedImageView.TapActionListener tapActionListener = new ItemFragment$22(this);

    /**
     * Built at construction, before onActivityCreated passes it to zip.
     */
    private final Func5<Item, Follow, User, ItemProperties, CartService, ItemFragment$ResponseHolder> responseCombiner = new ItemFragment$23(this);
}
