/*
 * Text shown in the selling flow: allowed and disallowed item guidelines, and description lines
 * for two selling methods. The getters return the stored objects directly.
 */
package com.lorsara.android.api.resource;

import java.util.List;

public class SellText extends BaseResource {

    private ItemGuidelines itemGuidelines;

    /**
     * Inner classes are non-static, so each instance is tied to an enclosing SellText.
     */
    public class SellMethodsDescriptions {
        private List<String> sellerListed;
        private List<String> consignmentBag;

        public List<String> getSellerListed() {
            return sellerListed;
        }

        public List<String> getConsignmentBag() {
            return consignmentBag;
        }
    }
    private SellMethodsDescriptions sellMethodsDescriptions;

    public ItemGuidelines getItemGuidelines() {
        return itemGuidelines;
    }
    /**
     * The getter name differs from the field it returns, sellMethodsDescriptions.
     */
    public SellMethodsDescriptions getMethodDescriptions() {
        return sellMethodsDescriptions;
    }

    public class ItemGuidelines {
        private List<String> allowed;
        private List<String> disallowed;

        public List<String> getAllowed() {
            return allowed;
        }

        public List<String> getDisallowed() {
            return disallowed;
        }
    }
}
