/*
 * Supplies UnrestrictedPolicy objects; the factory itself is a single instance held in a holder
 * class, and get() returns a new policy each time, though every policy answers the same.
 */
package com.zennetec.sdk.browser;

public final class UnrestrictedPolicyFactory implements dagger.internal.Factory<UnrestrictedPolicy> {


    public static UnrestrictedPolicyFactory getInstance() {
        return UnrestrictedPolicyFactory.SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final UnrestrictedPolicyFactory instance = new UnrestrictedPolicyFactory();
    }

    public static UnrestrictedPolicy newInstance() {
        return new UnrestrictedPolicy();
    }

    @Override
    public UnrestrictedPolicy get() {
        return newInstance();
    }

}
