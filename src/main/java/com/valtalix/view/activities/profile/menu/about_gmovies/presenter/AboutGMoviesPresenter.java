package com.valtalix.view.activities.profile.menu.about_gmovies.presenter;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valtalix.utils.share.ShareHelper;
import com.valtalix.view.activities.profile.menu.about_gmovies.model.AboutFacebook;
import com.valtalix.view.activities.profile.menu.about_gmovies.view.AboutGMoviesView;

public class AboutGMoviesPresenter
{
	private AboutGMoviesView view;


	public AboutGMoviesPresenter (AboutGMoviesView view)
	{
		this.view = view;
	}


	/**
	 * Collapses the main sheet first if it is expanded, then shows the options. Does nothing when
	 * view is null; otherwise bottomSheetBehavior must be non-null.
	 */
	public void displayFacebookOption (BottomSheetBehavior bottomSheetBehavior)
	{
		if (view != null)
		{
			if (bottomSheetBehavior.getState () == BottomSheetBehavior.STATE_EXPANDED)
			{
				view.setSheetCollapse ();
			}

			view.onSetFacebookOption (new AboutFacebook ().getOption ());
		}
	}


	/**
	 * Only a successful result for ShareHelper.REQUEST_FACEBOOK_SHARE reaches the view. All other results are ignored.
	 */
	public void displayResult (int requestCode, int resultCode)
	{
		if (requestCode == ShareHelper.REQUEST_FACEBOOK_SHARE && resultCode == Activity.RESULT_OK)
		{
			view.onShareFacebookSuccess ();
		}
	}
}
