/*
 * Static wrappers that pass a menu item or a standalone MediaRouteButton to the Cast framework's
 * CastButtonFactory, which sets it up as the cast button.
 */
package com.akamai.amp.cast.utils;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;

public class AmpCastUtils {

  /**
   * Returns the menu item that menuResId identifies, once it is set up.
   */
  public static MenuItem initCastButton(Context context, Menu menu, int menuResId) {
    return CastButtonFactory.setUpMediaRouteButton(context, menu, menuResId);
  }

  public static void initCastButton(Context context, MediaRouteButton mediaRouteButton) {
    CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton);
  }
}
