/*
 * Describes to the Moxy MVP library the single presenter field of LevelChangeFragment.
 * providePresenter builds a new LevelChangePresenter, and bind stores the given presenter into the
 * fragment's presenter field.
 */
package com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LevelChangeFragment$$PresentersBinder extends
    PresenterBinder<LevelChangeFragment> {
  @Override
  public List<PresenterField<LevelChangeFragment>> getPresenterFields() {
    // Capacity 1 matches the single field added below.
    List<PresenterField<LevelChangeFragment>> presenters = new ArrayList<>(
        1);
    presenters.add(new presenterBinder());
    return presenters;
  }

  public class presenterBinder extends PresenterField<LevelChangeFragment> {
    public presenterBinder() {
      // Registers the field under the tag "presenter" with LOCAL scope, declaring
      // LevelChangePresenter as its class.
      super("presenter", PresenterType.LOCAL, null, LevelChangePresenter.class);
    }

    @Override
    public void bind(LevelChangeFragment target, MvpPresenter presenter) {
      // The cast fails if the library passes a presenter of any other class.
      target.presenter = (LevelChangePresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(LevelChangeFragment delegateView) {
      return new LevelChangePresenter();
    }
  }
}
