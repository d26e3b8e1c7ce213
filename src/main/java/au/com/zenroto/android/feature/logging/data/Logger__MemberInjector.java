/*
 * Sets the Logger's dataDomeSDK field to the builder type bound in the scope. The logger receives
 * a builder, not a built SDK object.
 */
package au.com.zenroto.android.feature.logging.data;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for {@link au.com.zenroto.android.feature.logging.data.Logger}
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Logger__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.logging.data.Logger> {

  @Override
  public void inject(au.com.zenroto.android.feature.logging.data.Logger target, Scope scope) {
    target.dataDomeSDK = scope.getInstance(co.datadome.sdk.DataDomeSDK.Builder.class);
  }

}
