/*
 * Static lookup tables that the Moxy library reads to connect presenters to views. A static
 * initializer fills three HashMaps once, when the class is first loaded: presenter class to
 * view-state provider, view class to its list of presenter binders, and strategy class to one
 * strategy instance. The three public getters are plain exact-class lookups into those maps, so
 * any class not registered here, including a subclass of a registered one, gets null. Nothing in
 * this class writes the maps after the initializer, so the getters only read them.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.qualevel.wrd.ui.auth.login.LoginActivity;
import com.qualevel.wrd.ui.auth.login.LoginActivity$$PresentersBinder;
import com.qualevel.wrd.ui.auth.login.LoginPresenter;
import com.qualevel.wrd.ui.auth.login.LoginPresenter$$ViewStateProvider;
import com.qualevel.wrd.ui.main.fragments.profile.ProfileFragment;
import com.qualevel.wrd.ui.main.fragments.profile.ProfileFragment$$PresentersBinder;
import com.qualevel.wrd.ui.main.fragments.profile.ProfilePresenter;
import com.qualevel.wrd.ui.main.fragments.profile.ProfilePresenter$$ViewStateProvider;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange.LevelChangeFragment;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange.LevelChangeFragment$$PresentersBinder;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange.LevelChangePresenter;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.levelchange.LevelChangePresenter$$ViewStateProvider;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages.MyLanguagesFragment;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages.MyLanguagesFragment$$PresentersBinder;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages.MyLanguagesPresenter;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.settings.fragments.mylanguages.MyLanguagesPresenter$$ViewStateProvider;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.StatisticsFragment;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.StatisticsFragment$$PresentersBinder;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.StatisticsPresenter;
import com.qualevel.wrd.ui.main.fragments.profile.fragments.statistics.StatisticsPresenterViewStateProvider;
import com.qualevel.wrd.ui.memorizing.fragments.card.MemorizingCardFragment;
import com.qualevel.wrd.ui.memorizing.fragments.card.MemorizingCardFragment$$PresentersBinder;
import com.qualevel.wrd.ui.memorizing.fragments.card.MemorizingCardPresenter;
import com.qualevel.wrd.ui.memorizing.fragments.card.MemorizingCardPresenter$$ViewStateProvider;
import com.qualevel.wrd.ui.memorizing.fragments.choose.ChooseMeaningFragment;
import com.qualevel.wrd.ui.memorizing.fragments.choose.ChooseMeaningFragment$$PresentersBinder;
import com.qualevel.wrd.ui.memorizing.fragments.choose.ChooseMeaningPresenter;
import com.qualevel.wrd.ui.memorizing.fragments.choose.ChooseMeaningPresenter$$ViewStateProvider;
import com.qualevel.wrd.ui.memorizing.fragments.matchingcards.MatchingCardsFragment;
import com.qualevel.wrd.ui.memorizing.fragments.matchingcards.MatchingCardsFragment$$PresentersBinder;
import com.qualevel.wrd.ui.memorizing.fragments.matchingcards.MatchingCardsPresenter;
import com.qualevel.wrd.ui.memorizing.fragments.matchingcards.MatchingCardsPresenter$$ViewStateProvider;
import com.qualevel.wrd.ui.memorizing.fragments.pair.MatchingPairFragment;
import com.qualevel.wrd.ui.memorizing.fragments.pair.MatchingPairFragment$$PresentersBinder;
import com.qualevel.wrd.ui.memorizing.fragments.pair.MatchingPairPresenter;
import com.qualevel.wrd.ui.memorizing.fragments.pair.MatchingPairPresenter$$ViewStateProvider;
import com.qualevel.wrd.ui.memorizing.fragments.translation.TranslationFragment;
import com.qualevel.wrd.ui.memorizing.fragments.translation.TranslationFragment$$PresentersBinder;
import com.qualevel.wrd.ui.memorizing.fragments.translation.TranslationPresenter;
import com.qualevel.wrd.ui.memorizing.fragments.translation.TranslationPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's lookup tables: the library asks this class for each presenter's view state, each view's
 * presenter binders and each strategy instance. An unknown class answers null, so the library
 * walks up the superclass chain and, for a strategy, creates one itself.
 */
public final class MoxyReflector {

	/**
	 * Maps a presenter class to its view-state provider. Values are stored as Object and cast back
	 * in getViewState, so every value put here must be a ViewStateProvider or that cast throws
	 * ClassCastException.
	 */
	private static Map<Class<?>, Object> sViewStateProviders;
	/**
	 * Maps a view class (an activity or fragment) to the binders that attach its presenters. Each
	 * list put here holds exactly one binder.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * Maps a strategy class to a single instance that getStrategy hands out on every call, so all
	 * callers asking for, say, SkipStrategy share the same object.
	 */
	private static Map<Class<?>, Object> sStrategies;

	static {
		// Each presenter key is paired with the provider named after it. If a key were registered
		// twice, only the later provider would be kept, because HashMap.put replaces the old
		// value.
		sViewStateProviders = new HashMap<>();
		sViewStateProviders.put(LoginPresenter.class, new LoginPresenter$$ViewStateProvider());
		sViewStateProviders.put(ProfilePresenter.class, new ProfilePresenter$$ViewStateProvider());
		// This provider's name has no "$$", so it is named here as it is.
		sViewStateProviders.put(StatisticsPresenter.class, new StatisticsPresenterViewStateProvider());
		sViewStateProviders.put(LevelChangePresenter.class, new LevelChangePresenter$$ViewStateProvider());
		sViewStateProviders.put(MyLanguagesPresenter.class, new MyLanguagesPresenter$$ViewStateProvider());
		sViewStateProviders.put(MemorizingCardPresenter.class, new MemorizingCardPresenter$$ViewStateProvider());
		sViewStateProviders.put(ChooseMeaningPresenter.class, new ChooseMeaningPresenter$$ViewStateProvider());
		sViewStateProviders.put(MatchingCardsPresenter.class, new MatchingCardsPresenter$$ViewStateProvider());
		sViewStateProviders.put(MatchingPairPresenter.class, new MatchingPairPresenter$$ViewStateProvider());
		sViewStateProviders.put(TranslationPresenter.class, new TranslationPresenter$$ViewStateProvider());

		// Arrays.asList gives a fixed-size list: callers can read it, but add or remove throws
		// UnsupportedOperationException. The same list and binder instance are returned on every
		// lookup of a view class, not a fresh copy per view.
		sPresenterBinders = new HashMap<>();
		sPresenterBinders.put(LoginActivity.class, Arrays.<Object>asList(new LoginActivity$$PresentersBinder()));
		sPresenterBinders.put(ProfileFragment.class, Arrays.<Object>asList(new ProfileFragment$$PresentersBinder()));
		sPresenterBinders.put(StatisticsFragment.class, Arrays.<Object>asList(new StatisticsFragment$$PresentersBinder()));
		sPresenterBinders.put(LevelChangeFragment.class, Arrays.<Object>asList(new LevelChangeFragment$$PresentersBinder()));
		sPresenterBinders.put(MyLanguagesFragment.class, Arrays.<Object>asList(new MyLanguagesFragment$$PresentersBinder()));
		sPresenterBinders.put(MemorizingCardFragment.class, Arrays.<Object>asList(new MemorizingCardFragment$$PresentersBinder()));
		sPresenterBinders.put(ChooseMeaningFragment.class, Arrays.<Object>asList(new ChooseMeaningFragment$$PresentersBinder()));
		sPresenterBinders.put(MatchingCardsFragment.class, Arrays.<Object>asList(new MatchingCardsFragment$$PresentersBinder()));
		sPresenterBinders.put(MatchingPairFragment.class, Arrays.<Object>asList(new MatchingPairFragment$$PresentersBinder()));
		sPresenterBinders.put(TranslationFragment.class, Arrays.<Object>asList(new TranslationFragment$$PresentersBinder()));

		// Only these two strategy classes are built ahead of time; getStrategy returns null for
		// any other strategy class.
		sStrategies = new HashMap<>();
		sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
		sStrategies.put(SkipStrategy.class, new SkipStrategy());
	}

	/**
	 * Looks up the provider for the exact presenter class and asks it for a view state. An
	 * unregistered class, or null, returns null before any cast is used. For example,
	 * LoginPresenter.class finds LoginPresenter$$ViewStateProvider and returns whatever its
	 * getViewState yields.
	 */
	public static Object getViewState(Class<?> presenterClass) {
		ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
		if (viewStateProvider == null) {
			return null;
		}

		return viewStateProvider.getViewState();
	}

	/**
	 * Returns the shared binder list for the exact class, or null when the class has none
	 * registered.
	 */
	public static List<Object> getPresenterBinders(Class<?> delegated) {
		return sPresenterBinders.get(delegated);
	}

	/**
	 * Returns the shared instance for AddToEndStrategy or SkipStrategy, and null for any other
	 * class.
	 */
	public static Object getStrategy(Class<?> strategyClass) {
		return sStrategies.get(strategyClass);
	}
}
