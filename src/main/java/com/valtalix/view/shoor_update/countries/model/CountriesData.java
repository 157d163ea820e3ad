package com.valtalix.view.shoor_update.countries.model;

/**
 * One country of the mobile-number picker: name, ISO code, calling code and its flag image URL.
 */
public class CountriesData {

    private final String name, isoCode, areaCode, image;

    public CountriesData(String name, String isoCode, String areaCode, String image) {
        this.name = name;
        this.isoCode = isoCode;
        this.areaCode = areaCode;
        this.image = image;
    }

    /** Parses one entry of the countries list, "ISO|Name|area code|flag URL" (the URL may be empty). */
    public static CountriesData parse(String entry) {
        String[] parts = entry.split("\\|", -1);
        return new CountriesData(parts[1], parts[0], parts[2], parts.length > 3 ? parts[3] : "");
    }

    public String getName() {
        return name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getImage() {
        return image;
    }
}
