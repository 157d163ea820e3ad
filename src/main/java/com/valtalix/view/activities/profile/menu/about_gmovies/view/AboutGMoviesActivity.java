/*
 * Runs the about screen: underlined terms and privacy links, an FAQ link, a version label and
 * buttons for three social services. Link taps and the other two social buttons post the target
 * URL as a sticky EventBus event and then open the web view screen. The Facebook button goes
 * through the presenter, which collapses the page's bottom sheet if it is expanded and then calls
 * back with the option labels. Those labels are shown in a bottom sheet dialog whose taps come
 * back to onItemClick by position. Activity results are passed on to the presenter, which passes
 * on only a successful Facebook share.
 */
package com.valtalix.view.activities.profile.menu.about_gmovies.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valtalix.R;
import com.valtalix.classes.analytics.AmplitudeAnalytics;
import com.valtalix.classes.analytics.GoogleAnalytics;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.events.WebViewEvent;
import com.valtalix.interfaces.DialogCallback;
import com.valtalix.interfaces.MenuItemCallback;
import com.valtalix.interfaces.ShareHelperCallback;
import com.valtalix.model.share.FacebookShare;
import com.valtalix.model.share.Share;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.LayoutHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.utils.share.ShareHelper;
import com.valtalix.view.activities.base_activity.BaseActivity;
import com.valtalix.view.activities.profile.menu.about_gmovies.presenter.AboutGMoviesPresenter;
import com.valtalix.view.activities.web_view.view.WebViewActivity;
import com.valtalix.view.custom.CustomLoader;
import com.valtalix.view.custom.CustomTextView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AboutGMoviesActivity extends BaseActivity implements DialogCallback, MenuItemCallback, ShareHelperCallback, AboutGMoviesView
{
	@Inject
	Context context;
	@Inject
	AmplitudeAnalytics amplitudeAnalytics;
	@Inject
	EventBus eventBus;
	@Inject
	GoogleAnalytics googleAnalytics;
	@Inject
	AboutGMoviesPresenter aboutGMoviesPresenter;
	@Inject
	UserHelper userHelper;
	@Inject
	ActivityHelper activityHelper;
	@Inject
	LayoutHelper layoutHelper;
	@Inject
	ShareHelper shareHelper;
	@Inject
	ErrorDialog errorDialog;
	@Inject
	NoInternetDialog noInternetDialog;
	@Inject
	BottomSheetDialog bottomSheetDialog;
	@Inject
	FacebookShare facebookShare;
	@BindView (R.id.textViewHeader)
	CustomTextView textViewHeader;
	@BindView (R.id.textViewPrivacy)
	CustomTextView textViewPrivacy;
	@BindView (R.id.textViewTerms)
	CustomTextView textViewTerms;
	@BindView (R.id.textViewVersion)
	CustomTextView textViewVersion;
	@BindView (R.id.customLoader)
	CustomLoader customLoader;
	@BindView (R.id.viewBottomSheet)
	View viewBottomSheet;
	/**
	 * Filled from the string resource when views are bound, and then shown as the header text.
	 */
	@BindString (R.string.about)
	String about;
	/**
	 * Behavior of the page's own bottom sheet, set in onCreate; the presenter reads its state and
	 * setSheetCollapse changes it.
	 */
	private BottomSheetBehavior bottomSheetBehavior;
	/**
	 * Behavior of the options dialog's sheet. It stays null until onSetFacebookOption runs, so
	 * onItemClick relies on that dialog having been shown first.
	 */
	private BottomSheetBehavior dialogBehavior;

	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// <Override>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	@Override
	protected int getLayoutResourceId ()
	{
		return R.layout.activity_about_gmovies;
	}


	/**
	 * Bound views and injected fields are used right after super.onCreate, so that call must
	 * already have set the layout, bound the views and injected the members; otherwise these lines
	 * fail on null fields.
	 */
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);

		// OR-ing in the underline flag keeps whatever paint flags the view already has and only
		// adds underlining.
		textViewPrivacy.setPaintFlags (textViewPrivacy.getPaintFlags () | Paint.UNDERLINE_TEXT_FLAG);
		textViewTerms.setPaintFlags (textViewTerms.getPaintFlags () | Paint.UNDERLINE_TEXT_FLAG);

		// BottomSheetBehavior.from throws IllegalArgumentException unless viewBottomSheet's layout
		// params carry a BottomSheetBehavior, so the layout must keep that view under a
		// CoordinatorLayout with that behavior.
		bottomSheetBehavior = BottomSheetBehavior.from (viewBottomSheet);
		// Fixed text, so changing the shown version means editing this literal.
		textViewVersion.setText("Version 1.0.4 ");
		textViewHeader.setText (about);

		// Sends analytics event 67 each time onCreate runs, so a recreated activity, for example
		// after rotation, sends it again.
		amplitudeAnalytics.sendEvent (67);
	}


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// </Override>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// <private>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	private void callWebView (String url)
	{
		// A sticky post stays cached in the bus, so the web view screen, which starts only after
		// this post, can still receive the URL when it registers.
		eventBus.postSticky (new WebViewEvent (url));
		activityHelper.callActivity (new WebViewActivity (), false);
	}


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// </private>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// <public>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// <Presenter (view)>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	@Override
	public void onSetFacebookOption (ArrayList<String> facebookOptionList)
	{
		// Passes this activity as the MenuItemCallback, so the built view can report taps through
		// onItemClick.
		View innerView = layoutHelper.createAboutFacebookBottomSheetView (facebookOptionList, this);

		// The same injected dialog is reused each time, and setContentView replaces whatever
		// content it held before.
		bottomSheetDialog.setContentView (innerView);
		bottomSheetDialog.show ();
		bottomSheetDialog.setOnDismissListener (dialog -> bottomSheetDialog.dismiss ());

		// Read after setContentView, because only then does innerView have a parent. That parent
		// is the dialog's sheet container, and its behavior is what onItemClick uses to hide the
		// dialog.
		dialogBehavior = BottomSheetBehavior.from ((View) innerView.getParent ());
	}


	/**
	 * Positions follow the order of AboutFacebook's list: 0 is the share label and 1 the follow
	 * label, so reordering that list changes which action runs. Any other position only hides the
	 * dialog.
	 */
	@Override
	public void onItemClick (int position)
	{
		// Hides the options sheet before acting, so the dialog is already gone when the share flow
		// or the web view opens.
		dialogBehavior.setState (BottomSheetBehavior.STATE_HIDDEN);

		switch (position)
		{
			case 0:

				// A new Share is built on every tap, with a fixed message, title and page URL.
				Share shareProperties = new Share ();
				shareProperties.setMessage ("Get inside, not in line!");
				shareProperties.setTitle ("GMovies");
				shareProperties.setUrl ("https://www.facebook.com/ExampleCinemaApp/");

				// The injected FacebookShare is reused across taps and is given the new properties
				// each time before sharing.
				facebookShare.setShare (shareProperties);

				shareHelper.shareViaFacebook (facebookShare);

				break;

			case 1:

				// Opens the same page URL in the in-app web view instead of sharing it.
				callWebView ("https://www.facebook.com/ExampleCinemaApp/");

				break;
		}
	}


	/**
	 * The presenter calls this after a Facebook share request returns RESULT_OK. It has no visible
	 * effect on this screen.
	 */
	@Override
	public void onShareFacebookSuccess()
	{

	}


	/**
	 * Shows the message, unchanged, in the injected error dialog.
	 */
	@Override
	public void onShareError (String message)
	{
		errorDialog.show (message);
	}


	/**
	 * The presenter calls this before showing the Facebook options when the page sheet is
	 * expanded, so the sheet sits collapsed beneath the options dialog.
	 */
	@Override
	public void setSheetCollapse ()
	{
		bottomSheetBehavior.setState (BottomSheetBehavior.STATE_COLLAPSED);
	}


	/**
	 * Both DialogCallback methods, this one and onTryAgain, do nothing on this screen.
	 */
	@Override
	public void onCancel ()
	{

	}


	@Override
	public void onTryAgain ()
	{

	}


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// </Presenter (view)>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// <Call back>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	@OnClick (R.id.viewBack)
	public void onBack ()
	{
		// Goes through the overridden onBackPressed, so the fade transition also applies when this
		// button is used.
		onBackPressed ();
	}


	/**
	 * Terms, privacy and FAQ each open a fixed URL in the web view through callWebView.
	 */
	@OnClick (R.id.textViewTerms)
	public void onTermsAndCondition ()
	{
		callWebView ("https://www.company.example/terms-mobile");
	}


	@OnClick (R.id.textViewPrivacy)
	public void onPrivacyPolicy ()
	{
		callWebView ("https://www.company.example/policy-mobile");
	}


	@OnClick (R.id.textViewFaq)
	public void onFaq ()
	{
		callWebView ("https://www.company.example/iframe/page/faq");
	}


	@OnClick (R.id.buttonFacebook)
	public void onFacebook ()
	{
		aboutGMoviesPresenter.displayFacebookOption (bottomSheetBehavior);
	}


	/**
	 * Posts the event and launches the screen inline, the same two steps that callWebView
	 * performs.
	 */
	@OnClick (R.id.buttonTwitter)
	public void onTwitter ()
	{
		eventBus.postSticky (new WebViewEvent ("https://twitter.com/examplecinemaapp"));
		activityHelper.callActivity (new WebViewActivity (), false);
	}


	@OnClick (R.id.buttonInstagram)
	public void onInstagram ()
	{
		callWebView ("https://instagram.com/ExampleCinema");
	}


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// </Call back>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// </public>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	// <Override>
	//----------------------------------------------------------------------------------------------------------------------------------------------------


	@Override
	public void onBackPressed ()
	{
		// The fade is set after super.onBackPressed, so it replaces the exit animation of the
		// finish that call triggers.
		super.onBackPressed ();
		overridePendingTransition (android.R.anim.fade_in, android.R.anim.fade_out);
	}


	@Override
	protected void onStart ()
	{
		super.onStart ();
		// Start is reported after super.onStart and stop before super.onStop, so the tracked span
		// lies inside the activity's started state.
		googleAnalytics.reportActivityStart (this);
	}


	@Override
	protected void onStop ()
	{
		googleAnalytics.reportActivityStop (this);
		super.onStop ();
	}


	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult (requestCode, resultCode, data);

		// Forwarded after super. The presenter acts only on ShareHelper.REQUEST_FACEBOOK_SHARE with RESULT_OK.
		aboutGMoviesPresenter.displayResult (requestCode, resultCode);
	}


	//----------------------------------------------------------------------------------------------------------------------------------------------------
	//</Override>
	//----------------------------------------------------------------------------------------------------------------------------------------------------
}
