package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CSSOCredentialStore__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore> {
  @Override public void inject(au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore target, Scope scope) {
    // Only members are injected here; pushDeviceIdPreference stays unset until this runs on an
    // instance.
    target.pushDeviceIdPreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference.class);
  }
}
