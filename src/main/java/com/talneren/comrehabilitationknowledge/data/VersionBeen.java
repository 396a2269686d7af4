/*
 * App version record; with no SerializedName, the JSON keys must match field names such as
 * version_code exactly.
 */
package com.talneren.comrehabilitationknowledge.data;

import java.io.Serializable;

public class VersionBeen implements Serializable {
    /**
     * content : 1111
     * id : 1
     * link : 1
     * mandatory : 0
     * os_type : 1
     * publish : 1
     * version_code : 1
     * version_name : 1.0.1
     */

    public String content;
    public int id;
    public String link;
    public int mandatory;
    public int os_type;
    public String publish;
    public int version_code;
    public String version_name;
    /**
     * Not shown in the sample above; null when the key is absent.
     */
    public String version_number;
}
