/*
 * Attaches an NPSActivityNavigationModel to an NPSActivity. assign takes a given model, while bind
 * builds one from the activity's extras. Either way, the same model is then handed to the base
 * activity binder.
 */
package au.com.zenroto.android.feature.nps.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class NPSActivity__NavigationModelBinder {

  public static void assign(au.com.zenroto.android.feature.nps.ui.NPSActivity target, au.com.zenroto.android.feature.nps.ui.NPSActivityNavigationModel npsActivityNavigationModel) {
    target.npsActivityNavigationModel = npsActivityNavigationModel;
    BaseActivity__NavigationModelBinder.assign(target, npsActivityNavigationModel);
  }

  public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.nps.ui.NPSActivity target) {
    // bind always creates a new model and fills it from the extras before calling the base assign,
    // so the base binder receives a model whose extras have already been read.
    target.npsActivityNavigationModel = new au.com.zenroto.android.feature.nps.ui.NPSActivityNavigationModel();
    NPSActivityNavigationModel__ExtraBinder.bind(finder, target.npsActivityNavigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.npsActivityNavigationModel);
  }
}
