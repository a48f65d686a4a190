/*
 * Binds each constant to a string key that toString returns in place of the constant name; each
 * key is spelled the same as its constant.
 */
package com.zenrotia.data.enums;

public enum  NameOfParamsGetListEnum {
    status("status"),
    search_term("search_term"),
    without_prices("without_prices"),
    search("search"),
    selling_type("selling_type"),
    id("id"),
    group_id("group_id"),
    product_id("product_id"),
    page("page"),
    per_page("per_page"),
    q("q"),
    type("type"),
    date_start("date_start"),
    date_end("date_end"),
    from("from"),
    to("to");

    private final String name;

    NameOfParamsGetListEnum(String s) {
        name = s;
    }

    /**
     * Case-sensitive comparison with the stored key; a null argument gives false instead of
     * throwing.
     */
    public boolean equalsName(String otherName) {
        return otherName != null && name.equals(otherName);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
