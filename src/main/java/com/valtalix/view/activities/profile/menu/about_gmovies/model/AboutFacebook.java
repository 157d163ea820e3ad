/*
 * Holds two Facebook option labels in a fixed order and returns the list itself; Gson maps it to
 * the key option.
 */
package com.valtalix.view.activities.profile.menu.about_gmovies.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AboutFacebook
{
	@SerializedName ("option")
	ArrayList<String> option = new ArrayList<String> ()
	{{
		add ("Share on Facebook");
		add ("Follow us");
	}};


	public ArrayList<String> getOption ()
	{
		return option;
	}
}
