/*
 * Holds a HomeActivityEnum kind plus an optional movie id, link name, landing type and a
 * from-login flag. There is only the implicit no-argument constructor, so every field starts null
 * or false and must be filled through setters before use.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.enums.HomeActivityEnum;

public class HomeActivityEvent {
    @SerializedName("event")
    private HomeActivityEnum event;

    @SerializedName("movie_id")
    private String movie_id;

    @SerializedName("link_name")
    private String link_name;

    /**
     * landingType and isFromLogin have no SerializedName key, so Gson maps them by field name.
     */
    private String landingType;

    private boolean isFromLogin;


    public void setEvent(HomeActivityEnum event) {
        this.event = event;
    }

    public HomeActivityEnum getEvent() {
        return event;
    }

    public String getMovieId() {
        return movie_id;
    }

    public void setMovieId(String movie_id) {
        this.movie_id = movie_id;
    }

    public String getLinkName() {
        return link_name;
    }

    public void setLinkName(String link_name) {
        this.link_name = link_name;
    }

    public String getLandingType() {
        return landingType;
    }

    public void setLandingType(String landingType) {
        this.landingType = landingType;
    }

    public boolean isFromLogin() {
        return isFromLogin;
    }

    /**
     * The setter takes fromLogin and writes it to isFromLogin, which is read back through
     * isFromLogin().
     */
    public void setFromLogin(boolean fromLogin) {
        isFromLogin = fromLogin;
    }
}
