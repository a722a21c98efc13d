/*
 * Declares realmGet$/realmSet$ accessor pairs for an image-result record: an int id and String
 * fields for size, URL, mode, two motif data values and margins.
 */
package io.realm;

public interface ResultImageParamsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$itemcd();
    public void realmSet$itemcd(String value);
    /**
     * Sizes and margins are Strings, not numbers, so callers must parse them and handle null or
     * non-numeric values themselves.
     */
    public String realmGet$width();
    public void realmSet$width(String value);
    public String realmGet$height();
    public void realmSet$height(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$mode();
    public void realmSet$mode(String value);
    public String realmGet$motifDataMe();
    public void realmSet$motifDataMe(String value);
    public String realmGet$motifDataYou();
    public void realmSet$motifDataYou(String value);
    public String realmGet$marginLeft();
    public void realmSet$marginLeft(String value);
    public String realmGet$marginTop();
    public void realmSet$marginTop(String value);
}
