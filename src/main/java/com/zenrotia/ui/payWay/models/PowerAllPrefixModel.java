/*
 * Mutable holder of three strings, prefix, complexity and nonce, that extends ObjectHelper. The
 * getters and setters use camel-case names while the fields keep snake_case names, so code that
 * maps fields by name sees pow_prefix, pow_complexity and pow_nonce. The no-argument constructor
 * leaves all three null.
 */
package com.zenrotia.ui.payWay.models;

import com.zenrotia.utils.helpers.ObjectHelper;

public class PowerAllPrefixModel extends ObjectHelper {

    public PowerAllPrefixModel(String pow_prefix, String pow_complexity, String pow_nonce) {
        this.pow_prefix = pow_prefix;
        this.pow_complexity = pow_complexity;
        this.pow_nonce = pow_nonce;
    }

    public PowerAllPrefixModel() {

    }

    public String getPowPrefix() {
        return pow_prefix;
    }

    public void setPowPrefix(String pow_prefix) {
        this.pow_prefix = pow_prefix;
    }

    private String pow_prefix;

    public String getPowComplexity() {
        return pow_complexity;
    }

    public void setPowComplexity(String pow_complexity) {
        this.pow_complexity = pow_complexity;
    }

    private String pow_complexity;

    public String getPowNonce() {
        return pow_nonce;
    }

    public void setPowNonce(String pow_nonce) {
        this.pow_nonce = pow_nonce;
    }

    private String pow_nonce;
}
