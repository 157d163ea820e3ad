/*
 * View contract for the about screen: it receives the Facebook option labels and a share-success
 * notice, plus SheetView's methods.
 */
package com.valtalix.view.activities.profile.menu.about_gmovies.view;

import com.valtalix.view.interfaces.SheetView;

import java.util.ArrayList;

public interface AboutGMoviesView extends SheetView
{
	void onSetFacebookOption (ArrayList<String> facebookOptionList);


	void onShareFacebookSuccess();
}
