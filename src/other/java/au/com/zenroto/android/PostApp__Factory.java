/*
 * Builds PostApp objects for Toothpick. createInstance makes a PostApp with its no-argument
 * constructor, then the single PostApp__MemberInjector held by this factory fills its fields.
 * Every annotation query returns false, so the factory declares no singleton, scope or releasable
 * binding.
 */
package au.com.zenroto.android;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("StringOperationCanBeSimplified")
public final class PostApp__Factory implements Factory<PostApp> {
  private MemberInjector<PostApp> memberInjector = new PostApp__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override @SuppressWarnings("unchecked")
  public PostApp createInstance(Scope scope) {
    // getTargetScope hands back the given scope unchanged, so the injector reads from the same
    // scope the caller passed in.
    Scope targetScope = getTargetScope(scope);
    PostApp target = new PostApp();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
