/*
 * Holds the player configuration as one process-wide instance that callers reach through
 * getConfig, and fills it from either a JSON or an XML document. JSON text goes to a
 * RootConfigParser, and each set*Data method then pulls one data object (IMA, FreeWheel, Nielsen,
 * heartbeat, Streamsense, media analytics, Google Analytics) out of that parser. XML text is
 * walked by a pull parser whose section flags decide which tags are read. init fixes configURL and
 * the format flag that parseXMLConfig checks, so it comes before parsing; clearConfig drops the
 * shared instance so that setConfig can install another.
 */
package com.akamai.amp.config;

import com.akamai.amp.config.data.FreewheelData;
import com.akamai.amp.config.data.GoogleAnalyticsData;
import com.akamai.amp.config.data.IMAData;
import com.akamai.amp.config.data.MediaAnalyticsData;
import com.akamai.amp.config.data.NielsenData;
import com.akamai.amp.config.data.heartbeat.HeartbeatConfigurationData;
import com.akamai.amp.config.data.streamsense.StreamsenseData;
import com.akamai.amp.config.js.JsEvaluator;
import com.akamai.amp.media.elements.Media;
import com.akamai.amp.parser.config.RootConfigParser;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Config {

    public String feedURL;
    public String feedData;

    public String configURL;
    public String configJsonData;

    /**
     * Callers set this once parsing or assignment has finished; no method of this class sets or
     * reads it.
     */
    public boolean configLoaded             = false;
    /**
     * Derived in init from the URL text; while it is true, parseXMLConfig returns without doing
     * anything.
     */
    public boolean isJsonFormat             = false;
    public boolean isLocalJson              = false;
    public boolean isRemoteConfig           = true;

    public boolean autoplay                 = true;
    public boolean fullScreen               = true;

    public String controlsMode;
    public String controlsAdMode;

    public Media media;

    public IMAData imaData;
    public GoogleAnalyticsData googleAnalyticsData;
    public FreewheelData freewheelData;
    public StreamsenseData streamsenseData;
    public boolean captionsEnabled          = true;

    /**
     * Written by both setIMAData and setFreeWheelData, so after parseJsonConfig it holds the
     * getAdsId(true) result.
     */
    private String adId;
    /**
     * Created eagerly so that parseXMLConfig has a dimension map to clear on its first run;
     * setMediaAnalyticsData replaces the whole object.
     */
    public MediaAnalyticsData mediaAnalyticsData = new MediaAnalyticsData();
    public HeartbeatConfigurationData heartbeatConfigurationData;
    public NielsenData nielsenData;

    private RootConfigParser rootConfigParser;
    public JsEvaluator jsEvaluator;

    @Deprecated
    private String _comscoreC2                  = null;
    @Deprecated
    private String _comscorePublisherSecret     = null;
    @Deprecated
    public Boolean _autoHideControlBar          = false;
    /**
     * The default of 5000 stays until an XML controls element with a numeric autoHide attribute
     * overwrites it.
     */
    @Deprecated
    public int _controlBarShowTime              = 5000;

    /**
     * Shared instance behind getConfig and setConfig; it is null until first use and again after
     * clearConfig.
     */
    private static Config instance = null;

    /**
     * Each Config owns its own parser and JS evaluator, so a Config built here and installed with
     * setConfig shares no parse state with the one it replaces.
     */
    public Config() {
        rootConfigParser = new RootConfigParser();
        jsEvaluator = new JsEvaluator();
    }

    public static synchronized Config getConfig() {
        // Created lazily on first use, once even when threads race; clearConfig resets it so the
        // next call builds a fresh Config.
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    /**
     * Sets the Config instance to the one provided by the caller.
     * @param newInstance new Config instance to set
     */
    public static synchronized void setConfig(final Config newInstance) {
        // will have no effect if an instance is already set
        if (instance == null) {
            instance = newInstance;
        }
    }

    /**
     * The match is a case-sensitive substring test anywhere in the URL: "player.json?v=2" gives
     * true, while "player.JSON" or "player.xml" gives false.
     */
    public void init(String configUrl) {
        this.configURL = configUrl;
        isJsonFormat = configUrl.contains(".json");
    }

    /**
     * Both values come from whatever state this object's rootConfigParser holds. Within
     * parseJsonConfig the adId written here is overwritten straight away by setFreeWheelData.
     */
    public void setIMAData() {
        imaData = rootConfigParser.buildIMAData();
        adId = rootConfigParser.getAdsId(false);
    }

    public void setNielsenData() {
        nielsenData = rootConfigParser.buildNielsenData();
    }

    public void setHeartbeatData() {
        heartbeatConfigurationData = rootConfigParser.buildHeartbeatData();
    }

    public void setStreamsenseData() {
        streamsenseData = rootConfigParser.buildStreamsenseData();
    }

    public void setMediaAnalyticsData() {
        this.mediaAnalyticsData = rootConfigParser.buildMediaAnalyticsData();
    }

    public void setGoogleAnalyticsData() {
        this.googleAnalyticsData = rootConfigParser.buildGoogleAnalyticsData();
    }

    public void setFreeWheelData() {
        this.freewheelData = rootConfigParser.buildFreeWheelData();
        this.adId = rootConfigParser.getAdsId(true);
    }

    /**
     * parseJson runs first so that the builders called below work on this document.
     */
    public void parseJsonConfig(String configJson) {
        rootConfigParser.parseJson(configJson);
        // IMA before FreeWheel: both write adId
        setIMAData();
        setFreeWheelData();
        setNielsenData();
        setHeartbeatData();
        setStreamsenseData();
        setMediaAnalyticsData();
        setGoogleAnalyticsData();
    }

    /**
     * Walks the events once. Section flags are raised on the start tags of view, ima, preroll,
     * mediaanalytics, dimensions and comscore and lowered on their end tags. Leaf tags such as
     * adTagUrl or c2 are read only while their section flag is up.
     */
    public void parseXMLConfig(String configUrl, String xmlData) {
        // For a URL containing .json, the method returns here before touching any field, imaData
        // included.
        if(isJsonFormat)
            return;
        String elementAttribute;
        String elementText;
        // A fresh IMAData replaces any earlier one, so each XML parse starts with ads enabled and
        // no adTagUrl.
        imaData = new IMAData();


        XmlPullParserFactory xmlPullParserFactory;
        try {
            xmlPullParserFactory = XmlPullParserFactory.newInstance();
            xmlPullParserFactory.setNamespaceAware(true);
            XmlPullParser xpp = xmlPullParserFactory.newPullParser();

            xpp.setInput(new StringReader(xmlData));
            int eventType = xpp.getEventType();

            boolean insideAkamaiMPSec = false;
            boolean insideIMASec = false;
            boolean insidePrerollSec = false;
            boolean insideMASec = false;
            boolean insideMADimSec = false;
            boolean insideComscoreSec = false;

            // clear dimensions left from a previous parse
            mediaAnalyticsData.getMediaAnalyticsDimensions().clear();

            // Every pass ends with xpp.next(). Each nextText call inside leaves the parser on that
            // element's END_TAG, so next() moves past it and the end tag is never handled by the
            // END_TAG case.
            while (eventType != XmlPullParser.END_DOCUMENT) {

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        String tagName = xpp.getName();
                        /**
                         * if insideMADimSec is true, then all tags found before </dimensions> will
                         * be used as dimensions of media analytics.
                         */
                        if(insideMADimSec) {
                            // Keys keep the tag's case as written: <contentType>Live</contentType>
                            // stores contentType=Live. A dimension that holds child elements makes
                            // nextText throw, which ends the whole parse in the catch below.
                            elementText = xpp.nextText();
                            mediaAnalyticsData.getMediaAnalyticsDimensions().put(tagName,elementText);
                            // nextText consumed the element: a dimension named like a keyword must not be read again
                            break;
                        }

                        // Tag names match case-insensitively, so <IMA> and <ima> both open the IMA
                        // section.
                        if (tagName.equalsIgnoreCase("feed")) {
                        } else if (tagName.equalsIgnoreCase("core_ads_enabled")) {
                            elementText = xpp.nextText();
                            // Only the text true, in any case, enables ads; an empty element or
                            // any other text disables them.
                            boolean adsEnabled = elementText.equalsIgnoreCase("true");
                            if (imaData != null)
                                imaData.setAdsEnabled(adsEnabled);
                        } else if (tagName.equalsIgnoreCase("view")) {
                            insideAkamaiMPSec = true;
                        } else if (tagName.equalsIgnoreCase("element")) {
                            if (insideAkamaiMPSec == true) {
                                elementAttribute = xpp.getAttributeValue(null, "id");
                                if ("controls"
                                        .equalsIgnoreCase(elementAttribute)) {
                                    elementAttribute = xpp.getAttributeValue(null, "autoHide");
                                    try {
                                        // A missing or non-numeric autoHide makes parseInt throw,
                                        // so auto-hide turns off and _controlBarShowTime keeps its
                                        // previous value. autoHide="3000" gives a show time of
                                        // 3000 with auto-hide on.
                                        _controlBarShowTime = Integer.parseInt(elementAttribute);
                                        // a non-positive autoHide value disables hiding the controlBar
                                        if (_controlBarShowTime > 0)
                                            _autoHideControlBar = true;
                                        else
                                            _autoHideControlBar = false;
                                    } catch (NumberFormatException e) {
                                        _autoHideControlBar = false;
                                    }
                                }
                            }
                        } else if (tagName.equalsIgnoreCase("branding")) {
                        } else if (tagName.equalsIgnoreCase("title")) {
                        } else if (tagName.equalsIgnoreCase("player")) {
                            elementAttribute=xpp.getAttributeValue(null, "show_feature_bar");
                        } else if (tagName.equalsIgnoreCase("ima")) {
                            insideIMASec = true;
                        } else if (tagName.equalsIgnoreCase("enabled")) {
                            if (insideIMASec == true) {
                                elementText = xpp.nextText();
                                // Unlike core_ads_enabled, only the exact lowercase text false
                                // disables ads here; FALSE or an empty element leaves them
                                // enabled.
                                boolean adEnabled = !elementText.equals("false");
                                if (imaData != null)
                                    imaData.setAdsEnabled(adEnabled);
                            }
                        }else if (tagName.equalsIgnoreCase("preroll")) {
                            if (insideIMASec == true) {
                                insidePrerollSec = true;
                            }
                        } else if (tagName.equalsIgnoreCase("adTagUrl")) {
                            // adTagUrl is taken anywhere inside the IMA section, not only inside
                            // preroll, and a later adTagUrl overwrites an earlier one.
                            if (insidePrerollSec == true || insideIMASec == true) {
                                elementText = xpp.nextText();
                                if (imaData != null)
                                    imaData.setAdTagUrl(elementText);
                            }
                        }
                        else if (tagName.equalsIgnoreCase("mediaanalytics")) {
                            insideMASec = true;
                        }
                        else if (tagName.equalsIgnoreCase("dimensions")) {
                            if(insideMASec) {
                                // Dimensions are collected only when the dimensions element sits
                                // inside mediaanalytics.
                                insideMADimSec = true;
                            }
                        }
                        else if (tagName.equalsIgnoreCase("nielsen")) {

                        }
                        else if (tagName.equalsIgnoreCase("config")) {
                            // The text of a config element inside mediaanalytics becomes the
                            // beacon; a config tag outside that section is ignored.
                            if (insideMASec == true) {
                                elementText = xpp.nextText();
                                mediaAnalyticsData.setMediaAnalyticsBeacon(elementText);
                            }
                        }
                        else if (tagName.equalsIgnoreCase("comscore")) {
                            insideComscoreSec = true;
                        }
                        else if (tagName.equalsIgnoreCase("customersecret")) {
                            if (insideComscoreSec == true) {
                                // customersecret and c2 are read only inside comscore and stored
                                // in the deprecated fields.
                                _comscorePublisherSecret = xpp.nextText();
                            }
                        }
                        else if (tagName.equalsIgnoreCase("c2")) {
                            if (insideComscoreSec == true) {
                                _comscoreC2 = xpp.nextText();
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        tagName = xpp.getName();
                        if (tagName.equalsIgnoreCase("feed")) {
                        } else if (tagName.equalsIgnoreCase("view")) {
                            insideAkamaiMPSec = false;
                        } else if (tagName.equalsIgnoreCase("branding")) {
                        } else if (tagName.equalsIgnoreCase("ima")) {
                            insideIMASec = false;
                        } else if (tagName.equalsIgnoreCase("preroll")) {
                            // The preroll flag is lowered only when </preroll> arrives while the
                            // IMA flag is still up.
                            if (insideIMASec == true) {
                                insidePrerollSec = false;
                            }
                        } else if (tagName.equalsIgnoreCase("mediaanalytics")) {
                            insideMASec = false;
                        }
                        else if (tagName.equalsIgnoreCase("dimensions")) {
                            if(insideMADimSec) {
                                insideMADimSec = false;
                            }
                        }
                        else if (tagName.equalsIgnoreCase("nielsen")) {
                        }
                        else if (tagName.equalsIgnoreCase("comscore")) {
                            insideComscoreSec = false;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        break;

                    default: break;
                }

                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            // A parse or read error stops the walk and is only printed; fields set before the
            // failure keep their values.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clearConfig() {
        // This assigns the static field through the object, so calling it on any Config clears the
        // shared instance. The object's own fields are unchanged.
        this.instance = null;
    }

}
