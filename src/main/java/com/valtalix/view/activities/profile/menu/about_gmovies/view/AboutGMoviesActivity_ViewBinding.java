/*
 * Binds the activity's views and header string from the inflated layout, wires seven clickable
 * views to its handler methods, and undoes all of this in unbind. Each clickable view is kept in
 * its own field so that unbind can remove its listener after the activity's fields are cleared.
 */
package com.valtalix.view.activities.profile.menu.about_gmovies.view;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomLoader;
import com.valtalix.view.custom.CustomTextView;

public class AboutGMoviesActivity_ViewBinding implements Unbinder
{
	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	private AboutGMoviesActivity target;
	/**
	 * Views that were given a click listener, kept so unbind can detach each one. Of these, only
	 * privacy and terms are also stored on the activity.
	 */
	private View view2131362124;
	private View view2131362610;
	private View view2131362624;
	private View view2131362581;
	private View view2131362136;
	private View view2131362163;
	private View view2131362139;


	public AboutGMoviesActivity_ViewBinding (final AboutGMoviesActivity target, View source)
	{
		this.target = target;

		View view;
		// Each required lookup throws if the id is missing from source or, for the typed lookups,
		// if the view is of another class. The quoted text names the field in that error.
		target.textViewHeader = Utils.findRequiredViewAsType (source, R.id.textViewHeader, "field 'textViewHeader'", CustomTextView.class);
		target.textViewVersion = Utils.findRequiredViewAsType (source, R.id.textViewVersion, "field 'textViewVersion'", CustomTextView.class);
		target.customLoader = Utils.findRequiredViewAsType (source, R.id.customLoader, "field 'customLoader'", CustomLoader.class);
		target.viewBottomSheet = Utils.findRequiredView (source, R.id.viewBottomSheet, "field 'viewBottomSheet'");
		// Privacy and terms are both fields and click targets, so a single lookup feeds the cast,
		// the stored view and the listener.
		view = Utils.findRequiredView (source, R.id.textViewPrivacy, "field 'textViewPrivacy' and method 'onPrivacyPolicy'");
		target.textViewPrivacy = Utils.castView (view, R.id.textViewPrivacy, "field 'textViewPrivacy'", CustomTextView.class);
		view2131362610 = view;
		// The debouncing listener drops a click that arrives before an earlier one has been
		// handled, so a fast double tap does not open the web view twice.
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View p0)
			{
				target.onPrivacyPolicy ();
			}
		});
		view = Utils.findRequiredView (source, R.id.textViewTerms, "field 'textViewTerms' and method 'onTermsAndCondition'");
		target.textViewTerms = Utils.castView (view, R.id.textViewTerms, "field 'textViewTerms'", CustomTextView.class);
		view2131362624 = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View p0)
			{
				target.onTermsAndCondition ();
			}
		});
		// Back, FAQ and the social buttons are only click targets; the activity has no fields for
		// them.
		view = Utils.findRequiredView (source, R.id.viewBack, "method 'onBack'");
		view2131362124 = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View p0)
			{
				target.onBack ();
			}
		});
		view = Utils.findRequiredView (source, R.id.textViewFaq, "method 'onFaq'");
		view2131362581 = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View p0)
			{
				target.onFaq ();
			}
		});
		view = Utils.findRequiredView (source, R.id.buttonFacebook, "method 'onFacebook'");
		view2131362136 = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View p0)
			{
				target.onFacebook ();
			}
		});
		view = Utils.findRequiredView (source, R.id.buttonTwitter, "method 'onTwitter'");
		view2131362163 = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View p0)
			{
				target.onTwitter ();
			}
		});
		view = Utils.findRequiredView (source, R.id.buttonInstagram, "method 'onInstagram'");
		view2131362139 = view;
		view.setOnClickListener (new DebouncingOnClickListener ()
		{
			@Override
			public void doClick (View p0)
			{
				target.onInstagram ();
			}
		});

		// The header string is resolved once, from the context of the view passed in.
		Context context = source.getContext ();
		target.about = context.getResources ().getString (R.string.about);
	}


	@Override
	public void unbind ()
	{
		AboutGMoviesActivity target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null)
			throw new IllegalStateException ("Bindings already cleared.");
		this.target = null;

		target.textViewHeader = null;
		target.textViewVersion = null;
		target.customLoader = null;
		target.viewBottomSheet = null;
		target.textViewPrivacy = null;
		target.textViewTerms = null;

		// Removing the listeners drops the references these views hold back to the activity.
		view2131362610.setOnClickListener (null);
		view2131362610 = null;
		view2131362624.setOnClickListener (null);
		view2131362624 = null;
		view2131362124.setOnClickListener (null);
		view2131362124 = null;
		view2131362581.setOnClickListener (null);
		view2131362581 = null;
		view2131362136.setOnClickListener (null);
		view2131362136 = null;
		view2131362163.setOnClickListener (null);
		view2131362163 = null;
		view2131362139.setOnClickListener (null);
		view2131362139 = null;
	}
}
