/*
 * Supplies one of two terms-and-conditions service interfaces, each built from the manager's post
 * API, whenever it is invoked as a no-argument function. The kind fixed at construction picks the
 * interface: 0 gives the content service, and any other value gives the plain terms service.
 */
package app.termsofuse.inject;

import au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager;
import au.com.zenroto.android.feature.solriria.termsofuse.data.service.TermsAndConditionsContentService;
import au.com.zenroto.android.feature.solriria.termsofuse.data.service.TermsAndConditionsService;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke calls postApi.createService again, and nothing is cached here.
 */
public final class TermsServiceProvider implements Function0 {

    /**
     * Set once in the constructor, so a given instance always yields the same interface type.
     */
    public final int kind;

    public final TermsAndConditionsManager manager;

    public TermsServiceProvider(TermsAndConditionsManager termsAndConditionsManager, int kind) {
        this.kind = kind;
        this.manager = termsAndConditionsManager;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return (TermsAndConditionsContentService) manager.getPostApi().createService(TermsAndConditionsContentService.class);
            default:
                return (TermsAndConditionsService) manager.getPostApi().createService(TermsAndConditionsService.class);
        }
    }
}
