package com.lorsara.android.ui.sell;

class NewListingFragment$20 {
	/**
	 * Maps each Actions ordinal to a fixed case number, so a switch over Actions stays correct if
	 * the constants are reordered.
	 */
	static final int[] $SwitchMap$com$lorsara$android$ui$sell$NewListingFragment$Actions = new int[NewListingFragment$Actions.values().length];

	static {
		// A constant that no longer exists raises NoSuchFieldError. It is skipped so the remaining
		// entries still get filled.
		try {
			$SwitchMap$com$lorsara$android$ui$sell$NewListingFragment$Actions[NewListingFragment$Actions.TAKE_PHOTO.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$lorsara$android$ui$sell$NewListingFragment$Actions[NewListingFragment$Actions.PICKUP_PHOTO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$lorsara$android$ui$sell$NewListingFragment$Actions[NewListingFragment$Actions.EDIT_PHOTO.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$lorsara$android$ui$sell$NewListingFragment$Actions[NewListingFragment$Actions.CATEGORY.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$lorsara$android$ui$sell$NewListingFragment$Actions[NewListingFragment$Actions.SIZE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$lorsara$android$ui$sell$NewListingFragment$Actions[NewListingFragment$Actions.BRAND.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$lorsara$android$ui$sell$NewListingFragment$Actions[NewListingFragment$Actions.CONDITION.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			// SELLER_TIPS and any other unlisted constant stay 0 and match none of these cases.
			$SwitchMap$com$lorsara$android$ui$sell$NewListingFragment$Actions[NewListingFragment$Actions.DESCRIPTION.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
	}
}
