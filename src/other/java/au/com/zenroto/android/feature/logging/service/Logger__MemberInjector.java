/*
 * Gives a Logger its dataDomeSDK field by looking up DataDomeSDK.Builder in the scope, so the
 * field holds a builder rather than a built SDK.
 */
package au.com.zenroto.android.feature.logging.service;

import co.datadome.sdk.DataDomeSDK;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Logger__MemberInjector implements MemberInjector<Logger> {
  @Override
  public void inject(Logger target, Scope scope) {
    target.dataDomeSDK = scope.getInstance(DataDomeSDK.Builder.class);
  }
}
